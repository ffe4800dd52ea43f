/*
 * Binds a recently viewed WeDreamCourse row. It loads the banner with 4dp rounded corners and
 * center crop, uses the default case image both while loading and on error, and sets the course
 * name as the title.
 */
package com.weibo.wbalk.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.WeDreamCourse
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 微梦课程最近浏览页面adapter
 */

class WeDreamLastViewAdapter(layoutResId: Int, data: List<WeDreamCourse>?) :
    BaseQuickAdapter<WeDreamCourse, ImageViewHolder>(layoutResId, data) {

    override fun convert(helper: ImageViewHolder?, item: WeDreamCourse?) {
        // These are the same banner settings the course list uses, so a course's image looks alike
        // in both lists.
        helper?.imageLoader?.loadImage(
            mContext,
            ImageConfigImpl
                .builder()
                .placeholder(R.mipmap.ic_case_default)
                .errorPic(R.mipmap.ic_case_default)
                .url(item?.banner)
                .imageView(helper.getView(R.id.iv_case))
                .imageRadius(AutoSizeUtils.dp2px(mContext, 4f))
                .isCenterCrop(true)
                .build()
        )

        helper?.setText(R.id.tv_case_title, item?.name ?: null)
    }

}
