/*
 * Binds each downloaded product row by loading only its H5 banner image, center-cropped with
 * rounded corners. No text is set on the row.
 */
package com.weibo.wbalk.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.Product
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder

import me.jessyan.autosize.utils.AutoSizeUtils

class MyDownloadProductAdapter(layoutResId: Int, data: List<Product>) : BaseQuickAdapter<Product, ImageViewHolder>(layoutResId, data) {

    override fun convert(helper: ImageViewHolder?, item: Product?) {
        // The radius is 4 dp passed through dp2px, so the corner curve keeps the same physical
        // size across screen densities.
        helper?.imageLoader?.loadImage(mContext, ImageConfigImpl.builder().url(item?.h5Banner)
                .imageView(helper.getView(R.id.iv_product_banner)).isCenterCrop(true)
                .imageRadius(AutoSizeUtils.dp2px(mContext, 4f)).build())
    }
}
