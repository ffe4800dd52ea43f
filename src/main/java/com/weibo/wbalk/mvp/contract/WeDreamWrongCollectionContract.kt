/*
 * Declares the wrong answer collection screen as one Model call with no arguments, returning a
 * WeDreamWrongCard, and one View method that takes it as nullable.
 */
package com.weibo.wbalk.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.weibo.wbalk.mvp.model.entity.BaseResponse
import com.weibo.wbalk.mvp.model.entity.WeDreamWrongCard
import io.reactivex.Observable

interface WeDreamWrongCollectionContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条
    interface View : IView {
        val activity: Activity
        fun showWrongCard(wrongCard: WeDreamWrongCard?)
    }

    interface Model : IModel {
        fun examWrongCard(): Observable<BaseResponse<WeDreamWrongCard>>
    }
}
