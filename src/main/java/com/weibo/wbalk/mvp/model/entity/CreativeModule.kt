/*
 * Pairs a label string with a value string and makes the pair Parcelable. writeToParcel writes the
 * label and then the value, the Parcel constructor reads them back in that order, and either
 * string may be null.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

data class CreativeModule(
    var label: String?,
    var value: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreativeModule> {
        override fun createFromParcel(parcel: Parcel): CreativeModule {
            return CreativeModule(parcel)
        }

        override fun newArray(size: Int): Array<CreativeModule?> {
            return arrayOfNulls(size)
        }
    }
}
