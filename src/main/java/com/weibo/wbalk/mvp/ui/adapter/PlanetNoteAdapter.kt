/*
 * Binds note feed rows with author, a "position·planet" line, content, topic and praise count. The
 * like icon and the count are marked selected when the note is praised.
 */
package com.weibo.wbalk.mvp.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mikepenz.iconics.view.IconicsImageView
import com.weibo.wbalk.R
import com.weibo.wbalk.app.StaticDataManager
import com.weibo.wbalk.mvp.model.entity.WeDreamNote

class PlanetNoteAdapter(layoutResId: Int, data: List<WeDreamNote>) : BaseQuickAdapter<WeDreamNote, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder?, item: WeDreamNote?) {
        // The heat gain label appears only on notes whose user_id matches the logged-in user's id
        // from StaticDataManager.
        helper?.setText(R.id.tv_user_name, item?.employee_name)
                ?.setText(R.id.tv_planet_name, "${item?.position_name}·${item?.planet_name}")
                ?.setText(R.id.tv_note_content, item?.content)
                ?.setText(R.id.tv_topic_name, "#${item?.topic_name}")
                ?.setText(R.id.tv_praise_count, item?.praise_cnt.toString())
                ?.setText(R.id.tv_heat_value, "热力值+${item?.exp_once}")
                ?.setGone(R.id.tv_heat_value, StaticDataManager.getInstance().userInfo.id == item?.user_id)

        // A null item or null praised flag is treated as not praised.
        helper?.getView<IconicsImageView>(R.id.iiv_like)?.isSelected = item?.praised ?: false
        helper?.getView<TextView>(R.id.tv_praise_count)?.isSelected = item?.praised ?: false
    }
}
