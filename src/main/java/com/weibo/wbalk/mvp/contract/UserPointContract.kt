/*
 * Declares the view and model for a list of UserGoldLog entries; userPointList takes pg, pz and an
 * Int act and emits a MutableList in a BaseResponse.
 */
package com.weibo.wbalk.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.UserGoldLog
import com.weibo.wbalk.widget.LoadPageView
import io.reactivex.Observable

interface UserPointContract {
    interface View : IView {
        fun getActivity(): Activity
        fun getLoadPageView(): LoadPageView
    }

    interface Model : IModel {
        fun userPointList(pg: Int, pz: Int, act: Int): Observable<BaseResponse<MutableList<UserGoldLog>>>
    }

}
