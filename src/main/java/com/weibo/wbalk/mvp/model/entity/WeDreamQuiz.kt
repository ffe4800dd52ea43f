/*
 * Holds a quiz's counts, scores, exam state and lesson list, and flattens them into a Parcel so
 * the quiz can move between Android components. writeToParcel writes eleven ints and the name
 * string, then in_the_exam as 1 or 0, then the list size and a 1/0 presence flag before each
 * lesson. The Parcel constructor reads that same sequence back, so the two must change together.
 * Each lesson's own bytes are written by WeDreamLesson.writeToParcel and read back by its CREATOR.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

data class WeDreamQuiz(var id: Int,
                       var course_id: Int,
                       var name: String?,
                       var duration: Int,
                       var chance: Int,
                       var used_chance: Int,
                       var question_total: Int,
                       var question_paper: Int,
                       var score_total: Int,
                       var score_pass: Int,
                       var score_user: Int,
                       var exam_status: Int,
                       var in_the_exam: Boolean,
                       var lesson_list: MutableList<WeDreamLesson?>) : Parcelable {

    constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        course_id = parcel.readInt(),
        name = parcel.readString(),
        duration = parcel.readInt(),
        chance = parcel.readInt(),
        used_chance = parcel.readInt(),
        question_total = parcel.readInt(),
        question_paper = parcel.readInt(),
        score_total = parcel.readInt(),
        score_pass = parcel.readInt(),
        score_user = parcel.readInt(),
        exam_status = parcel.readInt(),
        in_the_exam = parcel.readInt() != 0,
        lesson_list = parcel.readInt().let { size ->
            ArrayList<WeDreamLesson?>(size).apply {
                // The size read just before this sets the loop count. For example, a stored size
                // of 3 with flags 1, 0, 1 rebuilds the list as lesson, null, lesson.
                for (index in 0 until size) {
                    // A 0 flag means a null entry with no lesson bytes after it. Any nonzero flag
                    // means a lesson body follows at once.
                    if (parcel.readInt() != 0) {
                        add(WeDreamLesson.CREATOR.createFromParcel(parcel))
                    } else {
                        add(null)
                    }
                }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(course_id)
        parcel.writeString(name)
        parcel.writeInt(duration)
        parcel.writeInt(chance)
        parcel.writeInt(used_chance)
        parcel.writeInt(question_total)
        parcel.writeInt(question_paper)
        parcel.writeInt(score_total)
        parcel.writeInt(score_pass)
        parcel.writeInt(score_user)
        parcel.writeInt(exam_status)
        // The reader treats any nonzero int as true, so this 1/0 encoding restores the flag
        // exactly.
        parcel.writeInt(if (in_the_exam) 1 else 0)
        // The size has to come before the entries because the reader uses it as its loop count. An
        // empty list writes only this 0.
        parcel.writeInt(lesson_list.size)
        // Each lesson is preceded by a presence flag so null entries survive the round trip
        lesson_list.forEach {
            if (it != null) {
                parcel.writeInt(1)
                // Writes the lesson's fields in line right after its flag, which is where
                // createFromParcel expects them.
                it.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WeDreamQuiz> {
        override fun createFromParcel(parcel: Parcel): WeDreamQuiz {
            return WeDreamQuiz(parcel)
        }

        override fun newArray(size: Int): Array<WeDreamQuiz?> {
            return arrayOfNulls(size)
        }
    }
}
