/*
 * Holds one entry's id, name, photo, level and experience figures in a data class that can travel
 * between Android components inside a Parcel. writeToParcel writes the int id and then seven
 * nullable strings. The Parcel constructor, which CREATOR calls, reads them back in the same
 * order, so both must change together.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

data class WeDreamPlanetBelong(var id: Int,
                               var name: String?,
                               var photo: String?,
                               var level: String?,
                               var exp_total: String?,
                               var exp_require: String?,
                               var exp_current: String?,
                               var exp_range_start: String?) : Parcelable {

    /**
     * A field written as a null string reads back as null, so every nullable field keeps its null
     * through the round trip.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        name = parcel.readString(),
        photo = parcel.readString(),
        level = parcel.readString(),
        exp_total = parcel.readString(),
        exp_require = parcel.readString(),
        exp_current = parcel.readString(),
        exp_range_start = parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(photo)
        parcel.writeString(level)
        parcel.writeString(exp_total)
        parcel.writeString(exp_require)
        parcel.writeString(exp_current)
        parcel.writeString(exp_range_start)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WeDreamPlanetBelong> {
        override fun createFromParcel(parcel: Parcel): WeDreamPlanetBelong {
            return WeDreamPlanetBelong(parcel)
        }

        override fun newArray(size: Int): Array<WeDreamPlanetBelong?> {
            return arrayOfNulls(size)
        }
    }
}
