/*
 * Binds one FAQ topic card per row. The topic name, its question count and its view count with a
 * 次浏览 suffix fill three text views, and the cover URL is loaded into the banner, center-cropped
 * with 4 dp rounded corners.
 */
package com.weibo.wbalk.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.FAQTopic
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder
import me.jessyan.autosize.utils.AutoSizeUtils

class FAQHomeTopicAdapter(layoutResId: Int, data: List<FAQTopic>) :
    BaseQuickAdapter<FAQTopic, ImageViewHolder>(layoutResId, data) {

    override fun convert(helper: ImageViewHolder?, item: FAQTopic?) {
        // String templates turn a null count, or a null item, into the text "null" rather than an
        // empty string.
        helper?.setText(R.id.tv_title, item?.name)
            ?.setText(R.id.tv_topic_num, "${item?.question_cnt}")
            ?.setText(R.id.tv_read_update, "${item?.pv} 次浏览")
        helper?.imageLoader?.loadImage(mContext, ImageConfigImpl
                .builder()
                .url(item?.cover_url)
                .imageView(helper.getView(R.id.iv_banner))
                .isCenterCrop(true)
                .imageRadius(AutoSizeUtils.dp2px(mContext, 4f))
                .build())
    }
}
