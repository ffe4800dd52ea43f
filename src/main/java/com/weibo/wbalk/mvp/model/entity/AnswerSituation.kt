/*
 * Packs a name and a count into an Android Parcel and rebuilds them; writeToParcel writes name
 * then count, and Creator must read them in that same order.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

data class AnswerSituation(
    var name: String,
    var count: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator: Parcelable.Creator<AnswerSituation>{
        override fun createFromParcel(`in`: Parcel): AnswerSituation {
            // The !! holds for parcels made by writeToParcel, since name is a non-null String.
            return AnswerSituation(
                `in`.readString()!!,
                `in`.readInt()
            )
        }

        override fun newArray(p0: Int): Array<AnswerSituation?> {
            return arrayOfNulls(p0)
        }

    }

    companion object {
        @JvmField final val CREATOR: Parcelable.Creator<AnswerSituation> = Creator()
    }
}
