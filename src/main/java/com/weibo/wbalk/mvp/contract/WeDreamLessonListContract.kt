/*
 * Declares a lesson list screen: the Model fetches lessons for one cid, and the View receives them
 * as a non-null list together with its load page widget.
 */
package com.weibo.wbalk.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamLesson
import com.weibo.wbalk.widget.LoadPageView
import io.reactivex.Observable

interface WeDreamLessonListContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条
    interface View : IView {
        val loadPageView: LoadPageView

        /**
         * Unlike the non-null activity property in most other contracts here, this returns a
         * nullable Activity, so callers must handle null.
         */
        fun getActivity(): Activity?
        //显示数据列表

        fun showLessonList(list: List<WeDreamLesson>)
    }

    interface Model : IModel{
        /**
         * Observable：用来向订阅者发送事件
         * BaseResponse<List<WeDreamLesson>>：返回值模型类
         */
        fun lessonList(cid: Int): Observable<BaseResponse<List<WeDreamLesson>>>
    }
}
