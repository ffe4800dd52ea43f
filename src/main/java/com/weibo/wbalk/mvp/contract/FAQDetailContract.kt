/*
 * Declares the FAQ detail contract. The Model loads a FAQDetail by topic_id and sends feedback as
 * a Gson JsonObject, and the View shows the detail.
 */
package com.weibo.wbalk.mvp.contract

import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.FAQDetail
import io.reactivex.Observable

/**
 * ================================================
 *  FAQDetail契约类
 * ================================================
 */
interface FAQDetailContract {
    interface Model : IModel {
        fun faqDetail(topic_id: Int): Observable<BaseResponse<FAQDetail>>
        /**
         * The feedback is untyped JSON and its response is a BaseResponse of Any, so this contract
         * checks none of the fields that are sent.
         */
        fun feedback(jsonObject: JsonObject): Observable<BaseResponse<Any>>
    }

    interface View : IView {
        val activity: FragmentActivity?
        fun showFAQDetail(faqDetail: FAQDetail?)
    }
}
