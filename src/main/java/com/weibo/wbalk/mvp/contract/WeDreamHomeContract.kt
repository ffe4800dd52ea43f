/*
 * Describes a home screen with a banner, a course list and an exam list. The model loads each one,
 * and the view has one refresh or show method per section, each taking a nullable list.
 */
package com.weibo.wbalk.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.BannerItemInfo
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamCourse
import com.weibo.wbalk.mvp.model.entity.WeDreamExam
import io.reactivex.Observable

interface WeDreamHomeContract {
    interface View : IView {
        fun getActivity(): Activity

        fun refreshBanner(list: List<BannerItemInfo>?)

        fun showCourseList(list: List<WeDreamCourse>?)

        fun showExamList(list: List<WeDreamExam>?)
    }

    interface Model : IModel {
        /**
         * Emits BannerItemInfo directly rather than inside a BaseResponse, selected by an Int
         * location.
         */
        fun banner(location: Int): Observable<BannerItemInfo>

        fun getCourseList(): Observable<BaseResponse<List<WeDreamCourse>>>

        fun examList(): Observable<BaseResponse<List<WeDreamExam>>>
    }

}
