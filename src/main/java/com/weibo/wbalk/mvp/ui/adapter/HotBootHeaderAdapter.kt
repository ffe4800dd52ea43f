/*
 * Binds a list of Creative entries into two row layouts: a video row for TYPE_3 and a picture row
 * for TYPE_8. Both are registered in init, so BaseMultiItemQuickAdapter picks the layout from each
 * item's itemType. For each row, convert first fills the type-specific media. It then fills a rank
 * badge common to both layouts: a number and an icon whose colour depends on the adapter position.
 * Video rows take their player config and controller from the NewVideoViewHolder, and the cover
 * thumbnail is loaded into that controller's thumb view.
 */
package com.weibo.wbalk.mvp.ui.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.jess.arms.utils.ArmsUtils
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import com.mikepenz.iconics.view.IconicsImageView
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKFont
import com.weibo.wbalk.mvp.model.entity.Creative
import com.weibo.wbalk.mvp.ui.holder.NewVideoViewHolder
import com.weibo.wbalk.widget.videoplayer.player.IjkVideoView

class HotBootHeaderAdapter(data: List<Creative>?) :
    BaseMultiItemQuickAdapter<Creative, NewVideoViewHolder>(data) {

    init {
        // convert binds the rank views (rl_rank, tv_rank, iiv_rank) for every item after the type
        // switch, whichever of these two layouts was inflated.
        addItemType(Creative.TYPE_3, R.layout.item_boot_header_video)

        addItemType(Creative.TYPE_8, R.layout.item_boot_header_pic)
    }

    override fun convert(helper: NewVideoViewHolder?, item: Creative?) {
        when (item?.itemType) {
            Creative.TYPE_3 -> {
                //轮播视频
                var ijkVideoView = helper?.getView<IjkVideoView>(R.id.video_item)
                if (ijkVideoView != null && helper != null) {

                    // Player wiring is skipped when the holder or the video_item view is null, but
                    // the cover load below still runs on its own check.
                    ijkVideoView.setPlayerConfig(helper.getPlayerConfig())
                    ijkVideoView.setVideoController(helper.getVideoController())
                }

                // Only the first video_list entry supplies the cover; when the list is null or
                // empty, no cover is requested at all.
                if (!item?.video_list.isNullOrEmpty() && helper != null) {
                    helper.imageLoader?.loadImage(
                        mContext, ImageConfigImpl
                            .builder()
                            .placeholder(R.mipmap.ic_reference_default)
                            .errorPic(R.mipmap.ic_reference_default)
                            .url(item?.video_list?.get(0)?.cover?.url)
                            .imageView(helper.getVideoController().getThumb())
                            .isCenterCrop(true)
                            .build()
                    )
                }

                // setGone(id, true) hides the view, so the bottom logo is hidden only when
                // type_second equals "普通视频" and is shown for any other value, including null.
                helper?.setGone(R.id.rl_bottom_logo, "普通视频" == item?.type_second)
            }
            Creative.TYPE_8 -> {
                //轮播图
                if (!item?.pic_list.isNullOrEmpty() && helper != null) {
                    // As with the video cover, only the first pic_list entry is used, through its
                    // bmiddle url.
                    helper?.imageLoader?.loadImage(
                        mContext, ImageConfigImpl
                            .builder()
                            .placeholder(R.mipmap.ic_reference_default)
                            .errorPic(R.mipmap.ic_reference_default)
                            .url(item?.pic_list?.get(0)?.bmiddle?.url)
                            .imageView(helper?.getView(R.id.iv_banner))
                            .isCenterCrop(true)
                            .build()
                    )
                }
            }
        }

        // Rank visibility is left untouched when hasRank is null. When hasRank is true, rl_rank is
        // set gone; when it is false, rl_rank is made visible.
        var rank = item?.hasRank
        if (rank != null) {
            helper?.setGone(R.id.rl_rank, rank)
        }

        // Ranks are shown 1-based: adapter position 0 displays "1" and position 5 displays "6".
        helper?.setText(R.id.tv_rank, "${helper.adapterPosition + 1}")

        helper?.getView<IconicsImageView>(R.id.iiv_rank)?.let {
            it.icon =
                IconicsDrawable(mContext, ALKFont.Icon.alk_rank_list_rank).apply {
                    sizeDp = 25
                    // Positions 0, 1 and 2 get the first, second and third rank colours. Every
                    // later position, and a null helper, falls to rank_other_bg.
                    colorInt = when (helper?.adapterPosition) {
                        0 -> ArmsUtils.getColor(mContext, R.color.rank_first_bg)
                        1 -> ArmsUtils.getColor(mContext, R.color.rank_second_bg)
                        2 -> ArmsUtils.getColor(mContext, R.color.rank_third_bg)
                        else -> ArmsUtils.getColor(mContext, R.color.rank_other_bg)
                    }
                }
        }

    }
}
