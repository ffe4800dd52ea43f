/*
 * Holds one lesson entry with its optional study record, and flattens both into an Android Parcel
 * so they can be passed between components. The Parcel constructor must read the fields in exactly
 * the order writeToParcel writes them. The nested Study is not written as a separate parcelable.
 * Instead, its fields are written inline after a 1/0 flag that says whether it is present.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

data class WeDreamLesson(
    var id: Int,  //课程id
    var course_id: Int,     //课程ID
    var name: String?,      //课程标题
    var type: Int,      //课程类型
    var video_duration: Int,
    var duration: Int,
    var study: Study?       //学习情况
) : Parcelable {
    data class Study(
        var status: Int,    //用户课程学习状态标记
        var study_time: String?,     //用户最后学习该课程时间
        var isLastStudy: Boolean = false    //是否是上次学习的课程
    ) : Parcelable {
        /**
         * The boolean travels as an int, so any nonzero value reads back as true.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(status)
            parcel.writeString(study_time)
            parcel.writeInt(if (isLastStudy) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Study> {
            override fun createFromParcel(parcel: Parcel): Study {
                return Study(parcel)
            }

            override fun newArray(size: Int): Array<Study?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * The seventh int read is the presence flag: 0 means no study fields follow and study stays
     * null. Any other value means the Study fields come next in the stream.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() != 0) Study.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(course_id)
        parcel.writeString(name)
        parcel.writeInt(type)
        parcel.writeInt(video_duration)
        parcel.writeInt(duration)
        // The flag written before the study fields lets the reader tell a null study from a
        // present one; for example, study = null writes only a single 0 here.
        study?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: let {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WeDreamLesson> {
        override fun createFromParcel(parcel: Parcel): WeDreamLesson {
            return WeDreamLesson(parcel)
        }

        override fun newArray(size: Int): Array<WeDreamLesson?> {
            return arrayOfNulls(size)
        }
    }
}
