/*
 * Binds each favorited or praised article row with its title, its raw release time and a thumbnail
 * that has rounded corners.
 */
package com.weibo.wbalk.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.CaseArticle
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder

class MyFavoriteAndPraiseArticleAdapter(layoutResId: Int, data: List<CaseArticle>) :
        BaseQuickAdapter<CaseArticle, ImageViewHolder>(layoutResId, data) {

    override fun convert(helper: ImageViewHolder?, item: CaseArticle?) {
        // The release time goes in as stored, while the marketing topic list passes its time
        // through ALKUtils.formatDatetime.
        helper?.setText(R.id.tv_article_title, item?.title)?.setText(R.id.tv_article_time, item?.release_time)

        // The radius 4 is passed as is, without the dp2px conversion the download adapters apply,
        // and no center-crop is requested.
        helper?.imageLoader?.loadImage(mContext, ImageConfigImpl.builder()
                .url(item?.thumbnail)
                .imageView(helper.getView(R.id.iv_article_banner))
                .imageRadius(4)
                .build())
    }
}
