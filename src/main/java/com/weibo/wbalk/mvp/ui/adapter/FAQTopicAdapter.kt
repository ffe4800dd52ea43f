/*
 * Binds an FAQ row inside a topic: the title, the summary, and the view count joined to the update
 * time from ALKUtils.formatDatetime. No keyword highlighting is done.
 */
package com.weibo.wbalk.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.mvp.model.entity.FAQ

class FAQTopicAdapter(layoutResId: Int, data: List<FAQ>) :
    BaseQuickAdapter<FAQ, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder?, item: FAQ?) {
        helper?.setText(R.id.tv_title, item?.title)
            ?.setText(R.id.tv_desc, item?.summary)
            ?.setText(R.id.tv_read_update, "${item?.pv} 次浏览 · ${ALKUtils.formatDatetime(item?.update_time)}")
    }
}
