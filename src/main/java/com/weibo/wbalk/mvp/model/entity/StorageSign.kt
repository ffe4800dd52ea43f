/*
 * Holds an upload URL, a file field name, an optional nested Param of six strings and a selected
 * flag, all Parcelable. writeToParcel writes the fields in declaration order and puts a 1 or 0
 * marker ahead of params, so the Parcel constructor knows whether Param's six strings follow.
 * Param then writes and reads its own strings in one fixed sequence.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

data class StorageSign(
    var upload_url: String?
    , var file_field: String?
    , var params: Param?
    , var selected: Boolean
) : Parcelable {


    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it != 0) Param.CREATOR.createFromParcel(parcel) else null },
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(upload_url)
        parcel.writeString(file_field)
        // Writing a bare 0 without calling Param's writer matches the reader's null branch, which
        // reads no strings after a zero marker.
        params.let {
            if (it != null) {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }
        // selected is written last, after the optional Param block, which is also where the
        // constructor reads it.
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StorageSign> {
        override fun createFromParcel(parcel: Parcel): StorageSign {
            return StorageSign(parcel)
        }

        override fun newArray(size: Int): Array<StorageSign?> {
            return arrayOfNulls(size)
        }
    }


    data class Param(
        var key: String?
        , var acl: String?
        , var Policy: String?
        , var Signature: String?
        , var AWSAccessKeyId: String?
        , var success_action_status: String?

    ) : Parcelable {
        /**
         * Six readString calls match the six writeString calls below one for one; adding a field
         * to one side and not the other misaligns every later read.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(key)
            parcel.writeString(acl)
            parcel.writeString(Policy)
            parcel.writeString(Signature)
            parcel.writeString(AWSAccessKeyId)
            parcel.writeString(success_action_status)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<StorageSign.Param> {
            override fun createFromParcel(parcel: Parcel): StorageSign.Param {
                return StorageSign.Param(parcel)
            }

            override fun newArray(size: Int): Array<StorageSign.Param?> {
                return arrayOfNulls(size)
            }
        }
    }


}
