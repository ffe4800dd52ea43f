/*
 * Holds a lesson rating, made of three integer scores, an optional tag id string and optional
 * text, so that it can pass through a Parcel. The Parcel constructor must read fields in exactly
 * the order writeToParcel writes them: four ints, then the two nullable strings. readString gives
 * back null where null was written, so absent tag_id or content survive the round trip.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

data class WeDreamRatingRequest(
        var lesson_id: Int,
        var overall_score: Int,
        var content_score: Int,
        var speech_score: Int,
        var tag_id: String?,
        var content: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(lesson_id)
        writeInt(overall_score)
        writeInt(content_score)
        writeInt(speech_score)
        writeString(tag_id)
        writeString(content)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeDreamRatingRequest> = object : Parcelable.Creator<WeDreamRatingRequest> {
            override fun createFromParcel(source: Parcel): WeDreamRatingRequest = WeDreamRatingRequest(source)
            override fun newArray(size: Int): Array<WeDreamRatingRequest?> = arrayOfNulls(size)
        }
    }

    constructor(source: Parcel) : this(
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readString(),
            source.readString()
    )
}
