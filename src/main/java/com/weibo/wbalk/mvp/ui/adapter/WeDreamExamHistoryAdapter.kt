/*
 * Binds each past WeDreamExam row: a make-up badge, the title, the start time, the user's score,
 * the total score and a status label with its color. For both the status label and the score
 * color, session_status 3 is checked before exam_status, so a not-joined exam shows "未参与" whatever
 * its exam_status. Otherwise exam_status 1 means passed, and any other value means not passed.
 */
package com.weibo.wbalk.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.utils.ArmsUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.mvp.model.entity.WeDreamExam
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder

/**
 * 课后测验-历史
 */

class WeDreamExamHistoryAdapter(layoutResId: Int, data: List<WeDreamExam>?) :
    BaseQuickAdapter<WeDreamExam, ImageViewHolder>(layoutResId, data) {

    override fun convert(helper: ImageViewHolder?, item: WeDreamExam?) {
        // The make-up badge shows only for exam_type 1. The displayed time prefers
        // paper_start_time and falls back to start_time when that is null or blank.
        helper?.setGone(R.id.tv_make_up, item != null && item.exam_type == 1)
            ?.setText(R.id.tv_exam_title, item?.assessment_name)
            ?.setText(
                R.id.tv_start_time,
                ALKUtils.parseDate(
                    if (item?.paper_start_time.isNullOrBlank()) item?.start_time else item?.paper_start_time,
                    "yyyy.MM.dd HH:mm"
                )
            )
            ?.setText(R.id.tv_score, "${item?.score_user.toString()}分")
            ?.setTextColor(
                R.id.tv_score,
                if (item != null && item.session_status == 3) ArmsUtils.getColor(
                    mContext,
                    R.color.we_dream_exam_history_no_score
                ) else ArmsUtils.getColor(mContext, R.color.we_dream_exam_history_has_score)
            )
            ?.setText(R.id.tv_exam_total_score, "  (满分${item?.score_total?.toString()}分)")
            ?.setText(
                R.id.tv_exam_status, if (item != null && item.session_status == 3)
                    "未参与"
                else if (item != null && item.exam_status == 1)
                    "已通过"
                else
                    "未通过"
            )
            ?.setTextColor(
                R.id.tv_exam_status,
                //未参与
                if (item != null && item.session_status == 3) {
                    ArmsUtils.getColor(mContext, R.color.we_dream_exam_history_status_not_join)
                }
                //通过了
                else if (item != null && item.exam_status == 1) {
                    ArmsUtils.getColor(mContext, R.color.we_dream_exam_history_status_pass)
                }
                //没通过
                else {
                    ArmsUtils.getColor(mContext, R.color.we_dream_exam_history_status_not_pass)
                })

    }


}
