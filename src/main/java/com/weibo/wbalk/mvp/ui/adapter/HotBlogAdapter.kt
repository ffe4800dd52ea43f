/*
 * Binds a ranked list of Creative posts into RecyclerView rows, picking one of eight row layouts
 * from each item's type. The init block pairs each type constant with its layout. The library then
 * calls convert for each row with a NewVideoViewHolder, which also carries an image loader, a
 * player config and a video controller. convert first fills the media area for that type, using
 * the first marketing_guidance entry instead of the post's own pictures or videos when guidance is
 * present. It then fills the fields read for every type: avatar, text, author, time, badge,
 * interaction counts and rank. Rank number and rank icon color both come from the row's adapter
 * position, so the order of the data list is the ranking.
 */
package com.weibo.wbalk.mvp.ui.adapter

import android.widget.Button
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.jess.arms.utils.ArmsUtils
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import com.mikepenz.iconics.view.IconicsImageView
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKFont
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.mvp.model.entity.BannerItemInfo
import com.weibo.wbalk.mvp.model.entity.Creative
import com.weibo.wbalk.mvp.ui.holder.CreativeBannerViewHolder
import com.weibo.wbalk.mvp.ui.holder.NewVideoViewHolder
import com.weibo.wbalk.widget.banner.MZBannerView
import com.weibo.wbalk.widget.banner.MZHolderCreator
import com.weibo.wbalk.widget.banner.MZViewHolder
import com.weibo.wbalk.widget.videoplayer.controller.BaseVideoController
import com.weibo.wbalk.widget.videoplayer.player.IjkVideoView

/**
 * 热门博文榜单列表Adapter
 */
class HotBlogAdapter(data: List<Creative>) : BaseMultiItemQuickAdapter<Creative, NewVideoViewHolder>(data) {
    /**
     * An itemType value selects the layout inflated for its row. Adding a type means adding both a
     * registration here and a matching branch in convert, since that branch reads view ids that
     * only its layout has.
     */
    init {
        addItemType(Creative.TYPE_1, R.layout.item_hot_blog_1)
        addItemType(Creative.TYPE_2, R.layout.item_hot_blog_2)
        addItemType(Creative.TYPE_3, R.layout.item_hot_blog_3)
        addItemType(Creative.TYPE_4, R.layout.item_hot_blog_4)
        addItemType(Creative.TYPE_5, R.layout.item_hot_blog_5)
        addItemType(Creative.TYPE_6, R.layout.item_hot_blog_6)
        addItemType(Creative.TYPE_7, R.layout.item_hot_blog_7)
        addItemType(Creative.TYPE_8, R.layout.item_hot_blog_8)
    }

    /**
     * Runs for each row being bound, including holders recycled from other items, so the branches
     * set visibility both ways and reset empty media to the default image or a zero duration. In
     * this helper, setGone with false removes a view from layout, while setVisible with false only
     * hides it and keeps its space.
     */
    override fun convert(helper: NewVideoViewHolder?, item: Creative?) {
        // Branches on itemType. Each branch reads view ids that exist only in the layout
        // registered for that type above.
        when (item?.itemType) {
            Creative.TYPE_1 -> { //九宫格图片
                // A fresh three-column GridLayoutManager is set on every bind, replacing whatever
                // the previous item bound to this holder left behind.
                val recyclerView = helper?.getView<RecyclerView>(R.id.rv_nine)
                recyclerView?.apply {
                    layoutManager = GridLayoutManager(mContext, 3)
                }
                // The child adapter is rebuilt on each bind over item.pic_list, so it never shows
                // pictures from an earlier item.
                val adapter = CreativeBlogListNineAdapter(R.layout.item_creative_list_nine, item.pic_list)
                // Every cell opens the same detail route with the post id and ignores the
                // position, so tapping the fifth picture still opens post item.id.
                adapter.setOnItemClickListener { adapter, view, position ->
                    ARouter.getInstance().build("/originality/view").withString("id", item.id).navigation()
                }
                recyclerView?.apply {
                    this.adapter = adapter
                    // With nested scrolling off, the inner grid does not take scroll gestures
                    // meant for the outer list.
                    this.setNestedScrollingEnabled(false)
                }

            }
            Creative.TYPE_2 -> { //图片
                // 是否广告
                if (!item.marketing_guidance.isNullOrEmpty()) {
                    // Only the first guidance entry is used. In this layout the title and content
                    // are always visible, and the action button shows only when actions is
                    // non-blank, though its text is set either way.
                    helper?.setGone(R.id.rl_banner_marketing, true)
                        ?.setText(R.id.tv_banner_title, item.marketing_guidance?.get(0)?.text)
                        ?.setText(R.id.tv_banner_content, item.marketing_guidance?.get(0)?.summary)
                        ?.setVisible(R.id.btn_banner_action, !item.marketing_guidance?.get(0)?.actions.isNullOrBlank())
                        ?.setText(R.id.btn_banner_action, item.marketing_guidance?.get(0)?.actions)
                    // The click listener is replaced on each bind, so it always carries the id of
                    // the item currently bound.
                    helper?.getView<Button>(R.id.btn_banner_action)?.setOnClickListener {
                        ARouter.getInstance().build("/originality/view").withString("id", item.id).navigation()
                    }
                    // The ad image comes from the guidance entry's own first picture, not the
                    // post's; if there is none, the image view is removed.
                    if (!item.marketing_guidance?.get(0)?.pic_list.isNullOrEmpty()) {
                        helper?.setGone(R.id.iv_banner, true)
                        helper?.imageLoader?.loadImage(mContext, ImageConfigImpl.builder().placeholder(R.mipmap.ic_case_default).errorPic(R.mipmap.ic_case_default).url(item.marketing_guidance?.get(0)?.pic_list?.get(0)?.bmiddle?.url).imageView(helper.getView(R.id.iv_banner)).isCenterCrop(true).build())
                    } else {
                        helper?.setGone(R.id.iv_banner, false)
                    }
                } else {
                    // Non-ad rows remove the guidance block and show the post's first picture in
                    // bmiddle size, or remove the image view when the post has no pictures.
                    helper?.setGone(R.id.rl_banner_marketing, false)
                    if (!item.pic_list.isNullOrEmpty()) {
                        helper?.setGone(R.id.iv_banner, true)
                        helper?.imageLoader?.loadImage(mContext, ImageConfigImpl.builder().placeholder(R.mipmap.ic_case_default).errorPic(R.mipmap.ic_case_default).fallback(R.mipmap.ic_case_default).url(item.pic_list?.get(0)?.bmiddle?.url).imageView(helper.getView(R.id.iv_banner)).isCenterCrop(true).build())
                    } else {
                        helper?.setGone(R.id.iv_banner, false)
                    }
                }
            }
            Creative.TYPE_3 -> { //视频
                // The player gets this holder's own config and controller; the cast requires the
                // holder's controller to be a BaseVideoController.
                helper?.getView<IjkVideoView>(R.id.player)?.apply {
                    setPlayerConfig(helper.playerConfig)
                    setVideoController(helper.videoController as BaseVideoController)
                }

                // The cover is loaded into the controller's thumbnail. The duration string is
                // parsed and multiplied by 1000 before setVideoTime, so "15" becomes 15000.
                if (!item.video_list.isNullOrEmpty()) {
                    helper?.imageLoader?.loadImage(mContext, ImageConfigImpl.builder().placeholder(R.mipmap.ic_case_default).errorPic(R.mipmap.ic_case_default).url(item.video_list?.get(0)?.cover?.url).imageView(helper.videoController.thumb).isCenterCrop(true).build())
                    helper?.videoController?.setVideoTime(ALKUtils.stringToLong(item.video_list?.get(0)?.duration) * 1000)
                } else {
                    // With no video, thumbnail and time are reset so a recycled holder keeps no
                    // earlier cover or duration.
                    helper?.videoController?.thumb?.setImageResource(R.mipmap.ic_case_default)
                    helper?.videoController?.setVideoTime(0)
                }
            }
            Creative.TYPE_4 -> { //视频
                helper?.getView<IjkVideoView>(R.id.player)?.apply {
                    setPlayerConfig(helper.playerConfig)
                    setVideoController(helper.videoController as BaseVideoController)
                }
                // 是否广告
                if (!item.marketing_guidance.isNullOrEmpty()) {
                    helper?.setGone(R.id.rl_banner_marketing, true)
                    // Unlike TYPE_2, title and content are removed from layout when blank, so an
                    // entry with only a summary shows no empty title line.
                    helper?.setGone(R.id.tv_banner_title, !item.marketing_guidance?.get(0)?.text.isNullOrBlank())
                        ?.setText(R.id.tv_banner_title, item.marketing_guidance?.get(0)?.text)
                        ?.setGone(R.id.tv_banner_content, !item.marketing_guidance?.get(0)?.summary.isNullOrBlank())
                        ?.setText(R.id.tv_banner_content, item.marketing_guidance?.get(0)?.summary)
                        ?.setVisible(R.id.btn_banner_action, !item.marketing_guidance?.get(0)?.actions.isNullOrBlank())
                        ?.setText(R.id.btn_banner_action, item.marketing_guidance?.get(0)?.actions)
                    helper?.getView<Button>(R.id.btn_banner_action)?.setOnClickListener {
                        ARouter.getInstance().build("/originality/view").withString("id", item.id).navigation()
                    }
                    // Cover and duration come from the guidance entry's first video, scaled by
                    // 1000 the same way as TYPE_3.
                    if (!item.marketing_guidance?.get(0)?.video_list.isNullOrEmpty()) {
                        helper?.imageLoader?.loadImage(mContext, ImageConfigImpl.builder().placeholder(R.mipmap.ic_case_default).errorPic(R.mipmap.ic_case_default).url(item.marketing_guidance?.get(0)?.video_list?.get(0)?.cover?.url).imageView(helper.videoController.thumb).isCenterCrop(true).build())
                        helper?.videoController?.setVideoTime(ALKUtils.stringToLong(item.marketing_guidance?.get(0)?.video_list?.get(0)?.duration) * 1000)
                    } else {
                        helper?.videoController?.thumb?.setImageResource(R.mipmap.ic_case_default)
                        helper?.videoController?.setVideoTime(0)
                    }
                } else {
                    // Without guidance this branch behaves exactly like TYPE_3, using the post's
                    // own first video.
                    helper?.setGone(R.id.rl_banner_marketing, false)
                    if (!item.video_list.isNullOrEmpty()) {
                        helper?.imageLoader?.loadImage(mContext, ImageConfigImpl.builder().placeholder(R.mipmap.ic_case_default).errorPic(R.mipmap.ic_case_default).url(item.video_list?.get(0)?.cover?.url).imageView(helper.videoController.thumb).isCenterCrop(true).build())
                        helper?.videoController?.setVideoTime(ALKUtils.stringToLong(item.video_list?.get(0)?.duration) * 1000)
                    } else {
                        helper?.videoController?.thumb?.setImageResource(R.mipmap.ic_case_default)
                        helper?.videoController?.setVideoTime(0)
                    }
                }
            }
            Creative.TYPE_5 -> { //图片
                // The picture card is shown first and is removed only later, for a non-ad item
                // with no pictures.
                helper?.setGone(R.id.cv_banner, true)
                // 是否广告
                if (!item.marketing_guidance.isNullOrEmpty()) {
                    // Ad rows use the guidance text as the title, and their picture comes from the
                    // guidance entry rather than the post.
                    helper?.setText(R.id.tv_banner_title, item.marketing_guidance?.get(0)?.text)
                    if (!item.marketing_guidance?.get(0)?.pic_list.isNullOrEmpty()) {
                        helper?.imageLoader?.loadImage(mContext, ImageConfigImpl.builder().placeholder(R.mipmap.ic_case_default).errorPic(R.mipmap.ic_case_default).url(item.marketing_guidance?.get(0)?.pic_list?.get(0)?.bmiddle?.url).imageView(helper.getView(R.id.iv_banner)).isCenterCrop(true).build())
                    }
                } else {
                    if (!item.pic_list.isNullOrEmpty()) {
                        helper?.imageLoader?.loadImage(mContext, ImageConfigImpl.builder().placeholder(R.mipmap.ic_case_default).errorPic(R.mipmap.ic_case_default).url(item.pic_list?.get(0)?.bmiddle?.url).imageView(helper.getView(R.id.iv_banner)).isCenterCrop(true).build())
                    } else {
                        helper?.setGone(R.id.cv_banner, false)
                    }
                }
            }
            Creative.TYPE_6 -> {//banner图片
                // 是否广告
                val picList = mutableListOf<BannerItemInfo>()
                // picList gets one BannerItemInfo per picture from whichever source is chosen,
                // each holding that picture's bmiddle url, which may be null. It stays empty when
                // that source has no pictures and is still handed to the banner.
                if (!item.marketing_guidance.isNullOrEmpty()) {
                    helper?.setGone(R.id.rl_banner_marketing, true)
                        ?.setGone(R.id.tv_banner_title, !item.marketing_guidance?.get(0)?.text.isNullOrBlank())
                        ?.setText(R.id.tv_banner_title, item.marketing_guidance?.get(0)?.text)
                        ?.setGone(R.id.tv_banner_content, !item.marketing_guidance?.get(0)?.summary.isNullOrBlank())
                        ?.setText(R.id.tv_banner_content, item.marketing_guidance?.get(0)?.summary)
                        ?.setVisible(R.id.btn_banner_action, !item.marketing_guidance?.get(0)?.actions.isNullOrBlank())
                        ?.setText(R.id.btn_banner_action, item.marketing_guidance?.get(0)?.actions)
                    helper?.getView<Button>(R.id.btn_banner_action)?.setOnClickListener {
                        ARouter.getInstance().build("/originality/view").withString("id", item.id).navigation()
                    }
                    if (!item.marketing_guidance?.get(0)?.pic_list.isNullOrEmpty()) {
                        // The !! rests on the isNullOrEmpty check just above.
                        for (pic in item.marketing_guidance?.get(0)?.pic_list!!) {
                            val bannerItemInfo = BannerItemInfo()
                            bannerItemInfo.setImage(pic?.bmiddle?.url)
                            picList.add(bannerItemInfo)
                        }
                    }
                } else {
                    // Without guidance the marketing block is removed and the banner pages come
                    // from the post's own pictures.
                    helper?.setGone(R.id.rl_banner_marketing, false)
                    if (!item.pic_list.isNullOrEmpty()) {
                        for (pic in item.pic_list!!) {
                            val bannerItemInfo = BannerItemInfo()
                            bannerItemInfo.setImage(pic?.bmiddle?.url)
                            picList.add(bannerItemInfo)
                        }
                    }
                }
                val bannerView = helper?.getView<MZBannerView>(R.id.banner_view)
                // Tapping any banner page opens the post's detail, whatever page index i was
                // tapped.
                bannerView?.setBannerPageClickListener { view, i ->
                    ARouter.getInstance().build("/originality/view").withString("id", item.id).navigation()
                }
                // 所有页面共用同一个holder
                val bannerViewHolder = CreativeBannerViewHolder()
                bannerView?.apply {
                    val mHolderCreator = MZHolderCreator<CreativeBannerViewHolder> {
                        bannerViewHolder
                    }
                    // Pages are set and start is called on every bind, including rebinds of a
                    // recycled holder with a new item.
                    setPages(picList, mHolderCreator)
                    start()
                }
            }
            Creative.TYPE_7 -> {//图片
                // Same flow as TYPE_5 without the title text; the card is removed only for a
                // non-ad item with no pictures.
                helper?.setGone(R.id.cv_banner, true)
                // 是否广告
                if (!item.marketing_guidance.isNullOrEmpty()) {
                    if (!item.marketing_guidance?.get(0)?.pic_list.isNullOrEmpty()) {
                        helper?.imageLoader?.loadImage(mContext, ImageConfigImpl.builder().placeholder(R.mipmap.ic_case_default).errorPic(R.mipmap.ic_case_default).url(item.marketing_guidance?.get(0)?.pic_list?.get(0)?.bmiddle?.url).imageView(helper.getView(R.id.iv_banner)).isCenterCrop(true).build())
                    }
                } else {
                    if (!item.pic_list.isNullOrEmpty()) {
                        helper?.imageLoader?.loadImage(mContext, ImageConfigImpl.builder().placeholder(R.mipmap.ic_case_default).errorPic(R.mipmap.ic_case_default).url(item.pic_list?.get(0)?.bmiddle?.url).imageView(helper.getView(R.id.iv_banner)).isCenterCrop(true).build())
                    } else {
                        helper?.setGone(R.id.cv_banner, false)
                    }
                }
            }
            Creative.TYPE_8 -> {//图片
                // Only the post's own pictures are read for this type; marketing_guidance is
                // ignored here.
                if (!item.pic_list.isNullOrEmpty()) {
                    helper?.setGone(R.id.iv_banner, true)
                    helper?.imageLoader?.loadImage(mContext, ImageConfigImpl.builder().placeholder(R.mipmap.ic_case_default).errorPic(R.mipmap.ic_case_default).url(item.pic_list?.get(0)?.bmiddle?.url).imageView(helper.getView(R.id.iv_banner)).isCenterCrop(true).build())
                    // Shows tv_tag only for very tall images, when height divided by width is
                    // above 4. For example, 1000 by 4500 gives 4.5 and shows it, while 1000 by
                    // 4000 gives exactly 4 and hides it. A size that is missing or does not parse
                    // counts as zero. A zero width yields Infinity, which shows the tag, unless the
                    // height is also zero (NaN, hidden).
                    helper?.setVisible(R.id.tv_tag, ALKUtils.stringToFloat(item.pic_list?.get(0)?.bmiddle?.height) / ALKUtils.stringToFloat(item.pic_list?.get(0)?.bmiddle?.width) > 4)
                } else {
                    // With no picture the image is removed and the tag hidden, so a recycled
                    // holder does not show an earlier item's tag.
                    helper?.setGone(R.id.iv_banner, false)
                    helper?.setVisible(R.id.tv_tag, false)
                }
            }
        }
        //头像
        helper?.imageLoader?.loadImage(mContext, ImageConfigImpl.builder().placeholder(R.mipmap.ic_avatar).errorPic(R.mipmap.ic_avatar).url(item?.profile_image_url).imageView(helper.getView(R.id.iv_avatar)).isCircle(true).build())

        // Builds the bottom line from the counts above zero, in the order repost, comment, like,
        // each formatted by getInteractCount and followed by a " · " separator except the last.
        // With repost 12, comment 0 and attitude 3 it reads 12转发 · 3点赞. When attitude is zero the
        // text ends with the separator, and the whole string goes to removeTheEndStr with that
        // separator.
        val bottomBuilder = StringBuilder()
        if (ALKUtils.stringToLong(item?.repost_count) > 0L) {
            bottomBuilder.append(ALKUtils.getInteractCount(item?.repost_count)).append("转发").append(" · ")
        }
        if (ALKUtils.stringToLong(item?.comment_count) > 0L) {
            bottomBuilder.append(ALKUtils.getInteractCount(item?.comment_count)).append("评论").append(" · ")
        }
        if (ALKUtils.stringToLong(item?.attitude_count) > 0L) {
            bottomBuilder.append(ALKUtils.getInteractCount(item?.attitude_count)).append("点赞")
        }
        // Blank or null text is bound as an empty string instead of going through
        // getBlogTextSpannable. In the chain below, verified_type "1" shows the gold badge, "-1"
        // removes the badge, and any other value, null included, shows the blue one. The bottom
        // row is shown only when at least one count parses above zero, matching the builder
        // checks. tv_rank is the adapter position plus one, so the top row reads 1.
        helper?.setText(R.id.tv_blog_text, if (!item?.text.isNullOrBlank()) {
            ALKUtils.getBlogTextSpannable(mContext, item?.text)
        } else "")
            ?.setText(R.id.tv_screen_name, item?.screen_name)
            ?.setText(R.id.tv_time, "${ALKUtils.formatDatetime(item?.start_time)} 投放")
            ?.setImageResource(R.id.iv_medal, if ("1" == item?.verified_type) R.mipmap.ic_v_gold else R.mipmap.ic_v_blue)
            ?.setGone(R.id.iv_medal, "-1" != item?.verified_type)
            ?.setGone(R.id.ll_creative_blog_bottom, ALKUtils.stringToLong(item?.repost_count) > 0L || ALKUtils.stringToLong(item?.comment_count) > 0L || ALKUtils.stringToLong(item?.attitude_count) > 0L)
            ?.setText(R.id.tv_bottom_text, ALKUtils.removeTheEndStr(bottomBuilder.toString(), " · "))
            ?.setText(R.id.tv_rank, "${helper.adapterPosition + 1}")

        // The rank icon is rebuilt on each bind at 25dp. Positions 0, 1 and 2 get the first,
        // second and third colors, and every later position gets the shared other color.
        helper?.getView<IconicsImageView>(R.id.iiv_rank)?.apply {
            setIcon(IconicsDrawable(mContext, ALKFont.Icon.alk_rank_list_rank).apply {
                sizeDp = 25
                when (helper?.adapterPosition) {
                    0 -> {
                        colorInt = ArmsUtils.getColor(mContext, R.color.rank_first_bg)
                    }
                    1 -> {
                        colorInt = ArmsUtils.getColor(mContext, R.color.rank_second_bg)
                    }
                    2 -> {
                        colorInt = ArmsUtils.getColor(mContext, R.color.rank_third_bg)
                    }
                    else -> {
                        colorInt = ArmsUtils.getColor(mContext, R.color.rank_other_bg)
                    }
                }
            })
        }
    }
}
