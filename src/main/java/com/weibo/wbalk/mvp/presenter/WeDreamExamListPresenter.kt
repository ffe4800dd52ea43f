/*
 * Fetches the current exam list and the exam history and passes them to the list screen's view.
 * The list request copies the server data into the injected examList, and that same instance goes
 * to the injected adapter and to the view, so all three share one list. Both calls run the request
 * on IO, deliver results on the main thread and stop delivering once the activity is destroyed.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import com.weibo.wbalk.app.ALKErrorHandleSubscriber
import com.weibo.wbalk.mvp.contract.WeDreamExamListContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamExam
import com.weibo.wbalk.mvp.ui.adapter.WeDreamExamAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@ActivityScope
class WeDreamExamListPresenter @Inject constructor(model: WeDreamExamListContract.Model, view: WeDreamExamListContract.View)
    : BasePresenter<WeDreamExamListContract.Model, WeDreamExamListContract.View>(model, view) {

    @Inject
    lateinit var examAdapter: WeDreamExamAdapter
    /**
     * Kept across reloads: only its contents are replaced, never the list itself, so every holder
     * of this reference sees each new load.
     */
    @Inject
    lateinit var examList: MutableList<WeDreamExam>

    fun requestExamList() {
        mModel.examList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ALKErrorHandleSubscriber<BaseResponse<List<WeDreamExam>>>(mRootView.getLoadPageView()) {
                    override fun onNext(t: BaseResponse<List<WeDreamExam>>) {
                        if (t.isSuccess) {
                            // Null, empty, unsuccessful and failed responses all end in the same
                            // fixed empty-state message.
                            if (t.data == null || t.data!!.size == 0) {
                                mRootView.getLoadPageView()?.loadNoData("暂无考试")
                            } else {
                                // Clearing first keeps a reload from appending to old items. For
                                // example, 3 old items plus a 2-item response leave 2 items, not
                                // 5.
                                examList.clear()
                                examList.addAll(t.data as MutableList<WeDreamExam>)
                                examAdapter.setNewData(examList)
                                mRootView.hideLoading()
                                mRootView.showExamList(examList)
                            }
                        } else {
                            mRootView.getLoadPageView()?.loadNoData("暂无考试")
                        }
                    }

                    // Because super is not called, the base subscriber's own error handling is
                    // skipped, and errors show the same empty state.
                    override fun onError(t: Throwable) {
                        mRootView.getLoadPageView()?.loadNoData("暂无考试")
                    }
                })
    }

    fun requestExamHistory() {
        mModel.examHistory().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ALKErrorHandleSubscriber<BaseResponse<List<WeDreamExam>>>(mRootView.getLoadPageView()) {
                    override fun onNext(t: BaseResponse<List<WeDreamExam>>) {
                        // Only a success reaches the view. A failed response shows nothing, and a
                        // null payload is passed through as is.
                        if (t.isSuccess) {
                            mRootView.showExamHistory(t.data)
                        }
                    }
                })
    }
}
