/*
 * Fetches the exam list for one cid and hands it to the fragment's view. Every unhappy path falls
 * back to the same empty-state message. The request runs on the IO scheduler, results arrive on
 * the main thread, and the subscription is disposed at the fragment's DESTROY event.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.FragmentEvent
import com.weibo.wbalk.app.ALKErrorHandleSubscriber
import com.weibo.wbalk.mvp.contract.WeDreamQuizListContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamQuiz

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * <pre>
 *     desc   : 随堂考试列表页面
 * </pre>
 */
@FragmentScope
class WeDreamQuizListPresenter @Inject constructor(model: WeDreamQuizListContract.Model, rootView: WeDreamQuizListContract.View)
    : BasePresenter<WeDreamQuizListContract.Model, WeDreamQuizListContract.View>(model, rootView) {

    fun requestExamList(cid: Int) {
        // The arguments 1 and 100 are fixed, so every call sends the same values and only cid
        // varies.
        mModel.examList(cid, 1, 100).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<Any>(RxLifecycleUtils.bindUntilEvent<Any>(mRootView, FragmentEvent.DESTROY))
                .subscribe(object : ALKErrorHandleSubscriber<Any>(mRootView.loadPageView) {
                    @Suppress("UNCHECKED_CAST")
                    override fun onNext(o: Any) {
                        onNext(o as BaseResponse<List<WeDreamQuiz>?>)
                    }

                    fun onNext(response: BaseResponse<List<WeDreamQuiz>?>) {
                        if (response.isSuccess) {
                            if (null != response.data && !response.data!!.isEmpty()) {
                                // Stamps each non-null quiz with the cid it was fetched for before
                                // the list reaches the view.
                                for (quiz in response.data!!) {
                                    if (quiz != null) {
                                        quiz.course_id = cid
                                    }
                                }
                                mRootView.showQuizList(response.data!!)
                                mRootView.hideLoading()
                            } else {
                                mRootView.loadPageView?.loadNoData("暂无随堂考试")
                            }
                        } else {
                            mRootView.loadPageView?.loadNoData("暂无随堂考试")
                        }
                    }

                    // Overriding onError without calling super replaces the subscriber's own error
                    // handling, so a network failure looks to the user exactly like an empty list.
                    override fun onError(t: Throwable) {
                        mRootView.loadPageView?.loadNoData("暂无随堂考试")
                    }
                })
    }
}
