/*
 * Loads the wrong-question card through the model, which takes no parameters, and passes it to the
 * view. The request runs on the IO scheduler, delivers on the main thread and is disposed at the
 * activity's DESTROY event.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import com.weibo.wbalk.mvp.contract.WeDreamWrongCollectionContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamWrongCard

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * <pre>
 *     desc   : 错题集页面
 * </pre>
 */
@ActivityScope
class WeDreamWrongCollectionPresenter @Inject constructor(model: WeDreamWrongCollectionContract.Model, rootView: WeDreamWrongCollectionContract.View)
    : BasePresenter<WeDreamWrongCollectionContract.Model, WeDreamWrongCollectionContract.View>(model, rootView) {
    /**
     * Required by the subscriber in requestExamWrongCard, which sends any stream error to this
     * handler rather than to the view.
     */
    @Inject
    lateinit var mRxErrorHandler: RxErrorHandler

    fun requestExamWrongCard() {
        mModel.examWrongCard().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose<BaseResponse<WeDreamWrongCard>>(RxLifecycleUtils.bindUntilEvent<BaseResponse<WeDreamWrongCard>>(mRootView, ActivityEvent.DESTROY)).subscribe(object : ErrorHandleSubscriber<BaseResponse<WeDreamWrongCard>>(mRxErrorHandler) {
            override fun onNext(response: BaseResponse<WeDreamWrongCard>) {
                if (response.isSuccess) {
                    // The data in a successful reply goes to the view unchecked, possibly null. A
                    // failed reply surfaces only the server's error text as a message.
                    mRootView.showWrongCard(response.data)
                } else {
                    mRootView.showMessage(response.error)
                }
            }
        })
    }
}
