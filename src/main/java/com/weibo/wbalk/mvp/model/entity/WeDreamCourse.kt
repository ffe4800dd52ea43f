/*
 * Defines a course record that Android can pass through a Parcel, with a nested label type
 * parcelled the same way. The secondary constructor reads fields in exactly the order
 * writeToParcel writes them, so adding, removing or reordering a field means changing both
 * together. Each nullable nested object is preceded by an int marker, 1 for present and 0 for
 * null. The label list also writes its size after its marker, and puts a marker before each
 * element.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

data class WeDreamCourse(
        var id: Int,
        var chapter_id: Int,
        var name: String?,
        var chapter_name: String?,
        var banner: String?,
        var profile: String?,
        var is_compulsory: Int,
        var study_count: Int,
        var lesson_count:Int,
        var lesson_finish_count: Int,
        var exam_count: Int,
        var exam_finish_count: Int,
        var chapter_course_count: Int,
        var tutor: WeDreamTutor?,
        var label: List<Label?>?): Parcelable{
    /**
     * Rebuilds a course from a parcel; every read must line up with its matching write, or each
     * later value is read from the wrong position.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
        if (parcel.readInt() != 0) WeDreamTutor.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) {
                // The size is read only after the presence marker, and each element has its own
                // marker, so a list [A, null] is read as 1, 2, 1, A's three fields, 0.
                val size = parcel.readInt()
                mutableListOf<Label?>().apply {
                    for (i in 0 until size) {
                        add(if (parcel.readInt() != 0) Label.CREATOR.createFromParcel(parcel) else null)
                    }
                }
            } else null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeInt(chapter_id)
            writeString(name)
            writeString(chapter_name)
            writeString(banner)
            writeString(profile)
            writeInt(is_compulsory)
            writeInt(study_count)
            writeInt(lesson_count)
            writeInt(lesson_finish_count)
            writeInt(exam_count)
            writeInt(exam_finish_count)
            writeInt(chapter_course_count)
            // The elvis run branch runs only when tutor is null and writes a lone 0, which the
            // constructor reads back as null without touching the tutor's creator.
            tutor?.apply {
                writeInt(1)
                writeToParcel(parcel,0)
            }?:run {
                writeInt(0)
            }

            // A null list is a single 0, while an empty list writes 1 then a size of 0, so the
            // constructor can tell the two apart.
            label?.apply {
                writeInt(1)
                writeInt(size)
                forEach { item ->
                    item?.apply {
                        writeInt(1)
                        writeToParcel(parcel, 0)
                    } ?: run {
                        writeInt(0)
                    }
                }
            }?:run {
                writeInt(0)
            }
        }
    }

    /**
     * A label is parcelled as id, name, picture with no presence marker of its own; the course
     * writes the marker before calling it.
     */
    data class Label(var id: Int,
                     var name: String?,
                     var picture: String?): Parcelable{
        constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(name)
            parcel.writeString(picture)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion is named CREATOR because Android looks up a field of that name to rebuild
         * Parcelables.
         */
        companion object CREATOR : Parcelable.Creator<Label> {
            override fun createFromParcel(parcel: Parcel): Label {
                return Label(parcel)
            }

            override fun newArray(size: Int): Array<Label?> {
                return arrayOfNulls(size)
            }
        }


    }


    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WeDreamCourse> {
        override fun createFromParcel(parcel: Parcel): WeDreamCourse {
            return WeDreamCourse(parcel)
        }

        override fun newArray(size: Int): Array<WeDreamCourse?> {
            return arrayOfNulls(size)
        }
    }
}
