/*
 * Declares the view and model for exams. examList and examHistory each take no arguments and emit
 * a WeDreamExam list, which the view receives as nullable lists through showExamList and
 * showExamHistory.
 */
package com.weibo.wbalk.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamExam
import com.weibo.wbalk.widget.LoadPageView
import io.reactivex.Observable

interface WeDreamExamListContract {
    interface View : IView {
        val activity: Activity

        fun getLoadPageView(): LoadPageView

        fun showExamList(list: List<WeDreamExam>?)

        fun showExamHistory(examHistory: List<WeDreamExam>?)
    }

    interface Model : IModel {
        fun examList(): Observable<BaseResponse<List<WeDreamExam>>>
        fun examHistory(): Observable<BaseResponse<List<WeDreamExam>>>
    }

}
