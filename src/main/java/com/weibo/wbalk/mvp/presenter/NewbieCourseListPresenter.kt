/*
 * Fetches the newbie course list and prepares it for the adapter. requestCourseList refills the
 * shared courseList, runs resetCourseList over it in place, then hands that same list to the
 * adapter. resetCourseList stamps each item with its chapter's total count and blanks repeated
 * chapter names.
 */
package com.weibo.wbalk.mvp.presenter

import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import com.weibo.wbalk.mvp.contract.NewbieCourseListContract
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamCourse
import com.weibo.wbalk.mvp.ui.adapter.NewbieCourseAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class NewbieCourseListPresenter @Inject constructor(model: NewbieCourseListContract.Model, view: NewbieCourseListContract.View) :
        BasePresenter<NewbieCourseListContract.Model, NewbieCourseListContract.View>(model, view) {
    @Inject
    lateinit var mRxErrorHandler: RxErrorHandler

    @Inject
    lateinit var courseAdapter: NewbieCourseAdapter
    /**
     * Shared with the adapter through setNewData, so it is refilled in place rather than replaced.
     */
    @Inject
    lateinit var courseList: MutableList<WeDreamCourse>

    fun requestCourseList() {
        mModel.getCourseList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<WeDreamCourse>>>(mRxErrorHandler) {
                    override fun onNext(response: BaseResponse<List<WeDreamCourse>>) {
                        // A failed, null or empty response leaves both the list and the adapter
                        // untouched; errors go to mRxErrorHandler.
                        if (response.isSuccess && response.data != null && null != response.data && response.data!!.isNotEmpty()) {
                            courseList.clear()
                            courseList.addAll(response.data!!)
                            resetCourseList(courseList)
                            courseAdapter.setNewData(courseList)
                        }
                    }
                }
                )
    }

    /**
     * 统计相同章节名的子课程个数，并只在每组连续课程的第一条上保留章节名
     */
    fun resetCourseList(courseList: MutableList<WeDreamCourse>): MutableList<WeDreamCourse> {
        val chapterMap = HashMap<String?, Int>()
        for (temp in courseList) {
            // HashMap accepts a null chapter name as a key, so items with null names are counted
            // as one group.
            val chapter = chapterMap[temp?.chapter_name]
            chapterMap[temp?.chapter_name] = if (null == chapter) 1 else chapter + 1
        }
        var chapterPre = ""
        // Counts are totals over the whole list, not per run: names A, A, B, A give counts 3, 3,
        // 1, 3, and the names become A, "", B, A.
        for (temp in courseList) {
            // The count is read before the name is blanked below, so each item finds its own
            // group.
            temp?.chapter_course_count = chapterMap[temp?.chapter_name]!!
            if (chapterPre == temp?.chapter_name) {
                temp?.chapter_name = ""
            } else {
                // A null name is stored as the text "null", so consecutive null names are never
                // blanked.
                chapterPre = temp?.chapter_name.toString()
            }
        }
        return courseList
    }

}
