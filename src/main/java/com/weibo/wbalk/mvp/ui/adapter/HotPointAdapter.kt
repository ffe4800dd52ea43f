/*
 * Binds hot-point entries into big-picture, small-picture and text-only layouts according to item
 * type. Both picture layouts load the cover into iv_hot_point_banner with 12dp rounded corners and
 * centre crop, showing ic_case_default while loading or on error. The text layout skips the image.
 * All three layouts then get the title, the formatted release time and a cycle line built from
 * start and end time.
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
 * 热点
 */
class HotPointAdapter(data: List<HotPoint>) :
    BaseMultiItemQuickAdapter<HotPoint, ImageViewHolder>(data) {

    init {
        addItemType(HotPoint.BIG_PIC, R.layout.item_hot_point_big_pic)
        addItemType(HotPoint.SMALL_PIC, R.layout.item_hot_point_small_pic)
        addItemType(HotPoint.TEXT, R.layout.item_hot_point_text)
    }

    override fun convert(helper: ImageViewHolder?, item: HotPoint?) {

        //显示封面图
        if (helper?.getItemViewType() == HotPoint.BIG_PIC || helper?.getItemViewType() == HotPoint.SMALL_PIC) {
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
            ?.setText(R.id.tv_hot_point_cycle, "周期: ${ALKUtils.getHotPointDateWithXun(item?.start_time, item?.end_time)}")
    }
}
