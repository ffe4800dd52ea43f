/*
 * Sends a named chapter and its course list through an Android Parcel. writeToParcel writes the
 * name and then a list block, and Creator reads them back in the same order, so both sides must
 * change together. Each course is written inline through its own writeToParcel and decoded through
 * WeDreamCourse.CREATOR.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

data class WeDreamChapter(
        var chapter_name: String?,
        var courseList: List<WeDreamCourse?>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chapter_name)
        // List layout: 0 for null, otherwise 1, size, then a presence flag before each item
        val list = courseList
        if (list != null) {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (course in list) {
                if (course != null) {
                    parcel.writeInt(1)
                    course.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<WeDreamChapter> {
        override fun createFromParcel(parcel: Parcel): WeDreamChapter {
            val chapterName = parcel.readString()
            var list: ArrayList<WeDreamCourse?>? = null
            // A zero flag keeps courseList null, while an empty list comes back as an empty
            // ArrayList.
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                list = ArrayList(size)
                while (size != 0) {
                    // Each item's flag decides whether to decode a course from the bytes that
                    // follow or to add null, so null entries keep their places in the list.
                    list.add(if (parcel.readInt() != 0) WeDreamCourse.CREATOR.createFromParcel(parcel) else null)
                    size--
                }
            }
            return WeDreamChapter(chapterName, list)
        }

        override fun newArray(size: Int): Array<WeDreamChapter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeDreamChapter> = Creator()
    }
}
