/*
 * Declares the view and model for an exam result: examResult takes an Int cid and emits one
 * WeDreamExamResult, passed to showExamResult even though that parameter is named list.
 */
package com.weibo.wbalk.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamExamResult
import com.weibo.wbalk.widget.LoadPageView
import io.reactivex.Observable

interface WeDreamExamResultContract {
    interface View : IView {
        val activity: Activity

        fun getLoadPageView(): LoadPageView

        fun showExamResult(list: WeDreamExamResult?)
    }

    interface Model : IModel {
        fun examResult(cid: Int): Observable<BaseResponse<WeDreamExamResult>>
    }

}
