/*
 * Holds a visitor's id, name and avatar as nullable strings, which can pass through an Android
 * Parcel. It is written inline inside FAQTopicDetail's parcel data.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

data class FAQVisitor(var id: String?, var name: String?,
                            var user_avatar: String?) : Parcelable {

    companion object CREATOR : Parcelable.Creator<FAQVisitor> {
        /**
         * The reads must keep the write order of id, name and user_avatar.
         */
        override fun createFromParcel(parcel: Parcel): FAQVisitor {
            return FAQVisitor(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FAQVisitor?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(user_avatar)
    }

    override fun describeContents(): Int {
        return 0
    }
}
