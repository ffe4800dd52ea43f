/*
 * Binds each upcoming WeDreamExam card: the banner, the title, the start time formatted as
 * year.month.day hour:minute, the duration in minutes and the question count. A status label is
 * chosen by comparing the start time with the current clock and checking session_status and
 * exam_type. For exams that have not started and whose session_status is not 1, a countdown line
 * is shown with its last run of digits colored. The clock is read once per bind, so the text, the
 * color and the countdown all compare against the same instant.
 */
package com.weibo.wbalk.mvp.ui.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.jess.arms.utils.ArmsUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.mvp.model.entity.WeDreamExam
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder
import java.util.regex.Pattern

class WeDreamExamAdapter(layoutResId: Int, data: List<WeDreamExam>) :
    BaseQuickAdapter<WeDreamExam, ImageViewHolder>(layoutResId, data) {

    override fun convert(helper: ImageViewHolder?, item: WeDreamExam?) {
        helper?.imageLoader?.loadImage(
            mContext,
            ImageConfigImpl
                .builder()
                .url(item?.picture)
                .imageView(helper.getView(R.id.iv_exam_banner))
                .isCenterCrop(true)
                .build()
        )

        // A single reading keeps the status text, its color and the countdown check consistent
        // with each other.
        val currentSysTime = System.currentTimeMillis()
        // The status is "进行中" once the start time is reached or session_status is 1. Otherwise
        // exam_type 0 gives "待考试", and any other type gives "待补考". The status tag is shown only
        // for exam_type 1.
        helper?.setText(R.id.tv_exam_title, item?.assessment_name)
            ?.setText(R.id.tv_start_time, ALKUtils.parseDate(item?.start_time, "yyyy.MM.dd HH:mm"))
            ?.setText(R.id.tv_exam_duration, "${item?.duration.toString()}分钟")
            ?.setText(R.id.tv_exam_question_count, "${item?.question_paper.toString()}题")
            ?.setText(
                R.id.tv_exam_status,
                if (ALKUtils.getTimeMillis(item?.start_time) <= currentSysTime || (item != null && item.session_status == 1))
                    "进行中"
                else if (item != null && item.exam_type == 0)
                    "待考试"
                else
                    "待补考"
            )
            ?.setGone(R.id.tv_status_tag, item != null && item.exam_type == 1)
            ?.setTextColor(
                R.id.tv_exam_status,
                if (ALKUtils.getTimeMillis(item?.start_time) <= currentSysTime) {
                    // The color check uses only the start time and exam_type, not session_status.
                    // Started exams get the status color, and exam_type 0 before its start gets
                    // the wait color.
                    ArmsUtils.getColor(mContext, R.color.we_dream_exam_item_status)
                } else
                    if (item != null && item.exam_type == 0)
                        ArmsUtils.getColor(mContext, R.color.we_dream_exam_item_status_wait)
                    else
                        ArmsUtils.getColor(mContext, R.color.we_dream_exam_item_status)
            )

        //开考时间的处理，只有待考试和待补考才有
        if (ALKUtils.getTimeMillis(item?.start_time) > currentSysTime
            && (item == null || item.session_status != 1)
        ) {
            // The countdown text comes from ALKUtils.formatWeDreamExamTime, applied to the start
            // time.
            val spannableString =
                SpannableString("距离开考还有${ALKUtils.formatWeDreamExamTime(item?.start_time ?: null)}")
            val foregroundColorSpan =
                ForegroundColorSpan(ArmsUtils.getColor(mContext, R.color.we_dream_exam_item_status))
            // The lookahead matches only a digit run with no digits after it, so at most one match
            // exists. For example, in "还有3天12小时" only "12" is colored.
            val matcher = Pattern.compile("[0-9]+(?=[^0-9]*$)").matcher(spannableString.toString())
            while (matcher.find()) {
                spannableString.setSpan(
                    foregroundColorSpan,
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            // The countdown view is shown only on this branch and hidden otherwise, so recycled
            // cards never keep a stale countdown.
            helper?.setGone(R.id.tv_exam_start_time, true)
                ?.setText(R.id.tv_exam_start_time, spannableString)
                ?.setTextColor(
                    R.id.tv_exam_start_time,
                    ArmsUtils.getColor(mContext, R.color.we_dream_exam_item_status_wait)
                )

        } else {
            helper?.setGone(R.id.tv_exam_start_time, false)
        }
    }

}
