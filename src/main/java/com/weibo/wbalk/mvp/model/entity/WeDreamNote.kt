/*
 * Carries a note record across Android Parcel boundaries. writeToParcel flattens the fields in a
 * fixed order, and CREATOR rebuilds the note by reading them back in that same order. The two
 * methods must stay in step: adding or reordering a field in only one of them shifts every later
 * read onto the wrong value.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

data class WeDreamNote(
    var id: Int,
    var user_id: Int,
    var publish_time: String?,
    var topic_id: Int,
    var topic_name: String?,
    var content: String?,
    var praise_cnt: String?,
    var employee_name: String?,
    var planet_name: String?,
    var department_name: String?,
    var position_name: String?,
    var praised: Boolean?,
    var exp_once: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(id)
            writeInt(user_id)
            writeString(publish_time)
            writeInt(topic_id)
            writeString(topic_name)
            writeString(content)
            writeString(praise_cnt)
            writeString(employee_name)
            writeString(planet_name)
            writeString(department_name)
            writeString(position_name)
            // The nullable praised is written as a presence flag followed by the value: null
            // writes only 0, true writes 1 then 1, and false writes 1 then 0.
            praised?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            writeString(exp_once)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<WeDreamNote> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // Kotlin evaluates these arguments left to right, matching the write order. The
            // praised argument reads the flag first and reads a second int only when the flag is
            // nonzero, so null comes back as null.
            WeDreamNote(
                readInt(),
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
                if (readInt() != 0) readInt() != 0 else null,
                readString()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<WeDreamNote>(size)
    }
}
