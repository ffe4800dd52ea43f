/*
 * Holds the order, industry and put-time start and end strings of a creative list query so they
 * can pass through a Parcel. The Parcel constructor reads the four strings in the same order that
 * writeToParcel writes them, and any of them may be null.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

data class CreativeListRequest(
    var order: String?,
    var industry: String?,
    var put_time_start: String?,
    var put_time_end: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(order)
        parcel.writeString(industry)
        parcel.writeString(put_time_start)
        parcel.writeString(put_time_end)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreativeListRequest> {
        override fun createFromParcel(parcel: Parcel): CreativeListRequest {
            return CreativeListRequest(parcel)
        }

        override fun newArray(size: Int): Array<CreativeListRequest?> {
            return arrayOfNulls(size)
        }
    }
}
