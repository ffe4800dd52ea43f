/*
 * Binds newbie task rows in a RecyclerView, choosing one of two layouts by each item's itemType,
 * which the init block registers and convert switches on. Normal tasks get a state label, a styled
 * button and a progress bar, all derived from status, finish_count and total_count. Exam tasks get
 * a nested list driven by NewBieTaskExamAdapter. That list's click listener sends waiting exams to
 * the exam screen through ARouter. Each normal-task branch sets the label, the button and the bar
 * again, so a recycled row never keeps the look of the item it showed before.
 */
package com.weibo.wbalk.mvp.ui.adapter

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.utils.ArmsUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.NewBieTask

class NewBieTaskAdapter(data: MutableList<NewBieTask>?) : BaseMultiItemQuickAdapter<NewBieTask, BaseViewHolder>(data) {
    /**
     * Registers one layout per item type. Convert handles exactly these two types, and an item of
     * any other type gets no bindings from it.
     */
    init {
        addItemType(NewBieTask.NORMAL, R.layout.item_newbie_task)
        addItemType(NewBieTask.EXAM, R.layout.item_newbie_task_exam)
    }

    /**
     * A null item or an unknown itemType matches no branch, so the row is left as it was last
     * bound.
     */
    override fun convert(helper: BaseViewHolder?, item: NewBieTask?) {
        when (item?.itemType) {
            NewBieTask.NORMAL -> {
                when {
                    // Not yet scheduled, which includes a missing or blank status. The row shows a
                    // fixed 0/1 label and a bar at 1 of 20, which is 5%, so the bar is not drawn
                    // empty.
                    item.status.isNullOrBlank() || item.status == "not_scheduled" -> {
                        helper?.setText(R.id.tv_state, "0/1")
                                ?.setTextColor(R.id.tv_state, ArmsUtils.getColor(mContext, R.color.we_dream_newbie_task_text_soon))
                                ?.setText(R.id.btn_state, "未开放")
                                ?.setTextColor(R.id.btn_state, ArmsUtils.getColor(mContext, R.color.we_dream_newbie_task_btn_soon_text))
                                ?.setBackgroundRes(R.id.btn_state, R.drawable.btn_newbie_task_soon)
                        helper?.getView<ProgressBar>(R.id.progress)?.apply {
                            setProgressDrawableTiled(ArmsUtils.getDrawablebyResource(mContext, R.drawable.progressbar_newbie_task_soon))
                            max = 20
                            progress = 1
                        }
                    }
                    // This is checked after the status test, so a started task with 3 of 3 shows
                    // 3/3 and a full bar. A task with counts of 0 and 0 and an active status also
                    // lands here.
                    item.finish_count == item.total_count -> {
                        helper?.setText(R.id.tv_state, "${item.finish_count}/${item.total_count}")
                                ?.setTextColor(R.id.tv_state, ArmsUtils.getColor(mContext, R.color.we_dream_newbie_task_text_finish))
                                ?.setText(R.id.btn_state, "已完成")
                                ?.setTextColor(R.id.btn_state, ArmsUtils.getColor(mContext, R.color.we_dream_newbie_task_btn_finish_text))
                                ?.setBackgroundRes(R.id.btn_state, R.drawable.btn_newbie_task_finish)
                        helper?.getView<ProgressBar>(R.id.progress)?.apply {
                            setProgressDrawableTiled(ArmsUtils.getDrawablebyResource(mContext, R.drawable.progressbar_newbie_task_finish))
                            max = item.total_count
                            progress = item.finish_count
                        }
                    }
                    else -> {
                        // Counts are shown only when the name contains the given substring. Other
                        // names, including a null name, get the generic in-progress label.
                        helper?.setText(R.id.tv_state, if (item.name?.contains("笔记") == true) "${item.finish_count}/${item.total_count}" else "进行中")
                                ?.setTextColor(R.id.btn_state, ArmsUtils.getColor(mContext, R.color.we_dream_newbie_task_btn_text))
                                ?.setText(R.id.btn_state, "待完成")
                                ?.setBackgroundRes(R.id.btn_state, R.drawable.btn_newbie_task_ing)
                                ?.setTextColor(R.id.tv_state, ArmsUtils.getColor(mContext, R.color.we_dream_newbie_task_text_ing))
                        helper?.getView<ProgressBar>(R.id.progress)?.apply {
                            setProgressDrawableTiled(ArmsUtils.getDrawablebyResource(mContext, R.drawable.progressbar_newbie_task_ing))
                            // Nothing done yet: show a small sliver of progress instead of an empty bar
                            if (item.finish_count == 0) {
                                max = 20
                                progress = 1
                            } else {
                                // Once something is done the bar shows the real ratio, so 2 of 5
                                // gives 40%.
                                max = item.total_count
                                progress = item.finish_count
                            }
                        }
                    }
                }
                // This runs after every branch. The title is set and the button is made visible,
                // because setGone with true sets VISIBLE.
                helper?.setText(R.id.tv_title, item.name)
                        ?.setGone(R.id.btn_state, true)
            }
            NewBieTask.EXAM -> {
                helper?.setText(R.id.tv_title, item.name)
                val rvTaskExam = helper?.getView<RecyclerView>(R.id.rv_task_exam)
                // A new inner adapter is built on each bind, so a recycled row never lists the
                // previous item's exams. The listener below captures this item.
                val examAdapter = NewBieTaskExamAdapter(R.layout.item_newbie_task_exam_inner, item.examList)
                examAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener{
                    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                        // Guards against positions past the end of the exam list. A null list
                        // counts as size 0, so nothing navigates.
                        if (position < (item.examList?.size ?: 0)){
                            // Only waiting exams with a non-blank id and round_id open the exam
                            // screen. Both ids are held as strings and parsed to Int for the route
                            // extras, with 0 used if the entry is gone.
                            if (item.examList?.get(position)?.status == "waiting" && !item.examList?.get(position)?.id.isNullOrBlank() && !item.examList?.get(position)?.round_id.isNullOrBlank()){
                                ARouter.getInstance()
                                        .build("/wedream/exam/view")
                                        .withInt("id", item.examList?.get(position)?.id?.toInt() ?: 0)
                                        .withInt("round_id", item.examList?.get(position)?.round_id?.toInt() ?: 0)
                                        .navigation()
                            }
                        }
                    }
                }
                // The layout manager is reassigned on every bind too, which gives a vertical list
                // by default.
                rvTaskExam?.layoutManager = LinearLayoutManager(mContext)
                rvTaskExam?.adapter = examAdapter
            }
        }
    }
}
