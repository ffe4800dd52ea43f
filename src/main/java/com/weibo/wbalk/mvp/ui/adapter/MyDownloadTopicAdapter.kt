/*
 * Binds each downloaded topic row by putting its title in the title text and loading its
 * thumbnail, center-cropped, into the banner with rounded corners.
 */
package com.weibo.wbalk.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.CaseTopic
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder

import me.jessyan.autosize.utils.AutoSizeUtils

class MyDownloadTopicAdapter(layoutResId: Int, data: List<CaseTopic>) : BaseQuickAdapter<CaseTopic, ImageViewHolder>(layoutResId, data) {

    override fun convert(helper: ImageViewHolder?, item: CaseTopic?) {
        helper?.setText(R.id.tv_topic_title, item?.title)
        // The rounding is 4 dp converted to pixels, the same as in the product adapter, so topic
        // and product banners get matching corners.
        helper?.imageLoader?.loadImage(mContext, ImageConfigImpl.builder().url(item?.thumbnail)
                .imageView(helper.getView(R.id.iv_topic_banner)).isCenterCrop(true)
                .imageRadius(AutoSizeUtils.dp2px(mContext, 4f)).build())
    }
}
