/*
 * Binds selectable note topics, showing "#name" and the heat gained per note, and mirrors each
 * topic's selected flag in the row.
 */
package com.weibo.wbalk.mvp.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.WeDreamNoteTopic

class NotePublishTopicAdapter(layoutResId: Int, data: List<WeDreamNoteTopic>?) : BaseQuickAdapter<WeDreamNoteTopic, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: WeDreamNoteTopic?) {

        helper?.setText(R.id.tv_topic_name, "#${item?.name}")
                ?.setText(R.id.tv_heat, "+${item?.exp_once} 热力值")
                ?.setGone(R.id.iiv_selected, item?.selected ?: false)

        // A null item or null flag counts as unselected, both for the check icon and for the text
        // views' selected state.
        helper?.getView<TextView>(R.id.tv_topic_name)?.isSelected = item?.selected ?: false
        helper?.getView<TextView>(R.id.tv_heat)?.isSelected = item?.selected ?: false
    }
}
