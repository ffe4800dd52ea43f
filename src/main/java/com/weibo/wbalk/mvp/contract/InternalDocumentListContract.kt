/*
 * Declares the internal document list contract. The Model returns CaseArticle items for pg, pz, a
 * type and a keyword, and the View exposes only its Activity and LoadPageView.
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
 *  DocumentList契约类
 * ================================================
 */
interface InternalDocumentListContract {
    interface Model : IModel {
        /**
         * Matches ArticleListContract.getArticleList, but with a trailing keyword argument.
         */
        fun getDocumentList(
            pg: Int,
            pz: Int,
            type: Int,
            keyword: String
        ): Observable<BaseResponse<List<CaseArticle>>>
    }

    interface View : IView {
        fun getActivity(): Activity?
        val loadPageView: LoadPageView
    }
}
