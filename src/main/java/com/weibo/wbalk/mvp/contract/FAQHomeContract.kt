/*
 * Declares the FAQ home contract. The Model offers three separate requests, for topics, hot
 * questions and a FAQStart, and the View has one show method for each.
 */
package com.weibo.wbalk.mvp.contract

import androidx.fragment.app.FragmentActivity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.FAQ
import com.weibo.wbalk.mvp.model.entity.FAQStart
import com.weibo.wbalk.mvp.model.entity.FAQTopic
import io.reactivex.Observable

/**
 * ================================================
 *  FAQHome契约类
 * ================================================
 */
interface FAQHomeContract {
    interface Model : IModel {
        fun getTopicList(): Observable<BaseResponse<List<FAQTopic>>>
        fun hotList(): Observable<BaseResponse<List<FAQ>>>
        fun faqStart(): Observable<BaseResponse<FAQStart>>
    }

    interface View : IView {
        /**
         * This property is non-null here, unlike the nullable activity in FAQAskQuestionContract
         * and FAQDetailContract.
         */
        val activity: FragmentActivity
        /**
         * Each show method takes a nullable value, so an empty result can still be passed to it.
         */
        fun showTopic(topicList: List<FAQTopic>?)
        fun showHot(hotList: List<FAQ>?)
        fun showFAQStart(faqStart: FAQStart?)
    }
}
