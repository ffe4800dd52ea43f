/*
 * Declares the view and model for a list of Creative items; favoriteCreative takes pg, pz and type
 * and emits the list inside a BaseResponse as an RxJava Observable.
 */
package com.weibo.wbalk.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.Creative
import com.weibo.wbalk.widget.LoadPageView
import io.reactivex.Observable

/**
 * Describe:我的点赞和收藏的文案创意
 */
interface MyFavoriteAndPraiseCreativeContract {
    interface View : IView {
        fun getActivity(): Activity?

        fun getLoadPageView(): LoadPageView
    }

    interface Model : IModel {
        fun favoriteCreative(pg: Int, pz: Int, type: String): Observable<BaseResponse<MutableList<Creative>>>
    }

}
