/*
 * Builds a four-task newbie checklist and fills it from two chained requests.
 * requestNewbieProgress seeds the tasks, and the progress response fills tasks 1 and 2. Its
 * doFinally then starts requestCourseList whether or not that request succeeded, and the course
 * totals fill task 0. Only the course request's doFinally pushes taskList to the adapter and tells
 * the view to show it, so the list appears once both requests have ended.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import com.weibo.wbalk.mvp.contract.NewbieTopicContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.NewBieProgress
import com.weibo.wbalk.mvp.model.entity.NewBieTask
import com.weibo.wbalk.mvp.model.entity.WeDreamCourse
import com.weibo.wbalk.mvp.ui.adapter.NewBieTaskAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class NewbieTopicPresenter @Inject constructor(model: NewbieTopicContract.Model, view: NewbieTopicContract.View) :
        BasePresenter<NewbieTopicContract.Model, NewbieTopicContract.View>(model, view) {
    @Inject
    lateinit var mRxErrorHandler: RxErrorHandler

    @Inject
    lateinit var taskList: MutableList<NewBieTask>

    @Inject
    lateinit var taskAdapter: NewBieTaskAdapter

    /**
     * Private: it runs only as the second step chained from requestNewbieProgress, after taskList
     * has been seeded.
     */
    private fun requestCourseList() {
        mModel.getCourseList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    taskAdapter.setNewData(taskList)
                    mRootView.showTaskList()
                }
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<WeDreamCourse>>>(mRxErrorHandler) {
                    override fun onNext(response: BaseResponse<List<WeDreamCourse>>) {
                        if (response.isSuccess && null != response.data && response.data!!.isNotEmpty()) {
                            var finishCount = 0
                            var totalCount = 0
                            // Lessons and exams are pooled. Take two courses, one with 2+1
                            // finished out of 3+1 and one with 0+0 finished out of 2+1: they give
                            // finishCount 3 and totalCount 7, so the status is "waiting".
                            for (temp in response.data!!) {
                                finishCount += temp.lesson_finish_count + temp.exam_finish_count
                                totalCount += temp.lesson_count + temp.exam_count
                            }
                            // A zero total leaves task 0 as initTaskList created it.
                            if (totalCount > 0) {
                                taskList[0]?.finish_count = finishCount
                                taskList[0]?.total_count = totalCount
                                taskList[0]?.status = if (finishCount == totalCount) "finished" else "waiting"
                            }
                            mRootView.showCourseList(response.data!!)
                        }
                    }
                }
                )
    }

    fun requestNewbieProgress() {
        // Must come first because both responses write to taskList by index, from 0 to 2.
        initTaskList()
        mModel.newbieProgress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // Chained here rather than in onNext so the course request runs even after a
                    // progress error.
                    requestCourseList()
                }
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<NewBieProgress>>(mRxErrorHandler) {
                    override fun onNext(response: BaseResponse<NewBieProgress>) {
                        if (response.isSuccess) {
                            // The view receives the data even when it is null.
                            mRootView.showProgress(response.data)
                            // The name is set even when the note total is zero; a missing total keeps the initial name.
                            response.data?.note?.total?.let { total ->
                                taskList[1]?.name = "在知识社群上传${total}次笔记"
                            }
                            val finishCount = response.data?.note?.current?.toInt() ?: 0
                            val totalCount = response.data?.note?.total?.toInt() ?: 0
                            // Same rule as task 0: a missing or zero note total keeps the seeded
                            // counts and status.
                            if (totalCount > 0) {
                                taskList[1]?.finish_count = finishCount
                                taskList[1]?.total_count = totalCount
                                taskList[1]?.status = if (finishCount == totalCount) "finished" else "waiting"
                            }
                            taskList[2]?.examList = response.data?.assessment_exam
                            // Both fields are set only on a successful progress response.
                            taskList[2]?.itemType = 2
                        }
                    }
                }
                )
    }

    /**
     * Appends to the injected list without clearing it; index 3 is never updated by the two
     * requests.
     */
    private fun initTaskList() {
        taskList.add(NewBieTask("学完全部新人必修专题的课程并完成随堂测验", 0, 1))
        taskList.add(NewBieTask("在知识社群上传1次笔记", 0, 1))
        taskList.add(NewBieTask("通过相关岗位规定的线上考试", 0, 1))
        taskList.add(NewBieTask("上传期末学习总结", 0, 1))
    }

}
