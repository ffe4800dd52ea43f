/*
 * Declares a view that only exposes its Activity and a model whose getCourseList takes no
 * arguments and emits a read-only List of WeDreamCourse inside a BaseResponse.
 */
package com.weibo.wbalk.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamCourse
import io.reactivex.Observable

/**
 * Describe:我要上课->新手微梦账 的课程列表
 */
interface NewbieCourseListContract {
    interface View : IView {
        val activity: Activity
    }

    interface Model : IModel {
        fun getCourseList(): Observable<BaseResponse<List<WeDreamCourse>>>
    }

}
