/*
 * Supplies a banner with a view holder. Every call returns the one holder given to the
 * constructor, so the same instance is reused each time.
 */
package com.weibo.wbalk.mvp.ui.activity

import com.weibo.wbalk.mvp.ui.holder.CreativeBannerViewHolder
import com.weibo.wbalk.widget.banner.MZHolderCreator
import com.weibo.wbalk.widget.banner.MZViewHolder

private class CreativeItemHolderCreator<VH : MZViewHolder<Any>>(private val viewHolder: CreativeBannerViewHolder) : MZHolderCreator<MZViewHolder<*>> {
    override fun createViewHolder(): MZViewHolder<*> {
        return viewHolder
    }
}
