/*
 * Drives the WeDream personal-center screen: each request method runs a model call on the io
 * scheduler, delivers the result on the main thread, and stops when the activity is destroyed.
 * Successful payloads go to a matching view method, and unsuccessful replies show the server's
 * error text through showMessage. Avatar changes form a chain: requestStorageSign gives the view a
 * sign, requestUploadFile saves the returned path through userSave, and userSave on success calls
 * getUserInfo, which refreshes the cached user and notifies other screens. Every failure branch
 * and error along that chain ends in hideLoading, so the loading indicator is cleared whichever
 * step stops.
 */
package com.weibo.wbalk.mvp.presenter

import com.google.gson.JsonObject
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import com.weibo.wbalk.app.StaticDataManager
import com.weibo.wbalk.mvp.contract.WeDreamMyCenterContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CommonData
import com.weibo.wbalk.mvp.model.entity.StorageSign
import com.weibo.wbalk.mvp.model.entity.UserInfo
import com.weibo.wbalk.mvp.model.entity.UserSave
import com.weibo.wbalk.mvp.model.entity.UserSaveResult
import com.weibo.wbalk.mvp.model.entity.WeDreamMyCenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.regex.Pattern
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import okhttp3.RequestBody
import org.simple.eventbus.EventBus

@ActivityScope
class WeDreamMyCenterPresenter @Inject constructor(model: WeDreamMyCenterContract.Model, view: WeDreamMyCenterContract.View) :
    BasePresenter<WeDreamMyCenterContract.Model, WeDreamMyCenterContract.View>(model, view) {
    /**
     * Field-injected after construction, and every subscriber below passes it to
     * ErrorHandleSubscriber, so no request method may run before injection finishes; reading a
     * lateinit early throws.
     */
    @Inject
    lateinit var mRxErrorHandler: RxErrorHandler

    fun requestMyCenter() {
        // bindUntilEvent with DESTROY ends the stream when the activity is destroyed, so no view
        // callback below runs after that.
        mModel.myCenter()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
            .subscribe(
                object : ErrorHandleSubscriber<BaseResponse<WeDreamMyCenter>>(mRxErrorHandler!!) {
                    override fun onNext(response: BaseResponse<WeDreamMyCenter>) {
                        // response.data is passed on as it is, so showMyCenter may receive null
                        // when the server sent no body.
                        if (response.isSuccess) {
                            mRootView.showMyCenter(response.data)
                        } else {
                            // Thrown errors such as network failures go to RxErrorHandler through
                            // ErrorHandleSubscriber; this branch only covers a reply the server
                            // flagged as unsuccessful.
                            mRootView.showMessage(response.error)
                        }
                    }
                }
            )
    }

    fun requestFeedbackType() {
        mModel.feedbackType()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
            .subscribe(
                object :
                    ErrorHandleSubscriber<BaseResponse<List<CommonData>>>(mRxErrorHandler!!) {
                    override fun onNext(response: BaseResponse<List<CommonData>>) {
                        // A missing or empty list is treated like a failure, so showMessage gets
                        // response.error even when the server reported success with no types.
                        if (response.isSuccess && response.data!=null && response.data!!.isNotEmpty()) {
                            mRootView.showFeedbackType(response.data)
                        } else {
                            mRootView.showMessage(response.error)
                        }
                    }
                }
            )
    }

    fun requestFeedbackSave(type_id: Int, content: String) {
        // The body is sent as JSON; for example, type_id 3 and content "slow" become
        // {"type_id":3,"content":"slow"}.
        val paramObject = JsonObject().apply {
            addProperty("type_id", type_id)
            addProperty("content", content)
        }
        mModel.feedbackSave(paramObject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
            .subscribe(
                object : ErrorHandleSubscriber<BaseResponse<Any>>(mRxErrorHandler!!) {
                    override fun onNext(response: BaseResponse<Any>) {
                        if (response.isSuccess) {
                            // The reply body is typed Any and never read; only isSuccess decides
                            // whether the fixed confirmation message is shown.
                            mRootView.showMessage("反馈成功，感谢您的支持")
                        } else {
                            mRootView.showMessage(response.error)
                        }
                    }
                }
            )
    }

    fun requestStorageSign() {
        mModel.storageSign("public", "alk/avatar","",60,"5M")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
            .subscribe(
                object : ErrorHandleSubscriber<BaseResponse<StorageSign>>(mRxErrorHandler!!) {
                    override fun onNext(response: BaseResponse<StorageSign>) {
                        if (response.isSuccess) {
                            mRootView.showStorageSign(response.data)
                        } else {
                            mRootView.showMessage(response.error)
                            // A successful sign leaves the loading state untouched; only this
                            // branch and onError clear it in this method.
                            mRootView.hideLoading()
                        }
                    }

                    override fun onError(t: Throwable) {
                        // super.onError hands the throwable to RxErrorHandler first, and
                        // hideLoading then clears the indicator after a network error.
                        super.onError(t)
                        mRootView.hideLoading()
                    }
                }
            )
    }
    fun requestUploadFile(body: RequestBody) {
        mModel.uploadFile(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
            .subscribe(
                object : ErrorHandleSubscriber<BaseResponse<String>>(mRxErrorHandler!!) {
                    override fun onNext(response: BaseResponse<String>) {
                        // A success carrying a null or empty path counts as failure, so userSave
                        // is never called with a blank avatar.
                        if (response.isSuccess && !response.data.isNullOrEmpty()) {
                            // Only user_avatar is assigned here; every other field keeps
                            // UserSave's defaults.
                            userSave(UserSave().apply {
                                user_avatar = response.data
                            })
                        } else {
                            mRootView.showMessage(response.error)
                            mRootView.hideLoading()
                        }
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView.hideLoading()
                    }
                }
            )
    }

    /**
     * Returns the text between the first <dom> and </dom> pair in input, or "" when there is none;
     * for example, dom "Key" and input "<Key>a/b.png</Key>" give "a/b.png". The lazy .*? stops at
     * the nearest closing tag. Without DOTALL the text cannot span a line break, and dom goes into
     * the regex unescaped, so metacharacters in it change the pattern.
     */
    fun getParseXml(dom: String, input: String): String {
        val pattern =
            Pattern.compile("(<$dom>)(.*?)(</$dom>)")
        val matcher = pattern.matcher(input)
        while (matcher.find()) {
            if (matcher.group(2) != null) {
                return matcher.group(2)
            }
        }
        return ""
    }

    fun userSave(userSave: UserSave) {
        mModel.userSave(userSave)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
            .subscribe(
                object : ErrorHandleSubscriber<BaseResponse<UserSaveResult>>(mRxErrorHandler!!) {
                    override fun onNext(response: BaseResponse<UserSaveResult>) {
                        if (response.isSuccess) {
                            // The save reply itself is not read; a fresh user-info fetch follows,
                            // and that fetch's doFinally clears the loading state.
                            getUserInfo()
                        } else {
                            mRootView.showMessage("修改失败")
                            mRootView.hideLoading()
                        }
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView.hideLoading()
                    }
                }
            )
    }

    //获取用户详细信息
    fun getUserInfo() {
        mModel.getUserInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // doFinally runs on completion, error or cancellation, including cancellation by
                // the lifecycle binding, so this request always ends with hideLoading.
                mRootView.hideLoading()
            }
            .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
            .subscribe(
                object : ErrorHandleSubscriber<BaseResponse<UserInfo>>(mRxErrorHandler!!) {
                    override fun onNext(response: BaseResponse<UserInfo>) {
                        if (response.isSuccess) {
                            // 更新缓存
                            StaticDataManager.getInstance()
                                .updateUserinfo(mRootView.activity, response.data, response.userToken)
                            mRootView.showMessage("修改成功")
                            mRootView.showAvatar()
                            // Posts an empty string under the tag update_my_fragment; subscribers
                            // registered for that tag are notified, and the payload carries no
                            // data.
                            EventBus.getDefault().post("", "update_my_fragment")
                        } else {
                            // Reached when the user save succeeded but the refresh reply was
                            // unsuccessful.
                            mRootView.showMessage("修改失败")
                        }
                    }
                }
            )
    }
}
