/*
 * Declares the internal document search contract. Its Model call and show method match
 * InternalDocumentContract, fetching and showing lists of ArticleCategory.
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
 *  Document搜索契约类
 * ================================================
 */
interface InternalDocumentSearchContract {
    interface Model : IModel {
        fun getDocumentCategory(): Observable<BaseResponse<List<ArticleCategory>>>
    }

    interface View : IView {
        val activity: Activity
        /**
         * Adds a LoadPageView, which the View in InternalDocumentContract lacks.
         */
        val loadPageView: LoadPageView
        fun showDocumentCategory(list: List<ArticleCategory>?)
    }
}
