/*
 * Holds one FAQ topic's string fields and a selection flag, and lets it pass through an Android
 * Parcel. writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads
 * them back in that same order.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

data class FAQTopic(var id: String?, var name: String?,
                    var cover_url: String?, var summary: String?,
                    var question_cnt: String?, var pv: String?,
                    var selected: Boolean = false) : Parcelable {

    companion object CREATOR : Parcelable.Creator<FAQTopic> {
        override fun createFromParcel(parcel: Parcel): FAQTopic {
            // The reads follow the order used in writeToParcel; reordering either side would
            // silently swap field values.
            return FAQTopic(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FAQTopic?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(cover_url)
        parcel.writeString(summary)
        parcel.writeString(question_cnt)
        parcel.writeString(pv)
        // Parcel has no direct Boolean write here, so the flag goes as 1 or 0; on reading, any
        // nonzero int becomes true.
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
