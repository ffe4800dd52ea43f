/*
 * Holds one course's detail record and lets Android pass it between components by flattening it
 * into a Parcel. writeToParcel writes the four ids, seven nullable strings and two counts, then
 * the tutor list as a presence flag, a size and each tutor's own fields. CREATOR reads the same
 * values back in the same order, so any field added or moved must change on both sides together.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

data class WeDreamCourseDetail(
        var id: Int,
        var category_id: Int,
        var chapter_id: Int,
        var tutor_id: Int,
        var name: String?,
        var banner: String?,
        var profile: String?,
        var content: String?,
        var picture: String?,
        var core_content: String?,
        var core_picture: String?,
        var lesson_count: Int,
        var study_count: Int,
        var tutors: List<WeDreamTutor>?
) : Parcelable {

    /**
     * Returns 0 because no special contents such as file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(category_id)
        parcel.writeInt(chapter_id)
        parcel.writeInt(tutor_id)
        parcel.writeString(name)
        parcel.writeString(banner)
        parcel.writeString(profile)
        parcel.writeString(content)
        parcel.writeString(picture)
        parcel.writeString(core_content)
        parcel.writeString(core_picture)
        parcel.writeInt(lesson_count)
        parcel.writeInt(study_count)
        // A leading 1/0 marks whether the tutor list is present
        if (tutors != null) {
            parcel.writeInt(1)
            // The size goes before the items so the reader knows how many tutors to rebuild; for
            // example, three tutors are written as 1, 3, then three tutor records.
            parcel.writeInt(tutors!!.size)
            for (tutor in tutors!!) {
                // Each tutor writes its fields inline with flags 0, and reading relies on
                // WeDreamTutor.CREATOR consuming exactly what this call wrote.
                tutor.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WeDreamCourseDetail> {
            override fun createFromParcel(parcel: Parcel): WeDreamCourseDetail {
                return WeDreamCourseDetail(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readInt(),
                        if (parcel.readInt() != 0) {
                            // Reached only when the presence flag is nonzero, so the next int is
                            // the size written after it.
                            var count = parcel.readInt()
                            val list = ArrayList<WeDreamTutor>(count)
                            // Counts down to zero, so a size of 0 gives an empty list rather than
                            // null.
                            while (count != 0) {
                                list.add(WeDreamTutor.CREATOR.createFromParcel(parcel))
                                count--
                            }
                            list
                        } else {
                            // A flag of 0 restores a null list, which keeps a missing list
                            // distinct from an empty one.
                            null
                        }
                )
            }

            override fun newArray(size: Int): Array<WeDreamCourseDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
