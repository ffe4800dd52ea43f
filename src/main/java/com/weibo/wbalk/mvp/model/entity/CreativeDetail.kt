/*
 * Models the detail view of a creative as a tree of Android Parcelable data classes: the outer
 * record holds a user, the blog and one group per statistic, and each group is a nested class with
 * its own CREATOR. writeToParcel writes every field in declaration order. The Parcel constructor,
 * reached through CREATOR.createFromParcel, reads the fields back in exactly that order. Nothing
 * in the stream names a field, so a field's position, type and flag layout must change in the
 * writer and the reader together. Otherwise every later read is misaligned.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * All eleven properties are nullable vars, so a partly filled record still round-trips through a
 * Parcel. Nested objects and lists carry presence flags, while the nested classes' plain string
 * fields do not.
 */
data class CreativeDetail(
    var user: CreativeUser?,
    var blog: Creative?,
    var blog_summary: BlogSummary?,
    var blog_user: List<CreativeUser?>?,
    var blog_topic: List<BlogTopic?>?,
    var blog_short_url: List<BlogShortUrl?>?,
    var blog_video_summary: BlogVideoSummary?,
    var blog_repost: BlogRepost?,
    var blog_comment: BlogComment?,
    var blog_attitude: BlogAttitude?,
    var blog_ratio: BlogRatio?
) : Parcelable {
    /**
     * Reads the eleven properties in the order writeToParcel wrote them. Each object starts with
     * an int flag: 0 yields null without reading further, and any other value hands the parcel to
     * that type's CREATOR. CreativeUser and Creative must read back exactly what their own
     * writeToParcel wrote, or every property after them is misaligned.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt().takeIf { it != 0 }?.let { CreativeUser.CREATOR.createFromParcel(parcel) },
            parcel.readInt().takeIf { it != 0 }?.let { Creative.CREATOR.createFromParcel(parcel) },
            parcel.readInt().takeIf { it != 0 }?.let { BlogSummary.CREATOR.createFromParcel(parcel) },
            parcel.readInt().takeIf { it != 0 }?.let {
                // MutableList(n) runs its initializer for indices 0 to n-1 in order, so the
                // elements are read in the order forEach wrote them. For example, the stream 1, 2,
                // 1, <user>, 0 becomes a list of two: a user, then null. The stream 1, 0 becomes
                // an empty list, which differs from the single 0 that means a null list.
                MutableList(parcel.readInt()) {
                    parcel.readInt().takeIf { it != 0 }?.let { CreativeUser.CREATOR.createFromParcel(parcel) }
                }
            },
            parcel.readInt().takeIf { it != 0 }?.let {
                // Same list layout as blog_user, but each present element is read through
                // BlogTopic.CREATOR.
                MutableList(parcel.readInt()) {
                    parcel.readInt().takeIf { it != 0 }?.let { BlogTopic.CREATOR.createFromParcel(parcel) }
                }
            },
            parcel.readInt().takeIf { it != 0 }?.let {
                // Same list layout again, read through BlogShortUrl.CREATOR; these three lists
                // must stay in this order to match the writer.
                MutableList(parcel.readInt()) {
                    parcel.readInt().takeIf { it != 0 }?.let { BlogShortUrl.CREATOR.createFromParcel(parcel) }
                }
            },
            parcel.readInt().takeIf { it != 0 }?.let { BlogVideoSummary.CREATOR.createFromParcel(parcel) },
            parcel.readInt().takeIf { it != 0 }?.let { BlogRepost.CREATOR.createFromParcel(parcel) },
            parcel.readInt().takeIf { it != 0 }?.let { BlogComment.CREATOR.createFromParcel(parcel) },
            parcel.readInt().takeIf { it != 0 }?.let { BlogAttitude.CREATOR.createFromParcel(parcel) },
            parcel.readInt().takeIf { it != 0 }?.let { BlogRatio.CREATOR.createFromParcel(parcel) }
    )

    // Every nullable value and list element is preceded by a presence flag (1 = present, 0 = null)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // user goes first because the constructor consumes the first flag for it. Nested objects
        // are written with flags 0 rather than the flags passed in.
        user?.let { parcel.writeInt(1);it.writeToParcel(parcel, 0) } ?: parcel.writeInt(0)
        blog?.let { parcel.writeInt(1);it.writeToParcel(parcel, 0) } ?: parcel.writeInt(0)
        blog_summary?.let { parcel.writeInt(1);it.writeToParcel(parcel, 0) } ?: parcel.writeInt(0)
        // List layout: flag 1, the size, then for each element a flag and, if present, its
        // payload. For example, [userA, null] writes 1, 2, 1, <userA>, 0, and a null list writes
        // just 0. The nested lambdas shadow "it": the inner one is the element, not the list.
        blog_user?.let { parcel.writeInt(1);parcel.writeInt(it.size);it.forEach { it?.let { parcel.writeInt(1);it.writeToParcel(parcel, 0) } ?: parcel.writeInt(0) } } ?: parcel.writeInt(0)
        blog_topic?.let { parcel.writeInt(1);parcel.writeInt(it.size);it.forEach { it?.let { parcel.writeInt(1);it.writeToParcel(parcel, 0) } ?: parcel.writeInt(0) } } ?: parcel.writeInt(0)
        blog_short_url?.let { parcel.writeInt(1);parcel.writeInt(it.size);it.forEach { it?.let { parcel.writeInt(1);it.writeToParcel(parcel, 0) } ?: parcel.writeInt(0) } } ?: parcel.writeInt(0)
        // The four remaining single objects follow the three lists, matching the read order in the
        // constructor.
        blog_video_summary?.let { parcel.writeInt(1);it.writeToParcel(parcel, 0) } ?: parcel.writeInt(0)
        blog_repost?.let { parcel.writeInt(1);it.writeToParcel(parcel, 0) } ?: parcel.writeInt(0)
        blog_comment?.let { parcel.writeInt(1);it.writeToParcel(parcel, 0) } ?: parcel.writeInt(0)
        blog_attitude?.let { parcel.writeInt(1);it.writeToParcel(parcel, 0) } ?: parcel.writeInt(0)
        blog_ratio?.let { parcel.writeInt(1);it.writeToParcel(parcel, 0) } ?: parcel.writeInt(0)
    }

    /**
     * Returns 0 to report that no file descriptors or other special objects are written by this
     * class.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every field is a nullable String, including the counts, so Parcel.writeString/readString
     * carry null on their own and no presence flags are needed.
     */
    data class BlogSummary(
            var industry: String?,
            var star: String?,
            var url: String?,
            var word_count: String?,
            var topic_count: String?,
            var mention_acount_count: String?,
            var url_short_count: String?
    ) : Parcelable {
        /**
         * Reads the seven strings in the same order writeToParcel writes them; swapping two lines
         * here would silently swap their values.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        /**
         * The order here defines the wire format that the Parcel constructor above reads back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(industry)
            parcel.writeString(star)
            parcel.writeString(url)
            parcel.writeString(word_count)
            parcel.writeString(topic_count)
            parcel.writeString(mention_acount_count)
            parcel.writeString(url_short_count)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android finds a Parcelable's creator through a static field named CREATOR, which a
         * companion object with that name supplies. The outer constructor also calls it directly
         * to rebuild present summaries.
         */
        companion object CREATOR : Parcelable.Creator<BlogSummary> {
            override fun createFromParcel(parcel: Parcel): BlogSummary {
                return BlogSummary(parcel)
            }

            /**
             * arrayOfNulls gives an array of the requested size with every slot null, as
             * Parcelable.Creator expects.
             */
            override fun newArray(size: Int): Array<BlogSummary?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Four nullable strings for one topic entry. The outer blog_topic list holds these, each
     * element behind its own presence flag.
     */
    data class BlogTopic(
            var topic: String?,
            var topic_url: String?,
            var topic_read_count: String?,
            var topic_comment_count: String?
    ) : Parcelable {
        /**
         * Reads topic, topic_url and the two count strings in writer order.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(topic)
            parcel.writeString(topic_url)
            parcel.writeString(topic_read_count)
            parcel.writeString(topic_comment_count)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Called once per present element when the outer constructor rebuilds blog_topic.
         */
        companion object CREATOR : Parcelable.Creator<BlogTopic> {
            override fun createFromParcel(parcel: Parcel): BlogTopic {
                return BlogTopic(parcel)
            }

            override fun newArray(size: Int): Array<BlogTopic?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A pair of nullable strings, read and written in the same two-step order. Elements of the
     * outer blog_short_url list.
     */
    data class BlogShortUrl(
            var url_name: String?,
            var url_short: String?
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url_name)
            parcel.writeString(url_short)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Called for each present element of blog_short_url.
         */
        companion object CREATOR : Parcelable.Creator<BlogShortUrl> {
            override fun createFromParcel(parcel: Parcel): BlogShortUrl {
                return BlogShortUrl(parcel)
            }

            override fun newArray(size: Int): Array<BlogShortUrl?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Two nullable strings held as a single optional object on the outer record, so the outer flag
     * decides whether these two reads happen at all.
     */
    data class BlogVideoSummary(
            var video_play_count: String?,
            var video_duration: String?
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(video_play_count)
            parcel.writeString(video_duration)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Reached only when the outer blog_video_summary flag is nonzero.
         */
        companion object CREATOR : Parcelable.Creator<BlogVideoSummary> {
            override fun createFromParcel(parcel: Parcel): BlogVideoSummary {
                return BlogVideoSummary(parcel)
            }

            override fun newArray(size: Int): Array<BlogVideoSummary?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Mixes seven nullable strings with two nullable lists. The strings come first and the lists
     * after, in both directions.
     */
    data class BlogRepost(
            var repost_count: String?,
            var repost_level: String?,
            var repost_acount_count_normal: String?,
            var repost_acount_count_star: String?,
            var repost_acount_count_media: String?,
            var repost_acount_count_company: String?,
            var repost_acount_count_government: String?,
            var repost_level_count: List<CreativeModule?>?,
            var top_user: List<CreativeUser?>?
    ) : Parcelable {
        /**
         * After the seven strings, the two lists use the same flag, size, per-element flag layout
         * as the outer record.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let {
                    // Elements are rebuilt through CreativeModule.CREATOR, whose reading must
                    // mirror CreativeModule's own writer for the list to stay aligned.
                    MutableList(parcel.readInt()) {
                        parcel.readInt().takeIf { it != 0 }?.let { CreativeModule.CREATOR.createFromParcel(parcel) }
                    }
                },
                    parcel.readInt().takeIf { it != 0 }?.let {
                        // top_user is read after repost_level_count because the writer emits the
                        // lists in that order.
                        MutableList(parcel.readInt()) {
                            parcel.readInt().takeIf { it != 0 }?.let { CreativeUser.CREATOR.createFromParcel(parcel) }
                        }
                    }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(repost_count)
            parcel.writeString(repost_level)
            parcel.writeString(repost_acount_count_normal)
            parcel.writeString(repost_acount_count_star)
            parcel.writeString(repost_acount_count_media)
            parcel.writeString(repost_acount_count_company)
            parcel.writeString(repost_acount_count_government)
            // For example, an empty repost_level_count writes 1, 0, and the reader returns an
            // empty list rather than null.
            repost_level_count?.let { parcel.writeInt(1);parcel.writeInt(it.size);it.forEach { it?.let { parcel.writeInt(1);it.writeToParcel(parcel, 0) } ?: parcel.writeInt(0) } } ?: parcel.writeInt(0)
            top_user?.let { parcel.writeInt(1);parcel.writeInt(it.size);it.forEach { it?.let { parcel.writeInt(1);it.writeToParcel(parcel, 0) } ?: parcel.writeInt(0) } } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Reached only when the outer blog_repost flag is nonzero.
         */
        companion object CREATOR : Parcelable.Creator<BlogRepost> {
            override fun createFromParcel(parcel: Parcel): BlogRepost {
                return BlogRepost(parcel)
            }

            override fun newArray(size: Int): Array<BlogRepost?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Five nullable strings followed by one optional list of users. It shares the top_user name
     * and layout with BlogRepost, but the two are separate fields.
     */
    data class BlogComment(
            var comment_count: String?,
            var comment_preference: String?,
            var comment_positive: String?,
            var comment_neutral: String?,
            var comment_negative: String?,
            var top_user: List<CreativeUser?>?
    ) : Parcelable {
        /**
         * Reads the five strings, then the top_user list, in the order writeToParcel below writes
         * them.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let {
                    MutableList(parcel.readInt()) {
                        parcel.readInt().takeIf { it != 0 }?.let { CreativeUser.CREATOR.createFromParcel(parcel) }
                    }
                }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(comment_count)
            parcel.writeString(comment_preference)
            parcel.writeString(comment_positive)
            parcel.writeString(comment_neutral)
            parcel.writeString(comment_negative)
            // Same list layout: flag 1, size, then a flag per element. A null list is a single 0.
            top_user?.let { parcel.writeInt(1);parcel.writeInt(it.size);it.forEach { it?.let { parcel.writeInt(1);it.writeToParcel(parcel, 0) } ?: parcel.writeInt(0) } } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Reached only when the outer blog_comment flag is nonzero.
         */
        companion object CREATOR : Parcelable.Creator<BlogComment> {
            override fun createFromParcel(parcel: Parcel): BlogComment {
                return BlogComment(parcel)
            }

            override fun newArray(size: Int): Array<BlogComment?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Seven nullable count strings with no nested objects, so reading and writing are just seven
     * string calls in the same order.
     */
    data class BlogAttitude(
            var attitude_count: String?,
            var attitude_count_heart: String?,
            var attitude_count_happy: String?,
            var attitude_count_surprise: String?,
            var attitude_count_sad: String?,
            var attitude_count_angry: String?,
            var attitude_count_comment_heart: String?
    ) : Parcelable {
        /**
         * The order must match the writeString calls below one for one.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(attitude_count)
            parcel.writeString(attitude_count_heart)
            parcel.writeString(attitude_count_happy)
            parcel.writeString(attitude_count_surprise)
            parcel.writeString(attitude_count_sad)
            parcel.writeString(attitude_count_angry)
            parcel.writeString(attitude_count_comment_heart)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Reached only when the outer blog_attitude flag is nonzero.
         */
        companion object CREATOR : Parcelable.Creator<BlogAttitude> {
            override fun createFromParcel(parcel: Parcel): BlogAttitude {
                return BlogAttitude(parcel)
            }

            override fun newArray(size: Int): Array<BlogAttitude?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One optional UserPortrait followed by four optional lists of CreativeModule. Each uses the
     * same flag layout as the outer record.
     */
    data class BlogRatio(
            var user_portrait: UserPortrait?,
            var ratio_sex: List<CreativeModule?>?,
            var ratio_age: List<CreativeModule?>?,
            var ratio_city: List<CreativeModule?>?,
            var ratio_interest: List<CreativeModule?>?
    ) : Parcelable {
        /**
         * The portrait flag is read first, then the four lists in the order sex, age, city,
         * interest. The writer uses the same order, and reordering any of them here would mix up
         * which list gets which data.
         */
        constructor(parcel: Parcel) : this(
                parcel.readInt().takeIf { it != 0 }?.let { UserPortrait.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let {
                    MutableList(parcel.readInt()) {
                        parcel.readInt().takeIf { it != 0 }?.let { CreativeModule.CREATOR.createFromParcel(parcel) }
                    }
                },
                    parcel.readInt().takeIf { it != 0 }?.let {
                        MutableList(parcel.readInt()) {
                            parcel.readInt().takeIf { it != 0 }?.let { CreativeModule.CREATOR.createFromParcel(parcel) }
                        }
                    },
                    parcel.readInt().takeIf { it != 0 }?.let {
                        MutableList(parcel.readInt()) {
                            parcel.readInt().takeIf { it != 0 }?.let { CreativeModule.CREATOR.createFromParcel(parcel) }
                        }
                    },
                    parcel.readInt().takeIf { it != 0 }?.let {
                        MutableList(parcel.readInt()) {
                            parcel.readInt().takeIf { it != 0 }?.let { CreativeModule.CREATOR.createFromParcel(parcel) }
                        }
                    }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The portrait is written with its own flag, ahead of the lists, matching the first
            // read in the constructor.
            user_portrait?.let { parcel.writeInt(1);it.writeToParcel(parcel, 0) } ?: parcel.writeInt(0)
            // Each of the four lists writes 1, its size and a flag per element, or a single 0 when
            // the list is null.
            ratio_sex?.let { parcel.writeInt(1);parcel.writeInt(it.size);it.forEach { it?.let { parcel.writeInt(1);it.writeToParcel(parcel, 0) } ?: parcel.writeInt(0) } } ?: parcel.writeInt(0)
            ratio_age?.let { parcel.writeInt(1);parcel.writeInt(it.size);it.forEach { it?.let { parcel.writeInt(1);it.writeToParcel(parcel, 0) } ?: parcel.writeInt(0) } } ?: parcel.writeInt(0)
            ratio_city?.let { parcel.writeInt(1);parcel.writeInt(it.size);it.forEach { it?.let { parcel.writeInt(1);it.writeToParcel(parcel, 0) } ?: parcel.writeInt(0) } } ?: parcel.writeInt(0)
            ratio_interest?.let { parcel.writeInt(1);parcel.writeInt(it.size);it.forEach { it?.let { parcel.writeInt(1);it.writeToParcel(parcel, 0) } ?: parcel.writeInt(0) } } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Four nullable strings nested inside BlogRatio, present only when the user_portrait flag
         * is nonzero.
         */
        data class UserPortrait(
                var sex: String?,
                var age: String?,
                var city: String?,
                var interest: String?
        ) : Parcelable {
            /**
             * Reads sex, age, city and interest in writer order.
             */
            constructor(parcel: Parcel) : this(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(sex)
                parcel.writeString(age)
                parcel.writeString(city)
                parcel.writeString(interest)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Called by the BlogRatio constructor after it reads a nonzero portrait flag.
             */
            companion object CREATOR : Parcelable.Creator<UserPortrait> {
                override fun createFromParcel(parcel: Parcel): UserPortrait {
                    return UserPortrait(parcel)
                }

                override fun newArray(size: Int): Array<UserPortrait?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Reached only when the outer blog_ratio flag is nonzero.
         */
        companion object CREATOR : Parcelable.Creator<BlogRatio> {
            override fun createFromParcel(parcel: Parcel): BlogRatio {
                return BlogRatio(parcel)
            }

            override fun newArray(size: Int): Array<BlogRatio?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Entry point for rebuilding a whole CreativeDetail from a parcel. It delegates to the Parcel
     * constructor, which in turn calls each nested CREATOR as the flags require.
     */
    companion object CREATOR : Parcelable.Creator<CreativeDetail> {
        override fun createFromParcel(parcel: Parcel): CreativeDetail {
            return CreativeDetail(parcel)
        }

        /**
         * Returns a null-filled array of the requested size, as the Parcelable.Creator contract
         * requires.
         */
        override fun newArray(size: Int): Array<CreativeDetail?> {
            return arrayOfNulls(size)
        }
    }
}
