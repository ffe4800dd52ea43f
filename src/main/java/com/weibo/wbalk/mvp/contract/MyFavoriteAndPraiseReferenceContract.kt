/*
 * Declares the view and model for a list of CaseReference items, fetched with the same pg, pz and
 * type parameters as the sibling favorite contracts.
 */
package com.weibo.wbalk.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CaseReference
import com.weibo.wbalk.widget.LoadPageView
import io.reactivex.Observable

/**
 * Describe:我的点赞和收藏的资料引用
 */
interface MyFavoriteAndPraiseReferenceContract {
    interface View : IView {
        /**
         * Nullable, so callers must handle null.
         */
        fun getActivity(): Activity?

        fun getLoadPageView(): LoadPageView
    }

    interface Model : IModel {
        fun favoriteReference(pg: Int, pz: Int, type: String): Observable<BaseResponse<MutableList<CaseReference>>>
    }

}
