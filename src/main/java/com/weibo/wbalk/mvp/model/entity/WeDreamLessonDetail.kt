/*
 * Carries the full content of one lesson, including its html body, tutor, cover, handout,
 * attachments and parent course, and moves it to and from a Parcel. Reading and writing walk the
 * fields in the same order, using three styles: a flag-prefixed inline parcel for the tutor,
 * writeValue for the file objects, and a count-prefixed loop for the attachments. Any change on
 * one side must be mirrored on the other, or every later field is misread.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

data class WeDreamLessonDetail(
    var id: Int,        //课程id
    var course_id: Int,     //课程ID
    var name: String?,      //课程标题
    var type: Int,          //课程类型
    var body: String,       //课程html
    var create_time: String,        //课程创建时间
    var study_count: Int,        //总共学习
    var tutor: WeDreamTutor?,         //课程讲师
    var cover: CaseDetail.File?,        //课程封面
    var material: CaseDetail.File?,     //课程讲义文件外链
    var attachments: List<CaseDetail.File>,      //课程附件外链 类型是列表
    var course: WeDreamCourseDetail,        //课程信息
    var has_rated: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        if (parcel.readInt() != 0) WeDreamTutor.createFromParcel(parcel) else null,
        parcel.readValue(CaseDetail.File::class.java.classLoader) as CaseDetail.File?,
        parcel.readValue(CaseDetail.File::class.java.classLoader) as CaseDetail.File?,
        mutableListOf<CaseDetail.File>().apply {
            // The count written first drives the loop; a count of 0 gives the empty range 1..0 and
            // an empty list.
            val size = parcel.readInt()
            for (i in 1..size){
                add(parcel.readValue(CaseDetail.File::class.java.classLoader) as CaseDetail.File)
            }
        },
        WeDreamCourseDetail.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(course_id)
        parcel.writeString(name)
        parcel.writeInt(type)
        parcel.writeString(body)
        parcel.writeString(create_time)
        parcel.writeInt(study_count)
        tutor?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel,0)
        }?: let {
            parcel.writeInt(0)
        }
        parcel.writeValue(cover)
        parcel.writeValue(material)
        parcel.writeInt(attachments.size)
        attachments.forEach {
            parcel.writeValue(it)
        }
        // course is written without a presence flag, matching the reader, which calls
        // createFromParcel for it unconditionally.
        course.writeToParcel(parcel, 0)
        parcel.writeInt(if(has_rated) 1 else 0)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WeDreamLessonDetail> {
        override fun createFromParcel(parcel: Parcel): WeDreamLessonDetail {
            return WeDreamLessonDetail(parcel)
        }

        override fun newArray(size: Int): Array<WeDreamLessonDetail?> {
            return arrayOfNulls(size)
        }
    }

}
