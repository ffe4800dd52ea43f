/*
 * Drives the exam result screen with two independent requests, which the view may call in either
 * order. One request loads the result for an exam. The other fills the injected related-lesson
 * list and its adapter. Both requests use the IO scheduler, deliver on the main thread and are
 * disposed at the activity's DESTROY event. The result request reports failures through the page's
 * load view, while the lesson request sends stream errors to the injected RxErrorHandler.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import com.weibo.wbalk.app.ALKErrorHandleSubscriber
import com.weibo.wbalk.mvp.contract.WeDreamQuizResultContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamLesson
import com.weibo.wbalk.mvp.model.entity.WeDreamQuizResult
import com.weibo.wbalk.mvp.ui.adapter.ExamRelatedLessonAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * <pre>
 *     desc   : 随堂考试结果页面
 * </pre>
 */
@ActivityScope
class WeDreamQuizResultPresenter @Inject constructor(model: WeDreamQuizResultContract.Model, rootView: WeDreamQuizResultContract.View)
    : BasePresenter<WeDreamQuizResultContract.Model, WeDreamQuizResultContract.View>(model, rootView) {
    /**
     * The adapter, the backing lesson list and the error handler are all field-injected, so both
     * request methods rely on injection having finished before they run.
     */
    @Inject
    lateinit var lessonAdapter: ExamRelatedLessonAdapter
    @Inject
    lateinit var lessonList: MutableList<WeDreamLesson>
    @Inject
    lateinit var mRxErrorHandler: RxErrorHandler

    fun requestExamDetail(examId: Int) {
        mModel.examResult(examId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<BaseResponse<WeDreamQuizResult>>(RxLifecycleUtils.bindUntilEvent<BaseResponse<WeDreamQuizResult>>(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ALKErrorHandleSubscriber<BaseResponse<WeDreamQuizResult>>(mRootView.loadPageView) {

                    override fun onNext(response: BaseResponse<WeDreamQuizResult>) {
                        if (response.isSuccess) {
                            // Unlike the entry screen, this passes data on without a null check,
                            // so showExamResult receives null when a successful reply carries
                            // none.
                            mRootView.showExamResult(response.data)
                        } else {
                            mRootView.loadPageView?.loadNoData(response.error)
                        }
                    }
                })
    }

    fun requestRelatedLessonList(examId: Int) {
        mModel.examRelatedLesson(examId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose<BaseResponse<List<WeDreamLesson>>>(RxLifecycleUtils.bindUntilEvent<BaseResponse<List<WeDreamLesson>>>(mRootView, ActivityEvent.DESTROY)).subscribe(object : ErrorHandleSubscriber<BaseResponse<List<WeDreamLesson>>>(mRxErrorHandler) {
            override fun onNext(response: BaseResponse<List<WeDreamLesson>>) {
                if (response.isSuccess) {
                    // Clearing before addAll replaces the contents rather than appending. Repeated
                    // calls therefore never duplicate lessons. A reply without data leaves the
                    // list empty.
                    lessonList.clear()
                    response.data?.let { lessonList.addAll(it) }
                    // The adapter is handed the presenter's own list instance, the same one
                    // refilled above, and hideLoading runs only on this success path.
                    lessonAdapter.setNewData(lessonList)
                    mRootView.hideLoading()
                } else {
                    mRootView.showMessage(response.error)
                }
            }
        })
    }
}
