/*
 * Declares the hot point list contract. The Model fetches HotPoint items for pg, pz and an order
 * string, and the View exposes its Activity and a nullable LoadPageView.
 */
package com.weibo.wbalk.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.HotPoint
import com.weibo.wbalk.widget.LoadPageView
import io.reactivex.Observable

/**
 * ================================================
 *  HotPointList契约类
 * ================================================
 */
interface HotPointListContract {
    interface Model : IModel {
        /**
         * The order argument is a free String that this interface does not check.
         */
        fun getHotPointList(pg: Int, pz: Int, order: String): Observable<BaseResponse<List<HotPoint>>>
    }

    interface View : IView {
        val activity: Activity
        val loadPageView: LoadPageView?
    }
}
