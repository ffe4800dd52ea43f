/*
 * Describes an exam entry screen. The model loads a WeDreamExamDetail for a sessionId and round_id
 * and starts an exam by sessionId. The view redraws with the detail and has examStart for the
 * start step.
 */
package com.weibo.wbalk.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamExamDetail
import com.weibo.wbalk.widget.LoadPageView
import io.reactivex.Observable

interface WeDreamExamEntryContract {
    interface View : IView {
        val activity: Activity

        fun getLoadPageView(): LoadPageView

        fun refreshView(examDetail: WeDreamExamDetail?)

        fun examStart()
    }

    interface Model : IModel {
        fun getExamDetail(sessionId: Int, round_id: Int): Observable<BaseResponse<WeDreamExamDetail>>

        fun examStart(sessionId: Int): Observable<BaseResponse<Any>>
    }

}
