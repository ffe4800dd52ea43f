/*
 * Holds an exam result and its nested AnswerStat tally, and makes both Parcelable. The outer
 * writeToParcel writes its own fields and then hands the same parcel to AnswerStat.writeToParcel.
 * createFromParcel mirrors this by reading the outer fields and then calling AnswerStat.CREATOR on
 * the same parcel, so the three tally ints follow the result flag in the stream.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

data class WeDreamExamResult(
    var exam_id: Int,
    var exam_name: String?,
    var score_user: Int,
    var chance: Int,
    var used_chance: Int,
    var rest_chance: Int,
    var beat_percent: Double,
    var result: Boolean,
    var answer_stat: AnswerStat
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WeDreamExamResult> {
            override fun createFromParcel(parcel: Parcel): WeDreamExamResult =
                WeDreamExamResult(
                    parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readInt() != 0,
                    AnswerStat.CREATOR.createFromParcel(parcel)
                )

            override fun newArray(size: Int): Array<WeDreamExamResult?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(exam_id)
        writeString(exam_name)
        writeInt(score_user)
        writeInt(chance)
        writeInt(used_chance)
        writeInt(rest_chance)
        writeDouble(beat_percent)
        writeInt(if (result) 1 else 0)
        // This appends right, wrong and not_submit to the same parcel. For example, the counts 8,
        // 2 and 0 follow the result flag as three ints.
        answer_stat.writeToParcel(parcel, 0)
    }

    data class AnswerStat(
        var right: Int,
        var wrong: Int,
        var not_submit: Int
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
            writeInt(right)
            writeInt(wrong)
            writeInt(not_submit)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AnswerStat> {
                // Reads right, wrong and not_submit, in that order, to match writeToParcel.
                override fun createFromParcel(parcel: Parcel): AnswerStat =
                    parcel.run { AnswerStat(readInt(), readInt(), readInt()) }

                override fun newArray(size: Int): Array<AnswerStat?> = arrayOfNulls(size)
            }
        }
    }
}
