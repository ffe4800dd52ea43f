/*
 * Declares the FAQ topic contract. The Model loads a topic's detail, its category filter and the
 * FAQs for a topic and category. The View shows the detail and the categories.
 */
package com.weibo.wbalk.mvp.contract

import androidx.fragment.app.FragmentActivity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.FAQ
import com.weibo.wbalk.mvp.model.entity.FAQFilter
import com.weibo.wbalk.mvp.model.entity.FAQTopicDetail
import com.weibo.wbalk.widget.LoadPageView
import io.reactivex.Observable

/**
 * ================================================
 *  FAQTopic契约类
 * ================================================
 */
interface FAQTopicContract {
    interface Model : IModel {
        fun faqTopicDetail(id: Int): Observable<BaseResponse<FAQTopicDetail>>
        fun getCategoryList(topic_id: Int): Observable<BaseResponse<FAQFilter>>
        /**
         * Takes a topic_id and a category_id along with pg and pz, all as Int, so callers must
         * keep the order straight.
         */
        fun getFAQList(
            topic_id: Int,
            category_id: Int,
            pg: Int,
            pz: Int
        ): Observable<BaseResponse<List<FAQ>>>
    }

    interface View : IView {
        val activity: FragmentActivity
        val loadPageView: LoadPageView
        /**
         * The category data arrives as one nullable FAQFilter rather than as a list.
         */
        fun showCategory(categoryList: FAQFilter?)
        fun showTopicDetail(topicDetail: FAQTopicDetail?)
    }
}
