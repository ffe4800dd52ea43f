/*
 * Holds a case topic's nullable fields as a multi-item list entry whose kind starts as SMALL_PIC
 * and can be changed by setItemType.
 */
package com.weibo.wbalk.mvp.model.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

class CaseTopic : MultiItemEntity{
    var id: Int? = null
    var title: String? = null
    var release_time:String? = null
    var update_time: String? = null
    var create_time: String? = null
    var top: Int? = null
    var favorites: Int? = null
    var praises: Int? = null
    var praised: Int? = null
    var favorited: Int? = null
    var thumbnail: String? = null
    var is_dynamic_thumb: Int? = null
    var dynamic_thumbnail: List<String>? = null
    var description: String? = null
    var industry: List<Industry>? = null
    private var itemType: Int? = SMALL_PIC
    companion object {
            const val SMALL_PIC = 1
            const val AUTO_POLL = 2
    }
    fun getItemType_2(): Int?{
        return this.itemType
    }
    fun setItemType(type: Int?){
        this.itemType  = type
    }
    /**
     * Falls back to 3 when itemType has been set to null, because the interface requires a
     * non-null Int; getItemType_2 returns the raw value instead.
     */
    override fun getItemType(): Int {
        return this.itemType?:3
    }
}
