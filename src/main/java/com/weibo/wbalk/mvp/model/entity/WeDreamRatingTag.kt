/*
 * Carries two nullable lists of selectable tags, positive and negative, through a Parcel.
 * writeToParcel passes each list through writeDataList, and the Parcel constructor mirrors this
 * with readDataList in the same order. As a result a null list stays null, and null entries inside
 * a list come back as nulls. Each Data element writes its id, its name and a 0/1 selected flag.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

data class WeDreamRatingTag(var positive: List<Data?>?, var negative: List<Data?>?) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeDataList(positive)
        writeDataList(negative)
    }

    // Layout: presence flag, size, then a presence flag before each element
    private fun Parcel.writeDataList(list: List<Data?>?) {
        if (list != null) {
            writeInt(1)
            writeInt(list.size)
            for (item in list) {
                if (item != null) {
                    writeInt(1)
                    item.writeToParcel(this, 0)
                } else {
                    writeInt(0)
                }
            }
        } else {
            writeInt(0)
        }
    }

    data class Data(var id: Int, var name: String?, var selected: Boolean) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt(id)
            writeString(name)
            // Any nonzero int read back is treated as selected.
            writeInt(if (selected) 1 else 0)
        }

        constructor(source: Parcel) : this(
                source.readInt(),
                source.readString(),
                source.readInt() != 0
        )

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
                override fun createFromParcel(source: Parcel): Data = Data(source)
                override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
            }
        }
    }

    constructor(source: Parcel) : this(
            readDataList(source),
            readDataList(source)
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeDreamRatingTag> = object : Parcelable.Creator<WeDreamRatingTag> {
            override fun createFromParcel(source: Parcel): WeDreamRatingTag = WeDreamRatingTag(source)
            override fun newArray(size: Int): Array<WeDreamRatingTag?> = arrayOfNulls(size)
        }

        // Reverses writeDataList: a leading 0 means the list was null; otherwise a size follows,
        // and each slot's flag decides between parsing a Data and adding null. For example, the
        // ints 1, 2, 0, 1 followed by one Data's fields yield [null, Data].
        private fun readDataList(source: Parcel): ArrayList<Data?>? {
            if (source.readInt() == 0) {
                return null
            }
            val size = source.readInt()
            // Sizes the backing array up front; the list is still filled one entry at a time.
            val list = ArrayList<Data?>(size)
            repeat(size) {
                list.add(if (source.readInt() != 0) Data.CREATOR.createFromParcel(source) else null)
            }
            return list
        }
    }
}
