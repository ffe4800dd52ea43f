/*
 * Declares the MyDownloadArticle contract. The Model fetches CaseArticle items for pg and pz, and
 * the View exposes only its Activity and LoadPageView.
 */
package com.weibo.wbalk.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CaseArticle
import com.weibo.wbalk.widget.LoadPageView
import io.reactivex.Observable

/**
 * ================================================
 *  MyDownloadArticle契约类
 * ================================================
 */
interface MyDownloadArticleContract {
    interface Model : IModel {
        /**
         * Takes pg before pz, unlike MarketingTopicListContract.topicList, so the order must
         * match.
         */
        fun downloadArticle(pg: Int, pz: Int): Observable<BaseResponse<List<CaseArticle>>>
    }

    interface View : IView {
        fun getActivity(): Activity?
        val loadPageView: LoadPageView
    }
}
