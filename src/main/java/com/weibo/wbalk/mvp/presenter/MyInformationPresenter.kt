/*
 * Presenter for the user's profile screen. Every public request method follows the same pattern:
 * run a model Observable on the io scheduler, deliver the result on the main thread, stop at
 * activity DESTROY, and send errors to the injected RxErrorHandler. Several calls hand off to
 * others: requestUploadFile leads to userSave, then to getUserInfo("change"); bindWx and bindWb
 * lead to getUserInfo("bind"); logout and logoff reset the global session in StaticDataManager and
 * then call getUserInfo("logout"). Success paths that hand off leave the loading indicator
 * showing, and getUserInfo's doFinally hides it.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import com.weibo.wbalk.app.StaticDataManager
import com.weibo.wbalk.mvp.contract.MyInformationContract
import com.weibo.wbalk.mvp.model.api.LocalDataSourceManager
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.LogoutEvent
import com.weibo.wbalk.mvp.model.entity.StorageSign
import com.weibo.wbalk.mvp.model.entity.UserInfo
import com.weibo.wbalk.mvp.model.entity.UserSave
import com.weibo.wbalk.mvp.model.entity.UserSaveResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import okhttp3.RequestBody
import org.simple.eventbus.EventBus
import java.util.regex.Pattern
import javax.inject.Inject

@ActivityScope
class MyInformationPresenter
@Inject
constructor(model: MyInformationContract.Model, rootView: MyInformationContract.View) : BasePresenter<MyInformationContract.Model, MyInformationContract.View>(model, rootView) {
    // Set by field injection after construction. It must be in place before any method subscribes,
    // because every ErrorHandleSubscriber here is built with it.
    @Inject
    lateinit var mRxErrorHandler: RxErrorHandler

    /**
     * 退出登录
     */
    fun logout() {
        // If the server accepts the logout, the global session is reset to a guest session. The
        // login flag is cleared, and a fresh UserInfo holding only the returned guest token
        // replaces the old one. Industry selections are cleared in memory and in the local store,
        // and only then is the industry list reloaded from the local store, so the reloaded list
        // carries no selections.
        val disposable = mModel.logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
        disposable.subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mRxErrorHandler) {
            override fun onNext(listBaseResponse: BaseResponse<Any>) {
                if (listBaseResponse.isSuccess) {
                    StaticDataManager.getInstance().isLogin = false
                    val userInfo = UserInfo()
                    userInfo.setGuestToken(listBaseResponse.guestToken)
                    StaticDataManager.getInstance().userInfo = userInfo
                    StaticDataManager.getInstance().clearIndustryListSelected()
                    LocalDataSourceManager.getInstance().unselectedAllIndustries()
                    StaticDataManager.getInstance().setIndustryList(LocalDataSourceManager.getInstance().queryAllIndustry())
                    // Loading is not hidden here. The follow-up request keeps it showing until its
                    // doFinally runs.
                    getUserInfo("logout")
                } else {
                    mRootView.hideLoading()
                    mRootView.showMessage(listBaseResponse.error)
                }
            }

            // super.onError passes the throwable to the RxErrorHandler. Loading is hidden only on
            // this path and on the rejected branch, because success hands off to getUserInfo.
            override fun onError(t: Throwable) {
                super.onError(t)
                mRootView.hideLoading()
            }
        })
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(type: String?) {
        // doFinally runs on completion, error or disposal, so the indicator left on by the chained
        // callers is always cleared here. The type argument chooses the follow-up work. For null
        // or any other string, onNext does nothing beyond that cleanup.
        val disposable = mModel.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
        disposable.subscribe(object : ErrorHandleSubscriber<BaseResponse<UserInfo>>(mRxErrorHandler) {
            override fun onNext(response: BaseResponse<UserInfo>) {
                when (type) {
                    "logout" -> {
                        // The "logout" branch does not check isSuccess. It copies the uid into the
                        // guest UserInfo that the caller just installed, so a null data gives a
                        // null uid. It then persists that object using the activity.
                        StaticDataManager.getInstance().userInfo.uid = response.data?.uid
                        StaticDataManager.getInstance().setUserinfo(mRootView.activity, StaticDataManager.getInstance().userInfo)
                        //通知退出成功
                        EventBus.getDefault().post(LogoutEvent(), "logout")
                        mRootView.killMyself()
                    }
                    "change" -> if (response.isSuccess) {
                        // Both the returned profile and the response's userToken are stored, so a
                        // changed token replaces the old one.
                        StaticDataManager.getInstance().updateUserinfo(mRootView.activity, response.data, response.userToken)
                        mRootView.showMessage("修改成功")
                        mRootView.refreshView()
                        //更新MyFragment
                        EventBus.getDefault().post("", "update_my_fragment")
                    } else {
                        mRootView.showMessage("修改失败")
                    }
                    "bind" -> if (response.isSuccess) {
                        StaticDataManager.getInstance().updateUserinfo(mRootView.activity, response.data, response.userToken)
                        mRootView.showMessage("绑定成功！")
                        mRootView.refreshView()
                        //更新MyFragment
                        if (response.goldList != null && !response.goldList.isEmpty()) {
                            if (response.goldList.size > 0) {
                                EventBus.getDefault().post("", "update_my_fragment")
                            }
                        }
                    } else {
                        mRootView.showMessage("绑定失败")
                    }
                }
            }
        })
    }

    /**
     * 保存用户信息
     */
    fun userSave(userSave: UserSave) {
        // Success does not update the view directly. It reloads the profile through
        // getUserInfo("change"), which shows the result and hides loading. Failure reports and
        // hides loading here.
        val disposable = mModel.userSave(userSave)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
        disposable.subscribe(object : ErrorHandleSubscriber<BaseResponse<UserSaveResult>>(mRxErrorHandler) {
            override fun onNext(response: BaseResponse<UserSaveResult>) {
                if (response.isSuccess) {
                    getUserInfo("change")
                } else {
                    mRootView.showMessage("修改失败")
                    mRootView.hideLoading()
                }
            }

            override fun onError(t: Throwable) {
                super.onError(t)
                mRootView.hideLoading()
            }
        })
    }

    fun bindWx(unionid: String?, nickname: String?, headimgurl: String?) {
        // Only the three given values are sent. An accepted bind reloads the profile under "bind",
        // and a rejected one shows the server's error text.
        val disposable = mModel.bindWx(unionid, nickname, headimgurl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
        disposable.subscribe(object : ErrorHandleSubscriber<BaseResponse<*>>(mRxErrorHandler) {
            override fun onNext(response: BaseResponse<*>) {
                if (response.isSuccess) {
                    getUserInfo("bind")
                } else {
                    mRootView.showMessage(response.error)
                    mRootView.hideLoading()
                }
            }

            override fun onError(t: Throwable) {
                super.onError(t)
                mRootView.hideLoading()
            }
        })
    }

    fun bindWb(access_token: String?, uid: String?, name: String?) {
        // Only access_token and uid reach the model. As with bindWx, success reloads the profile
        // under "bind".
        val disposable = mModel.bindWb(access_token, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
        disposable.subscribe(object : ErrorHandleSubscriber<BaseResponse<*>>(mRxErrorHandler) {
            override fun onNext(response: BaseResponse<*>) {
                if (response.isSuccess) {
                    getUserInfo("bind")
                } else {
                    mRootView.showMessage(response.error)
                    mRootView.hideLoading()
                }
            }

            override fun onError(t: Throwable) {
                super.onError(t)
                mRootView.hideLoading()
            }
        })
    }

    /**
     * 签名请求
     */
    fun requestStorageSign() {
        // The request values are fixed: upload token "public", target type "alk/avatar", an empty
        // third argument, an expiry of 60, and a "5M" size cap. Only the view receives the result.
        val upToken = "public"
        val type = "alk/avatar"
        val expires = 60//基本不用改
        // "5M" 为文件最大限制
        val disposable = mModel.storageSign(upToken, type, "", expires, "5M")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
        disposable.subscribe(object : ErrorHandleSubscriber<BaseResponse<StorageSign>>(mRxErrorHandler) {
            override fun onNext(response: BaseResponse<StorageSign>) {
                if (response.isSuccess) {
                    // hideLoading is not called on success, so the indicator stays until a later
                    // step or the view clears it.
                    mRootView.showStorageSign(response.data)
                } else {
                    mRootView.showMessage(response.error)
                    mRootView.hideLoading()
                }
            }

            override fun onError(t: Throwable) {
                super.onError(t)
                mRootView.hideLoading()
            }
        })
    }

    fun requestUploadFile(body: RequestBody) {
        // Success counts only when data is a non-null, non-empty string. That string is saved as
        // the user's avatar through userSave, giving the chain upload, then save, then profile
        // reload. An empty data string falls into the else branch and shows response.error.
        val disposable = mModel.uploadFile(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
        disposable.subscribe(object : ErrorHandleSubscriber<BaseResponse<String>>(mRxErrorHandler) {
            override fun onNext(response: BaseResponse<String>) {
                if (response.isSuccess && response.data != null && response.data.isNotEmpty()) {
                    val userSave = UserSave()
                    userSave.setUser_avatar(response.data)
                    userSave(userSave)
                } else {
                    mRootView.showMessage(response.error)
                    mRootView.hideLoading()
                }
            }

            override fun onError(t: Throwable) {
                super.onError(t)
                mRootView.hideLoading()
            }
        })
    }

    /**
     * XML解析
     *
     * @param dom   要解析的node
     * @param input 要解析的xml文本
     * @return 第一个匹配节点的内容，没有匹配时返回空字符串
     */
    fun getParseXml(dom: String, input: String): String {
        // dom is placed into the pattern as-is, so it is read as regex syntax. The lazy group
        // stops at the first closing tag. For example, dom "key" with input
        // "<key>a</key><key>b</key>" returns "a". Because . does not match line breaks by default,
        // content spread over several lines is not found.
        val pattern = Pattern.compile("(<$dom>)(.*?)(</$dom>)")
        val matcher = pattern.matcher(input)
        // Group 2 always takes part in a match, so the first match returns. An input of
        // "<key></key>" yields "", which cannot be told apart from no match.
        while (matcher.find()) {
            if (matcher.group(2) != null) {
                return matcher.group(2)
            }
        }
        return ""
    }

    /**
     * 注销账户
     */
    fun logoff(){
        // Success performs the same guest reset as logout, then chains to getUserInfo("logout").
        // getUserInfo is asynchronous, so "注销成功" appears right after that request starts, before
        // the profile reload returns and the screen closes.
        val disposable = mModel.logoff()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
        disposable.subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mRxErrorHandler) {
            override fun onNext(listBaseResponse: BaseResponse<Any>) {
                if (listBaseResponse.isSuccess) {
                    StaticDataManager.getInstance().isLogin = false
                    val userInfo = UserInfo()
                    userInfo.setGuestToken(listBaseResponse.guestToken)
                    StaticDataManager.getInstance().userInfo = userInfo
                    StaticDataManager.getInstance().clearIndustryListSelected()
                    LocalDataSourceManager.getInstance().unselectedAllIndustries()
                    StaticDataManager.getInstance().setIndustryList(LocalDataSourceManager.getInstance().queryAllIndustry())
                    getUserInfo("logout")
                    mRootView.showMessage("注销成功")
                } else {
                    mRootView.hideLoading()
                    mRootView.showMessage(listBaseResponse.error)
                }
            }

            override fun onError(t: Throwable) {
                super.onError(t)
                mRootView.hideLoading()
            }
        })
    }
}
