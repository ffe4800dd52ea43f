/*
 * Binds each lesson row: a two-digit sequence number counted after any header rows, the lesson
 * name, its formatted duration, status tags and a type icon. A lesson counts as finished when its
 * study record has status 2, and that one test drives the title color, the finished tag and the
 * icon tint.
 */
package com.weibo.wbalk.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.utils.ArmsUtils
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import com.mikepenz.iconics.view.IconicsImageView
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKFont
import com.weibo.wbalk.app.utils.AudioUtils
import com.weibo.wbalk.mvp.model.entity.WeDreamLesson
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder

class WeDreamLessonAdapter(layoutResId: Int, data: List<WeDreamLesson>) : BaseQuickAdapter<WeDreamLesson, ImageViewHolder>(layoutResId, data) {


    override fun convert(helper: ImageViewHolder?, item: WeDreamLesson?) {

        // Layout positions include header rows, so the header count is subtracted after making the
        // position one-based; with one header, layout position 3 becomes 3 and is shown as "03".
        var position = (helper?.layoutPosition?.plus(1) ?: 0) - headerLayoutCount
        // setGone's flag here means visible, so duration shows only for a positive length, the
        // last-study tag only for a non-blank study time marked as last studied, and the finished
        // tag only at status 2.
        helper?.setText(R.id.tv_num, if (position < 10) "0$position" else "$position")
                ?.setText(R.id.item_title, item?.name)
                ?.setTextColor(R.id.item_title,ArmsUtils.getColor(mContext, if (item?.study != null && item.study?.status == 2) R.color.we_dream_lesson_item_finish_text else R.color.we_dream_title))
                ?.setText(R.id.tv_duration, if (item != null) AudioUtils.getTime(item.video_duration) else null)
                ?.setGone(R.id.tv_duration, item?.video_duration != null && item.video_duration > 0)
                ?.setGone(R.id.tv_last_study, item?.study?.study_time?.isNullOrBlank() == false && item.study?.isLastStudy == true)
                ?.setGone(R.id.tv_finish, item?.study != null && item.study?.status == 2)

        val fileIcon = helper?.getView<IconicsImageView>(R.id.iiv_file)
        if(fileIcon !=null){
            // type 3 is a PDF, type 2 a video, anything else an article
            fileIcon.icon = IconicsDrawable(mContext, if (item != null && item.type == 3) ALKFont.Icon.alk_file_pdf else if (item != null && item.type == 2) ALKFont.Icon.alk_file_video else ALKFont.Icon.alk_file_article).apply {
                // Uses the same finished test as the title color so text and icon change together.
                colorInt = ArmsUtils.getColor(mContext, if (item != null&&item?.study != null&& item.study?.status == 2) R.color.we_dream_lesson_item_finish_text else R.color.we_dream_title)
                sizeDp = 16
            }
        }
    }
}
