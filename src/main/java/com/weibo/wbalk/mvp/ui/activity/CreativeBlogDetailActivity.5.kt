package com.weibo.wbalk.mvp.ui.activity

import android.annotation.SuppressLint
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.base.BaseActivity
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.weibo.wbalk.R
import com.weibo.wbalk.app.StaticDataManager
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.app.utils.IntentUtils
import com.weibo.wbalk.mvp.contract.CreativeBlogDetailContract
import com.weibo.wbalk.mvp.model.entity.BannerItemInfo
import com.weibo.wbalk.mvp.model.entity.Creative
import com.weibo.wbalk.mvp.model.entity.CreativeDetail
import com.weibo.wbalk.mvp.model.entity.CreativePic
import com.weibo.wbalk.mvp.model.entity.OutsideVideo
import com.weibo.wbalk.mvp.presenter.CreativeBlogDetailPresenter
import com.weibo.wbalk.mvp.ui.adapter.CreativeBlogListNineAdapter
import com.weibo.wbalk.mvp.ui.holder.CreativeBannerViewHolder
import com.weibo.wbalk.widget.AudioFloatingView
import com.weibo.wbalk.widget.audioplayer.manager.MusicManager
import com.weibo.wbalk.widget.banner.MZBannerView
import com.weibo.wbalk.widget.banner.MZHolderCreator
import com.weibo.wbalk.widget.videoplayer.controller.BannerVideoController
import com.weibo.wbalk.widget.videoplayer.player.IjkVideoView
import com.weibo.wbalk.widget.videoplayer.player.PlayerConfig

/**
 * Creative blog detail screen. It inflates one content layout chosen by the blog type and records
 * the image to use when sharing.
 */
class CreativeBlogDetailActivity : BaseActivity<CreativeBlogDetailPresenter>(), CreativeBlogDetailContract.View {

    /**
     * Assigned only by the video branches (TYPE_3 and TYPE_4), so it stays null for the other blog
     * types.
     */
    var ijkVideoView: IjkVideoView? = null
    private var playerConfig: PlayerConfig? = null

    var mCreativeDetail: CreativeDetail? = null
    /**
     * The last assignment made while building the item wins. It stays null when the chosen branch
     * finds no picture or cover.
     */
    private var sharePicUrl: String? = null
    private var mImageLoader: ImageLoader? = null
    /**
     * Copied onto the first video item before preparedVideo runs, so preparation receives this
     * position.
     */
    private var videoCurrentPosition: Long = 0
    private var videoController: BannerVideoController? = null
    private var outsideVideo: OutsideVideo? = null
    /**
     * Starts as TYPE_2 and is overwritten each time setCreativeItem runs.
     */
    private var blogType: Int = Creative.TYPE_2

    /**
     * 添加创意博文Item
     */
    @SuppressLint("CheckResult")
    private fun setCreativeItem() {
        // The blog type is recomputed from the current blog on every call. If no branch matches,
        // no item is added and sharePicUrl keeps its previous value.
        blogType = ALKUtils.getCreativeBlogType(mCreativeDetail?.blog)
        when {
            blogType == Creative.TYPE_1 -> {
                // With a null parent, the root's layout_* attributes in the item XML are not
                // applied. addView gives the item the container's default layout params.
                val view = layoutInflater.inflate(R.layout.item_creative_blog_1, null, false)
                // The item is appended to ll_blog_content, and the container is not cleared here.
                // Calling this method again adds a second item below the first.
                val llBlogContent = findViewById<LinearLayout>(R.id.ll_blog_content)
                llBlogContent.addView(view)
                // 获取控件
                val rvNine = view.findViewById<RecyclerView>(R.id.rv_nine)
                val tvContent = view.findViewById<TextView>(R.id.tv_content)
                val tvBottomText = view.findViewById<TextView>(R.id.tv_bottom_text)
                val llCreativeBlogBottom = view.findViewById<LinearLayout>(R.id.ll_creative_blog_bottom)
                val rlUserInfo = view.findViewById<RelativeLayout>(R.id.rl_user_info)
                // The author row inside the shared item layout is hidden on this detail page.
                rlUserInfo.visibility = View.GONE
                // 公共数据填充
                setBlogContent(mCreativeDetail, tvContent, tvBottomText, llCreativeBlogBottom)
                // 九图
                rvNine?.layoutManager = GridLayoutManager(activity, 3)
                val picList: List<CreativePic?>? = mCreativeDetail?.blog?.pic_list
                val adapter = CreativeBlogListNineAdapter(R.layout.item_creative_list_nine, picList)
                adapter.onItemClickListener =
                    BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                        val imageList = ArrayList<String?>()
                        // Every picture is added, including those whose bmiddle url is null. This
                        // keeps imageList indexes aligned with the adapter position passed to
                        // jumpPhotoAlbum.
                        mCreativeDetail?.blog?.pic_list!!.forEach {
                            imageList.add(it?.bmiddle?.url)
                        }
                        jumpPhotoAlbum(imageList, position, view)}
                rvNine?.adapter = adapter
                // With nested scrolling disabled, the grid scrolls together with the outer page
                // instead of separately.
                rvNine?.isNestedScrollingEnabled = false
                // The first picture becomes the share image. A null pic_list leaves it null, and a
                // non-null list is expected to be non-empty because get(0) throws otherwise.
                sharePicUrl = mCreativeDetail?.blog?.pic_list?.get(0)?.bmiddle?.url
            }
            blogType == Creative.TYPE_2 -> {
                val view = layoutInflater.inflate(R.layout.item_creative_blog_2, null, false)
                val llBlogContent = findViewById<LinearLayout>(R.id.ll_blog_content)
                llBlogContent.addView(view)
                // 获取控件
                val ivBanner = view.findViewById<ImageView>(R.id.iv_banner)
                val rlBannerMarketing = view.findViewById<RelativeLayout>(R.id.rl_banner_marketing)
                val tvBannerTitle = view.findViewById<TextView>(R.id.tv_banner_title)
                val tvBannerContent = view.findViewById<TextView>(R.id.tv_banner_content)
                val btnBannerAction = view.findViewById<Button>(R.id.btn_banner_action)
                val tvContent = view.findViewById<TextView>(R.id.tv_content)
                val llCreativeBlogBottom = view.findViewById<LinearLayout>(R.id.ll_creative_blog_bottom)
                val tvBottomText = view.findViewById<TextView>(R.id.tv_bottom_text)
                val rlUserInfo = view.findViewById<RelativeLayout>(R.id.rl_user_info)
                rlUserInfo.visibility = View.GONE
                // 公共数据填充
                setBlogContent(mCreativeDetail, tvContent, tvBottomText, llCreativeBlogBottom)
                // Holds the first banner picture from whichever source wins below: guidance
                // pictures when guidance exists, otherwise the blog's pic_list.
                var picUrl: String? = ""
                // 广告营销banner
                if (!mCreativeDetail?.blog?.marketing_guidance.isNullOrEmpty()) {
                    rlBannerMarketing.visibility = View.VISIBLE
                    tvBannerTitle.text = mCreativeDetail?.blog?.marketing_guidance?.get(0)?.text
                    tvBannerTitle.visibility =
                        if (mCreativeDetail?.blog?.marketing_guidance?.get(0)?.text.isNullOrBlank()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    tvBannerContent.text = mCreativeDetail?.blog?.marketing_guidance?.get(0)?.summary
                    tvBannerContent.visibility =
                        if (mCreativeDetail?.blog?.marketing_guidance?.get(0)?.summary.isNullOrBlank()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    btnBannerAction.visibility =
                        if (mCreativeDetail?.blog?.marketing_guidance?.get(0)?.actions.isNullOrBlank()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    btnBannerAction.text = mCreativeDetail?.blog?.marketing_guidance?.get(0)?.actions
                    // 去落地页
                    btnBannerAction.setOnClickListener {
                        IntentUtils.jumpBrowser(mCreativeDetail?.blog?.marketing_guidance?.get(0)?.target_url)
                    }
                    rlBannerMarketing.setOnClickListener {
                        IntentUtils.jumpBrowser(mCreativeDetail?.blog?.marketing_guidance?.get(0)?.target_url)
                    }
                    // With guidance but no guidance pictures, the image is hidden while the text
                    // banner stays visible. sharePicUrl is left unchanged in that case.
                    if (!mCreativeDetail?.blog?.marketing_guidance?.get(0)?.pic_list.isNullOrEmpty()) {
                        ivBanner.visibility = View.VISIBLE
                        mImageLoader?.loadImage(activity,
                            ImageConfigImpl
                                .builder()
                                .placeholder(R.mipmap.ic_case_default)
                                .errorPic(R.mipmap.ic_case_default)
                                .url(mCreativeDetail?.blog?.marketing_guidance?.get(0)?.pic_list?.get(0)?.bmiddle?.url)
                                .imageView(ivBanner)
                                .isCenterCrop(true)
                                .build()
                        )
                        picUrl = mCreativeDetail?.blog?.marketing_guidance?.get(0)?.pic_list?.get(0)?.bmiddle?.url
                        sharePicUrl = picUrl
                    } else {
                        ivBanner.visibility = View.GONE
                    }
                } else {
                    rlBannerMarketing.visibility = View.GONE
                    // 没有广告营销banner 则对端图片数据
                    if (!mCreativeDetail?.blog?.pic_list.isNullOrEmpty()) {
                        ivBanner.visibility = View.VISIBLE
                        // Unlike the other image loads, a fallback is set here, so a null url
                        // shows the default picture rather than an empty view.
                        mImageLoader?.loadImage(activity,
                            ImageConfigImpl
                                .builder()
                                .placeholder(R.mipmap.ic_case_default)
                                .errorPic(R.mipmap.ic_case_default)
                                .fallback(R.mipmap.ic_case_default)
                                .url(mCreativeDetail?.blog?.pic_list?.get(0)?.bmiddle?.url)
                                .imageView(ivBanner)
                                .isCenterCrop(true)
                                .build()
                        )
                        picUrl = mCreativeDetail?.blog?.pic_list?.get(0)?.bmiddle?.url
                        sharePicUrl = picUrl
                    } else {
                        ivBanner.visibility = View.GONE
                    }
                }
                // The listener reads picUrl when it is clicked, not when it is set. picUrl keeps
                // its initial value only in branches where ivBanner is hidden, so a hidden banner
                // never opens the album.
                ivBanner.setOnClickListener {
                    var imageList = ArrayList<String?>()
                    imageList.add(picUrl)
                    jumpPhotoAlbum(imageList, 0, it)
                }
            }
            blogType == Creative.TYPE_3 -> {
                // 暂停音乐
                if (!MusicManager.getInstance().isIdea) {
                    MusicManager.getInstance().pauseMusic()
                    AudioFloatingView.get().hide()
                }
                val view = layoutInflater.inflate(R.layout.item_creative_blog_3, null, false)
                val llBlogContent = findViewById<LinearLayout>(R.id.ll_blog_content)
                llBlogContent.addView(view)
                // 获取控件
                ijkVideoView = view.findViewById(R.id.ijkVideoView)
                val tvContent = view.findViewById<TextView>(R.id.tv_content)
                val llCreativeBlogBottom = view.findViewById<LinearLayout>(R.id.ll_creative_blog_bottom)
                val tvBottomText = view.findViewById<TextView>(R.id.tv_bottom_text)
                val rlUserInfo = view.findViewById<RelativeLayout>(R.id.rl_user_info)
                rlUserInfo.visibility = View.GONE
                // 公共数据填充
                setBlogContent(mCreativeDetail, tvContent, tvBottomText, llCreativeBlogBottom)
                // The player config and controller are attached before preparedVideo runs. They
                // are still attached when there is no video, leaving the loading indicator shown.
                videoController?.loadingProgress?.visibility = View.VISIBLE
                ijkVideoView?.setPlayerConfig(playerConfig)
                ijkVideoView?.setVideoController(videoController)
                // 视频
                if (!mCreativeDetail?.blog?.video_list.isNullOrEmpty()) {
                    mImageLoader?.loadImage(activity,
                        ImageConfigImpl
                            .builder()
                            .placeholder(R.mipmap.ic_case_default)
                            .errorPic(R.mipmap.ic_case_default)
                            .url(mCreativeDetail?.blog?.video_list?.get(0)?.cover?.url)
                            .imageView(videoController?.thumb)
                            .isCenterCrop(true)
                            .build()
                    )
                    sharePicUrl = mCreativeDetail?.blog?.video_list?.get(0)?.cover?.url
                    // The saved playback position and outsideVideo are written onto the first
                    // video item before preparedVideo receives it. Assigning them after the call
                    // would not affect that preparation.
                    mCreativeDetail?.blog?.video_list?.get(0)?.videoCurrentPosition = videoCurrentPosition
                    mCreativeDetail?.blog?.video_list?.get(0)?.outsideVideo = outsideVideo
                    preparedVideo(mCreativeDetail?.blog?.video_list?.get(0))
                }
            }
            // If marketing guidance exists, only its first entry's video is prepared. If that
            // entry has no video_list, no video is prepared at all, and the blog's own video_list
            // is not used as a fallback.
            blogType == Creative.TYPE_4 -> {
                // 暂停音乐
                if (!MusicManager.getInstance().isIdea) {
                    MusicManager.getInstance().pauseMusic()
                    AudioFloatingView.get().hide()
                }
                val view = layoutInflater.inflate(R.layout.item_creative_blog_4, null, false)
                val llBlogContent = findViewById<LinearLayout>(R.id.ll_blog_content)
                llBlogContent.addView(view)
                // 获取控件
                ijkVideoView = view.findViewById(R.id.ijkVideoView)
                val rlBannerMarketing = view.findViewById<RelativeLayout>(R.id.rl_banner_marketing)
                val tvBannerTitle = view.findViewById<TextView>(R.id.tv_banner_title)
                val tvBannerContent = view.findViewById<TextView>(R.id.tv_banner_content)
                val btnBannerAction = view.findViewById<Button>(R.id.btn_banner_action)
                val tvContent = view.findViewById<TextView>(R.id.tv_content)
                val llCreativeBlogBottom = view.findViewById<LinearLayout>(R.id.ll_creative_blog_bottom)
                val tvBottomText = view.findViewById<TextView>(R.id.tv_bottom_text)
                val rlUserInfo = view.findViewById<RelativeLayout>(R.id.rl_user_info)
                rlUserInfo.visibility = View.GONE
                // 公共数据填充
                setBlogContent(mCreativeDetail, tvContent, tvBottomText, llCreativeBlogBottom)
                videoController?.loadingProgress?.visibility = View.VISIBLE
                ijkVideoView?.setPlayerConfig(playerConfig)
                ijkVideoView?.setVideoController(videoController)
                // Guidance takes precedence over the blog's own video_list. The banner texts and
                // clicks follow the same rules as the image banner in the TYPE_2 branch.
                if (!mCreativeDetail?.blog?.marketing_guidance.isNullOrEmpty()) {
                    rlBannerMarketing.visibility = View.VISIBLE
                    tvBannerTitle.text = mCreativeDetail?.blog?.marketing_guidance?.get(0)?.text
                    tvBannerTitle.visibility =
                        if (mCreativeDetail?.blog?.marketing_guidance?.get(0)?.text.isNullOrBlank()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    tvBannerContent.text = mCreativeDetail?.blog?.marketing_guidance?.get(0)?.summary
                    tvBannerContent.visibility =
                        if (mCreativeDetail?.blog?.marketing_guidance?.get(0)?.summary.isNullOrBlank()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    btnBannerAction.visibility =
                        if (mCreativeDetail?.blog?.marketing_guidance?.get(0)?.actions.isNullOrBlank()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    btnBannerAction.text = mCreativeDetail?.blog?.marketing_guidance?.get(0)?.actions
                    // 去落地页
                    btnBannerAction.setOnClickListener {
                        IntentUtils.jumpBrowser(mCreativeDetail?.blog?.marketing_guidance?.get(0)?.target_url)
                    }
                    rlBannerMarketing.setOnClickListener {
                        IntentUtils.jumpBrowser(mCreativeDetail?.blog?.marketing_guidance?.get(0)?.target_url)
                    }
                    if (!mCreativeDetail?.blog?.marketing_guidance?.get(0)?.video_list.isNullOrEmpty()) {
                        mImageLoader?.loadImage(activity,
                            ImageConfigImpl
                                .builder()
                                .placeholder(R.mipmap.ic_case_default)
                                .errorPic(R.mipmap.ic_case_default)
                                .url(mCreativeDetail?.blog?.marketing_guidance?.get(0)?.video_list?.get(0)?.cover?.url)
                                .imageView(videoController?.thumb)
                                .isCenterCrop(true)
                                .build()
                        )
                        sharePicUrl = mCreativeDetail?.blog?.marketing_guidance?.get(0)?.video_list?.get(0)?.cover?.url
                        // The saved position and outsideVideo are copied onto the guidance video
                        // item before preparedVideo is called, the same as for the blog's own
                        // video.
                        mCreativeDetail?.blog?.marketing_guidance?.get(0)?.video_list?.get(0)?.videoCurrentPosition = videoCurrentPosition
                        mCreativeDetail?.blog?.marketing_guidance?.get(0)?.video_list?.get(0)?.outsideVideo =
                            outsideVideo
                        preparedVideo(mCreativeDetail?.blog?.marketing_guidance?.get(0)?.video_list?.get(0))
                    }
                } else {
                    rlBannerMarketing.visibility = View.GONE
                    // 视频
                    if (!mCreativeDetail?.blog?.video_list.isNullOrEmpty()) {
                        mImageLoader?.loadImage(activity,
                            ImageConfigImpl
                                .builder()
                                .placeholder(R.mipmap.ic_case_default)
                                .errorPic(R.mipmap.ic_case_default)
                                .url(mCreativeDetail?.blog?.video_list?.get(0)?.cover?.url)
                                .imageView(videoController?.thumb)
                                .isCenterCrop(true)
                                .build()
                        )
                        sharePicUrl = mCreativeDetail?.blog?.video_list?.get(0)?.cover?.url
                        mCreativeDetail?.blog?.video_list?.get(0)?.videoCurrentPosition = videoCurrentPosition
                        mCreativeDetail?.blog?.video_list?.get(0)?.outsideVideo = outsideVideo
                        preparedVideo(mCreativeDetail?.blog?.video_list?.get(0))
                    }
                }
            }
            blogType == Creative.TYPE_5 -> {
                val view = layoutInflater.inflate(R.layout.item_creative_blog_5, null, false)
                val llBlogContent = findViewById<LinearLayout>(R.id.ll_blog_content)
                llBlogContent.addView(view)
                // 获取控件
                val cvBanner = view.findViewById<CardView>(R.id.cv_banner)
                val ivBanner = view.findViewById<ImageView>(R.id.iv_banner)
                val tvBannerTitle = view.findViewById<TextView>(R.id.tv_banner_title)
                val tvContent = view.findViewById<TextView>(R.id.tv_content)
                val llCreativeBlogBottom = view.findViewById<LinearLayout>(R.id.ll_creative_blog_bottom)
                val tvBottomText = view.findViewById<TextView>(R.id.tv_bottom_text)
                val rlUserInfo = view.findViewById<RelativeLayout>(R.id.rl_user_info)
                rlUserInfo.visibility = View.GONE
                // 公共数据填充
                setBlogContent(mCreativeDetail, tvContent, tvBottomText, llCreativeBlogBottom)
                // If guidance exists but its first entry has no pictures, cvBanner stays visible
                // with only the title, no image and no click handler. Guidance targets go through
                // schemeRoute here, not jumpBrowser as in TYPE_2.
                if (!mCreativeDetail?.blog?.marketing_guidance.isNullOrEmpty()) {
                    tvBannerTitle.text = mCreativeDetail?.blog?.marketing_guidance?.get(0)?.text
                    if (!mCreativeDetail?.blog?.marketing_guidance?.get(0)?.pic_list.isNullOrEmpty()) {
                        mImageLoader?.loadImage(activity,
                            ImageConfigImpl
                                .builder()
                                .placeholder(R.mipmap.ic_case_default)
                                .errorPic(R.mipmap.ic_case_default)
                                .url(mCreativeDetail?.blog?.marketing_guidance?.get(0)?.pic_list?.get(0)?.bmiddle?.url)
                                .imageView(ivBanner)
                                .isCenterCrop(true)
                                .build()
                        )
                        sharePicUrl = mCreativeDetail?.blog?.marketing_guidance?.get(0)?.pic_list?.get(0)?.bmiddle?.url
                        ivBanner.setOnClickListener {
                            StaticDataManager.getInstance().schemeRoute(activity, mCreativeDetail?.blog?.marketing_guidance?.get(0)?.target_url)
                        }
                    }
                } else {
                    if (!mCreativeDetail?.blog?.pic_list.isNullOrEmpty()) {
                        mImageLoader?.loadImage(activity,
                            ImageConfigImpl
                                .builder()
                                .placeholder(R.mipmap.ic_case_default)
                                .errorPic(R.mipmap.ic_case_default)
                                .url(mCreativeDetail?.blog?.pic_list?.get(0)?.bmiddle?.url)
                                .imageView(ivBanner)
                                .isCenterCrop(true)
                                .build()
                        )
                        sharePicUrl = mCreativeDetail?.blog?.pic_list?.get(0)?.bmiddle?.url
                        ivBanner.setOnClickListener {
                            var imageList = ArrayList<String?>()
                            imageList.add(mCreativeDetail?.blog?.pic_list?.get(0)?.bmiddle?.url)
                            jumpPhotoAlbum(imageList, 0, it)
                        }
                    } else {
                        // With no guidance and no pictures, the whole card is removed from the
                        // layout.
                        cvBanner.visibility = View.GONE
                    }
                }
            }
            blogType == Creative.TYPE_6 -> {
                val view = layoutInflater.inflate(R.layout.item_creative_blog_6, null, false)
                val llBlogContent = findViewById<LinearLayout>(R.id.ll_blog_content)
                llBlogContent.addView(view)
                // 获取控件
                val bannerView = view.findViewById<MZBannerView>(R.id.banner_view)
                val rlBannerMarketing = view.findViewById<RelativeLayout>(R.id.rl_banner_marketing)
                val tvBannerTitle = view.findViewById<TextView>(R.id.tv_banner_title)
                val tvBannerContent = view.findViewById<TextView>(R.id.tv_banner_content)
                val btnBannerAction = view.findViewById<Button>(R.id.btn_banner_action)
                val tvContent = view.findViewById<TextView>(R.id.tv_content)
                val llCreativeBlogBottom = view.findViewById<LinearLayout>(R.id.ll_creative_blog_bottom)
                val tvBottomText = view.findViewById<TextView>(R.id.tv_bottom_text)
                val rlUserInfo = view.findViewById<RelativeLayout>(R.id.rl_user_info)
                rlUserInfo.visibility = View.GONE
                // 公共数据填充
                setBlogContent(mCreativeDetail, tvContent, tvBottomText, llCreativeBlogBottom)
                // Both lists are filled in the same loop, one entry per picture and in the same
                // order. A banner page position is therefore also a valid index into imageList for
                // the album.
                val list = ArrayList<BannerItemInfo>()
                val imageList: ArrayList<String?> = ArrayList()
                if (!mCreativeDetail?.blog?.marketing_guidance.isNullOrEmpty()) {
                    rlBannerMarketing.visibility = View.VISIBLE
                    tvBannerTitle.text = mCreativeDetail?.blog?.marketing_guidance?.get(0)?.text
                    tvBannerTitle.visibility =
                        if (mCreativeDetail?.blog?.marketing_guidance?.get(0)?.text.isNullOrBlank()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    tvBannerContent.text = mCreativeDetail?.blog?.marketing_guidance?.get(0)?.summary
                    tvBannerContent.visibility =
                        if (mCreativeDetail?.blog?.marketing_guidance?.get(0)?.summary.isNullOrBlank()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    btnBannerAction.visibility =
                        if (mCreativeDetail?.blog?.marketing_guidance?.get(0)?.actions.isNullOrBlank()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    btnBannerAction.text = mCreativeDetail?.blog?.marketing_guidance?.get(0)?.actions
                    if (!mCreativeDetail?.blog?.marketing_guidance?.get(0)?.pic_list.isNullOrEmpty()) {
                        // Each guidance picture becomes one banner page, including pictures whose
                        // bmiddle url is null.
                        mCreativeDetail?.blog?.marketing_guidance?.get(0)?.pic_list!!.forEach {
                            val bannerItemInfo = BannerItemInfo()
                            bannerItemInfo.image = it?.bmiddle?.url
                            list.add(bannerItemInfo)
                            imageList.add(it?.bmiddle?.url)
                        }
                    }
                    // 去落地页
                    btnBannerAction.setOnClickListener {
                        IntentUtils.jumpBrowser(mCreativeDetail?.blog?.marketing_guidance?.get(0)?.target_url)
                    }
                    rlBannerMarketing.setOnClickListener {
                        IntentUtils.jumpBrowser(mCreativeDetail?.blog?.marketing_guidance?.get(0)?.target_url)
                    }
                } else {
                    rlBannerMarketing.visibility = View.GONE
                    if (!mCreativeDetail?.blog?.pic_list.isNullOrEmpty()) {
                        mCreativeDetail?.blog?.pic_list!!.forEach {
                            val bannerItemInfo = BannerItemInfo()
                            bannerItemInfo.image = it?.bmiddle?.url
                            list.add(bannerItemInfo)
                            imageList.add(it?.bmiddle?.url)
                        }
                    }
                }
                // At least one picture is expected here, from either the guidance or the blog.
                // imageList[0] throws IndexOutOfBoundsException when both sources are empty.
                sharePicUrl = imageList[0]
                // The banner page position indexes imageList directly, so the album opens at the
                // page that was tapped.
                bannerView.setBannerPageClickListener { v, position ->
                    jumpPhotoAlbum(imageList, position, v)
                }
                // 所有页共用同一个holder
                val creativeBannerViewHolder = CreativeBannerViewHolder()
                val mzHolderCreator = MZHolderCreator<CreativeBannerViewHolder> {
                    creativeBannerViewHolder
                }
                // Pages are set before start(), so rotation begins with the full list.
                bannerView?.setPages(list, mzHolderCreator)
                //开始轮播
                bannerView?.start()
            }
            blogType == Creative.TYPE_7 -> {
                val view = layoutInflater.inflate(R.layout.item_creative_blog_7, null, false)
                val llBlogContent = findViewById<LinearLayout>(R.id.ll_blog_content)
                llBlogContent.addView(view)
                // 获取控件
                val cvBanner = view.findViewById<CardView>(R.id.cv_banner)
                val ivBanner = view.findViewById<ImageView>(R.id.iv_banner)
                val tvContent = view.findViewById<TextView>(R.id.tv_content)
                val llCreativeBlogBottom = view.findViewById<LinearLayout>(R.id.ll_creative_blog_bottom)
                val tvBottomText = view.findViewById<TextView>(R.id.tv_bottom_text)
                val rlUserInfo = view.findViewById<RelativeLayout>(R.id.rl_user_info)
                rlUserInfo.visibility = View.GONE
                // 公共数据填充
                setBlogContent(mCreativeDetail, tvContent, tvBottomText, llCreativeBlogBottom)
                // Same rules as TYPE_5, without a title. Guidance with no pictures leaves cvBanner
                // visible but empty and unclickable.
                if (!mCreativeDetail?.blog?.marketing_guidance.isNullOrEmpty()) {
                    if (!mCreativeDetail?.blog?.marketing_guidance?.get(0)?.pic_list.isNullOrEmpty()) {
                        mImageLoader?.loadImage(activity,
                            ImageConfigImpl
                                .builder()
                                .placeholder(R.mipmap.ic_case_default)
                                .errorPic(R.mipmap.ic_case_default)
                                .url(mCreativeDetail?.blog?.marketing_guidance?.get(0)?.pic_list?.get(0)?.bmiddle?.url)
                                .imageView(ivBanner)
                                .isCenterCrop(true)
                                .build()
                        )
                        sharePicUrl = mCreativeDetail?.blog?.marketing_guidance?.get(0)?.pic_list?.get(0)?.bmiddle?.url
                        // 跳转落地页
                        ivBanner.setOnClickListener {
                            StaticDataManager.getInstance().schemeRoute(activity, mCreativeDetail?.blog?.marketing_guidance?.get(0)?.target_url)
                        }
                    }
                } else {
                    if (!mCreativeDetail?.blog?.pic_list.isNullOrEmpty()) {
                        mImageLoader?.loadImage(activity,
                            ImageConfigImpl
                                .builder()
                                .placeholder(R.mipmap.ic_case_default)
                                .errorPic(R.mipmap.ic_case_default)
                                .url(mCreativeDetail?.blog?.pic_list?.get(0)?.bmiddle?.url)
                                .imageView(ivBanner)
                                .isCenterCrop(true)
                                .build()
                        )
                        sharePicUrl = mCreativeDetail?.blog?.pic_list?.get(0)?.bmiddle?.url
                        ivBanner.setOnClickListener {
                            var imageList = ArrayList<String?>()
                            imageList.add(mCreativeDetail?.blog?.pic_list?.get(0)?.bmiddle?.url)
                            jumpPhotoAlbum(imageList, 0, it)
                        }
                    } else {
                        cvBanner.visibility = View.GONE
                    }
                }
            }
            blogType == Creative.TYPE_8 -> {
                val view = layoutInflater.inflate(R.layout.item_creative_blog_8, null, false)
                val llBlogContent = findViewById<LinearLayout>(R.id.ll_blog_content)
                llBlogContent.addView(view)
                // 获取控件
                val ivBanner = view.findViewById<ImageView>(R.id.iv_banner)
                val tvTag = view.findViewById<TextView>(R.id.tv_tag)
                val tvContent = view.findViewById<TextView>(R.id.tv_content)
                val llCreativeBlogBottom = view.findViewById<LinearLayout>(R.id.ll_creative_blog_bottom)
                val tvBottomText = view.findViewById<TextView>(R.id.tv_bottom_text)
                val rlUserInfo = view.findViewById<RelativeLayout>(R.id.rl_user_info)
                rlUserInfo.visibility = View.GONE
                // 公共数据填充
                setBlogContent(mCreativeDetail, tvContent, tvBottomText, llCreativeBlogBottom)
                // Only the first picture is shown. Its bmiddle height and width are parsed from
                // strings to decide whether the long-image tag appears.
                if (!mCreativeDetail?.blog?.pic_list.isNullOrEmpty()) {
                    ivBanner.visibility = View.VISIBLE
                    mImageLoader?.loadImage(activity,
                        ImageConfigImpl
                            .builder()
                            .placeholder(R.mipmap.ic_case_default)
                            .errorPic(R.mipmap.ic_case_default)
                            .url(mCreativeDetail?.blog?.pic_list?.get(0)?.bmiddle?.url)
                            .imageView(ivBanner)
                            .isCenterCrop(true)
                            .build()
                    )
                    sharePicUrl = mCreativeDetail?.blog?.pic_list?.get(0)?.bmiddle?.url
                    ivBanner.setOnClickListener {
                        val imageList = ArrayList<String?>()
                        imageList.add(mCreativeDetail?.blog?.pic_list?.get(0)?.bmiddle?.url)
                        jumpPhotoAlbum(imageList, 0, it)
                    }
                    // 长图（高宽比大于4）显示标签
                    tvTag.visibility = if (ALKUtils.stringToFloat(mCreativeDetail?.blog?.pic_list?.get(0)?.bmiddle?.height) / ALKUtils.stringToFloat(mCreativeDetail?.blog?.pic_list?.get(0)?.bmiddle?.width) > 4) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                } else {
                    ivBanner.visibility = View.GONE
                }
            }
        }
    }

}
