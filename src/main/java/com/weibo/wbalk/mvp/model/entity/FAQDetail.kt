/*
 * Holds one FAQ entry with its text, timestamps, counters and visitor list, and makes it
 * Parcelable. writeToParcel and the nested Creator are a matched pair: one writes the fields in a
 * fixed order, with int flags for the nullable list parts, and the other reads them back in that
 * same order.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

data class FAQDetail(
    var id: String?,
    var title: String?,
    var content: String?,
    var create_time: String?,
    var update_time: String?,
    var visitors: List<FAQVisitor?>?,
    var pv: String?,
    var question_cnt: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(create_time)
        parcel.writeString(update_time)
        // A flag says whether a list follows: 1 and then the size, or a lone 0 for null. For
        // visitors [a, null] the stream is 1, 2, 1, a's fields, 0.
        if (visitors!=null)
        {
            parcel.writeInt(1)
            parcel.writeInt(visitors!!.size)
            visitors!!.forEach {
                if (it!=null)
                {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel,0)
                }else{
                    parcel.writeInt(0)
                }
            }
        }else{
            parcel.writeInt(0)
        }

        parcel.writeString(pv)
        parcel.writeString(question_cnt)

    }

    class Creator : Parcelable.Creator<FAQDetail> {
        override fun createFromParcel(parcel: Parcel): FAQDetail {
            val id = parcel.readString()
            val title = parcel.readString()
            val content = parcel.readString()
            val createTime = parcel.readString()
            val updateTime = parcel.readString()
            var list: ArrayList<FAQVisitor?>?=null
            // This must mirror writeToParcel step for step. A 0 flag leaves list null, so a null
            // visitors field stays null after the round trip instead of becoming an empty list.
            if (parcel.readInt()!=0)
            {
                val len = parcel.readInt()
                var index = len
                list = ArrayList(len)
                while (index!=0)
                {
                    // A 0 flag for an element restores a null slot, so positions match the written
                    // list.
                    if (parcel.readInt()!=0)
                    {
                        list.add(FAQVisitor.CREATOR.createFromParcel(parcel))
                    }else{
                        list.add(null)
                    }
                    index--
                }
            }
            val pv = parcel.readString()
            val questionCnt = parcel.readString()
            return FAQDetail(id, title, content, createTime, updateTime, list, pv, questionCnt)
        }

        override fun newArray(size: Int): Array<FAQDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable mechanism needs in
         * order to find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FAQDetail> = Creator()
    }
}
