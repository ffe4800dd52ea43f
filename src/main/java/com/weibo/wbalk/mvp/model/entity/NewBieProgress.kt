/*
 * Holds a progress record made of a hire-duration limit, a current/total note pair and a list of
 * assessment exams, and flattens it into an Android Parcel and back. Each nested class writes its
 * own fields in a fixed order, and its CREATOR reads them back in that same order. The outer
 * writeToParcel drives the nested writers, putting an int presence flag before every nullable
 * object and the size before the exam list. Any change to a write order must be mirrored in the
 * matching createFromParcel, or later fields are read from the wrong offsets.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

data class NewBieProgress(var hire_duration: HireDuration?, var note: Note?, var assessment_exam: List<Exam?>) :
    Parcelable {
    data class HireDuration(var limit: String?, var been_exceeded: Boolean) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(limit)
            // The Boolean travels as an int: true becomes 1, and createFromParcel treats any
            // non-zero value as true.
            writeInt(if (been_exceeded) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<HireDuration> = object : Parcelable.Creator<HireDuration> {
                // Reads limit first and then the flag, matching the order in which writeToParcel
                // wrote them.
                override fun createFromParcel(parcel: Parcel) = HireDuration(
                    parcel.readString(),
                    parcel.readInt() != 0
                )

                override fun newArray(size: Int) = arrayOfNulls<HireDuration>(size)
            }
        }
    }

    data class Note(var current: String?, var total: String?) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(current)
            writeString(total)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Note> = object : Parcelable.Creator<Note> {
                override fun createFromParcel(parcel: Parcel) = Note(
                    parcel.readString(),
                    parcel.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<Note>(size)
            }
        }
    }

    data class Exam(var id: String?, var round_id: String?, var title: String?, var date: String?, var status: String?) :
        Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(id)
            writeString(round_id)
            writeString(title)
            writeString(date)
            writeString(status)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Exam> = object : Parcelable.Creator<Exam> {
                // The five strings are read by position only, so swapping two writes in
                // writeToParcel would silently swap their values rather than fail.
                override fun createFromParcel(parcel: Parcel) = Exam(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<Exam>(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // A nullable nested object is written either as a lone 0 flag or as a 1 flag followed by
        // its fields, because the nested writer records no presence marker of its own.
        when (hire_duration) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                hire_duration?.writeToParcel(parcel, 0)
            }
        }
        when (note) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                note?.writeToParcel(parcel, 0)
            }
        }
        // Example: an exam followed by a null entry writes 2, then 1 and five strings, then a lone
        // 0. The reader restores the null slot, so list length and positions survive the round
        // trip.
        writeInt(assessment_exam.size)
        assessment_exam.forEach {
            when (it) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    it.writeToParcel(parcel, 0)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewBieProgress> = object : Parcelable.Creator<NewBieProgress> {
            override fun createFromParcel(parcel: Parcel) = NewBieProgress(
                when (parcel.readInt()) {
                    0 -> null
                    else -> HireDuration.CREATOR.createFromParcel(parcel)
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> Note.CREATOR.createFromParcel(parcel)
                },
                mutableListOf<Exam?>().apply {
                    // The count read here decides how many flag-and-body entries are consumed, and
                    // the result is always a new mutable list, even when the count is 0.
                    repeat(parcel.readInt()) {
                        add(
                            when (parcel.readInt()) {
                                0 -> null
                                else -> Exam.CREATOR.createFromParcel(parcel)
                            }
                        )
                    }
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<NewBieProgress?>(size)
        }
    }
}
