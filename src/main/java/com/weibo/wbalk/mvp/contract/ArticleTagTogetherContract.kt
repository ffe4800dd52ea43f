/*
 * Declares the contract for articles grouped under one keyword. The Model returns CaseArticle
 * items, and the View can show a top background taken from a single article.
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
 *  ArticleTagTogether契约类
 * ================================================
 */
interface ArticleTagTogetherContract {
    interface Model : IModel {
        /**
         * The argument order here is keyword, pz, pg, sortType, unlike ArticleListContract, where
         * pg comes before pz, so callers must match it.
         */
        fun getArticleList(
                keyword: String,
                pz: Int,
                pg: Int,
                sortType: String): Observable<BaseResponse<List<CaseArticle>>>
    }

    interface View : IView {
        val activity: Activity
        val loadPageView: LoadPageView
        fun showTopBg(article: CaseArticle)
    }
}
