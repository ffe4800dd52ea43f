/*
 * Declares the internal document contract. The Model fetches document categories as
 * ArticleCategory items, and the View shows that list.
 */
package com.weibo.wbalk.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.ArticleCategory
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import io.reactivex.Observable

/**
 * ================================================
 *  Document契约类
 * ================================================
 */
interface InternalDocumentContract {
    interface Model : IModel {
        fun getDocumentCategory(): Observable<BaseResponse<List<ArticleCategory>>>
    }

    interface View : IView {
        val activity: Activity
        /**
         * Reuses ArticleCategory, the same type ArticleContract uses, and the list may be null.
         */
        fun showDocumentCategory(list: List<ArticleCategory>?)
    }
}
