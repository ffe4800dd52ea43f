/*
 * Declares the marketing topic list contract. The Model fetches CaseTopic items, and the View
 * provides its Activity and LoadPageView through getter functions.
 */
package com.weibo.wbalk.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CaseTopic
import com.weibo.wbalk.widget.LoadPageView
import io.reactivex.Observable

/**
 * ================================================
 *  MarketingTopicList契约类
 * ================================================
 */
interface MarketingTopicListContract {
    interface Model : IModel {
        /**
         * The argument order is pz then pg, the reverse of most contracts here, so callers must
         * not swap them.
         */
        fun topicList(pz: Int, pg: Int): Observable<BaseResponse<List<CaseTopic>>>
    }

    interface View : IView {
        fun getActivity(): Activity?
        fun getLoadPageView(): LoadPageView
    }
}
