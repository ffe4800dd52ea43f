/*
 * Declares the FAQ search contract. The Model returns FAQ results for a keyword, pg and pz, and
 * the View exposes only its Activity and LoadPageView.
 */
package com.weibo.wbalk.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.FAQ
import com.weibo.wbalk.widget.LoadPageView
import io.reactivex.Observable

/**
 * ================================================
 *  FAQSearch契约类
 * ================================================
 */
interface FAQSearchContract {
    interface Model : IModel {
        /**
         * The argument order is keyword, pg, pz, and all three are passed as given.
         */
        fun getSearchList(keyword: String, pg: Int, pz: Int): Observable<BaseResponse<List<FAQ>>>
    }

    interface View : IView {
        val activity: Activity
        val loadPageView: LoadPageView
    }
}
