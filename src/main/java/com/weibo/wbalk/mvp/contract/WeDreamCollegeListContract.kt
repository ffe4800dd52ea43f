/*
 * Defines both sides of the college list screen. The view exposes its activity, an optional
 * load-state widget and a way to render categories, and the model returns categories as an
 * observable response.
 */
package com.weibo.wbalk.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamCourseCategory
import com.weibo.wbalk.widget.LoadPageView
import io.reactivex.Observable

interface WeDreamCollegeListContract {
    interface View : IView {
        fun getActivity(): Activity

        fun getLoadPageView(): LoadPageView?

        fun showCourseCategory(list: List<WeDreamCourseCategory?>?)
    }

    interface Model : IModel {
        fun getCourseCategory(): Observable<BaseResponse<List<WeDreamCourseCategory>>>
    }
}
