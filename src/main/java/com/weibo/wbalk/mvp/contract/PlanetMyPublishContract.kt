/*
 * Same noteList shape as PlanetMyLikeContract, taking a HashMap query and emitting WeDreamNote
 * items, but the view exposes its LoadPageView through a function.
 */
package com.weibo.wbalk.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamNote
import com.weibo.wbalk.widget.LoadPageView
import io.reactivex.Observable
import java.util.HashMap

/**
 * Describe:我发布的
 */
interface PlanetMyPublishContract {
    interface View : IView {
        /**
         * Nullable, so check it before use.
         */
        fun getActivity(): Activity?
        fun getLoadPageView(): LoadPageView
    }

    interface Model : IModel {
        fun noteList(map: HashMap<String, Any>): Observable<BaseResponse<List<WeDreamNote>>>
    }

}
