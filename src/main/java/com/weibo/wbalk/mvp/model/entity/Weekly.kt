/*
 * Describes one weekly period, with its id, sequence number, name, start time and banner image,
 * plus a selected flag for UI state, and parcels it. The constructor reads the six values back in
 * exactly the order writeToParcel writes them.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * ID 周期ID
 * sequence 周期序号
 * sequence_str 周期名称
 * release_time 开始时间
 * banner banner图地址
 */
data class Weekly(
        var id: Int,
        var sequence: Int,
        var sequence_str: String?,
        var release_time: String?,
        var banner: String?,
        var selected: Boolean = false
) : Parcelable {
    /**
     * selected is rebuilt from an int, and any non-zero value means true.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0)


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(sequence)
        parcel.writeString(sequence_str)
        parcel.writeString(release_time)
        parcel.writeString(banner)
        // The Boolean is stored as 1 or 0 because it is written with writeInt, which the
        // constructor's != 0 check turns back into true or false.
        parcel.writeInt(if (selected) 1 else 0)
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Weekly> {
        override fun createFromParcel(parcel: Parcel): Weekly {
            return Weekly(parcel)
        }

        override fun newArray(size: Int): Array<Weekly?> {
            return arrayOfNulls(size)
        }
    }
}
