/*
 * Loads the lessons of a category for a list fragment and marks the most recently studied one
 * before display. requestLessonList sends the model call on the io scheduler, delivers on the main
 * thread and stops at the fragment's DESTROY event. A non-empty result goes through setLastStudy
 * and then to the view. An empty list, a failed response and an error all show the same no-data
 * placeholder.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.FragmentEvent
import com.weibo.wbalk.R
import com.weibo.wbalk.app.ALKErrorHandleSubscriber
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.mvp.contract.WeDreamLessonListContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamLesson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * 课程列表Presenter
 */
@FragmentScope
class WeDreamLessonListPresenter @Inject constructor(model: WeDreamLessonListContract.Model,
                                                     rootView: WeDreamLessonListContract.View) :
        BasePresenter<WeDreamLessonListContract.Model, WeDreamLessonListContract.View>(model, rootView) {

    fun requestLessonList(cid: Int) {

        mModel.lessonList(cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(object : ALKErrorHandleSubscriber<BaseResponse<List<WeDreamLesson>>>(mRootView.loadPageView) {
                    override fun onNext(t: BaseResponse<List<WeDreamLesson>>) {
                        if (t.isSuccess) {
                            // This uses let, not ?.let, so a null list also reaches the empty
                            // check and shows the placeholder.
                            t.data.let {
                                if (it.isNullOrEmpty()) {
                                    mRootView.loadPageView?.loadNoData("课时筹备中，敬请期待...", R.mipmap.ic_load_no_data_course_list)
                                } else {
                                    // The flag is set on the list's own objects before the view
                                    // receives them.
                                    setLastStudy(it)
                                    mRootView.showLessonList(it)
                                    mRootView.hideLoading()
                                }
                            }
                        } else {
                            mRootView.loadPageView?.loadNoData("课时筹备中，敬请期待...", R.mipmap.ic_load_no_data_course_list)
                        }
                    }

                    // super is not called, so every error only shows the placeholder and skips the
                    // default error handling.
                    override fun onError(t: Throwable) {
                        mRootView.loadPageView?.loadNoData("课时筹备中，敬请期待...", R.mipmap.ic_load_no_data_course_list)
                    }
                })
    }

    fun setLastStudy(lessonList: List<WeDreamLesson?>?) {
        if (!lessonList.isNullOrEmpty()) {
            var time: Long = 0
            var index = 0
            (0 until lessonList.size).forEach {
                // The strict comparison keeps the earliest of equal times. For example, times 100,
                // 300, 300 pick index 1. If no time exceeds 0, index stays 0 and the first lesson
                // is flagged.
                if (ALKUtils.getTimeMillis(lessonList[it]?.study?.study_time) > time) {
                    time = ALKUtils.getTimeMillis(lessonList[it]?.study?.study_time)
                    index = it
                }
            }
            // Only one lesson is flagged here. Flags already set on other lessons are not cleared,
            // and a null lesson or study at this index means nothing is flagged.
            lessonList[index]?.study?.isLastStudy = true
        }
    }
}
