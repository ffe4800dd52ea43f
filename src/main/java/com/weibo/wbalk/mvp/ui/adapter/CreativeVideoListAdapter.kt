/*
 * Shows creatives as video cards in one of two layouts chosen by item type. Each bind first
 * attaches the holder's player config and controller to the player view. It then fills the
 * controller's thumbnail and duration from the first available video. Last, it fills the
 * publisher's avatar, name, placement date and verification badge.
 */
package com.weibo.wbalk.mvp.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.mvp.model.entity.Creative
import com.weibo.wbalk.mvp.ui.holder.NewVideoViewHolder
import com.weibo.wbalk.widget.videoplayer.player.IjkVideoView

class CreativeVideoListAdapter(data: List<Creative?>?) :
    BaseMultiItemQuickAdapter<Creative, NewVideoViewHolder>(data) {

    /**
     * BaseMultiItemQuickAdapter picks the layout from each Creative's item type: TYPE_4 uses
     * item_creative_video_1 and TYPE_3 uses item_creative_video_2.
     */
    init {
        addItemType(Creative.TYPE_4,R.layout.item_creative_video_1)
        addItemType(Creative.TYPE_3,R.layout.item_creative_video_2)
    }

    override fun convert(helper: NewVideoViewHolder?, item: Creative?) {
        // Holders are reused, so the config and controller are attached again on every bind rather
        // than once.
        helper?.getView<IjkVideoView>(R.id.player)?.setPlayerConfig(helper.playerConfig)
        helper?.getView<IjkVideoView>(R.id.player)?.setVideoController(helper.videoController)
        // The first video of the first marketing_guidance entry wins over the item's own
        // video_list. With neither, the default cover and a zero time are shown.
        if (item?.marketing_guidance?.isNotEmpty() == true && item.marketing_guidance?.get(0)?.video_list?.isNotEmpty() == true) {
            helper?.imageLoader?.loadImage(
                mContext, ImageConfigImpl
                    .builder()
                    .placeholder(R.mipmap.ic_case_default)
                    .errorPic(R.mipmap.ic_case_default)
                    .url(item.marketing_guidance?.get(0)?.video_list?.get(0)?.cover?.url)
                    .imageView(helper.videoController.thumb)
                    .isCenterCrop(true)
                    .build()
            )
            // The duration string is parsed to a long and multiplied by 1000, so "15" becomes
            // 15000.
            helper?.videoController?.setVideoTime(ALKUtils.stringToLong(item.marketing_guidance?.get(0)?.video_list?.get(0)?.duration)*1000)
        }else if (item?.video_list?.isNotEmpty() == true) {
            helper?.imageLoader?.loadImage(
                mContext, ImageConfigImpl
                    .builder()
                    .placeholder(R.mipmap.ic_case_default)
                    .errorPic(R.mipmap.ic_case_default)
                    .url(item.video_list?.get(0)?.cover?.url)
                    .imageView(helper.videoController.thumb)
                    .isCenterCrop(true)
                    .build()
            )
            helper?.videoController?.setVideoTime(ALKUtils.stringToLong(item.video_list?.get(0)?.duration)*1000)
        } else {
            // This branch resets the thumbnail and time directly, so a recycled holder keeps
            // neither the previous item's cover nor its duration.
            helper?.videoController?.thumb?.setImageResource(R.mipmap.ic_case_default)
            helper?.videoController?.setVideoTime(0)
        }


        // This avatar is circle-cropped without center crop and falls back to ic_avatar on
        // failure.
        helper?.imageLoader?.loadImage(
            mContext, ImageConfigImpl
                .builder()
                .placeholder(R.mipmap.ic_avatar)
                .errorPic(R.mipmap.ic_avatar)
                .url(item?.profile_image_url)
                .imageView(helper.getView<ImageView>(2131362281))
                .isCircle(true)
                .build()
        )
        // The time text is the formatted start_time followed by "投放". The avatar and badge are
        // hidden when profile_image_url is blank. setGone on iv_icon_v runs twice, and the last
        // call decides the result: the badge shows only with a non-blank URL and a verified_type
        // other than "-1". The badge is gold for "1" and blue otherwise.
        helper?.setText(R.id.tv_name, item?.screen_name)
            ?.setText(R.id.tv_time, "${ALKUtils.formatDatetime(item?.start_time)} 投放")
            ?.setGone(2131362281,!item?.profile_image_url.isNullOrBlank())
            ?.setGone(R.id.iv_icon_v,!item?.profile_image_url.isNullOrBlank())
            ?.setImageResource(R.id.iv_icon_v,if("1" == item?.verified_type) R.mipmap.ic_v_gold else R.mipmap.ic_v_blue)
            ?.setGone(R.id.iv_icon_v,!item?.profile_image_url.isNullOrBlank() && "-1" != item?.verified_type)

    }

}
