/*
 * Binds a home-page course card. It shows the banner with 4 dp corners and the title, and adds a
 * 上次学过 label only for the course whose isLastStudy is 1.
 */
package com.weibo.wbalk.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.Course
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder
import me.jessyan.autosize.utils.AutoSizeUtils

//首页课程卡片
class HomeCourseAdapter(layoutResId: Int, data: List<Course>)
    : BaseQuickAdapter<Course, ImageViewHolder>(layoutResId, data) {

    override fun convert(helper: ImageViewHolder?, item: Course?) {
        helper?.imageLoader?.loadImage(mContext, ImageConfigImpl
                .builder()
                .url(item?.banner)
                .imageView(helper.getView(R.id.iv_thumb_nail))
                .imageRadius(AutoSizeUtils.dp2px(mContext, 4f))
                .isCenterCrop(true)
                .build())
        // Only the value 1 counts; any other value or a null item hides the label and leaves the
        // title unpadded. This way the label's visibility, its text and the title's leading spaces
        // always change together.
        helper?.setText(R.id.tv_study_record, if (item?.isLastStudy == 1) "上次学过" else "")
            ?.setGone(R.id.tv_study_record, item?.isLastStudy == 1)
            ?.setText(R.id.tv_case_title, (if (item?.isLastStudy == 1) ("                 ") else "") + item?.title)
    }
}
