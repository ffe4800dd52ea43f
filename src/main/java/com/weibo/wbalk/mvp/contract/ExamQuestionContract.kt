/*
 * Declares the exam question contract. The Model fetches one ExamQuestion for a type, an id and a
 * sequence. The View receives the question through a method that shares the Model's name,
 * assignQuestions.
 */
package com.weibo.wbalk.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.ExamQuestion
import io.reactivex.Observable

/**
 * ================================================
 *  ExamQuestion契约类
 * ================================================
 */
interface ExamQuestionContract {
    interface Model : IModel {
        /**
         * The type is a String, while id and sequence are Int values passed as given.
         */
        fun assignQuestions(
            type: String,
            id: Int,
            sequence: Int
        ): Observable<BaseResponse<ExamQuestion>>
    }

    interface View : IView {
        fun getActivity(): Activity?
        fun assignQuestions(examQuestion: ExamQuestion?)
    }
}
