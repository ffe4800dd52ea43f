/*
 * Declares the quiz entry screen. Both Model calls are keyed by the same examId: one fetches the
 * quiz detail for refreshView, and the other starts the exam.
 */
package com.weibo.wbalk.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamQuizDetail
import com.weibo.wbalk.widget.LoadPageView
import io.reactivex.Observable

interface WeDreamQuizEntryContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条
    interface View : IView {
        fun refreshView(quizDetail: WeDreamQuizDetail?)
        /**
         * Takes no argument, so no data from examStart's BaseResponse<Any> reaches the view.
         */
        fun examStart()
        val activity: Activity
        val loadPageView: LoadPageView
    }

    interface Model : IModel {
        fun getExamDetail(examId: Int) : Observable<BaseResponse<WeDreamQuizDetail>>
        fun examStart(examId: Int) : Observable<BaseResponse<Any>>
    }
}
