/*
 * Binds article categories to selectable tabs, making the selected tab taller than the others.
 */
package com.weibo.wbalk.mvp.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.ArticleCategory
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder

import me.jessyan.autosize.utils.AutoSizeUtils

class DiscoverArticleCategoryAdapter(layoutResId: Int, data: List<ArticleCategory>) :
    BaseQuickAdapter<ArticleCategory, ImageViewHolder>(layoutResId, data) {

    override fun convert(helper: ImageViewHolder?, item: ArticleCategory?) {
        val v = helper?.getView<TextView>(R.id.tv_article_category)
        v?.text = item?.name
        v?.isSelected = item?.selected!!

        val params = v?.layoutParams
        // A selected tab gets 28dp and any other gets 26dp, converted through AutoSizeUtils.
        // Assigning layoutParams back makes the new height take effect on reused views.
        params?.height = if (item?.selected == true) AutoSizeUtils.dp2px(mContext, 28f) else AutoSizeUtils.dp2px(mContext, 26f)
        v?.layoutParams = params
    }
}
