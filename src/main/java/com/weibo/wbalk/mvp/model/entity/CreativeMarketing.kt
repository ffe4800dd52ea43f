/*
 * Bundles a creative's text, summary, video and picture lists, actions and target URL so they can
 * pass through a Parcel. Each nullable list is preceded by an int flag, 1 when the list is present
 * and 0 when it is null. The constructor reads that flag to decide whether to read a list or to
 * yield null. The field order in writeToParcel and in the constructor must match.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

data class CreativeMarketing(
    var text: String?,
    var summary: String?,
    var video_list: MutableList<CreativeVideo>?,
    var pic_list: MutableList<CreativePic>?,
    var actions: String?,
    var target_url: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // Videos use the writeValue and readValue pair, while pictures use writeTypedList with
            // CreativePic.CREATOR, so each list must be read back with the same pair that wrote
            // it.
            parcel.readValue(CreativeVideo::class.java.classLoader) as MutableList<CreativeVideo>?
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            parcel.createTypedArrayList(CreativePic.CREATOR)
        } else {
            null
        },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(summary)
        video_list?.let {
            parcel.writeInt(1)
            parcel.writeValue(it)
        } ?: parcel.writeInt(0)
        pic_list?.let {
            parcel.writeInt(1)
            parcel.writeTypedList(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(actions)
        parcel.writeString(target_url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreativeMarketing> {
        override fun createFromParcel(parcel: Parcel): CreativeMarketing {
            return CreativeMarketing(parcel)
        }

        override fun newArray(size: Int): Array<CreativeMarketing?> {
            return arrayOfNulls(size)
        }
    }
}
