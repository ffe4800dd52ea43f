/*
 * Leaf tier of the FAQ filter tree. It is not an expandable item, so it reports only view type 4
 * and a selected flag, and its children list is just a plain field.
 */
package com.weibo.wbalk.mvp.model.entity

import com.weibo.wbalk.app.utils.SelectedMultiItemEntity

data class FAQFilterLevel4(var id:String?,
                           var name:String?,
                           var level:String?,
                           var pid:String?,
                           var children:List<FAQFilterLevel4>?,
                           var selected:Boolean
): SelectedMultiItemEntity {

    override fun isSelect(): Boolean {
        return selected
    }

    override fun setSelect(selected: Boolean) {
        this.selected = selected
    }

    override fun getItemType(): Int {
        return 4
    }

}
