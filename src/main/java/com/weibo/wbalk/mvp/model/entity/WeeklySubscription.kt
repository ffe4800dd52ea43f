/*
 * Holds a weekly subscription's status, email and creation time and flattens them into a Parcel
 * and back, so the object can be passed between Android components.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

data class WeeklySubscription(var status: Boolean, var email:String?, var create_time: String?): Parcelable {
    override fun describeContents(): Int {
        return 0
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Fields are written in this order and createFromParcel reads them back in the same order;
        // status travels as 1 or 0.
        dest.writeInt(if (status) 1 else 0)
        dest.writeString(email)
        dest.writeString(create_time)
    }

    companion object CREATOR : Parcelable.Creator<WeeklySubscription> {
        /**
         * 从序列化器中装载实体对象
         */
        override fun createFromParcel(parcelIn: Parcel): WeeklySubscription {
            return WeeklySubscription(parcelIn.readInt() != 0, parcelIn.readString(), parcelIn.readString())
        }

        override fun newArray(size: Int): Array<WeeklySubscription?> {
            return arrayOfNulls(size)
        }
    }
}
