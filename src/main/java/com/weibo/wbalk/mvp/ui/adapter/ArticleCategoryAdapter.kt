/*
 * Binds each ArticleCategory to a tab-like label that shows its name and takes its selected state
 * from the item.
 */
package com.weibo.wbalk.mvp.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.ArticleCategory
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder

class ArticleCategoryAdapter(layoutResId: Int, data: MutableList<ArticleCategory>) :
        BaseQuickAdapter<ArticleCategory, ImageViewHolder>(layoutResId, data) {

    override fun convert(helper: ImageViewHolder?, item: ArticleCategory?) {
        // Null items leave the recycled row as it was.
        if (item == null) return
        helper?.setText(R.id.tv_article_category, item.name)
        // Selection only redraws when the adapter rebinds, so a change to item.selected needs a
        // notify call.
        helper?.getView<TextView>(R.id.tv_article_category)?.isSelected = item.selected
    }


}
