/*
 * Binds each exam entry of a newbie exam task as one row, mapping its status string to a state
 * line and a styled button. NewBieTaskAdapter creates it for the nested exam list and attaches the
 * click handling that opens waiting exams.
 */
package com.weibo.wbalk.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.utils.ArmsUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.mvp.model.entity.NewBieProgress

/**
 * Both the list and its entries may be null. A null entry matches no status branch and binds only
 * an empty title and a visible button.
 */
class NewBieTaskExamAdapter(layoutResId: Int, data: List<NewBieProgress.Exam?>?) : BaseQuickAdapter<NewBieProgress.Exam?, BaseViewHolder>(layoutResId, data) {
    /**
     * 待完成，已完成，未通过，未开放
     */
    override fun convert(helper: BaseViewHolder?, exam: NewBieProgress.Exam?) {
        when(exam?.status){
            "waiting"->{
                // setGone with true makes tv_state visible. For waiting exams it shows the exam
                // date, formatted with the MM.dd pattern, in gray.
                helper?.setGone(R.id.tv_state, true)
                        ?.setText(R.id.tv_state, "考试时间: ${ALKUtils.parseDate(exam.date,"MM.dd")}")
                        ?.setTextColor(R.id.tv_state, ArmsUtils.getColor(mContext, R.color.gray_8E))
                        ?.setText(R.id.btn_state, "待完成")
                        ?.setTextColor(R.id.btn_state, ArmsUtils.getColor(mContext, R.color.white))
                        ?.setBackgroundRes(R.id.btn_state, R.drawable.btn_newbie_task_ing)
            }
            "finished" ->{
                // Passed and failed exams are bound the same way: a visible result line, with the
                // button taking that result's text color and background.
                helper?.setGone(R.id.tv_state, true)
                        ?.setText(R.id.tv_state, "考试通过")
                        ?.setTextColor(R.id.tv_state, ArmsUtils.getColor(mContext, R.color.we_dream_newbie_task_btn_finish_text))
                        ?.setText(R.id.btn_state, "已完成")
                        ?.setTextColor(R.id.btn_state, ArmsUtils.getColor(mContext, R.color.we_dream_newbie_task_btn_finish_text))
                        ?.setBackgroundRes(R.id.btn_state, R.drawable.btn_newbie_task_finish)
            }
            "failed" -> {
                helper?.setGone(R.id.tv_state, true)
                        ?.setText(R.id.tv_state, "考试未通过")
                        ?.setTextColor(R.id.tv_state, ArmsUtils.getColor(mContext, R.color.we_dream_newbie_task_btn_not_pass_text))
                        ?.setText(R.id.btn_state, "未通过")
                        ?.setTextColor(R.id.btn_state, ArmsUtils.getColor(mContext, R.color.we_dream_newbie_task_btn_not_pass_text))
                        ?.setBackgroundRes(R.id.btn_state, R.drawable.btn_newbie_task_not_pass)
            }
            "not_scheduled" -> {
                // Not-scheduled exams hide tv_state without resetting its text, so only the button
                // shows the state.
                helper?.setGone(R.id.tv_state, false)
                        ?.setText(R.id.btn_state, "未开放")
                        ?.setTextColor(R.id.btn_state, ArmsUtils.getColor(mContext, R.color.we_dream_newbie_task_btn_soon_text))
                        ?.setBackgroundRes(R.id.btn_state, R.drawable.btn_newbie_task_soon)
            }
        }
        // The title and button visibility are set after the status branch for every entry. An
        // unlisted status skips the branch entirely and changes only these two.
        helper?.setText(R.id.tv_title, exam?.title)
                ?.setGone(R.id.btn_state, true)
    }
}
