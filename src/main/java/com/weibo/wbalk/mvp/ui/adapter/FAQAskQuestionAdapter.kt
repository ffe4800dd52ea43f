/*
 * Renders each FAQ topic as a "#name" label; the item's selected flag drives both the check icon's
 * visibility and the label's selected view state.
 */
package com.weibo.wbalk.mvp.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.FAQTopic

class FAQAskQuestionAdapter(layoutResId: Int, data: List<FAQTopic>?) :
        BaseQuickAdapter<FAQTopic, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: FAQTopic?) {
        // A null item shows "#null", since the template interpolates the null name.
        helper?.setText(R.id.tv_topic, "#${item?.name}")
                ?.setGone(R.id.iiv_selected, item != null && item.selected)

        val tvTopic = helper?.getView<TextView>(R.id.tv_topic)
        tvTopic?.isSelected = item != null && item.selected
    }
}
