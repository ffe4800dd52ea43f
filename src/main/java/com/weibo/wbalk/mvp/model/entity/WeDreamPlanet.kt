/*
 * Parcels a planet record. writeToParcel writes id, name and department_id, then eight nullable
 * strings, and createFromParcel reads them back in exactly that order through the primary
 * constructor. Counts such as exp_total and praise_cnt travel as strings, so a null value survives
 * the round trip.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

data class WeDreamPlanet(
    var id: Int,
    var name: String?,
    var department_id: Int,
    var photo: String?,
    var level: String?,
    var exp_total: String?,
    var exp_require: String?,
    var exp_current: String?,
    var student_cnt: String?,
    var note_cnt: String?,
    var praise_cnt: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(id)
            writeString(name)
            // department_id is an Int placed between strings. Moving it in only one of the two
            // methods would misread every later field.
            writeInt(department_id)
            writeString(photo)
            writeString(level)
            writeString(exp_total)
            writeString(exp_require)
            writeString(exp_current)
            writeString(student_cnt)
            writeString(note_cnt)
            writeString(praise_cnt)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<WeDreamPlanet> {
        /**
         * parcel.run makes the parcel the receiver for the reads, and the arguments are evaluated
         * left to right in write order.
         */
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            WeDreamPlanet(
                readInt(),
                readString(),
                readInt(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString()
            )
        }

        /**
         * newArray returns an array of nulls of the requested size for Parcel to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<WeDreamPlanet>(size)
    }
}
