/*
 * Declares the MyDownloadCase contract. The Model fetches CaseItemInfo items for pg and pz, and
 * the View exposes only its Activity and LoadPageView.
 */
package com.weibo.wbalk.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo
import com.weibo.wbalk.widget.LoadPageView
import io.reactivex.Observable

/**
 * ================================================
 *  MyDownloadCase契约类
 * ================================================
 */
interface MyDownloadCaseContract {
    interface Model : IModel {
        /**
         * Has the same shape as the other MyDownload contracts and differs only in its
         * CaseItemInfo item type.
         */
        fun downloadCase(pg: Int, pz: Int): Observable<BaseResponse<List<CaseItemInfo>>>
    }

    interface View : IView {
        fun getActivity(): Activity?
        val loadPageView: LoadPageView
    }
}
