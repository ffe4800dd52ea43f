/*
 * Describes a case article, with an optional Type, a run of nullable text fields and a list of
 * Area entries, and flattens it into a Parcel. The outer writeToParcel writes each field in turn
 * and hands the nested Type and each Area to their own writeToParcel. The outer Creator reads the
 * same sequence back, calling Type.CREATOR and Area.CREATOR for the nested parts. All three
 * classes share one rule: every read must mirror its write in type and order.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Description    : 案例文章
 */
data class CaseArticle(
    var id: Int,
    var type: Type?,
    var title: String?,
    var release_time: String?,
    var update_time: String?,
    var create_time: String?,
    var thumbnail: String?,
    var description:String?,
    var start_time: String?,
    var end_time:String?,
    var author: String?,
    var authority: Int,
    var area: List<Area>
):Parcelable {

    /**
     * Layout written: id, a 1/0 presence flag with the Type after it only when set, nine strings,
     * authority, then the area count followed by that many Area records.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // Copying the var into a local val lets Kotlin smart-cast it to non-null for the call
        // below.
        val type = this.type
        if (type != null) {
            parcel.writeInt(1)
            type.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(this.title)
        parcel.writeString(this.release_time)
        parcel.writeString(this.update_time)
        parcel.writeString(this.create_time)
        parcel.writeString(this.thumbnail)
        parcel.writeString(this.description)
        parcel.writeString(this.start_time)
        parcel.writeString(this.end_time)
        parcel.writeString(this.author)
        parcel.writeInt(this.authority)
        // The count comes first so the reader knows how many Area records to pull; with an empty
        // list only the 0 is written.
        parcel.writeInt(this.area.size)
        for(a in this.area){
            a.writeToParcel(parcel, 0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }
    companion object{
        @JvmField val CREATOR: Parcelable.Creator<CaseArticle> = Creator()
    }
    /**
     * Written as id then a possibly null name; its Creator reads them back directly from the outer
     * parcel's current position.
     */
    data class Type(var id: Int, var name: String?): Parcelable{
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(this.id)
            parcel.writeString(this.name)

        }
        override fun describeContents(): Int {
            return 0
        }
        companion object{
            @JvmField val CREATOR: Parcelable.Creator<Type> = Creator()
        }
        class Creator: Parcelable.Creator<Type>{
            override fun createFromParcel(`in`: Parcel): Type {
                return Type(`in`.readInt(), `in`.readString())
            }

            override fun newArray(size: Int): Array<Type?> {
                return arrayOfNulls(size)
            }
        }
    }
    data class Area(var id: Int,var name:String?): Parcelable{

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(name)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Area> = Creator()
        }
        class Creator: Parcelable.Creator<Area> {
            override fun createFromParcel(`in`: Parcel): Area {
                return Area(`in`.readInt(), `in`.readString())
            }

            override fun newArray(size: Int): Array<Area?> {
                return arrayOfNulls(size)
            }
        }
    }
    class Creator: Parcelable.Creator<CaseArticle> {
        override fun createFromParcel(`in`: Parcel): CaseArticle {
            val id = `in`.readInt()
            // a leading flag tells whether a type follows
            val type = if (`in`.readInt() != 0) Type.CREATOR.createFromParcel(`in`) else null
            val title = `in`.readString()
            val releaseTime = `in`.readString()
            val updateTime = `in`.readString()
            val createTime = `in`.readString()
            val thumbnail = `in`.readString()
            val description = `in`.readString()
            val startTime = `in`.readString()
            val endTime = `in`.readString()
            val author = `in`.readString()
            val authority = `in`.readInt()
            val size = `in`.readInt()
            // Pre-sizes the list to the count; the loop runs size times, so a count of 2 reads two
            // Areas and 0 reads none.
            val area = ArrayList<Area>(size).apply {
                for (i in size downTo 1)
                    add(Area.CREATOR.createFromParcel(`in`))
            }
            return CaseArticle(id, type, title, releaseTime, updateTime, createTime, thumbnail, description,
                startTime, endTime, author, authority, area)
        }

        override fun newArray(size: Int): Array<CaseArticle?> {
            return arrayOfNulls(size)
        }
    }
}
