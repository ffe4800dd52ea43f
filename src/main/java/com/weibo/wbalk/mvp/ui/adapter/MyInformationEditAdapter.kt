/*
 * Binds each editable-option row by showing the option's name and showing the selected icon only
 * when that option is marked selected.
 */
package com.weibo.wbalk.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.weibo.wbalk.R
import com.weibo.wbalk.mvp.model.entity.CommonData

class MyInformationEditAdapter(layoutResId: Int, data: List<CommonData>) : BaseQuickAdapter<CommonData, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder?, item: CommonData?) {
        // A null item or a null selected flag counts as not selected, so the icon is hidden.
        helper?.setText(R.id.tv_item_content, item?.name)?.setVisible(R.id.iv_selected, item?.selected ?: false)
    }
}
