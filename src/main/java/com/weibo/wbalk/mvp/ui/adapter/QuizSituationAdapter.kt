/*
 * Binds each AnswerSituation row by writing its count and name into the tv_count and tv_type text
 * views.
 */
package com.weibo.wbalk.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.AnswerSituation

class QuizSituationAdapter(layoutResId: Int, data: MutableList<AnswerSituation>) :
    BaseQuickAdapter<AnswerSituation, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: AnswerSituation?) {
        // A null item or count shows up as the literal text "null".
        helper?.setText(R.id.tv_count, item?.count.toString())
            ?.setText(R.id.tv_type, item?.name)
    }
}
