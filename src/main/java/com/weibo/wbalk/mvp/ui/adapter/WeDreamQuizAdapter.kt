/*
 * Binds each quiz card: name, question count, the user's top score, used versus allowed attempts,
 * one state indicator and a nested list of the quiz's lessons. The pass or fail icon depends on
 * exam_status being 1. Every bind builds a new inner lesson adapter whose row clicks send a
 * statistics event with the course and quiz ids, then route to the quiz view page.
 */
package com.weibo.wbalk.mvp.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.utils.ArmsUtils
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import com.mikepenz.iconics.view.IconicsImageView
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKFont
import com.weibo.wbalk.app.utils.SimaStatisticHelper
import com.weibo.wbalk.mvp.model.entity.WeDreamQuiz
import org.json.JSONObject

class WeDreamQuizAdapter(layoutResId: Int, data: List<WeDreamQuiz>) : BaseQuickAdapter<WeDreamQuiz, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder?, item: WeDreamQuiz?) {
        // The score is gray while used_chance is 0; after an attempt, 59 shows orange and 60 blue.
        // All three state views are hidden before one is shown so a recycled holder keeps none
        // from its previous quiz.
        helper?.setText(R.id.item_title, item?.name)
                ?.setText(R.id.tv_exam_num, "(共${item?.question_paper}题)")
                ?.setText(R.id.tv_top_score, item?.score_user.toString())
                ?.setTextColor(R.id.tv_top_score,
                        if (item != null && item.used_chance != 0)
                            if (item.score_user < 60)
                                ArmsUtils.getColor(mContext, R.color.orange_f8)
                            else ArmsUtils.getColor(mContext, R.color.blue_33)
                        else ArmsUtils.getColor(mContext, R.color.gray_36))
                ?.setText(R.id.tv_submit_count, "${item?.used_chance}/${item?.chance}")
                ?.setGone(R.id.tv_state_ing, false)
                ?.setGone(R.id.tv_state_await, false)
                ?.setGone(R.id.iiv_state_result, false)
                // only one state is shown: in exam, not attempted yet, or the result icon
                ?.setGone(if (item != null && item.in_the_exam)
                    R.id.tv_state_ing
                else if (item == null || item.used_chance == 0)
                    R.id.tv_state_await
                else R.id.iiv_state_result, true)

        val resultIcon = helper?.getView<IconicsImageView>(R.id.iiv_state_result)
        if (resultIcon != null) {
            // Pass in blue only for exam_status 1; anything else, including a null item, gets the
            // orange fail icon.
            resultIcon.icon = IconicsDrawable(mContext, if (item != null && item.exam_status == 1) ALKFont.Icon.alk_pass else ALKFont.Icon.alk_no_pass).apply {
                colorInt =
                        if (item != null && item.exam_status == 1)
                            ArmsUtils.getColor(mContext, R.color.blue_33)
                        else ArmsUtils.getColor(mContext, R.color.orange_f8)
                sizeDp = 76
            }
        }
        val rv_lessons = helper?.getView<RecyclerView>(R.id.rv_lesson)

        // A new layout manager and adapter are attached on each bind, replacing what the recycled
        // inner list held.
        rv_lessons?.let { it.layoutManager = LinearLayoutManager(mContext) }
        val quizLessonAdapter = WeDreamQuizLessonAdapter(R.layout.item_we_dream_quiz_lesson, item?.lesson_list)
        // The tapped lesson is ignored: any row opens the same quiz, and nothing happens when the
        // quiz id is null.
        quizLessonAdapter.setOnItemClickListener { _, _, _ ->
            val quizId = item?.id
            quizId?.let {

                val jsonObject = JSONObject()
                // A failed put is only logged, and the event is still sent with whatever fields
                // were set.
                try {
                    jsonObject.put("courseId", item?.course_id)
                    jsonObject.put("quizId", it)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                SimaStatisticHelper.sendSimaCustomEvent("wedream_course_detail_page", "click", "0", "quiz_detail", jsonObject.toString())
                ARouter.getInstance().build("/wedream/quiz/view").withInt("id", it).navigation()
            }

        }
        rv_lessons?.adapter = quizLessonAdapter
    }
}
