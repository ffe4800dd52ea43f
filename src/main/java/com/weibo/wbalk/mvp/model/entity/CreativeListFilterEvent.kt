/*
 * Carries a filter type and a list of CaseFilterInfo entries between Android components through a
 * Parcel. writeToParcel writes the type, then the list size, then each entry as a Serializable,
 * and the Parcel constructor reads them back in that same order, so both sides must change
 * together.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

data class CreativeListFilterEvent(var type: String?, var value: ArrayList<CaseFilterInfo>) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { size ->
            val list = ArrayList<CaseFilterInfo>(size)
            // Reads exactly the count written before the entries, so an empty list is written as 0
            // and comes back as an empty list rather than null.
            repeat(size) {
                list.add(parcel.readSerializable() as CaseFilterInfo)
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeInt(value.size)
        value.forEach {
            parcel.writeSerializable(it)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreativeListFilterEvent> {
        override fun createFromParcel(parcel: Parcel): CreativeListFilterEvent {
            return CreativeListFilterEvent(parcel)
        }

        override fun newArray(size: Int): Array<CreativeListFilterEvent?> {
            return arrayOfNulls(size)
        }
    }
}
