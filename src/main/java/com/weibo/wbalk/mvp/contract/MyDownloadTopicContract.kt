/*
 * Declares the MyDownloadTopic contract. The Model fetches CaseTopic items for pg and pz, and the
 * View exposes only its Activity and LoadPageView.
 */
package com.weibo.wbalk.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CaseTopic
import com.weibo.wbalk.widget.LoadPageView
import io.reactivex.Observable

/**
 * ================================================
 *  MyDownloadTopic契约类
 * ================================================
 */
interface MyDownloadTopicContract {
    interface Model : IModel {
        /**
         * Returns a MutableList, where the other MyDownload contracts return List, so the receiver
         * can change it in place.
         */
        fun downloadTopic(pg: Int, pz: Int): Observable<BaseResponse<MutableList<CaseTopic>>>
    }

    interface View : IView {
        fun getActivity(): Activity?
        val loadPageView: LoadPageView
    }
}
