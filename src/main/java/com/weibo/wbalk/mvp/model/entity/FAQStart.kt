/*
 * Wraps the total question count and parcels it as a single string. Creator reads that one string
 * back, so the writer and the reader must change together if fields are added.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

data class FAQStart(var question_total: String?) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(question_total)
    }

    class Creator : Parcelable.Creator<FAQStart> {
        override fun createFromParcel(parcel: Parcel): FAQStart {
            val questionTotal = parcel.readString()
            return FAQStart(questionTotal)
        }

        override fun newArray(size: Int): Array<FAQStart?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FAQStart> = Creator()
    }
}
