/*
 * Wraps an optional PostResponse1 that holds two nullable strings, Bucket and Key, and makes both
 * levels Parcelable. The outer writer emits a 1 followed by the nested strings, or just a 0 when
 * PostResponse is null. The Parcel constructor reads that marker to decide whether to build the
 * nested object.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

data class UploadFileResult(
    var PostResponse: PostResponse1?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it != 0) PostResponse1.CREATOR.createFromParcel(parcel) else null }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        PostResponse.let {
            if (it != null) {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UploadFileResult> {
        override fun createFromParcel(parcel: Parcel): UploadFileResult {
            return UploadFileResult(parcel)
        }

        override fun newArray(size: Int): Array<UploadFileResult?> {
            return arrayOfNulls(size)
        }
    }


    data class PostResponse1(
        var Bucket: String?
        , var Key: String?
    ) : Parcelable {
        /**
         * Reads Bucket then Key, the order writeToParcel below writes them.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(Bucket)
            parcel.writeString(Key)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PostResponse1> {
            override fun createFromParcel(parcel: Parcel): PostResponse1 {
                return PostResponse1(parcel)
            }

            override fun newArray(size: Int): Array<PostResponse1?> {
                return arrayOfNulls(size)
            }
        }
    }
}
