package com.weibo.wbalk.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.utils.ArmsUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.widget.videoplayer.entry.Setting

class VideoSpeedAdapter(layoutResId: Int, data: MutableList<Setting>) :
    BaseQuickAdapter<Setting, BaseViewHolder>(layoutResId, data) {
    /**
     * Implement this method and use the helper to adapt the view to the given item.
     * 实现此方法，用于将数据绑定到Item视图上
     *
     * @param helper A fully initialized helper.
     * @param item   The item that needs to be displayed.
     */
    override fun convert(helper: BaseViewHolder?, item: Setting?) {
        // Only an item with selected == true is drawn in orange. An unselected or null item stays
        // white, so just one speed should be marked selected.
        helper?.setText(R.id.tv_speed, item?.desc)
            ?.setTextColor(R.id.tv_speed,
                if (item?.selected == true) ArmsUtils.getColor(mContext, R.color.orange_f8)
                else ArmsUtils.getColor(mContext, R.color.white)
            )
    }
}
