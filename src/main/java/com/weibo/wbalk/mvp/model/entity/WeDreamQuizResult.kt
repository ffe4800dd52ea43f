/*
 * Carries a quiz outcome between Android components as a Parcelable. writeToParcel writes the
 * scalar fields in declaration order and then appends the nested AnswerStat's three ints. The
 * Parcel constructor reads them back in that same order, so the two lists must always change
 * together. The Boolean result is stored as an int, 1 for true and 0 for false, and any nonzero
 * value read back counts as true.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

data class WeDreamQuizResult(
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
    override fun describeContents(): Int {
        // Returns 0 because no field holds a file descriptor.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(exam_id)
            writeString(exam_name)
            writeInt(score_user)
            writeInt(chance)
            writeInt(used_chance)
            writeInt(rest_chance)
            writeDouble(beat_percent)
            writeInt(if (result) 1 else 0)
            // The nested stats are written inline with no presence flag, so answer_stat must be
            // non-null, and the reader expects its ints to follow beat_percent directly.
            answer_stat.writeToParcel(this, 0)
        }

    }

    data class AnswerStat(
            var right: Int,
            var wrong: Int,
            var not_submit: Int
    ) : Parcelable {
        constructor(source: Parcel) : this(
                source.readInt(),
                source.readInt(),
                source.readInt()
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeInt(right)
                writeInt(wrong)
                writeInt(not_submit)
            }

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AnswerStat> = object : Parcelable.Creator<AnswerStat> {
                override fun createFromParcel(source: Parcel): AnswerStat = AnswerStat(source)
                override fun newArray(size: Int): Array<AnswerStat?> = arrayOfNulls(size)
            }
        }
    }

    constructor(source: Parcel) : this(
            source.readInt(),
            source.readString(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readDouble(),
            source.readInt()!=0,
            AnswerStat.CREATOR.createFromParcel(source)
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeDreamQuizResult> = object : Parcelable.Creator<WeDreamQuizResult> {
            override fun createFromParcel(source: Parcel): WeDreamQuizResult = WeDreamQuizResult(source)
            override fun newArray(size: Int): Array<WeDreamQuizResult?> = arrayOfNulls(size)
        }
    }
}
