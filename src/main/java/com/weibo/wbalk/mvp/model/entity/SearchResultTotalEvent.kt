/*
 * Pairs an int item with a nullable string total as a Parcelable; writeToParcel puts the int
 * before the string, and the Parcel constructor reads them back in that same order.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

data class SearchResultTotalEvent(var item: Int, var total: String?) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(item)
        parcel.writeString(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this object by the CREATOR name to rebuild instances and arrays of them.
     */
    companion object CREATOR : Parcelable.Creator<SearchResultTotalEvent> {
        override fun createFromParcel(parcel: Parcel): SearchResultTotalEvent {
            return SearchResultTotalEvent(parcel)
        }

        override fun newArray(size: Int): Array<SearchResultTotalEvent?> {
            return arrayOfNulls(size)
        }
    }
}
