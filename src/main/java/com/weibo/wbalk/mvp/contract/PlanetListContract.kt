/*
 * Declares a view with a non-null Activity and a LoadPageView, and a model whose planetList takes
 * no arguments and emits its WeDreamPlanet items in one BaseResponse.
 */
package com.weibo.wbalk.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamPlanet
import com.weibo.wbalk.widget.LoadPageView
import io.reactivex.Observable

interface PlanetListContract {
    interface View : IView {
        val activity: Activity
        fun getLoadPageView(): LoadPageView
    }

    interface Model : IModel {
        fun planetList(): Observable<BaseResponse<List<WeDreamPlanet>>>
    }

}
