/*
 * Shows the detail page of one creative post: initData reads the post id from the intent and asks
 * the presenter for the detail, and the presenter answers through showCreativeDetail. That method
 * fills the author header, the summary cells, the topic, account and link lists, the favorite and
 * share controls and the analysis tabs, and setCreativeItem inflates at most one of eight post
 * layouts. Video posts go through preparedVideo, which either plays at once or asks the presenter
 * for an outside link that comes back through playVideoByOutside; playVideo then attaches a state
 * listener that restores the saved position and retries once after an error. Fields such as
 * sharePicUrl, videoErrorRetried, tvTabs and fragmentList are written while the page is built and
 * read later by share, the error handler and onTabSelected. Lifecycle callbacks pause and resume
 * the player, and a "login" bus event lifts the blurred, login-gated sections.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.jess.arms.utils.ArmsUtils
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import com.mikepenz.iconics.view.IconicsImageView
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.weibo.wbalk.R
import com.weibo.wbalk.app.ALKConstants
import com.weibo.wbalk.app.AlkApplication
import com.weibo.wbalk.app.StaticDataManager
import com.weibo.wbalk.app.utils.ALKFont
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.app.utils.FragmentUtils
import com.weibo.wbalk.app.utils.IntentUtils
import com.weibo.wbalk.app.utils.SimaStatisticHelper
import com.weibo.wbalk.app.utils.VideoUtils
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX
import com.weibo.wbalk.app.utils.videocache.HttpProxyCacheServer
import com.weibo.wbalk.di.component.DaggerCreativeBlogDetailComponent
import com.weibo.wbalk.mvp.contract.CreativeBlogDetailContract
import com.weibo.wbalk.mvp.model.entity.BannerItemInfo
import com.weibo.wbalk.mvp.model.entity.Creative
import com.weibo.wbalk.mvp.model.entity.CreativeDetail
import com.weibo.wbalk.mvp.model.entity.CreativeModule
import com.weibo.wbalk.mvp.model.entity.CreativePic
import com.weibo.wbalk.mvp.model.entity.CreativeVideo
import com.weibo.wbalk.mvp.model.entity.LoginEvent
import com.weibo.wbalk.mvp.model.entity.OutsideVideo
import com.weibo.wbalk.mvp.model.entity.ShareUrl
import com.weibo.wbalk.mvp.presenter.CreativeBlogDetailPresenter
import com.weibo.wbalk.mvp.ui.adapter.CreativeBlogListNineAdapter
import com.weibo.wbalk.mvp.ui.adapter.CreativeDetailModuleAdapter
import com.weibo.wbalk.mvp.ui.adapter.CreativeDetailReferAccountAdapter
import com.weibo.wbalk.mvp.ui.adapter.CreativeDetailReferTopicAdapter
import com.weibo.wbalk.mvp.ui.adapter.CreativeDetailShortLinkAdapter
import com.weibo.wbalk.mvp.ui.adapter.FragmentAdapter
import com.weibo.wbalk.mvp.ui.holder.CreativeBannerViewHolder
import com.weibo.wbalk.widget.ALKBottomSheetDialog
import com.weibo.wbalk.widget.AudioFloatingView
import com.weibo.wbalk.widget.DividerGridItemDecoration
import com.weibo.wbalk.widget.LoadPageView
import com.weibo.wbalk.widget.NotSlideViewPager
import com.weibo.wbalk.widget.PopupShare
import com.weibo.wbalk.widget.audioplayer.manager.MusicManager
import com.weibo.wbalk.widget.banner.MZBannerView
import com.weibo.wbalk.widget.banner.MZHolderCreator
import com.weibo.wbalk.widget.blurry.Blurry
import com.weibo.wbalk.widget.videoplayer.controller.BannerVideoController
import com.weibo.wbalk.widget.videoplayer.listener.OnVideoViewStateChangeListener
import com.weibo.wbalk.widget.videoplayer.player.IjkVideoView
import com.weibo.wbalk.widget.videoplayer.player.PlayerConfig
import java.util.ArrayList
import kotlinx.android.synthetic.main.activity_creative_blog_detail.*
import me.jessyan.autosize.utils.AutoSizeUtils
import org.json.JSONObject
import org.simple.eventbus.Subscriber
import timber.log.Timber

/**
 * mPresenter is filled by the Dagger component that setupActivityComponent builds with this
 * activity as the View. Every presenter call in this class goes through ?., so a missing presenter
 * skips the request without an error. Results come back through the
 * CreativeBlogDetailContract.View overrides further down.
 */
class CreativeBlogDetailActivity: BaseActivity<CreativeBlogDetailPresenter>(), CreativeBlogDetailContract.View {
    /**
     * Starts at TYPE_2 and is overwritten by setCreativeItem from ALKUtils.getCreativeBlogType.
     * The when in setCreativeItem is its only reader, so the initial value has no effect once a
     * detail arrives.
     */
    private var blogType = Creative.TYPE_2

    /**
     * Holds the tab TextViews in the order their fragments are added to fragmentList. Index i here
     * therefore matches pager page i, and onTabSelected and the click wiring in initTabLayout
     * depend on that pairing.
     */
    private var tvTabs: MutableList<TextView?> = mutableListOf()

    /**
     * Filled only in initTabLayout, one fragment per visible analysis tab. login() checks that it
     * is non-empty before showing ll_analyse_blog again.
     */
    var fragmentList: MutableList<Fragment> = mutableListOf()

    lateinit var message: Message

    /**
     * Read from the "videoCurrentPosition" intent extra, with 0 as the default. It is copied onto
     * the first CreativeVideo before preparedVideo, so the STATE_PREPARED handler in playVideo can
     * seek to it.
     */
    private var videoCurrentPosition = 0L

    /**
     * Comes from the application in initData. preparedVideo and the error branch of playVideo ask
     * it with isCached whether the video URL can be played without fetching a fresh outside link.
     */
    private var proxyCacheServer: HttpProxyCacheServer? = null

    /**
     * Created lazily by the first showProcess call and reused afterwards. hideProcess only
     * dismisses it, so later showProcess calls show the same dialog again.
     */
    private var processDialog: Dialog? = null

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity.
     * onDestroy removes its messages with what equal to 1.
     */
    val handler = Handler()

    /** 是否已经滑动 */
    var scrolled = false

    var maskLabelShown = false

    /**
     * Set by share to the chosen platform. onPause hides the progress dialog only when this is
     * WEIXIN or WEIXIN_CIRCLE.
     */
    private var currentShareMedia: SHARE_MEDIA? = null

    /**
     * Set by the setCreativeItem branches from the first picture or video cover. share reads it
     * only for the SINA platform and falls back to the default share drawable when it is null or
     * blank.
     */
    private var sharePicUrl: String? = null

    private var mImageLoader: ImageLoader? = null

    /**
     * Assigned only in the TYPE_3 and TYPE_4 branches of setCreativeItem. For other post types it
     * stays null, so videoResume and videoPause do nothing, and onDestroy uses its non-null state
     * to decide whether to restart music.
     */
    var ijkVideoView: IjkVideoView? = null

    /**
     * Taken from the "outsideVideo" parcelable extra and attached to the first CreativeVideo
     * before preparedVideo runs. That lets a link already fetched by the caller be reused while it
     * has not expired.
     */
    private var outsideVideo: OutsideVideo? = null

    private var playerConfig: PlayerConfig? = null

    /**
     * onBackPressed, onPause and every terminal callback of umShareListener dismiss this popup
     * when it is present.
     */
    var popupShare: PopupShare? = null

    /**
     * Created once in initData and passed as the controller to ijkVideoView. playVideo and the
     * setCreativeItem video branches reach its thumb, playButton and loadingProgress through it.
     */
    private var videoController: BannerVideoController? = null

    // Set when a playback error has already been handled once for the current source.
    private var videoErrorRetried = false

    // 滚动时按可见区域暂停/恢复视频，并提示转发图表
    private val scrollChangeListener = ScrollChangeListener(this)

    /**
     * The three terminal callbacks (result, error, cancel) dismiss popupShare and hide the
     * progress dialog; onStart only logs. Because of this, the dialog shown during a share is
     * cleared whichever way the share ends.
     */
    private val umShareListener = object : UMShareListener {
        override fun onStart(platform: SHARE_MEDIA?) {
            Timber.e("Share-onStart")
        }

        override fun onResult(platform: SHARE_MEDIA?) {
            Timber.e("Share-onResult")
            popupShare?.dismiss()
            hideProcess()
        }

        override fun onError(platform: SHARE_MEDIA?, t: Throwable) {
            Timber.e("Share-onError = $t")
            // Compares platform names. A null platform gives a null name, which fails the
            // comparison and falls through to the WEIXIN install message, as every non-SINA
            // platform does.
            if (SHARE_MEDIA.SINA.getName() == platform?.getName()) {
                ArmsUtils.makeText(activity, "暂时没有安装微博，请安装后分享")
            } else {
                ArmsUtils.makeText(activity, "暂时没有安装微信，请安装后分享")
            }
            popupShare?.dismiss()
            hideProcess()
        }

        override fun onCancel(platform: SHARE_MEDIA?) {
            Timber.e("Share-onCancel")
            popupShare?.dismiss()
            hideProcess()
        }
    }

    /**
     * Builds the Dagger component from the app component with this activity as the View and
     * injects mPresenter. It also keeps the shared image loader that showCreativeDetail and
     * setCreativeItem use for avatars, banners and video thumbnails.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerCreativeBlogDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
        mImageLoader = appComponent.imageLoader()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The loading page covers the screen from here until showCreativeDetail calls hideLoading,
        // either directly when logged in or from the first layout pass of the blurred sections.
        showLoading()
        SimaStatisticHelper.sendSimaCustomEvent("creative_detail_page", "show", "0", "page_show")
        // Pads the back icon and the user header by the status bar height so they sit below it,
        // since onResume hides the status bar through ALKUtils.
        UltimateBarX.addStatusBarTopPadding(findViewById<IconicsImageView>(R.id.iiv_back))
        UltimateBarX.addStatusBarTopPadding(findViewById<RelativeLayout>(R.id.rl_top_user))
        proxyCacheServer = AlkApplication.getInstance().getProxy(activity)
        // Built before any video is prepared because setCreativeItem hands this config to
        // ijkVideoView for the TYPE_3 and TYPE_4 layouts.
        playerConfig = PlayerConfig.Builder().autoRotate().build()
        videoController = BannerVideoController(this)
        videoCurrentPosition = intent.getLongExtra("videoCurrentPosition", 0L)
        outsideVideo = intent.getParcelableExtra("outsideVideo")
        var blogID = intent.getStringExtra("id")
        // A null or blank id finishes the activity before any click listener is set or any request
        // is sent. The page-show statistics event above has already been sent by then.
        if (blogID.isNullOrBlank()) {
            finish()
            return
        }
        findViewById<IconicsImageView>(R.id.iiv_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onBackPressed()
            }
        })
        // The presenter answers through showCreativeDetail, which builds the rest of the page.
        mPresenter?.requestCreativeDetail(blogID)
    }

    /** 创意内容 */
    var mCreativeDetail: CreativeDetail? = null

    /**
     * Passed unchanged to FragmentAdapter as the page titles. onTabSelected reports statistics
     * from the tab TextView text, not from this array.
     */
    private var titles = arrayOf("用户画像", "转发", "评论", "点赞")


    /**
     * Stores the detail first, because setCreativeItem, jumpBootHeader and the update-time text
     * read mCreativeDetail rather than the parameter. A null detail leaves most texts null, and
     * the count checks treat missing values through ALKUtils.stringToLong.
     */
    override fun showCreativeDetail(creativeDetail: CreativeDetail?) {
        mCreativeDetail = creativeDetail

        val typeFirst = creativeDetail?.blog?.type_first
        // For this type_first value the page does not render. It opens the photo album through
        // jumpBootHeader and closes itself, and if the post has neither videos nor pictures
        // nothing is opened and the page simply finishes.
        if ("开机报头" == typeFirst) {
            jumpBootHeader()
            finish()
            return
        }
        // Lets the scroll view's content stretch to the viewport height, so a short page still
        // fills the screen.
        nsv_creative.isFillViewport = true
        mImageLoader?.loadImage(this, ImageConfigImpl
                .builder()
                .url(creativeDetail?.user?.profile_image_url)
                .placeholder(R.mipmap.ic_avatar)
                .errorPic(R.mipmap.ic_avatar)
                .isCircle(true)
                .imageView(iv_user_avatar)
                .build())

        val verifiedType = creativeDetail?.user?.verified_type
        // A verified_type of "-1" hides the badge; "1" shows the gold icon and any other value,
        // null included, shows the blue one. For example, null gives a visible blue badge.
        iv_user_v.visibility = if ("-1" == verifiedType) View.GONE else View.VISIBLE
        iv_user_v.setImageResource(if ("1" == verifiedType) R.mipmap.ic_v_gold else R.mipmap.ic_v_blue)

        // 用户名
        tv_user_name.text = creativeDetail?.user?.screen_name
        // 粉丝
        val followersCount = creativeDetail?.user?.followers_count
        // The count is parsed with ALKUtils.stringToLong and the label shows only when it is above
        // zero. For example, "0" hides it and "1520" shows it with the formatted count.
        tv_fans_num.visibility = if (ALKUtils.stringToLong(followersCount) > 0) View.VISIBLE else View.GONE
        tv_fans_num.text = "粉丝数 ${ALKUtils.getFansCount(followersCount)}"
        // 全部博文
        val statusesCount = creativeDetail?.user?.statuses_count
        tv_blog_num.visibility = if (ALKUtils.stringToLong(statusesCount) > 0) View.VISIBLE else View.GONE
        tv_blog_num.text = "全部博文 ${ALKUtils.getInteractCount(statusesCount)}篇"
        // 微博认证
        val verifiedDetail = creativeDetail?.user?.verified_detail
        // The text is set even when the label is hidden, so a blank verified_detail never appears
        // on screen.
        tv_user_auth.visibility = if (verifiedDetail.isNullOrBlank()) View.GONE else View.VISIBLE
        tv_user_auth.text = "微博认证 $verifiedDetail"
        // 昨日数据
        val statusesCountYesterday = creativeDetail?.user?.statuses_count_yesterday
        val readCountYesterday = creativeDetail?.user?.read_count_yesterday
        val interactionCountYesterday = creativeDetail?.user?.interaction_count_yesterday
        // The yesterday row shows when any one of the three counts is above zero, and each cell
        // inside is then shown on its own test. For example, 0 posts, 5 reads and 0 interactions
        // show the row with only the read cell.
        ll_top_count.visibility = if (ALKUtils.stringToLong(statusesCountYesterday) > 0 ||
                ALKUtils.stringToLong(readCountYesterday) > 0 ||
                ALKUtils.stringToLong(interactionCountYesterday) > 0) View.VISIBLE else View.GONE

        // 日发博文数
        rl_yesterday_blog.visibility = if (ALKUtils.stringToLong(statusesCountYesterday) > 0) View.VISIBLE else View.GONE
        tv_user_yesterday_blog_num.text = ALKUtils.getInteractCount(statusesCountYesterday)
        // 日阅读数
        rl_yesterday_read.visibility = if (ALKUtils.stringToLong(readCountYesterday) > 0) View.VISIBLE else View.GONE
        tv_user_yesterday_read_num.text = ALKUtils.getReadCount(readCountYesterday)
        // 日互动数
        rl_yesterday_interact.visibility = if (ALKUtils.stringToLong(interactionCountYesterday) > 0) View.VISIBLE else View.GONE
        tv_user_yesterday_interact_num.text = ALKUtils.getInteractCount(interactionCountYesterday)

        // Runs after mCreativeDetail is stored. It sets sharePicUrl, which share reads later, and
        // it may prepare the video player.
        setCreativeItem()

        // 案例模块点击登录视图
        ll_module_case_login.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // 发送模块点击时件
                SimaStatisticHelper.sendSimaCustomEvent("creative_detail_page", "click", "0", "login")
                // The login page opens for result, and the LoginEvent carries the route to
                // go back to afterwards.
                ARouter.getInstance().build("/native/login").withParcelable("eventbus",
                        LoginEvent("/originality/view")).navigation(activity, ALKConstants.RequestCode.LOGIN)
            }
        })

        // 视频列表点击登录视图
        ll_module_video_login.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // 发送模块点击时件
                SimaStatisticHelper.sendSimaCustomEvent("creative_detail_page", "click", "0", "login")
                ARouter.getInstance().build("/native/login").withParcelable("eventbus",
                        LoginEvent("/originality/view")).navigation(activity, ALKConstants.RequestCode.LOGIN)
            }
        })

        // 视频播放数与长度
        val videoPlayCount = creativeDetail?.blog_video_summary?.video_play_count
        // The video summary is hidden only when both the play count and the duration are zero. For
        // example, "0" and "0.0" hide it, while a play count of "120" with an empty duration keeps
        // it but hides the duration cells.
        if (!(ALKUtils.stringToLong(videoPlayCount) == 0L && ALKUtils.stringToDouble(creativeDetail?.blog_video_summary?.video_duration) == 0.0)) {
            // 播放数
            tv_play_count_title.visibility = if (ALKUtils.stringToLong(videoPlayCount) > 0) View.VISIBLE else View.GONE
            tv_play_count.visibility = if (ALKUtils.stringToLong(videoPlayCount) > 0) View.VISIBLE else View.GONE
            tv_play_count.text = ALKUtils.getInteractCount(videoPlayCount)

            // 视频长度
            val videoDuration = creativeDetail?.blog_video_summary?.video_duration
            tv_video_length_title.visibility = if (ALKUtils.stringToDouble(videoDuration) > 0) View.VISIBLE else View.GONE
            tv_video_length.visibility = if (ALKUtils.stringToDouble(videoDuration) > 0) View.VISIBLE else View.GONE
            // The duration is treated as seconds: stringToLong turns it into a whole number and it
            // is multiplied by 1000 before VideoUtils.getTime. For example, "90" becomes 90000.
            tv_video_length.text = VideoUtils.getTime(ALKUtils.stringToLong(videoDuration) * 1000)
        } else {
            tv_analyse_video.visibility = View.GONE
            rl_analyse_video.visibility = View.GONE
        }

        // When logged in, the loading page is lifted at once. Otherwise two one-shot global layout
        // listeners blur the case and video sections, show their login prompts and lift the
        // loading page on the first layout pass, after which each listener removes itself.
        if (StaticDataManager.getInstance().isLogin) {
            hideLoading()
        } else {
            rl_case.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Blurring needs a laid-out view, so the container is blurred only once it has
                    // a non-zero width and height.
                    if (rl_case.width > 0 && rl_case.height > 0) {
                        Blurry.with(activity)
                                .radius(12)
                                .sampling(2)
                                .async()
                                .onto(rl_case)
                    }

                    // The prompt appears only when the section itself is visible. rl_analyse_video
                    // may already have been hidden by the empty-summary branch above.
                    if (rl_case.visibility == View.VISIBLE) {
                        ll_module_case_login.visibility = View.VISIBLE
                    }

                    // Logged-out users do not see the tabbed analysis. login() shows it again,
                    // provided fragmentList holds at least one page.
                    ll_analyse_blog.visibility = View.GONE
                    hideLoading()
                    rl_case.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })

            rl_analyse_video.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (rl_analyse_video.width > 0 && rl_analyse_video.height > 0) {
                        Blurry.with(activity)
                                .radius(12)
                                .sampling(2)
                                .async()
                                .onto(rl_analyse_video)
                    }

                    if (rl_analyse_video.visibility == View.VISIBLE) {
                        ll_module_video_login.visibility = View.VISIBLE
                    }

                    ll_analyse_blog.visibility = View.GONE
                    hideLoading()
                    rl_analyse_video.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }

        // 原微博
        tv_original_blog.setOnClickListener(BowenClickListener(creativeDetail))

        iv_original_blog.setOnClickListener(BowenClickListener2(creativeDetail))

        // Builds the summary cells in a fixed order. Text fields are added when they are not blank
        // and count fields when their parsed value is above zero. For example, an industry of "x",
        // a word_count of "0" and a topic_count of "3" give two cells: industry and topic.
        val moduleList = ArrayList<CreativeModule>()
        creativeDetail?.blog_summary?.industry?.also {
            if (!it.isNullOrBlank()) {
                moduleList.add(CreativeModule("行业", it))
            }
        }
        creativeDetail?.blog_summary?.star?.also {
            if (!it.isNullOrBlank()) {
                moduleList.add(CreativeModule("明星", it))
            }
        }
        creativeDetail?.blog_summary?.word_count?.also {
            if (ALKUtils.stringToLong(it) > 0) {
                moduleList.add(CreativeModule("字数", it))
            }
        }
        creativeDetail?.blog_summary?.topic_count?.also {
            if (ALKUtils.stringToLong(it) > 0) {
                moduleList.add(CreativeModule("话题", it))
            }
        }
        creativeDetail?.blog_summary?.url_short_count?.also {
            if (ALKUtils.stringToLong(it) > 0) {
                moduleList.add(CreativeModule("短链", it))
            }
        }
        creativeDetail?.blog_summary?.mention_acount_count?.also {
            if (ALKUtils.stringToLong(it) > 0) {
                moduleList.add(CreativeModule("提及账号", it))
            }
        }
        if (!moduleList.isEmpty()) {
            val moduleAdapter = CreativeDetailModuleAdapter(R.layout.item_creative_detail_module, moduleList)
            rv_copywriter.addItemDecoration(DividerGridItemDecoration(AutoSizeUtils.dp2px(this, 1f),
                    ArmsUtils.getColor(this, R.color.item_divider_line), AutoSizeUtils.dp2px(this, 16f), true))
            // Caps the grid at four columns. Six cells give 4 columns over 2 rows, and two cells
            // give 2 columns; zero cannot happen because the empty case takes the else branch.
            val spanCount = if (moduleList.size > 4) 4 else moduleList.size
            rv_copywriter.layoutManager = GridLayoutManager(this, spanCount)
            rv_copywriter.adapter = moduleAdapter
        } else {
            tv_subtitle_copywriter.visibility = View.GONE
            rv_copywriter.visibility = View.GONE
            divider_copywriter.visibility = View.GONE
        }


        // also is called without ?., so the block runs even when the detail or the list is null.
        // isNullOrEmpty then sends that case to the branch that hides the topic section.
        creativeDetail?.blog_topic.also {
            if (!it.isNullOrEmpty()) {
                rv_refer_topic.layoutManager = LinearLayoutManager(this)
                val topicAdapter = CreativeDetailReferTopicAdapter(R.layout.item_creative_detail_refer_topic, it)
                topicAdapter.onItemChildClickListener = SearchTopicClickListener(creativeDetail)
                rv_refer_topic.adapter = topicAdapter
            } else {
                tv_subtitle_topic.visibility = View.GONE
                rv_refer_topic.visibility = View.GONE
                divider_topic.visibility = View.GONE
            }
        }


        // Same pattern as the topic list: a null or empty blog_user hides the subtitle, the list
        // and the divider. Otherwise each row click goes to UserClickListener with the whole
        // detail.
        creativeDetail?.blog_user.also {
            if (!it.isNullOrEmpty()) {
                rv_refer_account.layoutManager = LinearLayoutManager(this)
                val accountAdapter = CreativeDetailReferAccountAdapter(R.layout.item_creative_detail_refer_account, it)
                accountAdapter.setOnItemClickListener(UserClickListener(creativeDetail))
                rv_refer_account.adapter = accountAdapter
            } else {
                tv_subtitle_refer_account.visibility = View.GONE
                rv_refer_account.visibility = View.GONE
                divider_refer_account.visibility = View.GONE
            }
        }

        // A null or empty short-URL list hides its subtitle and list; this section has no divider
        // to hide.
        creativeDetail?.blog_short_url.also {
            if (!it.isNullOrEmpty()) {
                rv_short_link.layoutManager = LinearLayoutManager(this)
                val shortLinkAdapter = CreativeDetailShortLinkAdapter(R.layout.item_creative_detail_short_link, it)

                shortLinkAdapter.onItemClickListener = ShortUrlClickListener(creativeDetail)

                rv_short_link.adapter = shortLinkAdapter
            } else {
                tv_subtitle_short_link.visibility = View.GONE
                rv_short_link.visibility = View.GONE
            }
        }

        // 分享
        iiv_share.setOnClickListener(ShareClickListener(this))

        // 收藏
        val isFavorite = creativeDetail?.blog?.is_favorite
        // Only the exact string "true" counts as favorited. For example, "TRUE" or null draws the
        // empty icon.
        setCollectView(if ("true" == isFavorite) 1 else 0)
        // When logged in, the click sends the add request with the blog id converted to an Int.
        // The icon is not changed here; setCollectView is the View method that redraws it. The
        // statistics event is sent whether or not the user is logged in.
        iiv_favorite.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (StaticDataManager.getInstance().isLogin) {
                    creativeDetail?.blog?.id?.also {
                        mPresenter?.requestFavoriteAdd(it.toInt(), "originality")
                    }
                } else {
                    ARouter.getInstance().build("/native/login").withParcelable("eventbus",
                            LoginEvent("/originality/view")).navigation(activity, ALKConstants.RequestCode.LOGIN)
                }

                // 发送模块点击埋点
                SimaStatisticHelper.sendSimaCustomEvent("creative_detail_page", "click","0", "favorite")
            }
        })

        // Logged-in users go to the favorites list with tabCurrentItem 3 selected; others go to
        // the login page with the same LoginEvent as the other gated actions.
        ll_favorites.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (StaticDataManager.getInstance().isLogin) {
                    ARouter.getInstance().build("/my/fav")
                            .withString("type", "myFavorite").withInt("tabCurrentItem", 3).navigation()
                } else {
                    ARouter.getInstance().build("/native/login").withParcelable("eventbus",
                            LoginEvent("/originality/view")).navigation(activity, ALKConstants.RequestCode.LOGIN)
                }

                // 发送模块点击埋点
                SimaStatisticHelper.sendSimaCustomEvent("creative_detail_page", "click", "0", "favorite_folder")
            }
        })

        // 更新时间
        tv_update_time.text = "数据更新于: ${ALKUtils.formatDatetime(mCreativeDetail?.blog?.update_time)}"
        // The label and the icon both open the same data-explanation sheet.
        tv_data_explain.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showDataExplain()
            }
        })

        iiv_data_explain.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showDataExplain()
            }
        })

        // init TabLayout
        initTabLayout(creativeDetail)

        // The scroll and touch listeners are attached after initTabLayout. The callback reads the
        // pager's fragments.
        nsv_creative.setOnScrollChangeListener(scrollChangeListener)
        // Returning scrolled from onTouch consumes every touch while the chart hint is shown, so
        // NestedScrollView does not scroll under it. If the listener is not installed, the view
        // keeps scrolling freely.
        nsv_creative.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                return scrolled
            }

        })
    }
    // Builds the analysis tabs (user portrait, forward, comment, like): only tabs with data are
    // shown and get a fragment; the whole section is hidden when there is too little interaction
    // or no tab is left.
    private fun initTabLayout(creativeDetail: CreativeDetail?) {

        // The analysis section needs more than 30 combined reposts, comments and likes. For
        // example, 10 + 10 + 10 = 30 hides it and 31 shows it. Returning here leaves fragmentList
        // empty, so login() will not bring ll_analyse_blog back either.
        if (ALKUtils.stringToLong(creativeDetail?.blog_repost?.repost_count) + ALKUtils.stringToLong(creativeDetail?.blog_comment?.comment_count) + ALKUtils.stringToLong(creativeDetail?.blog_attitude?.attitude_count)<= 30) {
            findViewById<TextView>(R.id.tv_analyse_blog).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_analyse_blog).visibility = View.GONE
            return
        }

        // The portrait tab appears when at least one of sex, age, city or interest is not blank.
        // The arguments are written through ?., so a fragment without an arguments bundle gets no
        // data.
        if (creativeDetail?.blog_ratio?.user_portrait?.sex.isNullOrBlank()&&creativeDetail?.blog_ratio?.user_portrait?.age.isNullOrBlank()&&creativeDetail?.blog_ratio?.user_portrait?.city.isNullOrBlank()&&creativeDetail?.blog_ratio?.user_portrait?.interest.isNullOrBlank()) {

            findViewById<TextView>(R.id.tv_interact_user_portrait).visibility = View.GONE
        } else {
            var fragment = FragmentUtils.getInteractiveUserPortraitFragment()
            fragment?.arguments?.putParcelable("creativeDetailRadio",creativeDetail?.blog_ratio)
            fragment?.arguments?.putString("creativeDetailUpdateTime",creativeDetail?.blog?.update_time)

            fragmentList.add(fragment)
            findViewById<TextView>(R.id.tv_interact_user_portrait).visibility = View.VISIBLE
            tvTabs.add(findViewById<TextView>(R.id.tv_interact_user_portrait))
        }
        // With reposts above zero, the tab is still hidden when the level and every account-type
        // count are zero or less and there are no top users. For example, a count of "5" with all
        // breakdowns at "0" and an empty top_user hides it, and the same data with one top user
        // shows it. A count of zero hides it through the last else.
        if (ALKUtils.stringToLong(creativeDetail?.blog_repost?.repost_count) > 0&&(ALKUtils.stringToLong(creativeDetail?.blog_repost?.repost_level) <= 0&&ALKUtils.stringToLong(creativeDetail?.blog_repost?.repost_acount_count_normal) <= 0&&ALKUtils.stringToLong(creativeDetail?.blog_repost?.repost_acount_count_star) <= 0&&ALKUtils.stringToLong(creativeDetail?.blog_repost?.repost_acount_count_media) <= 0&&ALKUtils.stringToLong(creativeDetail?.blog_repost?.repost_acount_count_company) <= 0&&ALKUtils.stringToLong(creativeDetail?.blog_repost?.repost_acount_count_government) <= 0) &&(creativeDetail?.blog_repost?.top_user==null||creativeDetail?.blog_repost?.top_user!!.size<=0)) {
            findViewById<TextView>(R.id.tv_share).visibility = View.GONE
        } else if(ALKUtils.stringToLong(creativeDetail?.blog_repost?.repost_count) > 0){


            var fragment = FragmentUtils.getCreativeForwardFragment()
            fragment?.arguments?.putParcelable("creativeDetailRepost",creativeDetail?.blog_repost)
            fragment?.arguments?.putString("creativeDetailUpdateTime",creativeDetail?.blog?.update_time)
            fragmentList.add(fragment)
            findViewById<TextView>(R.id.tv_share).visibility = View.VISIBLE
            // This background and click listener are replaced by the when block below, which
            // always matches at least size 1 once this tab is in tvTabs.
            findViewById<TextView>(R.id.tv_share).background = ArmsUtils.getDrawablebyResource(
                    activity,
                    R.drawable.bg_creative_blog_detail_tab_item_left)
            findViewById<TextView>(R.id.tv_share).setOnClickListener(
                    object : View.OnClickListener{
                        override fun onClick(v: View) {
                            onTabSelected(0)
                        }

                    }
            )
            tvTabs.add(findViewById<TextView>(R.id.tv_share))
        } else {
            findViewById<TextView>(R.id.tv_share).visibility = View.GONE
        }

        // With comments above zero, the tab is hidden when the positive, neutral and negative
        // ratios all parse to zero or less and there are no top users. The ratios use
        // stringToFloat, so "0.0" counts as zero.
        if (ALKUtils.stringToLong(creativeDetail?.blog_comment?.comment_count) > 0&&(ALKUtils.stringToFloat(creativeDetail?.blog_comment?.comment_positive) <= 0&&ALKUtils.stringToFloat(creativeDetail?.blog_comment?.comment_neutral) <= 0&&ALKUtils.stringToFloat(creativeDetail?.blog_comment?.comment_negative) <= 0)&&(creativeDetail?.blog_comment?.top_user == null||creativeDetail?.blog_comment?.top_user!!.size<=0)) {
            findViewById<TextView>(R.id.tv_comment).visibility = View.GONE
        } else if (ALKUtils.stringToLong(creativeDetail?.blog_comment?.comment_count) > 0){



            var fragment = FragmentUtils.getCreativeBlogDetailCommentFragment()
            fragment?.arguments?.putParcelable("creativeDetailComment",creativeDetail?.blog_comment)
            fragment?.arguments?.putString("creativeDetailUpdateTime",creativeDetail?.blog?.update_time)
            fragmentList.add(fragment)
            findViewById<TextView>(R.id.tv_comment).visibility = View.VISIBLE
            tvTabs.add(findViewById<TextView>(R.id.tv_comment))
        } else {
            findViewById<TextView>(R.id.tv_comment).visibility = View.GONE
        }

        // With likes above zero, the tab is hidden when every attitude breakdown is zero or less.
        // Top users are not checked for this tab.
        if (ALKUtils.stringToLong(creativeDetail?.blog_attitude?.attitude_count) > 0&&(ALKUtils.stringToLong(creativeDetail?.blog_attitude?.attitude_count_heart) <= 0&&ALKUtils.stringToLong(creativeDetail?.blog_attitude?.attitude_count_happy) <= 0&&ALKUtils.stringToLong(creativeDetail?.blog_attitude?.attitude_count_surprise) <= 0&&ALKUtils.stringToLong(creativeDetail?.blog_attitude?.attitude_count_sad) <= 0&&ALKUtils.stringToLong(creativeDetail?.blog_attitude?.attitude_count_angry) <= 0&&ALKUtils.stringToLong(creativeDetail?.blog_attitude?.attitude_count_comment_heart) <= 0)) {
            findViewById<TextView>(R.id.tv_like).visibility = View.GONE
        } else if(ALKUtils.stringToLong(creativeDetail?.blog_attitude?.attitude_count) > 0){

            var fragment = FragmentUtils.getCreativePraisedFragment()
            fragment?.arguments?.putParcelable("creativeDetailLike",creativeDetail?.blog_attitude)
            fragment?.arguments?.putString("creativeDetailUpdateTime",creativeDetail?.blog?.update_time)
            fragmentList.add(fragment)
            findViewById<TextView>(R.id.tv_like).visibility = View.VISIBLE
            tvTabs.add(findViewById<TextView>(R.id.tv_like))
        } else {
            findViewById<TextView>(R.id.tv_like).visibility = View.GONE
        }


        // Gives tab i a click that calls onTabSelected(i) and picks the left, middle or right
        // background by position. A single tab gets the standalone background, and an empty list
        // matches no branch.
        when(tvTabs.size) {
            1-> {
                tvTabs[0]?.setOnClickListener(
                        object : View.OnClickListener{
                            override fun onClick(v: View) {
                                onTabSelected(0)
                            }

                        }
                )
                tvTabs[0]?.background = ArmsUtils.getDrawablebyResource(
                        activity,
                        R.drawable.bg_creative_blog_detail_tab_item)

            }
            2-> {
                tvTabs[0]?.setOnClickListener(
                        object : View.OnClickListener{
                            override fun onClick(v: View) {
                                onTabSelected(0)
                            }

                        }
                )
                tvTabs[1]?.setOnClickListener(
                        object : View.OnClickListener{
                            override fun onClick(v: View) {
                                onTabSelected(1)
                            }

                        }
                )
                tvTabs[0]?.background = ArmsUtils.getDrawablebyResource(
                        activity,
                        R.drawable.bg_creative_blog_detail_tab_item_left)
                tvTabs[1]?.background = ArmsUtils.getDrawablebyResource(
                        activity,
                        R.drawable.bg_creative_blog_detail_tab_item_right)
            }
            3-> {
                tvTabs[0]?.setOnClickListener(
                        object : View.OnClickListener{
                            override fun onClick(v: View) {
                                onTabSelected(0)
                            }

                        }
                )
                tvTabs[1]?.setOnClickListener(
                        object : View.OnClickListener{
                            override fun onClick(v: View) {
                                onTabSelected(1)
                            }

                        }
                )
                tvTabs[2]?.setOnClickListener(
                        object : View.OnClickListener{
                            override fun onClick(v: View) {
                                onTabSelected(2)
                            }

                        }
                )
                tvTabs[0]?.background = ArmsUtils.getDrawablebyResource(
                        activity,
                        R.drawable.bg_creative_blog_detail_tab_item_left)
                tvTabs[1]?.background = ArmsUtils.getDrawablebyResource(
                        activity,
                        R.drawable.bg_creative_blog_detail_tab_item_middle)
                tvTabs[2]?.background = ArmsUtils.getDrawablebyResource(
                        activity,
                        R.drawable.bg_creative_blog_detail_tab_item_right)
            }
            4-> {
                tvTabs[0]?.setOnClickListener(
                        object : View.OnClickListener{
                            override fun onClick(v: View) {
                                onTabSelected(0)
                            }

                        }
                )
                tvTabs[1]?.setOnClickListener(
                        object : View.OnClickListener{
                            override fun onClick(v: View) {
                                onTabSelected(1)
                            }

                        }
                )
                tvTabs[2]?.setOnClickListener(
                        object : View.OnClickListener{
                            override fun onClick(v: View) {
                                onTabSelected(2)
                            }

                        }
                )
                tvTabs[3]?.setOnClickListener(
                        object : View.OnClickListener{
                            override fun onClick(v: View) {
                                onTabSelected(3)
                            }

                        }
                )
                tvTabs[0]?.background = ArmsUtils.getDrawablebyResource(
                        activity,
                        R.drawable.bg_creative_blog_detail_tab_item_left)
                tvTabs[1]?.background = ArmsUtils.getDrawablebyResource(
                        activity,
                        R.drawable.bg_creative_blog_detail_tab_item_middle)
                tvTabs[2]?.background = ArmsUtils.getDrawablebyResource(
                        activity,
                        R.drawable.bg_creative_blog_detail_tab_item_middle)
                tvTabs[3]?.background = ArmsUtils.getDrawablebyResource(
                        activity,
                        R.drawable.bg_creative_blog_detail_tab_item_right)
            }
        }

        // An offscreen limit of 3 keeps up to four pages alive around any current page, so every
        // page of this pager stays attached. onTabSelected measures the page through getChildAt
        // and depends on that.
        if (fragmentList.size > 0) {
            val fmAdapter = FragmentAdapter(supportFragmentManager, fragmentList, titles)
            findViewById<NotSlideViewPager>(R.id.view_pager).adapter = fmAdapter
            //ViewPager的limit个数
            findViewById<NotSlideViewPager>(R.id.view_pager).offscreenPageLimit = 3
            findViewById<NotSlideViewPager>(R.id.view_pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(p0: Int) {

                }

                override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

                }

                // Reached after setCurrentItem, swipes included. onTabSelected then finds
                // currentItem equal to p0 and does the styling and reporting.
                override fun onPageSelected(p0: Int) {
                    onTabSelected(p0)
                }
            })
            //默认显示第一个tab
            // Posted: the pager makes its pages only once it is laid out, and the detail can come before that.
            findViewById<NotSlideViewPager>(R.id.view_pager).post { onTabSelected(0) }
        } else {
            findViewById<TextView>(R.id.tv_analyse_blog).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_analyse_blog).visibility = View.GONE
        }


    }

    // Switches the pager, marks the chosen tab, resizes the pager to the selected page
    // and reports the tab to statistics.
    private fun onTabSelected(index: Int) {
        val viewPager = findViewById<NotSlideViewPager>(R.id.view_pager)
        if (viewPager.currentItem != index) {
            // onPageSelected calls back here with the new index and does the rest.
            viewPager.setCurrentItem(index, false)
            return
        }

        // Tracing a tap on tab 2 while page 0 shows: setCurrentItem(2) fires onPageSelected(2),
        // which calls back here with currentItem already 2. So the styling, resize and statistics
        // run once per change. The posted first call with index 0 takes this path directly, so one
        // event is sent when the page opens.
        for (tv in tvTabs) {
            tv?.isSelected = false
        }
        val curTab = tvTabs[index]
        curTab?.isSelected = true

        // 调整viewpager的高度
        val item = (findViewById<NotSlideViewPager>(R.id.view_pager)).getChildAt(index)
        // Measures the page with an unspecified size to read its natural height, so the pager
        // inside the scroll view follows the height of the selected tab.
        item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val height = item.measuredHeight
        val spec = View.MeasureSpec.makeMeasureSpec(if (height > 0) height else 0, View.MeasureSpec.EXACTLY)
        val viewPagerParams = findViewById<NotSlideViewPager>(R.id.view_pager).layoutParams
        viewPagerParams.height = spec
        // Sets the width to the screen width from ArmsUtils.
        viewPagerParams.width = ArmsUtils.getScreenWidth(activity)
        findViewById<NotSlideViewPager>(R.id.view_pager).layoutParams = viewPagerParams

        // Maps the tab text to a statistics type. Text that matches none of the four gives no
        // "type" key, and the event is still sent with an empty JSON object. JSONObject.put
        // declares JSONException, hence the catch.
        val paramsObj = JSONObject()
        try {
            val sendType: String? = when (this.tvTabs[index]?.text) {
                "用户画像" -> "userProfile"
                "转发" -> "repost"
                "评论" -> "comments"
                "点赞" -> "praise"
                else -> null
            }
            if (sendType != null) {
                paramsObj.put("type", sendType)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        SimaStatisticHelper.sendSimaCustomEvent(
            "creative_detail_page",
            "click",
            "0",
            "bowen_interaction",
            paramsObj.toString()
        )
    }
    /**
     * 添加创意博文Item
     */
    @SuppressLint("CheckResult")
    private fun setCreativeItem() {
        // Each branch inflates its layout into ll_blog_content, hides the item's own user row
        // because the page header already shows the author, and fills the text and counts through
        // setBlogContent before its media. Where an image or cover exists, the branch also stores
        // it in sharePicUrl.
        blogType = ALKUtils.getCreativeBlogType(mCreativeDetail?.blog)
        when {
            blogType == Creative.TYPE_1 -> {
                val view = layoutInflater.inflate(R.layout.item_creative_blog_1, null, false)
                val llBlogContent = findViewById<LinearLayout>(R.id.ll_blog_content)
                llBlogContent.addView(view)
                // 获取控件
                val rvNine = view.findViewById<RecyclerView>(R.id.rv_nine)
                val tvContent = view.findViewById<TextView>(R.id.tv_content)
                val tvBottomText = view.findViewById<TextView>(R.id.tv_bottom_text)
                val llCreativeBlogBottom = view.findViewById<LinearLayout>(R.id.ll_creative_blog_bottom)
                val rlUserInfo = view.findViewById<RelativeLayout>(R.id.rl_user_info)
                rlUserInfo.visibility = View.GONE
                // 公共数据填充
                setBlogContent(mCreativeDetail, tvContent, tvBottomText, llCreativeBlogBottom)
                // 九图
                rvNine?.layoutManager = GridLayoutManager(activity, 3)
                val picList: List<CreativePic?>? = mCreativeDetail?.blog?.pic_list
                val adapter = CreativeBlogListNineAdapter(R.layout.item_creative_list_nine, picList)
                // A tap on any grid cell rebuilds the URL list from the whole pic_list and opens
                // the album at the tapped position. For example, tapping the third of five
                // pictures opens the album at index 2 with all five URLs.
                adapter.onItemClickListener =
                    BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                        val imageList = ArrayList<String?>()
                        mCreativeDetail?.blog?.pic_list!!.forEach {
                            imageList.add(it?.bmiddle?.url)
                        }
                        jumpPhotoAlbum(imageList, position, view)}
                rvNine?.adapter = adapter
                rvNine?.isNestedScrollingEnabled = false
                // The first grid picture becomes the share image.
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
                // Captured by the banner click below and filled only when a picture loads. When no
                // picture exists the banner is GONE and cannot be clicked, so the empty value is
                // never shown.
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
                ivBanner.setOnClickListener {
                    var imageList = ArrayList<String?>()
                    imageList.add(picUrl)
                    jumpPhotoAlbum(imageList, 0, it)
                }
            }
            // Video posts pause background music and hide its floating view when the music player
            // is not idle. onDestroy starts the music again for pages that had a video view.
            blogType == Creative.TYPE_3 -> {
                // 暂停音乐
                if (!MusicManager.getInstance().isIdle) {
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
                // The spinner shows from here until the player's state callbacks take over.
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
                    // Copies the saved position and any outside link onto the video entity.
                    // preparedVideo and playVideo read both from the entity, not from the activity
                    // fields.
                    mCreativeDetail?.blog?.video_list?.get(0)?.videoCurrentPosition = videoCurrentPosition
                    mCreativeDetail?.blog?.video_list?.get(0)?.outsideVideo = outsideVideo
                    preparedVideo(mCreativeDetail?.blog?.video_list?.get(0))
                }
            }
            // Same as TYPE_3, but the guidance entry's video is tried first. When guidance exists
            // but its video_list is empty, no video is prepared, because the post's own video_list
            // is read only in the no-guidance branch.
            blogType == Creative.TYPE_4 -> {
                // 暂停音乐
                if (!MusicManager.getInstance().isIdle) {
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
            // The image card: a guidance picture opens target_url through
            // StaticDataManager.schemeRoute, while the post's own picture opens the album.
            // cvBanner is hidden only when there is no guidance and no picture; with guidance but
            // no picture the card stays with only the title text.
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
                // The banner items and the album URL list are built in step from the same
                // pictures, so carousel position n opens the album at URL n.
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
                // The first picture, from either the guidance or the blog, becomes the share image.
                // It is null when both sources are empty.
                sharePicUrl = imageList.getOrNull(0)
                bannerView.setBannerPageClickListener { v, position ->
                    jumpPhotoAlbum(imageList, position, v)
                }
                // 所有页共用同一个holder
                val creativeBannerViewHolder = CreativeBannerViewHolder()
                val mzHolderCreator = MZHolderCreator<CreativeBannerViewHolder> {
                    creativeBannerViewHolder
                }
                // Pages are set before start so the carousel has something to rotate. An empty
                // list still reaches both calls.
                bannerView?.setPages(list, mzHolderCreator)
                //开始轮播
                bannerView?.start()
            }
            // Same flow as TYPE_5 without a title: a guidance picture routes to target_url, the
            // post's own picture opens the album, and the card is hidden only when both sources
            // are absent.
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
            // A single image with an optional long-image tag. The whole pic_list is not shown,
            // only its first picture.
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

    /**
     * 设置标题内容
     */
    private fun setBlogContent(creativeDetail: CreativeDetail?, tvContent: TextView?, tvBottomText: TextView?, llCreativeBlogBottom: LinearLayout?) {

        //博文内容
        tvContent?.text = if (!creativeDetail?.blog?.text.isNullOrBlank()) ALKUtils.getBlogTextSpannable(activity, creativeDetail?.blog?.text) else ""

        //转点收信息
        val interactCount = StringBuilder()
        // Appends each count only when it is above zero, each with a " · " separator, and
        // removeTheEndStr strips the trailing one. For example, 12 reposts and no comments or
        // likes give the formatted count plus "转发 · ", which is trimmed to end at "转发". When all
        // three are zero the string stays blank and the bottom bar is hidden.
        if (ALKUtils.stringToLong(creativeDetail?.blog_repost?.repost_count) > 0) {
            interactCount.append(ALKUtils.getInteractCount(creativeDetail?.blog_repost?.repost_count)).append("转发 · ")
        }
        if (ALKUtils.stringToLong(creativeDetail?.blog_comment?.comment_count) > 0) {
            interactCount.append(ALKUtils.getInteractCount(creativeDetail?.blog_comment?.comment_count)).append("评论 · ")
        }
        if (ALKUtils.stringToLong(creativeDetail?.blog_attitude?.attitude_count) > 0) {
            interactCount.append(ALKUtils.getInteractCount(creativeDetail?.blog_attitude?.attitude_count)).append("点赞")
        }
        llCreativeBlogBottom?.visibility = if (interactCount.toString().isBlank()) View.GONE else View.VISIBLE
        //微博转发评论点赞数
        tvBottomText?.text = ALKUtils.removeTheEndStr(interactCount.toString(), " · ")
        //发布时间
        findViewById<TextView>(R.id.tv_release_time).text = StringBuilder().append(ALKUtils.formatDatetime(creativeDetail?.blog?.start_time)).append(" 投放").toString()
    }


    /**
     * 通过外链播放视频
     * @param creativeVideo [CreativeVideo]
     */
    override fun playVideoByOutside(outsideVideo: OutsideVideo?, creativeVideo: CreativeVideo?) {
        //检查播放视频
        if (VideoUtils.getPlayVideo(outsideVideo) == null) return
        // Called back by the presenter after getOutsideVideo; it returns early when VideoUtils
        // finds no playable video in the answer. Clearing videoErrorRetried gives the new link its
        // own single retry.
        creativeVideo?.outsideVideo = outsideVideo
        videoErrorRetried = false
        playVideo(creativeVideo)
    }

    /**
     * 预处理视频播放
     */
    private fun preparedVideo(creativeVideo: CreativeVideo?) {
        //检查是否有视频缓存
        if (!VideoUtils.getVideoUrl(creativeVideo).isNullOrBlank()) {
            // Order of checks: a cached URL plays at once; without a token there is nothing to
            // refresh, so it plays; a stored outside link that has not expired plays. Otherwise,
            // or when the URL is blank, a token triggers a link request. For example, an uncached
            // URL, token "t" and no outside link lead to getOutsideVideo, then playVideoByOutside,
            // then playVideo. A blank URL with no token does nothing, and the spinner stays.
            if (proxyCacheServer?.isCached(VideoUtils.getVideoUrl(creativeVideo))!!) {
                Timber.e("直接播放")
                playVideo(creativeVideo)
                return
            }
            //判断视频token
            if (creativeVideo?.video_token.isNullOrBlank()) {
                Timber.e("直接播放")
                playVideo(creativeVideo)
                return
            }

            //判断，是否需要重获取播放地址
            if (VideoUtils.getPlayVideo(creativeVideo?.outsideVideo) != null
                    && VideoUtils.isVideoValid(VideoUtils.getPlayVideo(creativeVideo?.outsideVideo).expires)) {
                Timber.e("直接播放")
                playVideo(creativeVideo)
                return
            }
        }
        //判断外链获取需要token
        if (!creativeVideo?.video_token.isNullOrBlank()) {
            Timber.e("请求外链")
            mPresenter?.getOutsideVideo(creativeVideo?.video_token, creativeVideo)
        }
    }

    /**
     * 播放微博视频
     * @param creativeVideo [CreativeVideo]
     */
    private fun playVideo(creativeVideo: CreativeVideo?) {
        //播放地址检验
        if (creativeVideo?.url.isNullOrBlank() && VideoUtils.getPlayVideo(creativeVideo?.outsideVideo) == null) {
            showMessage("暂无视频")
            return
        }

        if (VideoUtils.hasOutsideVideo(creativeVideo?.outsideVideo)) {
            ijkVideoView?.apply {
                setDefinitionVideo(VideoUtils.getDefinitionVideos(creativeVideo?.outsideVideo))
            }
        } else {
            ijkVideoView?.setUrl(creativeVideo?.url)
        }
        //监听播放状态
        ijkVideoView?.addOnVideoViewStateChangeListener(object : OnVideoViewStateChangeListener {
            override fun onPlayStateChanged(playState: Int) {
                when (playState) {
                    // Runs once per restore: the saved position is applied on STATE_PREPARED, then
                    // zeroed so later entries into STATE_PREPARED do not seek back again.
                    IjkVideoView.STATE_PREPARED -> {
                        //播放是否恢复
                        if (creativeVideo != null && creativeVideo.videoCurrentPosition > 0) {
                            ijkVideoView?.seekTo(creativeVideo.videoCurrentPosition)
                            creativeVideo.videoCurrentPosition = 0
                        }
                    }
                    // Idle and completed leave full screen first so the play button is shown in the
                    // normal layout.
                    IjkVideoView.STATE_IDLE, IjkVideoView.STATE_PLAYBACK_COMPLETED ->
                        //锁定并显示播放按钮
                    {
                        ijkVideoView?.setLock(true)
                        if (ijkVideoView?.isFullScreen!!) {
                            videoController?.stopFullScreen()
                        }
                        videoController?.playButton?.visibility = View.VISIBLE
                        return
                    }
                    // The first error sets the flag and runs the same checks as preparedVideo,
                    // releasing the player before replaying or requesting. A replay from cache
                    // keeps the flag set, so a second error shows the play button; a fresh link
                    // through playVideoByOutside clears it and allows one more retry.
                    IjkVideoView.STATE_ERROR -> {
                        ijkVideoView?.setLock(true)
                        if (ijkVideoView?.isFullScreen!!) {
                            videoController?.stopFullScreen()
                        }
                        // A second error on the same source shows the play button instead of replaying.
                        if (videoErrorRetried) {
                            videoController?.playButton?.visibility = View.VISIBLE
                            return
                        }
                        videoErrorRetried = true
                        //获取播放地址
                        if (!VideoUtils.getVideoUrl(creativeVideo).isNullOrBlank()) {
                            if (proxyCacheServer?.isCached(VideoUtils.getVideoUrl(creativeVideo))!!) {
                                Timber.e("有可用播放地址，不用请求外链")
                                ijkVideoView?.clearOnVideoViewStateChangeListeners()
                                ijkVideoView?.release()
                                playVideo(creativeVideo)
                                return
                            }
                            //判断视频token
                            if (creativeVideo?.video_token.isNullOrBlank()) {
                                Timber.e("有可用播放地址，不用请求外链")
                                ijkVideoView?.clearOnVideoViewStateChangeListeners()
                                ijkVideoView?.release()
                                playVideo(creativeVideo)
                                return
                            }
                            //是否需要请求链接
                            if (VideoUtils.getPlayVideo(creativeVideo?.outsideVideo) != null) {
                                if (VideoUtils.isVideoValid(VideoUtils.getPlayVideo(creativeVideo?.outsideVideo).expires)) {
                                    Timber.e("有可用播放地址，不用请求外链")
                                    ijkVideoView?.clearOnVideoViewStateChangeListeners()
                                    ijkVideoView?.release()
                                    //播放原视频
                                    playVideo(creativeVideo)
                                    return
                                }
                            }
                        }
                        if (!creativeVideo?.video_token.isNullOrBlank()) {
                            Timber.e("请求外链")
                            ijkVideoView?.clearOnVideoViewStateChangeListeners()
                            ijkVideoView?.release()
                            mPresenter?.getOutsideVideo(creativeVideo?.video_token, creativeVideo)
                        }
                    }
                }
            }

            override fun onPlayerStateChanged(playerState: Int) {}
        })
        // The player does not start playing on its own without this call.
        ijkVideoView?.start() //开始播放，不调用则不自动播放
    }


    /**
     * 判断播放区域状态
     * @param childView 子视图
     * @param parentView 父视图
     */
    internal fun isPlayRange(childView: View?, parentView: View?): Boolean {
        // Both views are compared in screen coordinates, and only the vertical axis is checked.
        // For example, a parent at top 100 with height 800 and a child of height 300 give true for
        // a child top from 100 to 600, and false at 601, where the child's bottom would pass 900.
        if (childView == null || parentView == null) return false
        //子视图
        val childLoc = IntArray(2)
        childView.getLocationOnScreen(childLoc) // 获取在整个屏幕内的绝对坐标
        //父视图
        val parLoc = IntArray(2)
        parentView.getLocationOnScreen(parLoc)

        //子视图完全处于父视图区域内时返回true
        return if (childLoc[1] >= parLoc[1] && childLoc[1] <= (parLoc[1] + parentView.height - childView.height)) {
            true
        } else {
            false
        }
    }

    /**
     * 跳转到图片查看器
     */
    private fun jumpPhotoAlbum(imageList: ArrayList<String?>?, position: Int, transView: View?) {
        // Opens the album with a scale-up animation from the center of the tapped view. If
        // building or navigating with those options throws IllegalArgumentException, it navigates
        // again without options and sets the enter animation through overridePendingTransition.
        try {
            val activityOptionsCompat =
                    transView?.let { ActivityOptionsCompat.makeScaleUpAnimation(it, transView.width / 2, transView.height / 2, 0, 0) }
            ARouter.getInstance()
                .build("/native/PhotoAlbumActivity")
                .withStringArrayList("image_list", imageList)
                .withInt("position", position)
                .withBoolean("can_share", false)
                .withOptionsCompat(activityOptionsCompat)
                .navigation()

        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            ARouter.getInstance()
                .build("/native/PhotoAlbumActivity")
                .withStringArrayList("image_list", imageList)
                .withInt("position", position)
                .withBoolean("can_share", false)
                .navigation()
            activity.overridePendingTransition(R.anim.album_enter_anim, 0)
        }
    }

    /**
     * 视频恢复
     */
    internal fun videoResume() {
        // Unlocks the controller before resuming. With no video view, for example on picture
        // posts, both calls do nothing.
        ijkVideoView?.setLock(false)
        ijkVideoView?.resume()
    }

    /**
     * 视频暂停
     */
    internal fun videoPause() {
        ijkVideoView?.setLock(true)
        ijkVideoView?.pause()
    }


    /**
     * Resumes the video on each resume and hides the status bar again, which the data-explanation
     * sheet also does when it is dismissed.
     */
    override fun onResume() {
        super.onResume()
        videoResume()
        ALKUtils.hideStatusBar(this)
    }

    /**
     * Pauses the video, closes the share popup and, for WEIXIN and WEIXIN_CIRCLE shares, hides the
     * progress dialog while the activity is paused.
     */
    override fun onPause() {
        super.onPause()
        videoPause()
        if (currentShareMedia == SHARE_MEDIA.WEIXIN || currentShareMedia == SHARE_MEDIA.WEIXIN_CIRCLE) {
            hideProcess()
        }
        popupShare?.dismiss()
    }
    /**
     * Music restarts only for pages that created a video view and only when the music player is
     * not idle. The player is released, its listeners cleared and the field nulled, so a later
     * videoPause or videoResume does nothing, and pending handler messages with what 1 are
     * removed.
     */
    override fun onDestroy() {
        if (ijkVideoView != null) {
            if (!MusicManager.getInstance().isIdle) {
                MusicManager.getInstance().playMusic()
                AudioFloatingView.get().display()
            }
        }
        ijkVideoView?.release()
        ijkVideoView?.clearOnVideoViewStateChangeListeners()
        ijkVideoView = null
        handler.removeMessages(1)
        super.onDestroy()
    }

    /**
     * 设置收藏UI
     * @param action 收藏状态 0 未收藏 1 收藏
     */
    override fun setCollectView(action: Int) {
        // An action of 1 draws the filled icon in the favorite color; any other value draws the
        // outline in the default color, 18 dp in both cases.
        iiv_favorite.icon = IconicsDrawable(this, if (action == 1) ALKFont.Icon.alk_favorited else ALKFont.Icon.alk_favorite).apply {
            colorInt = ArmsUtils.getColor(activity, if (action == 1) R.color.creative_blog_detail_is_favorite else R.color.creative_blog_detail_favorite)
            sizeDp = 18
        }
    }

    /**
     * Records the platform for onPause and builds a web card from the share-from URL, with the
     * default thumbnail, a fixed title and the post text. SINA shares text plus sharePicUrl
     * instead of the card, the two WEIXIN targets share the card, and any other platform does
     * nothing, not even the statistics event.
     */
    override fun share(shareUrl: ShareUrl?, shareMedia: SHARE_MEDIA?) {
        currentShareMedia = shareMedia
        val shareurl = ALKUtils.addShareFrom(shareUrl?.url)
        val umWeb = UMWeb(shareurl) //分享链接
        umWeb.setThumb(UMImage(activity, R.mipmap.ic_share_default)) // 设置默认图标
        umWeb.setTitle("发现一个很好的微博广告创意") // 分享标题
        umWeb.setDescription(mCreativeDetail?.blog?.text) // 分享描述
        when (shareMedia) {
            SHARE_MEDIA.SINA -> {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("type", "weibo")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                SimaStatisticHelper.sendSimaCustomEvent("creative_detail_page", "click", "0", "share", jsonObject.toString())
                // A blank or null sharePicUrl, for example on a post with no media, falls back to
                // the default share drawable. SCALE compression is applied in both cases.
                val finalUmImg = if (!sharePicUrl.isNullOrBlank()) UMImage(activity, sharePicUrl) else UMImage(activity, R.mipmap.ic_share_default)
                finalUmImg.compressStyle = UMImage.CompressStyle.SCALE
                ShareAction(activity)
                        .setCallback(umShareListener)
                        .setPlatform(SHARE_MEDIA.SINA)
                        .withText("发现一个很好的微博广告创意，快来看看吧～" + ALKUtils.addShareFrom(shareUrl?.url))
                        .withMedia(finalUmImg)
                        .share()
            }
            SHARE_MEDIA.WEIXIN -> {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("type", "wechat")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                SimaStatisticHelper.sendSimaCustomEvent("creative_detail_page", "click", "0", "share", jsonObject.toString())
                ShareAction(activity)
                        .setCallback(umShareListener)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(umWeb)
                        .share()
            }
            SHARE_MEDIA.WEIXIN_CIRCLE -> {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("type", "pengyouquan")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                SimaStatisticHelper.sendSimaCustomEvent("creative_detail_page", "click", "0", "share", jsonObject.toString())
                ShareAction(activity)
                        .setCallback(umShareListener)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(umWeb)
                        .share()
            }
            else -> {}
        }
    }


    /**
     * The first call creates the dialog through ALKUtils.showProcessDialog and keeps it; later
     * calls show the kept instance.
     */
    override fun showProcess() {
        if (processDialog == null) {
            processDialog = ALKUtils.showProcessDialog(activity)
        } else {
            processDialog?.show()
        }
    }

    override fun hideProcess() {
        if (processDialog != null) {
            processDialog?.dismiss()
        }
    }

    @Subscriber(tag = "login")
    fun login(event: LoginEvent?) {
        // A successful login event removes the last child, the blur layer, of each container whose
        // login prompt shows, and hides the prompt, so later events remove nothing.
        if (event != null && event.state) {
            // 案例分析登录
            if (ll_module_case_login.visibility == View.VISIBLE) rl_case.removeViewAt(rl_case.childCount - 1)
            ll_module_case_login.visibility = View.GONE
            // 视频分析登录
            if (ll_module_video_login.visibility == View.VISIBLE) rl_analyse_video.removeViewAt(rl_analyse_video.childCount - 1)
            ll_module_video_login.visibility = View.GONE
            // Tabs exist only when initTabLayout passed its interaction threshold and found data,
            // so a post with 30 or fewer interactions stays without the analysis section after
            // login.
            if (fragmentList.isNotEmpty()) ll_analyse_blog.visibility = View.VISIBLE
        }
    }

    // 默认数据说明弹窗
    private fun showDataExplain() {
        // The dismiss listener hides the status bar again, as onResume does.
        val bottomSheetDialog = ALKBottomSheetDialog.with(this, DataExplainBottomSheet)
        bottomSheetDialog.setOnDismissListener { ALKUtils.hideStatusBar(this) }
        bottomSheetDialog.show()
    }

    // 引导语片头
    private fun jumpBootHeader() {
        // Video entries are preferred: their cover URLs become the album list and the first
        // video's URL and token are passed along. Otherwise picture URLs are used, and a post with
        // neither opens nothing before showCreativeDetail finishes the activity.
        if (!mCreativeDetail?.blog?.video_list.isNullOrEmpty()) {
            val urlList = mCreativeDetail?.blog?.video_list?.map { it?.cover?.url }
            ARouter.getInstance().build("/native/PhotoAlbumActivity")
                    .withStringArrayList("image_list", urlList as ArrayList<String?>?)
                    .withString("from", "bootHeader")
                    .withBoolean("can_share", true)
                    .withString("type", "video")
                    .withString("videoUrl", VideoUtils.getVideoUrl(mCreativeDetail?.blog?.video_list?.get(0)))
                    .withString("videoToken", mCreativeDetail?.blog?.video_list?.get(0)?.video_token)
                    .withParcelable("creative", mCreativeDetail?.blog)
                    .navigation()
            activity?.overridePendingTransition(R.anim.album_enter_anim, 0)
        } else if (!mCreativeDetail?.blog?.pic_list.isNullOrEmpty()) {
            val urlList = mCreativeDetail?.blog?.pic_list?.map { it?.bmiddle?.url }
            ARouter.getInstance().build("/native/PhotoAlbumActivity")
                    .withString("from", "bootHeader")
                    .withBoolean("can_share", true)
                    .withStringArrayList("image_list", urlList as ArrayList<String?>?)
                    .withParcelable("creative", mCreativeDetail?.blog)
                    .navigation()
            activity?.overridePendingTransition(R.anim.album_enter_anim, 0)
        }
    }

    override val activity: Activity
        get() = this

    /**
     * Looked up by id on each access; showLoading and hideLoading both go through it.
     */
    override val loadPageView: LoadPageView
        get() = findViewById(R.id.load_page_view)

    override fun showLoading() {
        loadPageView.loading()
    }

    override fun hideLoading() {
        loadPageView.loaded()
    }

    override fun showMessage(message: String) {
        ArmsUtils.makeText(this, message)
    }

    /**
     * The first back press closes an open share popup; the next one reports the goback event and
     * finishes.
     */
    override fun onBackPressed() {
        if (popupShare != null && popupShare!!.isShowing) {
            popupShare!!.dismiss()
        } else {
            SimaStatisticHelper.sendSimaCustomEvent("creative_detail_page", "click", "0", "goback")
            finish()
        }
    }

    /**
     * Forwards every result to UMShareAPI, which the share SDK needs in order to deliver outcomes
     * to umShareListener.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Supplies the layout for the base activity; the synthetic view properties used throughout
     * resolve against it.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_creative_blog_detail
    }

}
