/*
 * Describes a course list with categories. The model fetches courses from a HashMap query, the
 * category list, and a chapter list by id. The view receives categories through
 * showCourseCategory.
 */
package com.weibo.wbalk.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamCourse
import com.weibo.wbalk.mvp.model.entity.WeDreamCourseCategory
import com.weibo.wbalk.mvp.model.entity.WeDreamCourseChapter
import com.weibo.wbalk.widget.LoadPageView
import io.reactivex.Observable
import java.util.HashMap

interface WeDreamCourseListContract {
    interface View : IView {
        fun getActivity(): Activity?

        fun getLoadPageView(): LoadPageView

        /**
         * Takes a nullable MutableList while the model emits a read-only List, so the result needs
         * converting before it is passed here.
         */
        fun showCourseCategory(list: MutableList<WeDreamCourseCategory>?)
    }

    interface Model : IModel {
        fun getCourseList(map: HashMap<String, Any>): Observable<BaseResponse<List<WeDreamCourse>>>
        fun getCourseCategory(): Observable<BaseResponse<List<WeDreamCourseCategory>>>
        fun getChapterList(id: Int): Observable<BaseResponse<List<WeDreamCourseChapter>>>
    }

}
