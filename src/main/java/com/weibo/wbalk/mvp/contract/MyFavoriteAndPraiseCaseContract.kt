/*
 * Follows the article contract's pattern, but the model emits CaseItemInfo items and the view
 * offers its LoadPageView through a function rather than a property.
 */
package com.weibo.wbalk.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo
import com.weibo.wbalk.widget.LoadPageView
import io.reactivex.Observable

/**
 * Describe:我的点赞和收藏的案例
 */
interface MyFavoriteAndPraiseCaseContract {
    interface View : IView {
        fun getActivity(): Activity?

        fun getLoadPageView(): LoadPageView
    }

    interface Model : IModel {
        fun favoriteCase(pg: Int, pz: Int, type: String): Observable<BaseResponse<MutableList<CaseItemInfo>>>
    }

}
