/*
 * Binds each CaseArticle into the single layout passed to the constructor, filling the title, the
 * formatted release time and a thumbnail. The thumbnail loads with centre crop and 12dp rounded
 * corners, using gray_f5 as both placeholder and error image.
 */
package com.weibo.wbalk.mvp.ui.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.mvp.model.entity.CaseArticle
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 内部文档列表 adapter
 */
class InternalDocumentListAdapter(layoutResId: Int, data: MutableList<CaseArticle>) :
    BaseQuickAdapter<CaseArticle, ImageViewHolder>(layoutResId, data) {

    override fun convert(helper: ImageViewHolder?, item: CaseArticle?) {
        // A null or empty title is written as an empty string, so the title view is set on every
        // bind.
        helper?.setText(R.id.tv_document_title, if (!TextUtils.isEmpty(item?.title)) item?.title else "")
            ?.setText(R.id.tv_document_time, ALKUtils.formatDatetime(item?.release_time))
        // The thumbnail url is passed to the loader as it is, with no emptiness check, so the
        // gray_f5 placeholder and error image cover a missing url.
        helper?.imageLoader?.loadImage(
            mContext, ImageConfigImpl
                .builder()
                .placeholder(R.color.gray_f5)
                .errorPic(R.color.gray_f5)
                .url(item?.thumbnail)
                .imageView(helper?.getView(R.id.iv_document_banner))
                .isCenterCrop(true)
                .imageRadius(AutoSizeUtils.dp2px(mContext, 12f))
                .build()
        )
    }
}
