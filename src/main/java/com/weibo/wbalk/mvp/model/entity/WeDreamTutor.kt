/*
 * Carries a tutor's id, name, introduction and photo as a Parcelable so it can pass between
 * Android components, and the Parcel constructor must read the fields in the same order that
 * writeToParcel writes them.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 教练
 */
data class WeDreamTutor(
        var id: Int?,
        var name: String?,
        var introduce: String?,
        var photo: String?
) : Parcelable {
    /**
     * The first int is a presence flag: 0 restores id as null, and any other value means the next
     * int is the id.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Int is written as a flag plus its value, so an id of 5 becomes 1,5 and a null
        // id becomes just 0.
        id.apply {
            if (this != null) {
                parcel.writeInt(1)
                parcel.writeInt(this)
            } else {
                parcel.writeInt(0)
            }
        }
        parcel.writeString(name)
        parcel.writeString(introduce)
        parcel.writeString(photo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WeDreamTutor> {
        override fun createFromParcel(parcel: Parcel): WeDreamTutor {
            return WeDreamTutor(parcel)
        }

        override fun newArray(size: Int): Array<WeDreamTutor?> {
            return arrayOfNulls(size)
        }
    }
}
