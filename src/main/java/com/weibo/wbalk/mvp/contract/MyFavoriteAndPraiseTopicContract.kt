/*
 * Declares the view and model for a list of CaseTopic items; the model emits a MutableList inside
 * a BaseResponse, so a receiver may add to it in place.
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
 * Describe:我的点赞和收藏的文话题
 */
interface MyFavoriteAndPraiseTopicContract {
    interface View : IView {
        fun getActivity(): Activity?

        fun getLoadPageView(): LoadPageView
    }

    interface Model : IModel {
        fun favoriteTopic(pg: Int, pz: Int, type: String): Observable<BaseResponse<MutableList<CaseTopic>>>
    }

}
