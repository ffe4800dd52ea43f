/*
 * Binds each newbie course into an image row with a rounded, centre-cropped cover, an optional
 * chapter header, the course and tutor names, and two progress blocks for lessons and class tests.
 * Each block has a count label with the finished number in bold. Its colour and progress drawable
 * depend on whether the finished count equals the total. Its bar shows a small sliver while
 * nothing is finished.
 */
package com.weibo.wbalk.mvp.ui.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.jess.arms.utils.ArmsUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.WeDreamCourse
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder
import me.jessyan.autosize.utils.AutoSizeUtils

class NewbieCourseAdapter(layoutResId: Int, data: List<WeDreamCourse>?) : BaseQuickAdapter<WeDreamCourse, ImageViewHolder>(layoutResId, data) {

    /**
     * setGone shows a view when its flag is true and hides it otherwise. A row with a chapter name
     * shows the chapter title and count and hides the divider, and a row without one does the
     * reverse. The chapter count is written only when it is above one, so 3 becomes "  (3)" and 1
     * becomes empty. Lesson and test blocks appear only when their totals are positive.
     */
    override fun convert(helper: ImageViewHolder?, item: WeDreamCourse?) {
        if (item == null) return
        //封面图片
        helper?.imageLoader?.loadImage(mContext, ImageConfigImpl
                .builder()
                .placeholder(R.mipmap.ic_case_default)
                .errorPic(R.mipmap.ic_case_default)
                .url(item.banner)
                .imageView(helper.getView(R.id.iv_image))
                .imageRadius(AutoSizeUtils.dp2px(mContext, 4f))
                .isCenterCrop(true)
                .build())

        //章节信息
        helper?.setGone(R.id.v_divider, TextUtils.isEmpty(item.chapter_name))
                ?.setGone(R.id.tv_topic_title, !TextUtils.isEmpty(item.chapter_name))
                ?.setText(R.id.tv_topic_title, item.chapter_name)
                ?.setGone(R.id.tv_topic_count, !TextUtils.isEmpty(item.chapter_name))
                ?.setText(R.id.tv_topic_count, if (item.chapter_course_count.compareTo(1) > 0) "  (${item.chapter_course_count})" else "")
                ?.setText(R.id.tv_course_name, item.name)
                ?.setText(R.id.tv_course_lecture, item.tutor?.name)

        //学习课时、 课堂测验状态
        helper?.setTextColor(R.id.tv_lesson_state, if (item.lesson_finish_count == item.lesson_count) ArmsUtils.getColor(mContext, R.color.we_dream_newbie_task_text_finish) else ArmsUtils.getColor(mContext, R.color.we_dream_newbie_task_text_ing))
                ?.setGone(R.id.tv_lesson_state, item.lesson_count > 0)
                ?.setGone(R.id.progress_lesson, item.lesson_count > 0)
                ?.setTextColor(R.id.tv_exam_state, if (item.exam_finish_count == item.exam_count) ArmsUtils.getColor(mContext, R.color.we_dream_newbie_task_text_finish) else ArmsUtils.getColor(mContext, R.color.we_dream_newbie_task_text_ing))
                ?.setGone(R.id.tv_exam_state, item.exam_count > 0)
                ?.setGone(R.id.progress_exam, item.exam_count > 0)

        //学习课时、 课堂测验文字部分
        val lesson = SpannableString("课时学习  (${item.lesson_finish_count}/${item.lesson_count})")
        var boldSpan = StyleSpan(Typeface.BOLD)
        // Index 7 falls just past the label, two spaces and the opening parenthesis, so for 12 of
        // 20 the text is "课时学习  (12/20)" and only characters 7 to 9, "12", turn bold.
        lesson.setSpan(boldSpan, 7, 7 + item.lesson_finish_count.toString().length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        helper?.setText(R.id.tv_lesson_state, lesson)

        val exam = SpannableString("课堂测验  (${item.exam_finish_count}/${item.exam_count})")
        // The test label has a prefix of the same length, so index 7 again starts the finished
        // count; 3 of 5 bolds only "3".
        boldSpan = StyleSpan(Typeface.BOLD)
        exam.setSpan(boldSpan, 7, 7 + item.exam_finish_count.toString().length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        helper?.setText(R.id.tv_exam_state, exam)

        // The tiled progress drawable uses the same finished test as the label colour, so a full
        // bar and its label switch together.
        helper?.getView<ProgressBar>(R.id.progress_lesson)
                ?.setProgressDrawableTiled(if(item.lesson_finish_count == item.lesson_count) ArmsUtils.getDrawablebyResource(mContext, R.drawable.progressbar_newbie_task_finish) else ArmsUtils.getDrawablebyResource(mContext, R.drawable.progressbar_newbie_task_ing))

        //尚未完成时显示少量进度
        if (item.lesson_finish_count == 0) {
            // With no lesson finished, the bar shows 1 of 30 instead of an empty track, whatever
            // the real total is.
            helper?.getView<ProgressBar>(R.id.progress_lesson)?.max = 30
            helper?.getView<ProgressBar>(R.id.progress_lesson)?.progress = 1
        } else {
            helper?.getView<ProgressBar>(R.id.progress_lesson)?.max = item.lesson_count
            helper?.getView<ProgressBar>(R.id.progress_lesson)?.progress= item.lesson_finish_count
        }

        helper?.getView<ProgressBar>(R.id.progress_exam)
                ?.setProgressDrawableTiled(if(item.exam_finish_count == item.exam_count) ArmsUtils.getDrawablebyResource(mContext, R.drawable.progressbar_newbie_task_finish) else ArmsUtils.getDrawablebyResource(mContext, R.drawable.progressbar_newbie_task_ing))
        // Tests follow the lesson rules, but an unfinished test bar shows 1 of 40, so its sliver
        // is slightly shorter than the lesson one.
        if (item.exam_finish_count == 0) {
            helper?.getView<ProgressBar>(R.id.progress_exam)?.max = 40
            helper?.getView<ProgressBar>(R.id.progress_exam)?.progress = 1
        } else {
            helper?.getView<ProgressBar>(R.id.progress_exam)?.max =item.exam_count
            helper?.getView<ProgressBar>(R.id.progress_exam)?.progress =item.exam_finish_count
        }

    }
}
