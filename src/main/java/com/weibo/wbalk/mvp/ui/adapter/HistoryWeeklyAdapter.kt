/*
 * Binds one weekly-issue history row, showing the label 第 N 期 and the formatted release time, and
 * marks the row's views as selected when the item's flag is true.
 */
package com.weibo.wbalk.mvp.ui.adapter

import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.mvp.model.entity.Weekly

class HistoryWeeklyAdapter(layoutResId: Int, data: List<Weekly?>?) : BaseQuickAdapter<Weekly, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: Weekly?) {
        helper?.setText(R.id.tv_num, "第 ${item?.sequence_str} 期")?.setText(R.id.tv_time, ALKUtils.formatDatetime(item?.release_time))
        // Selected is set to true or false on every bind, so a recycled row never keeps an earlier
        // item's highlight. A null item or flag counts as unselected.
        helper?.getView<LinearLayout>(R.id.ll_item)?.setSelected((item?.selected == true))
        helper?.getView<TextView>(R.id.tv_num)?.setSelected((item?.selected == true))
        helper?.getView<TextView>(R.id.tv_time)?.setSelected((item?.selected == true))
    }
}
