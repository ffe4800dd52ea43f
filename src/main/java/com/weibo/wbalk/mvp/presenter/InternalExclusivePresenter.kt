/*
 * Serves a fragment that loads the list of department positions and submits a UserSave to complete
 * the user's profile. Both requests run on an IO thread, deliver on the main thread, and are bound
 * to the fragment's DESTROY event, so no result reaches the view after that. Stream errors go to
 * the injected RxErrorHandler through ErrorHandleSubscriber, and only response-level failures are
 * handled here.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.FragmentEvent
import com.weibo.wbalk.mvp.contract.InternalExclusiveContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.UserDepartmentPosition
import com.weibo.wbalk.mvp.model.entity.UserSave
import com.weibo.wbalk.mvp.model.entity.UserSaveResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@FragmentScope
class InternalExclusivePresenter @Inject constructor(model: InternalExclusiveContract.Model, view: InternalExclusiveContract.View) :
        BasePresenter<InternalExclusiveContract.Model, InternalExclusiveContract.View>(model, view) {

    /**
     * Field injection sets this after the constructor runs, and both requests read it when
     * building their subscribers.
     */
    @Inject
    lateinit var mRxErrorHandler: RxErrorHandler

    /**
     * 请求岗位列表
     */
    fun requestUserDepartmentPositionList() {
        mModel.userDepartmentPositionList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<UserDepartmentPosition>>>(mRxErrorHandler) {
                    override fun onNext(response: BaseResponse<List<UserDepartmentPosition>>) {
                        // An unsuccessful response is dropped silently: the view is not called, so
                        // whatever list it already shows stays in place.
                        if (response.isSuccess()) {
                            mRootView!!.showPositionList(response.getData())
                        }
                    }
                })
    }

    /**
     * 完善个人信息
     */
    fun userSave(save: UserSave) {
        mModel.userSave(save)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<UserSaveResult>>(mRxErrorHandler) {
                    override fun onNext(response: BaseResponse<UserSaveResult>) {
                        // Success only signals submit(true), and the UserSaveResult payload is not
                        // passed on. Failure shows the server's error text, and submit is never
                        // called with false here.
                        if (response.isSuccess()) {
                            mRootView!!.submit(true)
                        } else {
                            mRootView!!.showMessage(response.getError())
                        }
                    }
                })
    }
}
