/*
 * Defines a course category holding an optional list of chapters and a selection flag, parcelled
 * so it can be passed between Android components. The constructor reads id, name, the chapter list
 * and the flag in the same order writeToParcel writes them. The list is written as a presence
 * marker, its size, and a marker before each chapter's own fields.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

data class WeDreamCourseCategory (
        var id: Int,
        var name: String,
        var chapterList: List<WeDreamCourseChapter?>?,
        var selected: Boolean
): Parcelable{
    /**
     * The name is written from a non-null String, so the !! on the read holds as long as both
     * sides keep the same order.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                mutableListOf<WeDreamCourseChapter?>().apply {
                    for (i in 0 until size) {
                        add(if (parcel.readInt() != 0) WeDreamCourseChapter.CREATOR.createFromParcel(parcel) else null)
                    }
                }
            } else null,
            parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeInt(id)
            writeString(name)
            chapterList?.apply {
                writeInt(1)
                writeInt(size)
                forEach { item ->
                    item?.apply {
                        writeInt(1)
                        writeToParcel(parcel, 0)
                    }?:run {
                        writeInt(0)
                    }
                }
            }?:run {
                writeInt(0)
            }
            // The flag goes last, after the whole list, so it is read only once every chapter has
            // been consumed; it round-trips as 1 or 0.
            writeInt(if (selected) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WeDreamCourseCategory> {
        override fun createFromParcel(parcel: Parcel): WeDreamCourseCategory {
            return WeDreamCourseCategory(parcel)
        }

        override fun newArray(size: Int): Array<WeDreamCourseCategory?> {
            return arrayOfNulls(size)
        }
    }

}
