/*
 * Loads one exam's detail for the entry screen and asks the server to start that exam, reporting
 * each outcome back to the view. Both requests run on the IO scheduler and deliver on the main
 * thread. Both are disposed when the activity reaches DESTROY, so no callback reaches a destroyed
 * view. The detail request reports through the page's load view. The start request sends stream
 * errors to the injected RxErrorHandler and server refusals to showMessage.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import com.weibo.wbalk.app.ALKErrorHandleSubscriber
import com.weibo.wbalk.mvp.contract.WeDreamQuizEntryContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamQuizDetail

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * <pre>
 *     desc   : 随堂考试入口页面
 * </pre>
 */
@ActivityScope
class WeDreamQuizEntryPresenter @Inject constructor(model: WeDreamQuizEntryContract.Model, rootView: WeDreamQuizEntryContract.View)
    : BasePresenter<WeDreamQuizEntryContract.Model, WeDreamQuizEntryContract.View>(model, rootView) {
    /**
     * Field-injected after construction and read only by requestExamStart, so that method must not
     * run before injection completes.
     */
    @Inject
    lateinit var mRxErrorHandler: RxErrorHandler

    fun requestExamDetail(examId: Int) {
        mModel.getExamDetail(examId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<BaseResponse<WeDreamQuizDetail>>(RxLifecycleUtils.bindUntilEvent<BaseResponse<WeDreamQuizDetail>>(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ALKErrorHandleSubscriber<BaseResponse<WeDreamQuizDetail>>(mRootView.loadPageView) {

                    // There are three outcomes: a success with data refreshes the view, a success
                    // without data shows the empty page, and a failed reply shows the empty page
                    // with the server's error text.
                    override fun onNext(response: BaseResponse<WeDreamQuizDetail>) {
                        if (response.isSuccess) {
                            if (null == response.data) {
                                mRootView.loadPageView?.loadNoData()
                            } else {
                                // The null check just above is what lets the !! assertion hold
                                // here.
                                mRootView.refreshView(response.data!!)
                            }
                        } else {
                            mRootView.loadPageView?.loadNoData(response.error)
                        }
                    }
                })
    }

    fun requestExamStart(examId: Int) {
        mModel.examStart(examId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<BaseResponse<Any>>(RxLifecycleUtils.bindUntilEvent<BaseResponse<Any>>(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mRxErrorHandler) {
                    override fun onNext(response: BaseResponse<Any>) {
                        if (response.isSuccess) {
                            mRootView.examStart()
                        } else {
                            mRootView.showMessage(response.error)
                        }
                    }
                })
    }
}
