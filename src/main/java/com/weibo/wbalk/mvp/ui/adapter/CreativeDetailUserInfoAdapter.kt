/*
 * Binds each creative module to a key and value row, with label on the left and value on the
 * right.
 */
package com.weibo.wbalk.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.CreativeModule

class CreativeDetailUserInfoAdapter(layoutResId: Int, data: List<CreativeModule>) :
    BaseQuickAdapter<CreativeModule, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder?, item: CreativeModule?) {
        // Both texts come straight from the item, so nulls leave the views empty.
        helper?.setText(R.id.tv_key,item?.label)
            ?.setText(R.id.tv_value,item?.value)
    }

}
