/*
 * Third tier of the selectable FAQ filter tree, shown in an expandable list. The fixed depth 3 and
 * view type 3 place it in that list, and the selected field backs the SelectedMultiItemEntity
 * toggle.
 */
package com.weibo.wbalk.mvp.model.entity

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.weibo.wbalk.app.utils.SelectedMultiItemEntity

class FAQFilterLevel3(var id:String?,
                      var name:String?,
                      // getter renamed so it does not clash with the item level getLevel()
                      @get:JvmName("getLevel_2") var level:String?,
                      var pid:String?,
                      var children:List<FAQFilterLevel4>?,
                      var selected:Boolean
): AbstractExpandableItem<FAQFilterLevel4>(), SelectedMultiItemEntity {

    /**
     * The item depth is constant and is unrelated to the level string field.
     */
    override fun getLevel(): Int {
        return 3;
    }

    override fun getItemType(): Int {
        return 3
    }

    override fun isSelect(): Boolean {
        return selected
    }

    override fun setSelect(selected: Boolean) {
        this.selected = selected
    }
}
