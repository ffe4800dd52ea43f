/*
 * Declares the quiz result screen. Its Model returns the exam result for a cid and a list of
 * related lessons for an id. The View has a method only for the nullable result, plus its activity
 * and load page widget.
 */
package com.weibo.wbalk.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamLesson
import com.weibo.wbalk.mvp.model.entity.WeDreamQuizResult
import com.weibo.wbalk.widget.LoadPageView
import io.reactivex.Observable

interface WeDreamQuizResultContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条
    interface View : IView {
        //显示考试结果
        fun showExamResult(list: WeDreamQuizResult?)
        val activity: Activity
        val loadPageView: LoadPageView
    }

    interface Model : IModel{
        /**
         * Observable：用来向订阅者发送事件
         * BaseResponse<WeDreamQuizResult>：返回值模型类
         */
        fun examResult(cid: Int): Observable<BaseResponse<WeDreamQuizResult>>
        /**
         * Returns the same WeDreamLesson entity that the lesson list contract uses, keyed by an
         * Int id.
         */
        fun examRelatedLesson(id: Int): Observable<BaseResponse<List<WeDreamLesson>>>
    }
}
