/*
 * Holds an FAQ topic's details plus a nullable list of visitors, and lets it pass through an
 * Android Parcel. writeToParcel writes six strings and then the visitor list, with int markers so
 * that a null list and null entries survive the trip. CREATOR.createFromParcel, helped by
 * readVisitors, reads the same layout back. Here pv comes before question_cnt in both the
 * constructor and the parcel.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class FAQTopicDetail(var id: String?, var name: String?,
                          var cover_url: String?, var summary: String?,
                          var pv: String?, var question_cnt: String?,
                          var visitors: List<FAQVisitor?>?) : Parcelable {

    companion object CREATOR : Parcelable.Creator<FAQTopicDetail> {
        override fun createFromParcel(parcel: Parcel): FAQTopicDetail {
            return FAQTopicDetail(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                readVisitors(parcel)
            )
        }

        // Reads the list written by writeToParcel: presence flag, size, then a presence flag per visitor.
        private fun readVisitors(parcel: Parcel): ArrayList<FAQVisitor?>? {
            // A leading 0 means the list itself was null, so null comes back as null rather than
            // as an empty list.
            if (parcel.readInt() == 0) {
                return null
            }
            var count = parcel.readInt()
            val list = ArrayList<FAQVisitor?>(count)
            // The loop runs exactly count times. For example, a written list [a, null, b] gives
            // count 3 and flags 1, 0, 1, so the result is [a, null, b].
            while (count != 0) {
                list.add(if (parcel.readInt() != 0) FAQVisitor.createFromParcel(parcel) else null)
                count--
            }
            return list
        }

        override fun newArray(size: Int): Array<FAQTopicDetail?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(cover_url)
        parcel.writeString(summary)
        parcel.writeString(pv)
        parcel.writeString(question_cnt)
        // Copying into a local val allows the smart cast to non-null, which the mutable property
        // would not allow.
        val visitors = visitors
        if (visitors != null) {
            parcel.writeInt(1)
            parcel.writeInt(visitors.size)
            for (visitor in visitors) {
                if (visitor != null) {
                    parcel.writeInt(1)
                    // The visitor's fields are written inline with no class name, so the reader
                    // must call FAQVisitor.createFromParcel directly, right after the flag.
                    visitor.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
