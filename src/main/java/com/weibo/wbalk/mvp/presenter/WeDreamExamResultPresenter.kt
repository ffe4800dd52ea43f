/*
 * Requests the result of one exam by id and shows it on the result screen's view. The call runs on
 * the IO scheduler, delivers on the main thread and is disposed when the activity is destroyed.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import com.weibo.wbalk.app.ALKErrorHandleSubscriber
import com.weibo.wbalk.mvp.contract.WeDreamExamResultContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamExamResult

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

@ActivityScope
class WeDreamExamResultPresenter @Inject constructor(model: WeDreamExamResultContract.Model, view: WeDreamExamResultContract.View)
    : BasePresenter<WeDreamExamResultContract.Model, WeDreamExamResultContract.View>(model, view) {

    @Inject
    lateinit var mRxErrorHandler: RxErrorHandler

    fun requestExamDetail(examId: Int) {
        mModel.examResult(examId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ALKErrorHandleSubscriber<BaseResponse<WeDreamExamResult>>(mRootView.getLoadPageView()) {
                    override fun onNext(t: BaseResponse<WeDreamExamResult>) {
                        // A success passes the payload straight to showExamResult, even when it is
                        // null. A failure shows the server's error text through the load-page
                        // view's empty state.
                        if (t.isSuccess) {
                           mRootView.showExamResult(t.data)
                        } else {
                            mRootView.getLoadPageView()?.loadNoData(t.error)
                        }
                    }
                })
    }
}
