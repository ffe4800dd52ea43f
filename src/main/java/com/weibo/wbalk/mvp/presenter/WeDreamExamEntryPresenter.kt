/*
 * Loads one exam's detail for a session and round, and asks the server to start an exam, sending
 * each outcome to the entry screen's view. Both requests run on the IO scheduler and deliver on
 * the main thread. Each is disposed when the activity is destroyed, so view callbacks never fire
 * on a destroyed screen. The detail request passes its errors to the load-page subscriber, while
 * the start request sends them through the injected RxErrorHandler.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import com.weibo.wbalk.app.ALKErrorHandleSubscriber
import com.weibo.wbalk.mvp.contract.WeDreamExamEntryContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamExamDetail

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class WeDreamExamEntryPresenter @Inject constructor(model: WeDreamExamEntryContract.Model, view: WeDreamExamEntryContract.View)
    : BasePresenter<WeDreamExamEntryContract.Model, WeDreamExamEntryContract.View>(model, view) {

    /**
     * Injected after construction and read by requestExamStart; as a lateinit field, reading it
     * before injection throws.
     */
    @Inject
    lateinit var mRxErrorHandler: RxErrorHandler

    fun requestExamDetail(sessionId: Int, roundId: Int) {
        mModel.getExamDetail(sessionId, roundId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ALKErrorHandleSubscriber<BaseResponse<WeDreamExamDetail>>(mRootView.getLoadPageView()) {
                    override fun onNext(t: BaseResponse<WeDreamExamDetail>) {
                        // A success with a null payload shows the plain empty state, while a
                        // failed response passes the server's error text to loadNoData instead.
                        if (t.isSuccess) {
                            if (t.data == null) {
                                mRootView.getLoadPageView()?.loadNoData()
                            } else {
                                mRootView.refreshView(t.data)
                            }
                        } else {
                            mRootView.getLoadPageView()?.loadNoData(t.error)
                        }
                    }
                })
    }

    fun requestExamStart(examId: Int) {
        mModel.examStart(examId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mRxErrorHandler) {
                    override fun onNext(t: BaseResponse<Any>) {
                        // A failed start leaves the screen as it is and only shows the error text
                        // as a message.
                        if (t.isSuccess) {
                            mRootView.examStart()
                        } else {
                            mRootView.showMessage(t.error)
                        }
                    }
                })
    }
}
