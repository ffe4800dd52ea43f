/*
 * Declares a Model identical to the one in HotPointListContract. Its View can return null both for
 * its Activity and for its LoadPageView.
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
 *  HotPointListInternal契约类
 * ================================================
 */
interface HotPointListInternalContract {
    interface Model : IModel {
        fun getHotPointList(pg: Int, pz: Int, order: String): Observable<BaseResponse<List<HotPoint>>>
    }

    interface View : IView {
        /**
         * This is a nullable function here, where HotPointListContract has a non-null activity
         * property.
         */
        fun getActivity(): Activity?
        val loadPageView: LoadPageView?
    }
}
