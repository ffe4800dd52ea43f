/*
 * Binds hot-point entries into two layouts, small picture and text only. Small-picture rows load
 * the cover with 12dp rounded corners, centre crop and the ic_case_default placeholder. Both types
 * then get the title and the formatted release time. Unlike HotPointAdapter, no BIG_PIC layout is
 * registered here and no cycle line is set.
 */
package com.weibo.wbalk.mvp.ui.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.mvp.model.entity.HotPoint
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 热点内部使用的adapter
 */
class HotPointInternalAdapter(data: List<HotPoint>) :
    BaseMultiItemQuickAdapter<HotPoint, ImageViewHolder>(data) {

    /**
     * Only SMALL_PIC and TEXT are registered, so a HotPoint carrying any other item type has no
     * layout mapped in this adapter.
     */
    init {
        addItemType(HotPoint.SMALL_PIC, R.layout.item_hot_point_internal_small_pic)
        addItemType(HotPoint.TEXT, R.layout.item_hot_point_internal_text)
    }

    override fun convert(helper: ImageViewHolder?, item: HotPoint?) {

        //显示封面图
        if (helper?.getItemViewType() == HotPoint.SMALL_PIC) {
            helper?.imageLoader?.loadImage(
                mContext, ImageConfigImpl
                    .builder()
                    .placeholder(R.mipmap.ic_case_default)
                    .errorPic(R.mipmap.ic_case_default)
                    .url(item?.cover)
                    .imageView(helper?.getView(R.id.iv_hot_point_banner))
                    .imageRadius(AutoSizeUtils.dp2px(mContext, 12f))
                    .isCenterCrop(true)
                    .build()
            )
        }

        helper?.setText(R.id.tv_hot_point_title, item?.title)
            ?.setText(R.id.tv_hot_point_time, "发布 · ${ALKUtils.formatDatetime(item?.release_time)}")
    }
}
