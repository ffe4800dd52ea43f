/*
 * Binds each past exam paper to a row showing its score, finish time and a clock icon, with the
 * best attempt highlighted.
 */
package com.weibo.wbalk.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.utils.ArmsUtils
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import com.mikepenz.iconics.view.IconicsImageView
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKFont
import com.weibo.wbalk.mvp.model.entity.WeDreamQuizDetail

class ExamHistoryScoreAdapter(layoutResId: Int, data: List<WeDreamQuizDetail.Paper?>?) :
    BaseQuickAdapter<WeDreamQuizDetail.Paper?, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder?, item: WeDreamQuizDetail.Paper?) {
        // The score text is the value followed by "分". When isBest() is true, " (最佳)" is appended
        // and the text turns blue_33, otherwise it stays we_dream_title. The finish time is
        // prefixed with "考试时间: ".
        helper?.setText(R.id.tvScore, "${item?.score_user.toString()}分" + if (item?.isBest() == true) " (最佳)" else "")
            ?.setTextColor(R.id.tvScore, ArmsUtils.getColor(mContext, if (item?.isBest() == true) R.color.blue_33 else R.color.we_dream_title))
            ?.setText(R.id.tv_time, "考试时间: ${item?.finish_time}")
        // The clock icon is rebuilt on every bind at 18dp, using the same colour rule as the
        // score, so icon and text always match.
        helper?.getView<IconicsImageView>(R.id.iiv_time)?.icon = IconicsDrawable(mContext, ALKFont.Icon.alk_time)
            .apply {
                colorInt = ArmsUtils.getColor(mContext, if (item?.isBest() == true) R.color.blue_33 else R.color.we_dream_title)
                sizeDp = 18
            }
    }

}
