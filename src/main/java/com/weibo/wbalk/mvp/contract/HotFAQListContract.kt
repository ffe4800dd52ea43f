/*
 * Declares the hot FAQ list contract. The Model fetches the FAQ list with no arguments, and the
 * View exposes its Activity and LoadPageView but has no show method.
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
 *  HotFAQList契约类
 * ================================================
 */
interface HotFAQListContract {
    interface Model : IModel {
        /**
         * Takes no pg or pz, unlike FAQSearchContract.getSearchList.
         */
        fun getFAQList(): Observable<BaseResponse<List<FAQ>>>
    }

    interface View : IView {
        val activity: Activity
        val loadPageView: LoadPageView
    }
}
