/*
 * Binds each favorited or praised topic row by loading its thumbnail, center-cropped, and then
 * setting its title and raw release time.
 */
package com.weibo.wbalk.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.CaseTopic
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder

class MyFavoriteAndPraiseTopicAdapter(layoutResId: Int, data: List<CaseTopic>) : BaseQuickAdapter<CaseTopic, ImageViewHolder>(layoutResId, data) {

    override fun convert(helper: ImageViewHolder?, item: CaseTopic?) {

        // No corner radius is set here, unlike the other favorite and praise adapters, which pass
        // a raw radius.
        helper?.imageLoader?.loadImage(mContext, ImageConfigImpl.builder()
                .url(item?.thumbnail)
                .isCenterCrop(true)
                .imageView(helper.getView(R.id.iv_topic_banner))
                .build())

        // The time text is release_time as stored, without the formatting the marketing topic list
        // applies.
        helper?.setText(R.id.tv_topic_title, item?.title)?.setText(R.id.tv_topic_time, item?.release_time)

    }
}
