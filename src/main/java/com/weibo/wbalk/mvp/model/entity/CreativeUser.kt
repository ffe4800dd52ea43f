/*
 * Carries a user's profile and yesterday's activity figures as fifteen nullable strings and passes
 * them across Android Parcels. writeToParcel writes each field in constructor order, and
 * CREATOR.createFromParcel reads them back by position into the same constructor. Adding, removing
 * or reordering a field in one list without the other shifts every later value into the wrong
 * property. Counts such as followers_count stay strings, so no number parsing happens here.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

data class CreativeUser(
        var user_id: String?,
        var weibo_uid: String?,
        var profile_url: String?,
        var profile_image_url: String?,
        var screen_name: String?,
        var verified_type: String?,
        var verified_detail: String?,
        var followers_count: String?,
        var statuses_count: String?,
        var statuses_count_yesterday: String?,
        var read_count_yesterday: String?,
        var interaction_count_yesterday: String?,
        var second_repost: String?,
        var comment_text: String?,
        var comment_hearts: String?
): Parcelable {

    /**
     * Returning 0 declares that no file descriptors are parcelled.
     */
    override fun describeContents(): Int {
        return 0;
    }

    /**
     * Null fields pass through, because Parcel marks a null string and readString returns null for
     * it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(user_id)
        dest.writeString(weibo_uid)
        dest.writeString(profile_url)
        dest.writeString(profile_image_url)
        dest.writeString(screen_name)
        dest.writeString(verified_type)
        dest.writeString(verified_detail)
        dest.writeString(followers_count)
        dest.writeString(statuses_count)
        dest.writeString(statuses_count_yesterday)
        dest.writeString(read_count_yesterday)
        dest.writeString(interaction_count_yesterday)
        dest.writeString(second_repost)
        dest.writeString(comment_text)
        dest.writeString(comment_hearts)
    }

    companion object CREATOR : Parcelable.Creator<CreativeUser> {
        /**
         * Arguments are evaluated left to right, so the nth readString fills the nth parameter.
         * For example, the ninth value read lands in statuses_count because it was the ninth
         * written.
         */
        override fun createFromParcel(source: Parcel): CreativeUser = CreativeUser(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
                                      )
        /**
         * Returns an all-null array of the requested size, which the caller then fills.
         */
        override fun newArray(size: Int): Array<CreativeUser?> = arrayOfNulls(size)
    }
}
