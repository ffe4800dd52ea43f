package com.weibo.wbalk.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.utils.ArmsUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.UserGoldLog

class UserPointAdapter(layoutResId: Int, data: MutableList<out UserGoldLog>) :
    BaseQuickAdapter<UserGoldLog, BaseViewHolder>(layoutResId, data) {
    /**
     * Implement this method and use the helper to adapt the view to the given item.
     * 实现此方法，用于将数据绑定到Item视图上
     *
     * @param helper A fully initialized helper.
     * @param item   The item that needs to be displayed.
     */
    override fun convert(helper: BaseViewHolder?, item: UserGoldLog?) {
        // The amount is compared as (addgold ?: 0) > 0. Only positive amounts get a "+" prefix and
        // orange text. Zero and negatives print unchanged in gray. A null item shows "null" in
        // gray.
        helper?.setText(R.id.tv_type, item?.type)?.setText(R.id.tv_time, item?.date)
            ?.setText(
                R.id.tv_num, if (item?.addgold ?: 0 > 0) {
                    "+${item?.addgold}"
                } else {
                    "${item?.addgold}"
                }
            )
            ?.setTextColor(R.id.tv_num, if (item?.addgold ?: 0 > 0) {
                ArmsUtils.getColor(mContext, R.color.orange_f8)
            } else {
                ArmsUtils.getColor(mContext, R.color.gray_36)
            })
    }
}
