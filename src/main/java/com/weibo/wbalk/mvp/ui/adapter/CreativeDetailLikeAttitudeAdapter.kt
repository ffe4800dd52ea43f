/*
 * Binds label and value rows and picks an icon for the row from the label text.
 */
package com.weibo.wbalk.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.CreativeModule

class CreativeDetailLikeAttitudeAdapter(layoutResId: Int, data: MutableList<CreativeModule>) :
        BaseQuickAdapter<CreativeModule, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder?, item: CreativeModule?) {
        // Label and value are always set, even when the label has no matching icon below.
        helper?.setText(R.id.tv_key, item?.label)
                ?.setText(R.id.tv_value, item?.value)
        // Six labels are matched, and "评论赞" and "赞" share ic_like. Any other label sets no image,
        // so iv_key keeps whatever it showed before.
        when (item?.label) {
            "高兴" -> {
                helper?.setImageResource(R.id.iv_key, R.mipmap.ic_happy)
            }
            "惊讶" -> {
                helper?.setImageResource(R.id.iv_key, R.mipmap.ic_surprise)
            }
            "评论赞" -> {
                helper?.setImageResource(R.id.iv_key, R.mipmap.ic_like)
            }
            "赞" -> {
                helper?.setImageResource(R.id.iv_key, R.mipmap.ic_like)
            }
            "愤怒" -> {
                helper?.setImageResource(R.id.iv_key, R.mipmap.ic_angry)
            }
            "悲伤" -> {
                helper?.setImageResource(R.id.iv_key, R.mipmap.ic_sad)
            }
        }
    }
}
