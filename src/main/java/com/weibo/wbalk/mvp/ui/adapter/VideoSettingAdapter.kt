/*
 * Binds each player Setting row, coloring both its label and its description orange when selected
 * and white otherwise.
 */
package com.weibo.wbalk.mvp.ui.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.utils.ArmsUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.widget.videoplayer.entry.Setting

class VideoSettingAdapter(layoutResId: Int, data: MutableList<Setting>) :
    BaseQuickAdapter<Setting, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: Setting?) {
        // A null item counts as unselected; the description view is shown only when desc is
        // non-empty, since a true setGone argument means visible.
        helper?.setText(R.id.tv_label, item?.label)
            ?.setTextColor(
                R.id.tv_label,
                if (item?.selected == true) ArmsUtils.getColor(mContext, R.color.orange_f8)
                else ArmsUtils.getColor(mContext, R.color.white)
            )
            ?.setText(R.id.tv_desc, item?.desc)
            ?.setGone(R.id.tv_desc, !TextUtils.isEmpty(item?.desc))
            ?.setTextColor(
                R.id.tv_desc,
                if (item?.selected == true) ArmsUtils.getColor(mContext, R.color.orange_f8)
                else ArmsUtils.getColor(mContext, R.color.white)
            );
    }
}
