/*
 * Holds the filter options for a course query and flattens them into a Parcel in field order, and
 * CREATOR reads them back in that order. By default, category and chapter are 0, sorting is
 * "default" and is_compulsory is 0.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

data class WeDreamCourseRequest(
        var category_id: Int = 0,
        var chapter_id: Int = 0,
        var sort_type: String? = "default",
        var is_compulsory: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(category_id)
        parcel.writeInt(chapter_id)
        // sort_type is nullable, so a null written here comes back as null rather than "default".
        parcel.writeString(sort_type)
        parcel.writeInt(is_compulsory)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WeDreamCourseRequest> {
            override fun createFromParcel(parcel: Parcel): WeDreamCourseRequest {
                // All four values are passed by position, so the constructor defaults never apply
                // when reading.
                return WeDreamCourseRequest(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<WeDreamCourseRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
