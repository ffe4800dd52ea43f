/*
 * Parcelable FAQ entry that also serves as a multi-type list item, mapping its nullable itemType
 * field to a view type through getItemType.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.android.parcel.Parcelize

@Parcelize
class FAQ(// 重命名 getter，避免与 MultiItemEntity.getItemType() 冲突
          @get:JvmName("getItemType_2")
          var itemType: Int?,
          var id: String?,
          var category_id: String?,
          var title: String?,
          var summary: String?,
          var create_time: String?,
          var update_time: String?,
          var pv: String?,
          var topic_id: String?,
          var topic_name: String?,
          var visitors: MutableList<FAQVisitor?>?
) : Parcelable, MultiItemEntity {

    /**
     * View type values, where NORMAL is the fallback for a null itemType.
     */
    companion object {
        const val TOP1 = 1
        const val TOP2_3 = 2
        const val NORMAL = 3
    }

    /**
     * Non-null values pass through unchecked, so 2 gives TOP2_3 and 7 stays 7.
     */
    override fun getItemType(): Int = if (itemType != null) itemType!! else NORMAL
}
