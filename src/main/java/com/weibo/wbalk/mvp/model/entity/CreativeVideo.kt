/*
 * Parcelable data class holding a video's playback details and current position, plus an optional
 * nested cover and outsideVideo; every property is mutable.
 */
package com.weibo.wbalk.mvp.model.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 视频相关数据
 */
@Parcelize
data class CreativeVideo(
        var name: String?,
        var video_play_count: String,
        var duration: String?,
        var url: String?,
        var video_token: String?,
        var videoCurrentPosition: Long,
        var cover: Cover?,
        var outsideVideo: OutsideVideo?) : Parcelable {
    /**
     * Cover image dimensions are kept as nullable strings rather than numbers.
     */
    @Parcelize
    data class Cover(
            var url: String?,
            var width: String?,
            var height: String?) : Parcelable
}
