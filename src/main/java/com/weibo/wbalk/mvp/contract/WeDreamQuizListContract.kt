/*
 * Declares a paged quiz list. The Model takes a cid plus pg and pz page values, and the View
 * receives each page as a non-null list.
 */
package com.weibo.wbalk.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamQuiz
import com.weibo.wbalk.widget.LoadPageView
import io.reactivex.Observable

interface WeDreamQuizListContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条
    interface View : IView {
        //显示数据列表
        fun showQuizList(list: List<WeDreamQuiz>)
        /**
         * Nullable Activity, like the lesson list contract but unlike the other screens, so
         * callers must allow for null.
         */
        fun getActivity(): Activity?
        val loadPageView: LoadPageView
    }

    interface Model : IModel{
        /**
         * Observable：用来向订阅者发送事件
         * BaseResponse<List<WeDreamQuiz>>：返回值模型类
         */
        fun examList(cid: Int, pg: Int, pz: Int): Observable<BaseResponse<List<WeDreamQuiz>>>
    }
}
