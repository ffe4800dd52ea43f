/*
 * Binds each downloaded case row by putting the activity name in the title text and loading the
 * banner URL into the banner image, center-cropped.
 */
package com.weibo.wbalk.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder

class MyDownLoadCaseAdapter(layoutResId: Int, data: List<CaseItemInfo>) : BaseQuickAdapter<CaseItemInfo, ImageViewHolder>(layoutResId, data) {

    override fun convert(helper: ImageViewHolder?, item: CaseItemInfo?) {
        helper?.setText(R.id.tv_case_title, item?.activity_name)
        // No placeholder, error image or corner radius is set, unlike the topic and product
        // adapters here. A null holder skips both the text and the image.
        helper?.imageLoader?.loadImage(mContext, ImageConfigImpl.builder()
                .url(item?.banner)
                .imageView(helper.getView(R.id.iv_case_banner))
                .isCenterCrop(true).build())
    }
}
