/*
 * Defines a chapter with an id, name and selection flag, parcelled as an int, a string, then 1 or
 * 0 for the flag, and read back in that same order.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

data class WeDreamCourseChapter(
        var id: Int,
        var name: String,
        var selected: Boolean
): Parcelable{
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt() != 0) {
    }

    /**
     * Writes no presence marker; the category writes one before calling this, so a chapter parcel
     * starts directly with its id.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WeDreamCourseChapter> {
        override fun createFromParcel(parcel: Parcel): WeDreamCourseChapter {
            return WeDreamCourseChapter(parcel)
        }

        override fun newArray(size: Int): Array<WeDreamCourseChapter?> {
            return arrayOfNulls(size)
        }
    }
}
