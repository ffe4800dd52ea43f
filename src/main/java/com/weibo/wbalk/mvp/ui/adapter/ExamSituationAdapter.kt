/*
 * Fills each answer-situation row with its count and name; for a null item the count reads "null",
 * because toString is called on the null-safe result.
 */
package com.weibo.wbalk.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.AnswerSituation

class ExamSituationAdapter(layoutResId: Int, data: MutableList<AnswerSituation?>) : BaseQuickAdapter<AnswerSituation?, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: AnswerSituation?) {
        helper?.setText(R.id.tv_count, item?.count.toString())?.setText(R.id.tv_type, item?.name)
    }

}
