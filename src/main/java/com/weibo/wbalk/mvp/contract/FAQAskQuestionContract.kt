/*
 * Declares the contract for asking a FAQ question. The Model loads the topic list to choose from
 * and publishes the question as a Gson JsonObject, and the View shows the topics.
 */
package com.weibo.wbalk.mvp.contract

import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.FAQTopic
import io.reactivex.Observable

/**
 * ================================================
 *  FAQAskQuestion契约类
 * ================================================
 */
interface FAQAskQuestionContract {
    interface Model : IModel {
        fun getTopicList(): Observable<BaseResponse<List<FAQTopic>>>
        /**
         * Publishing yields a BaseResponse of Any, so no typed result comes back to the caller.
         */
        fun publish(jsonObject: JsonObject): Observable<BaseResponse<Any>>
    }

    interface View : IView {
        val activity: FragmentActivity?
        fun showTopic(topicList: List<FAQTopic>?)
    }
}
