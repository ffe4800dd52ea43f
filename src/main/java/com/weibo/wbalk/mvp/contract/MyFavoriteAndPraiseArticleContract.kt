/*
 * Pairs a view, which exposes its Activity and its LoadPageView, with a model that emits one page
 * of CaseArticle items for a given pg, pz and type string.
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
 * Describe:我的点赞和收藏的文章
 */
interface MyFavoriteAndPraiseArticleContract {
    interface View : IView {
        /**
         * May return null, so check it before use.
         */
        fun getActivity(): Activity?

        val loadPageView: LoadPageView
    }

    interface Model : IModel {
        fun favoriteArticle(pg: Int, pz: Int, type: String): Observable<BaseResponse<MutableList<CaseArticle>>>
    }

}
