/*
 * Declares the article list contract. The Model fetches CaseArticle items for pg, pz and type. The
 * View offers only its Activity and LoadPageView and has no display method of its own.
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
 *  ArticleList契约类
 * ================================================
 */
interface ArticleListContract {
    interface Model : IModel {
        /**
         * The arguments go through as given, and this interface checks no range on pg, pz or type.
         */
        fun getArticleList(
            pg: Int,
            pz: Int,
            type: Int
        ): Observable<BaseResponse<List<CaseArticle>>>
    }

    interface View : IView {
        fun getActivity(): Activity?
        val loadPageView: LoadPageView
    }
}
