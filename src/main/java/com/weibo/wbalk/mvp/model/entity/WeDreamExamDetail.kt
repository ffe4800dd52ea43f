/*
 * Holds one exam's detail record and makes it Parcelable so it can be passed between Android
 * components. createFromParcel rebuilds the object from ints and nullable strings in exactly the
 * order writeToParcel writes them. Any field that is added, removed or reordered must be changed
 * in both places.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

data class WeDreamExamDetail(
    var id: Int,
    var assessment_id: Int,
    var round_id: Int,
    var exam_id: Int,
    var session_status: Int,
    var exam_status: Int,
    var exam_type: Int,
    var assessment_name: String?,
    var profile: String?,
    var picture: String?,
    var duration: Int,
    var start_time: String?,
    var end_time: String?,
    var exam_ban: Int,
    var exam_ban_time: String?,
    var exam_name: String?,
    var question_paper: Int,
    var score_total: Int,
    var score_pass: Int,
    var score_user: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<WeDreamExamDetail> {
            // Arguments are positional, so each read must match both the write order and the
            // constructor's parameter order; swapping two adjacent Int reads, such as score_pass
            // and score_user, still compiles but puts values in the wrong fields.
            override fun createFromParcel(parcel: Parcel): WeDreamExamDetail =
                WeDreamExamDetail(
                    parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                    parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(),
                    parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt()
                )

            override fun newArray(size: Int): Array<WeDreamExamDetail?> = arrayOfNulls(size)
        }

    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * writeString accepts null, so a null profile or time string reads back as null; flags is not
     * used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(id)
        writeInt(assessment_id)
        writeInt(round_id)
        writeInt(exam_id)
        writeInt(session_status)
        writeInt(exam_status)
        writeInt(exam_type)
        writeString(assessment_name)
        writeString(profile)
        writeString(picture)
        writeInt(duration)
        writeString(start_time)
        writeString(end_time)
        writeInt(exam_ban)
        writeString(exam_ban_time)
        writeString(exam_name)
        writeInt(question_paper)
        writeInt(score_total)
        writeInt(score_pass)
        writeInt(score_user)
    }
}
