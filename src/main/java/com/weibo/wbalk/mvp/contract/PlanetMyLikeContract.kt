/*
 * Declares the view and model for a list of WeDreamNote items. noteList takes its query as a
 * HashMap of String keys to Any values, so the compiler checks neither keys nor value types.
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
 * Describe:我点过赞的
 */
interface PlanetMyLikeContract {
    interface View : IView {
        fun getActivity(): Activity?
        val loadPageView: LoadPageView
    }

    interface Model : IModel {
        fun noteList(map: HashMap<String, Any>): Observable<BaseResponse<List<WeDreamNote>>>

    }

}
