/*
 * Describes a screen showing progress and courses: the model emits NewBieProgress and a
 * WeDreamCourse list, and the view has a matching show method for each, both taking nullable
 * values.
 */
package com.weibo.wbalk.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.NewBieProgress
import com.weibo.wbalk.mvp.model.entity.WeDreamCourse
import io.reactivex.Observable

/**
 * Describe:我要上课->新手微梦账
 */
interface NewbieTopicContract {
    interface View : IView {
        val activity: Activity

        fun showProgress(newBieProgress: NewBieProgress?)

        fun showCourseList(list: List<WeDreamCourse>?)

        /**
         * Takes no data, unlike the other two show methods.
         */
        fun showTaskList()
    }

    interface Model : IModel {
        fun newbieProgress(): Observable<BaseResponse<NewBieProgress>>

        fun getCourseList(): Observable<BaseResponse<List<WeDreamCourse>>>
    }

}
