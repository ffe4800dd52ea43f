/*
 * Binds each favorited or praised case row with its activity name, the action time and a banner
 * image with slightly rounded corners.
 */
package com.weibo.wbalk.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder

class MyFavoriteAndPraiseCaseAdapter(layoutResId: Int, data: List<CaseItemInfo>) : BaseQuickAdapter<CaseItemInfo, ImageViewHolder>(layoutResId, data) {

    override fun convert(helper: ImageViewHolder?, item: CaseItemInfo?) {
        // Shows action_time as stored, not a release time, and does no date formatting.
        helper?.setText(R.id.tv_case_title, item?.activity_name)?.setText(R.id.tv_time, item?.action_time)

        // The radius 3 goes in unconverted and without center-crop, like the article variant of
        // this adapter.
        helper?.imageLoader?.loadImage(mContext, ImageConfigImpl.builder()
                .url(item?.banner)
                .imageView(helper.getView(R.id.iv_banner))
                .imageRadius(3)
                .build())

    }
}
