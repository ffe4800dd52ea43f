/*
 * Bundles two int ids and two nullable strings, defaulting to zero and empty strings, into a
 * Parcelable request; CREATOR rebuilds it through the Parcel constructor.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

data class PlanetNoteListRequest(
    var planet_id: Int = 0
    , var topic_id: Int = 0
    , var order: String? = ""
    , var my: String? = ""
) : Parcelable {

    /**
     * Reads planet_id, topic_id, order, then my, the same order writeToParcel writes them;
     * changing either side alone shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(planet_id)
        parcel.writeInt(topic_id)
        parcel.writeString(order)
        parcel.writeString(my)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlanetNoteListRequest> {
        override fun createFromParcel(parcel: Parcel): PlanetNoteListRequest {
            return PlanetNoteListRequest(parcel)
        }

        override fun newArray(size: Int): Array<PlanetNoteListRequest?> {
            return arrayOfNulls(size)
        }
    }
}
