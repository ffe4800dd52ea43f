/*
 * Holds the user's center counts as nullable strings: finished lessons, finished experiments and
 * published notes. It passes them through a Parcel as three strings in a fixed order.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

//我的中心

data class WeDreamMyCenter(
    var cnt_lesson_finished: String?,   //课程完成数量
    var cnt_exam_finished:String?,      //实验完成数量
    var cnt_notes_published: String?    //课程笔记发布数量
): Parcelable{
    /**
     * The reads must follow the order writeToParcel uses; swapping two lines would silently swap
     * the counts.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cnt_lesson_finished)
        parcel.writeString(cnt_exam_finished)
        parcel.writeString(cnt_notes_published)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WeDreamMyCenter> {
        override fun createFromParcel(parcel: Parcel): WeDreamMyCenter {
            return WeDreamMyCenter(parcel)
        }

        override fun newArray(size: Int): Array<WeDreamMyCenter?> {
            return arrayOfNulls(size)
        }
    }
}
