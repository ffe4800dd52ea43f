/*
 * Binds each short link of a creative's detail to a single row showing its name.
 */
package com.weibo.wbalk.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.CreativeDetail

class CreativeDetailShortLinkAdapter(layoutResId: Int, data: List<CreativeDetail.BlogShortUrl?>?) :
    BaseQuickAdapter<CreativeDetail.BlogShortUrl?, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder?, item: CreativeDetail.BlogShortUrl?) {
        // Only url_name is shown, and a null item leaves the text empty.
        helper?.setText(R.id.tv_short_link_title,item?.url_name)
    }

}
