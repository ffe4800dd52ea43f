/*
 * Declares the view and model for a CaseTopic list.
 */
package com.weibo.wbalk.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.CaseTopic
import com.weibo.wbalk.widget.LoadPageView
import io.reactivex.Observable

interface TopicListContract {
    interface View : IView {
        val activity: Activity
        fun getLoadPageView(): LoadPageView
    }

    interface Model : IModel {
        /**
         * Takes pz before pg, the reverse of the pg, pz order in the sibling contracts, so pass
         * arguments in this order or by name.
         */
        fun topicList(pz: Int, pg: Int): Observable<BaseResponse<List<CaseTopic>>>
    }

}
