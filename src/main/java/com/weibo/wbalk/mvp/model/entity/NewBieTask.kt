/*
 * Describes one task row with progress counts, an optional exam list and an item type. It can be
 * parceled for passing between Android components and reports its row type to a multi-type list
 * adapter through getItemType. writeToParcel and the CREATOR must stay in lockstep: first the four
 * plain fields, then the optional exam list, then the optional item type.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

data class NewBieTask(
        var name: String? = "",
        var finish_count: Int = 0,
        var total_count: Int = 0,
        var status: String? = "",
        var examList: List<NewBieProgress.Exam?>? = null,
        var itemType: Int? = 1
) : Parcelable, MultiItemEntity {


    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(name)
        writeInt(finish_count)
        writeInt(total_count)
        writeString(status)
        // The list has two layers of nullability: a 1/0 flag for the list itself, then its size,
        // then a flag for each element. For examList = [exam, null] the output is 1, 2, 1, exam
        // fields, 0, while a null list is just 0.
        if (examList != null) {
            writeInt(1)
            writeInt(examList!!.size)
            examList!!.forEach {
                when (it) {
                    null -> writeInt(0)
                    else -> {
                        writeInt(1)
                        it.writeToParcel(parcel, 0)
                    }
                }
            }
        } else {
            writeInt(0)
        }
        // itemType is nullable, so it also gets a presence flag; null is written as 0 and read
        // back as null.
        if (itemType != null) {
            writeInt(1)
            writeInt(itemType!!)
        } else {
            writeInt(0)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewBieTask> = object : Parcelable.Creator<NewBieTask> {
            override fun createFromParcel(parcel: Parcel) = NewBieTask(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    when (parcel.readInt()) {
                        0 -> null
                        else -> mutableListOf<NewBieProgress.Exam?>().apply {
                            repeat(parcel.readInt()) {
                                add(
                                        when (parcel.readInt()) {
                                            0 -> null
                                            else -> NewBieProgress.Exam.CREATOR.createFromParcel(parcel)
                                        }
                                )
                            }
                        }
                    },
                    when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt()
                    }
            )

            override fun newArray(size: Int) = arrayOfNulls<NewBieTask?>(size)
        }
        /**
         * These are the type codes 1 and 2, and the default itemType of 1 equals NORMAL; both are
         * var, so they can be reassigned.
         */
        var NORMAL = 0x1
        var EXAM = 0x2
    }


    override fun getItemType(): Int {
        // A null itemType falls back to 1, the NORMAL value, so the adapter always receives a
        // type.
        return itemType ?: 1
    }

}
