/*
 * Binds each downloaded article row by putting its title and description into two text views and
 * loading its thumbnail, center-cropped, into the banner image.
 */
package com.weibo.wbalk.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.CaseArticle
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder

class MyDownloadArticleAdapter(layoutResId: Int, data: List<CaseArticle>) : BaseQuickAdapter<CaseArticle, ImageViewHolder>(layoutResId, data) {

    override fun convert(helper: ImageViewHolder?, item: CaseArticle?) {
        helper?.setText(R.id.tv_article_title, item?.title)?.setText(R.id.tv_article_description, item?.description)
        // No corner radius or placeholder is requested. The same holder's image loader handles the
        // request, so when helper is null the image step is skipped along with the text.
        helper?.imageLoader?.loadImage(mContext, ImageConfigImpl.builder().url(item?.thumbnail)
                .imageView(helper.getView(R.id.iv_article_banner)).isCenterCrop(true).build())
    }
}
