/*
 * Flattens a selectable topic into a Parcel and back. writeToParcel and CREATOR handle id, name,
 * exp_once, word_limit and selected in the same order.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Every parameter has a default, so WeDreamNoteTopic() builds an unselected topic with id 0 and
 * exp_once "0".
 */
data class WeDreamNoteTopic(
    var id: Int = 0,
    var name: String? = "",
    var exp_once: String? = "0",
    var word_limit: String? = "",
    var selected: Boolean = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(id)
            writeString(name)
            writeString(exp_once)
            writeString(word_limit)
            // selected is read back as a nonzero test, so any nonzero int becomes true.
            writeInt(if (selected) 1 else 0)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<WeDreamNoteTopic> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            WeDreamNoteTopic(
                readInt(),
                readString(),
                readString(),
                readString(),
                readInt() != 0
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<WeDreamNoteTopic>(size)
    }
}
