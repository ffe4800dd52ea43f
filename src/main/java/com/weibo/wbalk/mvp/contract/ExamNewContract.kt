/*
 * Declares the ExamNew contract. The Model fetches a WeDreamWrongCard as an Observable of
 * BaseResponse, and the View shows it.
 */
package com.weibo.wbalk.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamWrongCard
import io.reactivex.Observable

/**
 * ================================================
 *  ExamNew契约类
 * ================================================
 */
interface ExamNewContract {
    interface Model : IModel {
        fun examWrongCard(): Observable<BaseResponse<WeDreamWrongCard>>
    }

    interface View : IView {
        fun getActivity(): Activity
        /**
         * The card is nullable, so the View must handle a response that has no data.
         */
        fun showWrongCard(wrongCard: WeDreamWrongCard?)
    }
}
