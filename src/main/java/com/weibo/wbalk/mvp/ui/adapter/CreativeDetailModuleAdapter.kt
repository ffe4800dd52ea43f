/*
 * Binds each CreativeModule to a two-column row, with its label in tv_key and its value in
 * tv_value.
 */
package com.weibo.wbalk.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.CreativeModule

class CreativeDetailModuleAdapter(layoutResId: Int, data: MutableList<CreativeModule>) :
        BaseQuickAdapter<CreativeModule, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder?, item: CreativeModule?) {
        // A null item sets both texts to null, which TextView shows as empty.
        helper?.setText(R.id.tv_key, item?.label)
                ?.setText(R.id.tv_value, item?.value)
    }
}
