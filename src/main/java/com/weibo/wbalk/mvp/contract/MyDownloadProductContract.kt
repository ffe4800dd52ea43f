/*
 * Declares the MyDownloadProduct contract. The Model fetches ProductsInfo items for pg and pz, and
 * the View exposes only its Activity and LoadPageView.
 */
package com.weibo.wbalk.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.ProductsInfo
import com.weibo.wbalk.widget.LoadPageView
import io.reactivex.Observable

/**
 * ================================================
 *  MyDownloadProduct契约类
 * ================================================
 */
interface MyDownloadProductContract {
    interface Model : IModel {
        /**
         * Has the same shape as the other MyDownload contracts and differs only in its
         * ProductsInfo item type.
         */
        fun downloadProduct(pg: Int, pz: Int): Observable<BaseResponse<List<ProductsInfo>>>
    }

    interface View : IView {
        fun getActivity(): Activity?
        val loadPageView: LoadPageView
    }
}
