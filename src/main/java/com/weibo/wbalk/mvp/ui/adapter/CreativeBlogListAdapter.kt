/*
 * Binds creative posts into a RecyclerView list, where each post's itemType selects one of eight
 * registered row layouts. The adapter registers the layouts at construction, and convert then
 * fills one row on every bind. It first runs a branch for the row's type: marketing banners, image
 * grids, video players, image carousels or single images. It then fills the parts every layout
 * shares: avatar, blog text, nickname, time, verification badge and interaction counts. Views and
 * listeners are reset in both directions on each bind because holders are recycled between posts,
 * which can be of different types.
 */
package com.weibo.wbalk.mvp.ui.adapter

import android.widget.Button
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.weibo.wbalk.R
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
 * The base adapter takes the view type from each Creative's itemType and inflates the layout
 * mapped to it. A type with no mapping here has no layout to inflate, so the TYPE_n constants and
 * this table must stay in step.
 */
class CreativeBlogListAdapter(data: List<Creative?>?) : BaseMultiItemQuickAdapter<Creative, NewVideoViewHolder>(data) {
    init {
        // Each call pairs one type constant with one layout. All eight layouts are fed through the
        // same NewVideoViewHolder class, so every layout must contain the view ids that the shared
        // binding at the end of convert looks up.
        addItemType(Creative.TYPE_1, R.layout.item_creative_blog_1)
        addItemType(Creative.TYPE_2, R.layout.item_creative_blog_2)
        addItemType(Creative.TYPE_3, R.layout.item_creative_blog_3)
        addItemType(Creative.TYPE_4, R.layout.item_creative_blog_4)
        addItemType(Creative.TYPE_5, R.layout.item_creative_blog_5)
        addItemType(Creative.TYPE_6, R.layout.item_creative_blog_6)
        addItemType(Creative.TYPE_7, R.layout.item_creative_blog_7)
        addItemType(Creative.TYPE_8, R.layout.item_creative_blog_8)
    }

    /**
     * Runs on every bind, including rebinds of recycled holders. Every view it shows, hides or
     * loads must be set again for each item, or the row keeps state left over from the previous
     * post.
     */
    override fun convert(helper: NewVideoViewHolder?, item: Creative?) {
        // Dispatch reads itemType. A null item matches no branch, but the shared avatar, text
        // and counter binding below still runs, with null values.
        when (item?.itemType) {
            Creative.TYPE_2 -> {
                // Only the first marketing_guidance entry is read. When the list is non-empty it
                // replaces the plain post content with the marketing block; otherwise the post's
                // own pic_list is used.
                if (!(item?.marketing_guidance.isNullOrEmpty())) {
                    // setGone(id, true) makes a view visible and false removes it from layout.
                    // setVisible(id, false) only hides a view, so the action button keeps its
                    // space even when it has no text.
                    helper?.setGone(R.id.rl_banner_marketing, true)?.setGone(R.id.tv_banner_title, !item?.marketing_guidance?.get(0)?.text.isNullOrBlank())
                            ?.setText(R.id.tv_banner_title, item?.marketing_guidance?.get(0)?.text)
                            ?.setGone(R.id.tv_banner_content, !item?.marketing_guidance?.get(0)?.summary.isNullOrBlank())
                            ?.setText(R.id.tv_banner_content, item?.marketing_guidance?.get(0)?.summary)
                            ?.setVisible(R.id.btn_banner_action, !item?.marketing_guidance?.get(0)?.actions.isNullOrBlank())
                            ?.setText(R.id.btn_banner_action, item?.marketing_guidance?.get(0)?.actions)
                    // The listener is set again on each bind so that the lambda captures the
                    // current item's id. A listener left over from an earlier item on a recycled
                    // holder would open the wrong post.
                    helper?.getView<Button>(R.id.btn_banner_action)?.setOnClickListener {
                        ARouter.getInstance().build("/originality/view")
                                .withString("id", item?.id)
                                .navigation()
                    }
                    // Only the first picture's bmiddle URL is shown. The image view is hidden when
                    // the entry has no pictures, so a recycled row doesn't keep the old picture.
                    if (!item?.marketing_guidance?.get(0)?.pic_list.isNullOrEmpty()) {
                        helper?.setGone(R.id.iv_banner, true)
                        helper?.imageLoader?.loadImage(mContext,
                                ImageConfigImpl
                                        .builder()
                                        .placeholder(R.mipmap.ic_case_default)
                                        .errorPic(R.mipmap.ic_case_default)
                                        .url(item?.marketing_guidance?.get(0)?.pic_list?.get(0)?.bmiddle?.url)
                                        .imageView(helper.getView(R.id.iv_banner))
                                        .isCenterCrop(true)
                                        .build())
                    } else {
                        // Hiding the image here matters for recycled rows. Without it, the last
                        // loaded image from another post would stay visible.
                        helper?.setGone(R.id.iv_banner, false)
                    }
                } else {
                    // This path alone adds a fallback drawable to the image request. The other
                    // single-image loads set only a placeholder and an error image.
                    helper?.setGone(R.id.rl_banner_marketing, false)
                    if (!item?.pic_list.isNullOrEmpty()) {
                        helper?.setGone(R.id.iv_banner, true)
                        helper?.imageLoader?.loadImage(mContext,
                                ImageConfigImpl
                                        .builder()
                                        .placeholder(R.mipmap.ic_case_default)
                                        .errorPic(R.mipmap.ic_case_default)
                                        .fallback(R.mipmap.ic_case_default)
                                        .url(item?.pic_list?.get(0)?.bmiddle?.url)
                                        .imageView(helper.getView(R.id.iv_banner))
                                        .isCenterCrop(true)
                                        .build())
                    } else {
                        helper?.setGone(R.id.iv_banner, false)
                    }
                }
            }
            // Video row with a marketing block or a plain video. The player view is first given
            // the holder's config and controller, then the controller's thumbnail and duration are
            // filled from the first video.
            Creative.TYPE_4 -> {
                // The safe cast yields null when helper is null. The following ik?. calls are then
                // skipped rather than throwing.
                val ik = helper?.getView(R.id.ijkVideoView) as IjkVideoView?
                ik?.setPlayerConfig(helper?.playerConfig)
                ik?.setVideoController(helper?.videoController as BaseVideoController?)
                // Same marketing header as TYPE_2. The video data then comes from
                // marketing_guidance[0].video_list instead of the post's own video_list.
                if (!(item?.marketing_guidance.isNullOrEmpty())) {
                    helper?.setGone(R.id.rl_banner_marketing, true)?.setGone(R.id.tv_banner_title, !item?.marketing_guidance?.get(0)?.text.isNullOrBlank())
                            ?.setText(R.id.tv_banner_title, item?.marketing_guidance?.get(0)?.text)
                            ?.setGone(R.id.tv_banner_content, !item?.marketing_guidance?.get(0)?.summary.isNullOrBlank())
                            ?.setText(R.id.tv_banner_content, item?.marketing_guidance?.get(0)?.summary)
                            ?.setVisible(R.id.btn_banner_action, !item?.marketing_guidance?.get(0)?.actions.isNullOrBlank())
                            ?.setText(R.id.btn_banner_action, item?.marketing_guidance?.get(0)?.actions)
                    helper?.getView<Button>(R.id.btn_banner_action)?.setOnClickListener {
                        ARouter.getInstance().build("/originality/view")
                                .withString("id", item?.id)
                                .navigation()
                    }
                    // 创意营销视频列表
                    if (!item?.marketing_guidance?.get(0)?.video_list.isNullOrEmpty()) {
                        // 设置显示的视频时间
                        helper?.videoController?.setVideoTime(ALKUtils.stringToLong(item?.marketing_guidance?.get(0)?.video_list?.get(0)?.duration) * 1000)
                        // The cover is drawn into the controller's thumb view, not a layout id. It
                        // is loaded only when a video exists; otherwise the thumb is reset to the
                        // default drawable.
                        helper?.imageLoader?.loadImage(mContext,
                                ImageConfigImpl
                                        .builder()
                                        .placeholder(R.mipmap.ic_case_default)
                                        .errorPic(R.mipmap.ic_case_default)
                                        .url(item?.marketing_guidance?.get(0)?.video_list?.get(0)?.cover?.url)
                                        .imageView(helper.videoController.thumb)
                                        .isCenterCrop(true)
                                        .build())
                    } else {
                        // Both the thumbnail and the time are reset so a recycled controller
                        // doesn't show the previous video's cover or duration.
                        helper?.videoController?.thumb?.setImageResource(R.mipmap.ic_case_default)
                        helper?.videoController?.setVideoTime(0)
                    }
                } else {
                    helper?.setGone(R.id.rl_banner_marketing, false)
                    // 创意普通视频列表
                    if (!item?.video_list.isNullOrEmpty()) {
                        // 设置显示的视频时间
                        helper?.videoController?.setVideoTime(ALKUtils.stringToLong(item?.video_list?.get(0)?.duration) * 1000)
                        // The duration string is passed through stringToLong and then multiplied
                        // by 1000, so "15" reaches setVideoTime as 15000.
                        helper?.imageLoader?.loadImage(mContext,
                                ImageConfigImpl
                                        .builder()
                                        .placeholder(R.mipmap.ic_case_default)
                                        .errorPic(R.mipmap.ic_case_default)
                                        .url(item?.video_list?.get(0)?.cover?.url)
                                        .imageView(helper.videoController.thumb)
                                        .isCenterCrop(true)
                                        .build())
                    } else {
                        // Plain-video fallback. This mirrors the marketing fallback so the
                        // controller is fully reset for posts with no video.
                        helper?.videoController?.thumb?.setImageResource(R.mipmap.ic_case_default)
                        helper?.videoController?.setVideoTime(0)
                    }
                }
            }
            // Plain video row with no marketing block. It uses the reference default drawable
            // instead of the case default used by TYPE_4.
            Creative.TYPE_3 -> {
                // The player is wired to the holder's config and controller again on each bind, as
                // in TYPE_4.
                val ik = helper?.getView(R.id.ijkVideoView) as IjkVideoView?
                ik?.setPlayerConfig(helper?.playerConfig)
                ik?.setVideoController(helper?.videoController as BaseVideoController?)
                // 创意普通视频列表
                if (!item?.video_list.isNullOrEmpty()) {
                    // 设置显示的视频时间
                    helper?.videoController?.setVideoTime(ALKUtils.stringToLong(item?.video_list?.get(0)?.duration) * 1000)
                    helper?.imageLoader?.loadImage(mContext,
                            ImageConfigImpl
                                    .builder()
                                    .placeholder(R.mipmap.ic_reference_default)
                                    .errorPic(R.mipmap.ic_reference_default)
                                    .url(item?.video_list?.get(0)?.cover?.url)
                                    .imageView(helper.videoController.thumb)
                                    .isCenterCrop(true)
                                    .build())
                } else {
                    // With no video, the thumb shows the default drawable and the time is set to
                    // 0.
                    helper?.videoController?.thumb?.setImageResource(R.mipmap.ic_reference_default)
                    helper?.videoController?.setVideoTime(0)
                }
                // The user info row is shown only when the post has a non-blank avatar URL.
                helper?.setGone(R.id.rl_user_info, !item?.profile_image_url.isNullOrBlank())
            }
            // Single-image card. cv_banner is shown first and only hidden when the non-marketing
            // path has no pictures.
            Creative.TYPE_5 -> {
                helper?.setGone(R.id.cv_banner, true)
                // On the marketing path the card stays visible even if the first entry has no
                // pictures. In that case no image is loaded here.
                if (!(item?.marketing_guidance.isNullOrEmpty())) {
                    // The title text is set without checking for blank. A null text is passed
                    // straight to setText.
                    helper?.setText(R.id.tv_banner_title, item?.marketing_guidance?.get(0)?.text)
                    if (!item?.marketing_guidance?.get(0)?.pic_list.isNullOrEmpty()) {
                        helper?.imageLoader?.loadImage(mContext,
                                ImageConfigImpl
                                        .builder()
                                        .placeholder(R.mipmap.ic_case_default)
                                        .errorPic(R.mipmap.ic_case_default)
                                        .url(item?.marketing_guidance?.get(0)?.pic_list?.get(0)?.bmiddle?.url)
                                        .imageView(helper.getView(R.id.iv_banner))
                                        .isCenterCrop(true)
                                        .build())
                    }
                } else {
                    // Only the non-marketing path hides the card, and it does so only when
                    // pic_list is null or empty.
                    if (!item?.pic_list.isNullOrEmpty()) {
                        helper?.imageLoader?.loadImage(mContext,
                                ImageConfigImpl
                                        .builder()
                                        .placeholder(R.mipmap.ic_case_default)
                                        .errorPic(R.mipmap.ic_case_default)
                                        .url(item?.pic_list?.get(0)?.bmiddle?.url)
                                        .imageView(helper.getView(R.id.iv_banner))
                                        .isCenterCrop(true)
                                        .build())
                    } else {
                        helper?.setGone(R.id.cv_banner, false)
                    }
                }
            }
            // Image carousel. bannerList collects one BannerItemInfo per picture from either the
            // first marketing entry or the post itself, then it is handed to the banner view.
            Creative.TYPE_6 -> {
                // A fresh list is built on every bind. Images from an earlier item therefore never
                // carry over into this row's carousel.
                val bannerList = ArrayList<BannerItemInfo>()
                if (!(item?.marketing_guidance.isNullOrEmpty())) {
                    helper?.setGone(R.id.rl_banner_marketing, true)?.setGone(R.id.tv_banner_title, !item?.marketing_guidance?.get(0)?.text.isNullOrBlank())
                            ?.setText(R.id.tv_banner_title, item?.marketing_guidance?.get(0)?.text)
                            ?.setGone(R.id.tv_banner_content, !item?.marketing_guidance?.get(0)?.summary.isNullOrBlank())
                            ?.setText(R.id.tv_banner_content, item?.marketing_guidance?.get(0)?.summary)
                            ?.setVisible(R.id.btn_banner_action, !item?.marketing_guidance?.get(0)?.actions.isNullOrBlank())
                            ?.setText(R.id.btn_banner_action, item?.marketing_guidance?.get(0)?.actions)
                    helper?.getView<Button>(R.id.btn_banner_action)?.setOnClickListener {
                        ARouter.getInstance().build("/originality/view")
                                .withString("id", item?.id)
                                .navigation()
                    }
                    // Every picture of the first marketing entry becomes a page, not just the
                    // first. A null picture still adds a page whose image is a null URL.
                    if (!item?.marketing_guidance?.get(0)?.pic_list.isNullOrEmpty()) {
                        item?.marketing_guidance?.get(0)?.pic_list?.forEach {
                            val banner = BannerItemInfo()
                            banner.setImage(it?.bmiddle?.url)
                            bannerList.add(banner)
                        }
                    }
                } else {
                    // Here iv_banner is hidden only in the non-marketing branch with no pictures.
                    // In both no-picture cases bannerList stays empty.
                    helper?.setGone(R.id.rl_banner_marketing, false)
                    if (!item?.pic_list.isNullOrEmpty()) {
                        item?.pic_list?.forEach {
                            val banner = BannerItemInfo()
                            banner.setImage(it?.bmiddle?.url)
                            bannerList.add(banner)
                        }
                    } else {
                        // This hides iv_banner, but the carousel below is still given the empty
                        // list and started.
                        helper?.setGone(R.id.iv_banner, false)
                    }
                }

                // A page click opens the same detail route as the marketing button, with this
                // item's id captured when the listener is set.
                val bannerView = helper?.getView<MZBannerView>(R.id.banner_view)
                // 设置点击监听
                bannerView?.setBannerPageClickListener { _, _ ->
                    ARouter.getInstance().build("/originality/view")
                            .withString("id", item?.id)
                            .navigation()
                }
                // One holder is created per bind, and the creator returns that same instance every
                // time it is asked for a page holder.
                val holder = CreativeBannerViewHolder()
                //设置数据
                bannerView?.setPages(bannerList, object : MZHolderCreator<MZViewHolder<*>> {
                    override fun createViewHolder(): MZViewHolder<*>? {
                        return holder
                    }
                })
                //开始自动翻页
                bannerView?.start()
            }
            // Same card logic as TYPE_5 but with no title. The card is hidden only when there is
            // no marketing block and pic_list is null or empty.
            Creative.TYPE_7 -> {
                helper?.setGone(R.id.cv_banner, true)
                if (!(item?.marketing_guidance.isNullOrEmpty())) {
                    // A marketing entry with no pictures leaves the card visible and loads nothing
                    // into it.
                    if (!item?.marketing_guidance?.get(0)?.pic_list.isNullOrEmpty()) {
                        helper?.imageLoader?.loadImage(mContext,
                                ImageConfigImpl
                                        .builder()
                                        .placeholder(R.mipmap.ic_case_default)
                                        .errorPic(R.mipmap.ic_case_default)
                                        .url(item?.marketing_guidance?.get(0)?.pic_list?.get(0)?.bmiddle?.url)
                                        .imageView(helper.getView(R.id.iv_banner))
                                        .isCenterCrop(true)
                                        .build())
                    }
                } else {
                    // The non-marketing path uses only the first picture of the post.
                    if (!item?.pic_list.isNullOrEmpty()) {
                        helper?.imageLoader?.loadImage(mContext,
                                ImageConfigImpl
                                        .builder()
                                        .placeholder(R.mipmap.ic_case_default)
                                        .errorPic(R.mipmap.ic_case_default)
                                        .url(item?.pic_list?.get(0)?.bmiddle?.url)
                                        .imageView(helper.getView(R.id.iv_banner))
                                        .isCenterCrop(true)
                                        .build())
                    } else {
                        // The card is removed from layout so an empty image frame doesn't show.
                        helper?.setGone(R.id.cv_banner, false)
                    }
                }
            }
            // Single-image row with a tag that marks very tall images. The tag is shown from the
            // first picture's bmiddle size.
            Creative.TYPE_8 -> {
                if (!(item?.pic_list.isNullOrEmpty())) {
                    // The image view is shown before loading so a row recycled from the no-picture
                    // case becomes visible again.
                    helper?.setGone(R.id.iv_banner, true)
                    helper?.imageLoader?.loadImage(mContext,
                            ImageConfigImpl
                                    .builder()
                                    .placeholder(R.mipmap.ic_reference_default)
                                    .errorPic(R.mipmap.ic_reference_default)
                                    .url(item?.pic_list?.get(0)?.bmiddle?.url)
                                    .imageView(helper.getView(R.id.iv_banner))
                                    .isCenterCrop(true)
                                    .build())
                    // The tag is visible when height divided by width is above 4. For example 2000
                    // / 400 = 5 shows it, and 1200 / 400 = 3 hides it. setVisible keeps the tag's
                    // space when it is hidden.
                    helper?.setVisible(R.id.tv_tag, ALKUtils.stringToFloat(item?.pic_list?.get(0)?.bmiddle?.height) / ALKUtils.stringToFloat(item?.pic_list?.get(0)?.bmiddle?.width) > 4)
                } else {
                    // With no pictures both the image and the tag are hidden, so neither keeps a
                    // previous post's state.
                    helper?.setGone(R.id.iv_banner, false)
                    helper?.setVisible(R.id.tv_tag, false)
                }
                // The user info row is shown only when an avatar URL is present, as in TYPE_3.
                helper?.setGone(R.id.rl_user_info, !item?.profile_image_url.isNullOrBlank())
            }
            // Grid of the post's pictures in three columns. A new layout manager and nested
            // adapter are built on every bind and replace those of any recycled row.
            Creative.TYPE_1 -> {
                // The nested adapter is given item?.pic_list directly, so a null list reaches
                // CreativeBlogListNineAdapter as null.
                val recyclerView = helper?.getView<RecyclerView>(R.id.rv_nine)
                recyclerView?.layoutManager = GridLayoutManager(mContext, 3)
                val adapter: CreativeBlogListNineAdapter = CreativeBlogListNineAdapter(R.layout.item_creative_list_nine, item?.pic_list)
                // Tapping any grid image opens the post's detail page rather than a single-image
                // view.
                adapter.setOnItemClickListener { _, _, _ ->
                    ARouter.getInstance().build("/originality/view")
                            .withString("id", item?.id)
                            .navigation()
                }
                // Setting the adapter replaces whatever grid a recycled holder showed before.
                recyclerView?.adapter = adapter
                // Turning off nested scrolling keeps the inner grid from taking scroll events away
                // from the outer list.
                recyclerView?.isNestedScrollingEnabled = false
            }
        }
        // The avatar is always loaded, with a circle crop and ic_avatar as placeholder. It runs
        // even when the URL is blank, in which case iv_avatar is hidden further down.
        helper?.imageLoader?.loadImage(mContext,
                ImageConfigImpl
                        .builder()
                        .placeholder(R.mipmap.ic_avatar)
                        .errorPic(R.mipmap.ic_avatar)
                        .url(item?.profile_image_url)
                        .imageView(helper.getView(R.id.iv_avatar))
                        .isCircle(true)
                        .build())
        // Builds the bottom line from the three counters. Each counter is added only when
        // stringToLong gives more than 0.
        val builder = StringBuilder()
        // Each non-zero part is followed by a " · " separator, except likes, which come last. With
        // reposts and comments but zero likes the text ends in " · "; removeTheEndStr is given
        // that string and " · ".
        if (ALKUtils.stringToLong(item?.repost_count) > 0) {
            builder.append(ALKUtils.getInteractCount(item?.repost_count))
            builder.append("转发 · ")
        }
        // A missing or zero comment count adds nothing, so the separators never appear twice in a
        // row.
        if (ALKUtils.stringToLong(item?.comment_count) > 0) {
            builder.append(ALKUtils.getInteractCount(item?.comment_count))
            builder.append("评论 · ")
        }
        // Likes end the line, so no separator follows them.
        if (ALKUtils.stringToLong(item?.attitude_count) > 0) {
            builder.append(ALKUtils.getInteractCount(item?.attitude_count))
            builder.append("点赞")
        }
        // Blog text is shown only when it isn't blank. The spannable is built only in that case,
        // and an empty string is set otherwise.
        helper?.setGone(R.id.tv_blog_text, !item?.text.isNullOrBlank())
                ?.setText(R.id.tv_blog_text, if (!item?.text.isNullOrBlank()) ALKUtils.getBlogTextSpannable(mContext, item?.text) else "")
                ?.setText(R.id.tv_nickname, item?.screen_name)
                ?.setText(R.id.tv_time, ALKUtils.formatDatetime(item?.start_time) + " 投放")
                ?.setGone(R.id.ll_creative_blog_bottom, ALKUtils.stringToLong(item?.repost_count) > 0 || ALKUtils.stringToLong(item?.comment_count) > 0 || ALKUtils.stringToLong(item?.attitude_count) > 0)
                ?.setText(R.id.tv_bottom_text, ALKUtils.removeTheEndStr(builder.toString(), " · "))
                ?.setImageResource(
                        R.id.iv_v,
                        if ("1" == item?.verified_type) {
                            // A verified_type of "1" uses the gold badge. Any other value,
                            // including null, uses the blue one.
                            R.mipmap.ic_v_gold
                        } else {
                            // Whether the badge shows at all is decided on the last setGone of the
                            // chain.
                            R.mipmap.ic_v_blue
                        }
                )
                ?.setGone(R.id.iv_avatar, !item?.profile_image_url.isNullOrBlank())
                // 认证图标
                ?.setGone(R.id.iv_v, !item?.profile_image_url.isNullOrBlank() && "-1" != item?.verified_type)
    }
}
