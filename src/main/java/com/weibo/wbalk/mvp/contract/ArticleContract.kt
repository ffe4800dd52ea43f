/*
 * Declares the Model and View halves for article categories. The Model emits the category list as
 * an RxJava Observable wrapped in BaseResponse, and the View displays that list.
 */
package com.weibo.wbalk.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.ArticleCategory
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.widget.LoadPageView
import io.reactivex.Observable

/**
 * ================================================
 *  Article契约类
 * ================================================
 */
interface ArticleContract {
    interface Model : IModel {
        fun getArticleCategory(): Observable<BaseResponse<List<ArticleCategory>>>
    }

    interface View : IView {
        val activity: Activity
        val loadPageView: LoadPageView
        /**
         * Takes a nullable list, so a response that carries no data can still be passed on.
         */
        fun showArticleCategory(list: List<ArticleCategory>?)
    }
}
