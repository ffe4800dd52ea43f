/*
 * Describes a course detail screen. The model loads a WeDreamCourseDetail by id and, as a separate
 * call, runs courseView for an id. The view redraws through refreshView with a nullable detail.
 */
package com.weibo.wbalk.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamCourseDetail
import com.weibo.wbalk.widget.LoadPageView
import io.reactivex.Observable

interface WeDreamCourseDetailContract {
    interface View : IView {
        val activity: Activity

        val loadPageView: LoadPageView

        fun refreshView(courseDetail: WeDreamCourseDetail?)
    }

    interface Model : IModel {
        fun getCourseDetail(id: Int): Observable<BaseResponse<WeDreamCourseDetail>>

        fun courseView(id: Int): Observable<BaseResponse<Any>>
    }

}
