/*
 * Binds each lesson to a numbered row that shows its title, a formatted duration and a small brown
 * file-type icon picked from the lesson's type. The duration view is hidden when the duration is
 * zero or less. The row number is worked out from the holder's layout position, so it counts data
 * rows only and skips any headers.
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
import com.weibo.wbalk.app.utils.AudioUtils
import com.weibo.wbalk.mvp.model.entity.WeDreamLesson

class ExamRelatedLessonAdapter(layoutResId: Int, data: List<WeDreamLesson>) : BaseQuickAdapter<WeDreamLesson, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: WeDreamLesson?) {
        val position = (helper?.layoutPosition?.plus(1) ?: 0) - headerLayoutCount
        helper?.setText(R.id.tv_num, if (position < 10) "0$position" else position.toString())
                ?.setText(R.id.tv_title, item?.name)
                ?.setText(R.id.tv_duration, if (item != null) AudioUtils.getTime(item.duration) else null)
                ?.setGone(R.id.tv_duration, item != null && item.duration > 0)

        val iiv = helper?.getView<IconicsImageView>(R.id.iiv_file)
        if (iiv != null) {
            // Type 3 gets the PDF icon and type 2 the video icon; any other type, or a null item,
            // gets the article icon.
            iiv.icon = IconicsDrawable(mContext, when {
                (item != null && item.type == 3) -> ALKFont.Icon.alk_file_pdf
                (item != null && item.type == 2) -> ALKFont.Icon.alk_file_video
                else -> ALKFont.Icon.alk_file_article
            }).apply {
                colorInt = ArmsUtils.getColor(mContext, R.color.brown_bb)
                sizeDp = 14
            }
        }
    }
}
