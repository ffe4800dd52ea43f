/*
 * Shows one issue of a weekly digest in four lists (cases, articles, kjbt creatives and blogs),
 * each backed by its own adapter and field list. Data comes either from a parcelable in the
 * launching intent or from the presenter. The presenter calls back through the contract View
 * methods refreshView, showWeeklyList, showSubscription, playVideoByOutside and share. App bar
 * offset changes and nested scroll changes both run checkPlayVideo, which on Wi-Fi picks the first
 * fully visible video row and claims it through the shared currentPlayView and ijkVideoView
 * fields. That row is played at once, or else its outside link is requested, and the reply arrives
 * in playVideoByOutside. onRefresh and onDestroy release the player so that a later check can
 * claim a row again.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.app.ActivityOptionsCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.http.imageloader.glide.GlideArms
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DeviceUtils
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.weibo.wbalk.R
import com.weibo.wbalk.app.AlkApplication
import com.weibo.wbalk.app.StaticDataManager
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.app.utils.SimaStatisticHelper
import com.weibo.wbalk.app.utils.VideoUtils
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX
import com.weibo.wbalk.app.utils.videocache.HttpProxyCacheServer
import com.weibo.wbalk.di.component.DaggerWeeklyDetailComponent
import com.weibo.wbalk.mvp.contract.WeeklyDetailContract
import com.weibo.wbalk.mvp.model.api.Api
import com.weibo.wbalk.mvp.model.entity.CaseArticle
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo
import com.weibo.wbalk.mvp.model.entity.Creative
import com.weibo.wbalk.mvp.model.entity.OutsideVideo
import com.weibo.wbalk.mvp.model.entity.ShareUrl
import com.weibo.wbalk.mvp.model.entity.Weekly
import com.weibo.wbalk.mvp.model.entity.WeeklyDetail
import com.weibo.wbalk.mvp.model.entity.WeeklySubscription
import com.weibo.wbalk.mvp.presenter.WeeklyDetailPresenter
import com.weibo.wbalk.mvp.ui.adapter.ArticleListAdapter
import com.weibo.wbalk.mvp.ui.adapter.CaseAdapter
import com.weibo.wbalk.mvp.ui.adapter.CreativeBlogListAdapter
import com.weibo.wbalk.mvp.ui.adapter.HotBootHeaderAdapter
import com.weibo.wbalk.mvp.ui.holder.NewVideoViewHolder
import com.weibo.wbalk.mvp.ui.holder.VideoViewHolder
import com.weibo.wbalk.widget.ALKBottomSheetDialog
import com.weibo.wbalk.widget.ALKDialog
import com.weibo.wbalk.widget.DividerItemDecoration
import com.weibo.wbalk.widget.PopupShare
import com.weibo.wbalk.widget.videoplayer.listener.OnVideoViewStateChangeListener
import com.weibo.wbalk.widget.videoplayer.player.IjkVideoView

import kotlinx.android.synthetic.main.activity_weekly_detail.*

import me.jessyan.autosize.utils.AutoSizeUtils

import org.json.JSONObject

import timber.log.Timber

/**
 * Implements the contract View so the presenter can push results back, and is itself the swipe
 * layout's refresh listener, so a pull-down lands in onRefresh.
 */
class WeeklyDetailActivity : BaseActivity<WeeklyDetailPresenter>(), WeeklyDetailContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in initData from the "weekly_detail" extra and null when the screen is opened with only
     * an id. showWeeklyList reads it to mark the current issue, and share reads it for the title.
     */
    internal var weeklyDetail: WeeklyDetail? = null

    /**
     * weekly id
     */
    internal var mId = 0

    private var mImageLoader: ImageLoader? = null

    /**
     * Container of the row that currently owns the player. While it is non-null, checkPlayVideo
     * claims no other row, and it goes back to null when that row scrolls out of range or the page
     * refreshes.
     */
    private var currentPlayView: View? = null
    /**
     * Player inside the claimed row; the reference is kept after release so that pause, resume and
     * destroy still act on the last player used.
     */
    private var ijkVideoView: IjkVideoView? = null
    /**
     * Last share target chosen; onPause hides the progress dialog only when this is one of the two
     * WEIXIN targets.
     */
    private var currentShareMedia: SHARE_MEDIA? = null
    /**
     * Created on the first showProcess call and reused afterwards.
     */
    private var processDialog: Dialog? = null
    /**
     * Kept so showSubscription can dismiss it once a subscription status comes back.
     */
    private var subscribeDialog: Dialog? = null

    private var caseAdapter: CaseAdapter? = null
    private var articleAdapter: ArticleListAdapter? = null
    private var kjbtAdapter: HotBootHeaderAdapter? = null
    private var blogAdapter: CreativeBlogListAdapter? = null

    /**
     * All four lists start empty and refreshView replaces them as a whole. Click handlers and
     * video code index into them with adapter positions minus the header count, so they must stay
     * the same lists the adapters hold.
     */
    private var caseList: List<CaseItemInfo?>? = ArrayList()
    private var articleList: List<CaseArticle?>? = ArrayList()
    private var kjbtList: List<Creative?>? = ArrayList()
    private var blogList: List<Creative?>? = ArrayList()
    /**
     * Used to ask whether a video URL is already cached, in which case it can play without
     * fetching an outside link.
     */
    private var proxyCacheServer: HttpProxyCacheServer? = null

    /**
     * Toolbar background once the header has collapsed; it starts at 0 and is only read in this
     * file.
     */
    internal var dominantColor: Int = 0
    /**
     * Last app bar offset seen, so repeated callbacks with the same offset do no work.
     */
    private var lastVerticalOffset = 0

    @JvmField
    internal var weeklyList: List<Weekly?> = ArrayList()
    /**
     * Dismissed after any share result, on pause, and by the first back press while it is showing.
     */
    internal var popupShare: PopupShare? = null
    internal var weeklyListDialog: BottomSheetDialog? = null

    /**
     * Builds the Dagger component with this activity as the View and injects it, which supplies
     * mPresenter for the calls below.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerWeeklyDetailComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)

        mImageLoader = appComponent.imageLoader()
    }

    /**
     * The returned layout holds the views reached through the synthetic imports in the rest of the
     * class.
     */
    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_weekly_detail

    /**
     * The order matters here. Adapters and listeners are set up before any data arrives, because
     * refreshView hands data to the adapters only through safe calls, so a null adapter would
     * silently drop it.
     */
    override fun initData(savedInstanceState: Bundle?) {
        UltimateBarX.with(this)
            .fitWindow(true)
            .transparent()
            .applyStatusBar()

        // Pushes the toolbar and top title below the transparent status bar applied just above.
        UltimateBarX.addStatusBarTopPadding(rl_toolbar)
        UltimateBarX.addStatusBarTopPadding(tv_top_title)

        proxyCacheServer = AlkApplication.getInstance().getProxy(activity)
        toolbar_back.setOnClickListener { onBackPressed() }

        // The full issue may arrive as a parcelable; the id defaults to 0 when the extra is absent
        // and is used for every later detail request.
        weeklyDetail = intent.getParcelableExtra("weekly_detail")
        mId = intent.getIntExtra("id", 0)
        toolbar_more.setOnClickListener(ToolbarMoreClickListener(this))
        rl_date.setOnClickListener { showHistoryWeekly() }

        btn_subscribe.setOnClickListener { subscribeOrNot() }
        btn_toolbar_subscribe.setOnClickListener { subscribeOrNot() }

        // Both the offset listener and the scroll listener end in checkPlayVideo, so autoplay is
        // rechecked whether the header collapses or the content scrolls.
        cd_layout.setOnTouchListener(CoordinatorTouchListener)
        app_bar.addOnOffsetChangedListener(onOffsetChangedListener)
        nsv_weekly.setOnScrollChangeListener(scrollChangeListener)
        srl_weekly.setOnRefreshListener(this)

        // Each adapter starts on an empty list; refreshView later swaps in server data with
        // setNewData.
        caseAdapter = CaseAdapter(caseList)
        caseAdapter?.setOnItemClickListener { _, _, position -> jumpCaseDetail(position) }
        rv_case.addItemDecoration(
            DividerItemDecoration(activity, 0, AutoSizeUtils.dp2px(activity, 1f),
                ArmsUtils.getColor(activity, R.color.item_divider_line), AutoSizeUtils.dp2px(activity, 16f), 0)
        )
        rv_case.layoutManager = LinearLayoutManager(activity)
        rv_case.adapter = caseAdapter

        articleAdapter = ArticleListAdapter(R.layout.item_article, articleList)
        articleAdapter?.setOnItemClickListener { _, _, position -> jumpArticleDetail(position) }
        rv_article.addItemDecoration(
            DividerItemDecoration(activity, 0, AutoSizeUtils.dp2px(activity, 1f),
                ArmsUtils.getColor(activity, R.color.item_divider_line), AutoSizeUtils.dp2px(activity, 16f), 0)
        )
        rv_article.layoutManager = LinearLayoutManager(activity)
        rv_article.adapter = articleAdapter

        kjbtAdapter = HotBootHeaderAdapter(kjbtList as List<Creative>?)
        kjbtAdapter?.setOnItemClickListener { _, _, position -> jumpKJBTDetail(position) }
        // Two-column grid for the kjbt creatives.
        rv_kjbt.layoutManager = GridLayoutManager(activity, 2)
        rv_kjbt.adapter = kjbtAdapter

        blogAdapter = CreativeBlogListAdapter(blogList)
        blogAdapter?.setOnItemClickListener { _, _, position -> jumpCreativeBlogDetail(position) }
        rv_blog.addItemDecoration(
            DividerItemDecoration(activity, 0, AutoSizeUtils.dp2px(activity, 8f),
                ArmsUtils.getColor(activity, R.color.creative_blog_item_divider_line))
        )
        rv_blog.layoutManager = LinearLayoutManager(activity)
        rv_blog.adapter = blogAdapter

        // A parcelable issue is shown at once with no request; otherwise the detail is fetched by
        // mId. Subscription status and the issue list are requested in both cases.
        if (weeklyDetail != null) {
            refreshView(weeklyDetail)
        } else {
            mPresenter?.requestWeeklyDetail(mId)
        }
        mPresenter?.requestSubscription()
        mPresenter?.requestWeeklyList()
    }

    /**
     * verticalOffset is 0 when the app bar is fully expanded and turns negative as it collapses.
     */
    private val onOffsetChangedListener = object : AppBarLayout.OnOffsetChangedListener {
        override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
            if (verticalOffset == lastVerticalOffset) {
                return
            }
            lastVerticalOffset = verticalOffset
            // CollapsingToolbarLayout的高度 + 偏移量
            val headerOffsetY = collapsing_toolbar.height + verticalOffset
            if (headerOffsetY <= rl_top_toolbar.height + DeviceUtils.getStatusBarHeight(activity)) {
                rl_top_toolbar.setBackgroundColor(dominantColor)
                toolbar_title.visibility = View.VISIBLE
            } else {
                rl_top_toolbar.setBackgroundColor(ArmsUtils.getColor(activity, R.color.transparent))
                toolbar_title.visibility = View.GONE
            }
            checkPlayVideo()
        }

    }

    /**
     * Any scroll of the nested content rechecks which video row should play.
     */
    private val scrollChangeListener = object : NestedScrollView.OnScrollChangeListener {
        override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            checkPlayVideo()
        }
    }

    /**
     * Lets the contract and helper calls get a Context from the View.
     */
    override val activity: Activity
        get() = this

    /**
     * Fills each section or hides it together with its title. Along the way it collects
     * header-background candidates in section order: the first case banner, the first article
     * thumbnail, the first kjbt cover or picture, then the first blog cover or picture. Only the
     * first candidate collected is loaded, so an issue with any case banner always uses that
     * banner. A null detail changes nothing.
     */
    override fun refreshView(weeklyDetail: WeeklyDetail?) {
        if (weeklyDetail != null) {

            val topUrl: MutableList<String> = ArrayList()

            tv_phase_count.text = weeklyDetail.weekly?.sequence_str
            tv_date.text = ALKUtils.parseWeeklyTime(weeklyDetail.weekly?.release_time)

            if (!weeklyDetail.case.isNullOrEmpty()) {
                weeklyDetail.case?.get(0)?.banner?.let { topUrl.add(it) }

                // Tags each case as VIDEO or PIC before the list reaches the adapter, so rows are
                // typed by content.
                weeklyDetail.case?.forEach {
                    it?.itemType = if (VideoUtils.isVideo(it)) CaseItemInfo.VIDEO else CaseItemInfo.PIC
                }

                // The field must point at the same list the adapter shows, because clicks and
                // playback index into it by position.
                caseList = weeklyDetail.case
                caseAdapter?.setNewData(caseList)

                rv_case.visibility = View.VISIBLE
                ll_case_title.visibility = View.VISIBLE
            } else {
                rv_case.visibility = View.GONE
                ll_case_title.visibility = View.GONE
            }

            if (!weeklyDetail.article.isNullOrEmpty()) {
                weeklyDetail.article?.get(0)?.thumbnail?.let { topUrl.add(it) }
                articleList = weeklyDetail.article
                articleAdapter?.setNewData(articleList)

                rv_article.visibility = View.VISIBLE
                ll_article_title.visibility = View.VISIBLE
            } else {
                rv_article.visibility = View.GONE
                ll_article_title.visibility = View.GONE
            }

            if (!weeklyDetail.kjbt.isNullOrEmpty()) {
                // 视频封面为空时退回到图片
                val cover = if (!weeklyDetail.kjbt?.get(0)?.video_list.isNullOrEmpty()) {
                    weeklyDetail.kjbt?.get(0)?.video_list?.first()?.cover?.url
                } else null
                if (!cover.isNullOrBlank()) {
                    topUrl.add(cover)
                } else if (!weeklyDetail.kjbt?.get(0)?.pic_list.isNullOrEmpty()) {
                    val bmiddle = weeklyDetail.kjbt?.get(0)?.pic_list?.first()?.bmiddle?.url
                    if (!bmiddle.isNullOrBlank()) {
                        topUrl.add(bmiddle)
                    }
                }

                // TYPE_3 marks entries with videos and TYPE_8 all others; jumpKJBTDetail branches
                // on exactly these two values.
                weeklyDetail.kjbt?.forEach {
                    if (!it?.video_list.isNullOrEmpty()) {
                        it?.itemType = Creative.TYPE_3
                    } else {
                        it?.itemType = Creative.TYPE_8
                    }
                    it?.hasRank = false
                }

                kjbtList = weeklyDetail.kjbt
                kjbtAdapter?.setNewData(kjbtList)

                rv_kjbt.visibility = View.VISIBLE
                ll_kjbt_title.visibility = View.VISIBLE
            } else {
                rv_kjbt.visibility = View.GONE
                ll_kjbt_title.visibility = View.GONE
            }

            if (!weeklyDetail.blog.isNullOrEmpty()) {
                // When the first blog has marketing guidance, its first guidance entry supplies
                // the cover (video cover, then picture); otherwise the blog's own first video or
                // picture is used.
                if (!weeklyDetail.blog?.get(0)?.marketing_guidance.isNullOrEmpty()) {
                    val mgVideos = weeklyDetail.blog?.get(0)?.marketing_guidance?.first()?.video_list
                    val cover = if (!mgVideos.isNullOrEmpty()) mgVideos[0]?.cover?.url else null
                    if (!cover.isNullOrBlank()) {
                        topUrl.add(cover)
                    } else {
                        val mgPics = weeklyDetail.blog?.get(0)?.marketing_guidance?.first()?.pic_list
                        if (!mgPics.isNullOrEmpty()) {
                            val bmiddle = mgPics[0]?.bmiddle?.url
                            if (!bmiddle.isNullOrBlank()) {
                                topUrl.add(bmiddle)
                            }
                        }
                    }
                } else {
                    val cover = if (!weeklyDetail.blog?.get(0)?.video_list.isNullOrEmpty()) {
                        weeklyDetail.blog?.get(0)?.video_list?.first()?.cover?.url
                    } else null
                    if (!cover.isNullOrBlank()) {
                        topUrl.add(cover)
                    } else if (!weeklyDetail.blog?.get(0)?.pic_list.isNullOrEmpty()) {
                        val bmiddle = weeklyDetail.blog?.get(0)?.pic_list?.first()?.bmiddle?.url
                        if (!bmiddle.isNullOrBlank()) {
                            topUrl.add(bmiddle)
                        }
                    }

                }

                // The type from getCreativeBlogType is what jumpCreativeBlogDetail checks, where
                // TYPE_3 and TYPE_4 count as video blogs.
                weeklyDetail.blog?.forEach {
                    it?.itemType = ALKUtils.getCreativeBlogType(it)
                }
                blogList = weeklyDetail.blog
                blogAdapter?.setNewData(blogList)

                rv_blog.visibility = View.VISIBLE
                ll_blog_title.visibility = View.VISIBLE
            } else {
                rv_blog.visibility = View.GONE
                ll_blog_title.visibility = View.GONE
            }

            // Loads only the highest-priority candidate as a bitmap into the header image, with
            // GlideRequestListener attached to the request.
            if (topUrl.isNotEmpty()) {
                GlideArms.with(this)
                    .asBitmap()
                    .load(topUrl[0])
                    .addListener(GlideRequestListener(this))
                    .into(iv_top_bg)
            }
        }
    }

    /**
     * Marks as selected only the first entry whose id matches the current issue, then stops. A
     * null or empty result keeps the previous list.
     */
    override fun showWeeklyList(weeklyList: List<Weekly?>?) {
        if (!weeklyList.isNullOrEmpty()) {
            for (weekly in weeklyList) {
                if (weekly?.id == this.weeklyDetail?.weekly?.id) {
                    weekly?.selected = true
                    break
                }
            }
            this.weeklyList = weeklyList
        }
    }

    /**
     * The button text doubles as state: subscribeOrNot compares it with the subscribed label. A
     * null status leaves both buttons and any open subscribe dialog as they are.
     */
    override fun showSubscription(weeklySubscription: WeeklySubscription?) {
        if (weeklySubscription != null) {
            btn_subscribe.isSelected = weeklySubscription.status
            btn_toolbar_subscribe.isSelected = weeklySubscription.status
            btn_subscribe.text = if (weeklySubscription.status) "已订阅" else "+ 订阅"
            btn_toolbar_subscribe.text = if (weeklySubscription.status) "已订阅" else "+ 订阅"
            subscribeDialog?.dismiss()
        }
    }

    /**
     * Does nothing until showWeeklyList has stored a non-empty list.
     */
    private fun showHistoryWeekly() {
        if (!weeklyList.isNullOrEmpty()) {
            weeklyListDialog = ALKBottomSheetDialog.with(this, WeeklyListSelectCallback(this))
            weeklyListDialog?.show()
        }
    }

    /**
     * Reads the state from btn_subscribe's text. Subscribed leads to a confirmation dialog whose
     * positive button asks the presenter to unsubscribe; any other text, including the layout's
     * initial text, opens the subscribe dialog.
     */
    private fun subscribeOrNot() {
        if ("已订阅" == btn_subscribe.text) {
            val dialog = AlertDialog.Builder(this, R.style.ALKAlertDialog)
                .setMessage("确认取消订阅吗")
                .setNegativeButton("取消", SubscribeCancelListener)
                .setPositiveButton("确认") { dialogInterface, _ ->
                    mPresenter?.requestUnSubscribe()
                    dialogInterface.dismiss()
                }
                .create()
            dialog.show()
        } else {
            showSubscribeDialog()
        }

    }

    /**
     * Stored in a field so showSubscription can close it when the new status arrives.
     */
    private fun showSubscribeDialog() {
        subscribeDialog = ALKDialog.with(this, SubscribeDialogCallback(this))
        subscribeDialog?.show()
    }

    /**
     * Releases the player and clears the claimed row so that, once the reloaded data is laid out,
     * checkPlayVideo can pick a row from scratch. The issue list is not requested again.
     */
    override fun onRefresh() {
        ijkVideoView?.release()
        currentPlayView = null
        mPresenter?.requestSubscription()
        mPresenter?.requestWeeklyDetail(mId)
    }

    /**
     * The bounds check guards against stale positions. Any outside video fetched earlier is handed
     * on, so the case screen receives it.
     */
    private fun jumpCaseDetail(position: Int) {
        if (!caseList.isNullOrEmpty() && position < caseList!!.size) {
            ARouter.getInstance()
                .build("/case/view")
                .withString("id", caseList!![position]?.id)
                .withParcelable("outsideVideo", caseList!![position]?.video?.outsideVideo)
                .navigation()
        }
    }

    /**
     * Opens the article through the app's scheme router using a URL built from the H5 domain and
     * the article id.
     */
    private fun jumpArticleDetail(position: Int) {
        if (!articleList.isNullOrEmpty() && position < articleList!!.size) {
            StaticDataManager.getInstance().schemeRoute(activity, Api.H5_DOMAIN + "/article/view?id=" + articleList!![position]?.id)
        }
    }

    /**
     * Picture entries (TYPE_8 with pictures) open the album with every bmiddle URL. Video entries
     * (TYPE_3 with videos) open it with the video covers plus the first video's URL and token. Any
     * other combination does nothing.
     */
    private fun jumpKJBTDetail(position: Int) {
        if (!kjbtList.isNullOrEmpty() && position < kjbtList!!.size) {
            if (kjbtList?.get(position)?.itemType == Creative.TYPE_8 && !kjbtList!![position]?.pic_list.isNullOrEmpty()) {
                val picList = ArrayList<String?>()
                kjbtList!![position]?.pic_list?.forEach {
                    picList.add(it?.bmiddle?.url)
                }
                try {
                    var options: ActivityOptionsCompat? = null
                    // The card view can be null when it is not laid out; the album then opens
                    // without the scale-up options.
                    val view = kjbtAdapter?.getViewByPosition(rv_kjbt, position, R.id.cv_boot_header)
                    if (view != null) {
                        // The scale-up starts from the card's center with zero size; for a 300x200
                        // card that is the point (150, 100).
                        options = ActivityOptionsCompat.makeScaleUpAnimation(view,
                            view.width / 2, view.height / 2, 0, 0)
                    }

                    ARouter.getInstance()
                        .build("/native/PhotoAlbumActivity")
                        .withStringArrayList("image_list", picList)
                        .withString("from", "bootHeader")
                        .withBoolean("can_share", true)
                        .withParcelable("creative", kjbtList!![position])
                        .withOptionsCompat(options)
                        .navigation()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                    ARouter.getInstance()
                        .build("/native/PhotoAlbumActivity")
                        .withString("from", "bootHeader")
                        .withBoolean("can_share", true)
                        .withStringArrayList("image_list", picList)
                        .withParcelable("creative", kjbtList!![position])
                        .navigation()
                    activity.overridePendingTransition(R.anim.album_enter_anim, 0)
                }
            } else if (kjbtList!![position]?.itemType == Creative.TYPE_3 && !kjbtList!![position]?.video_list.isNullOrEmpty()) {
                val picList = ArrayList<String?>()
                kjbtList!![position]?.video_list?.forEach {
                    picList.add(it?.cover?.url)
                }
                try {
                    var options: ActivityOptionsCompat? = null
                    val view = kjbtAdapter?.getViewByPosition(rv_kjbt, position, R.id.cv_boot_header)
                    if (view != null) {
                        options = ActivityOptionsCompat.makeScaleUpAnimation(view,
                            view.width / 2, view.height / 2, 0, 0)
                    }

                    ARouter.getInstance()
                        .build("/native/PhotoAlbumActivity")
                        .withStringArrayList("image_list", picList)
                        .withString("from", "bootHeader")
                        .withBoolean("can_share", true)
                        .withString("type", "video")
                        .withString("videoUrl", VideoUtils.getVideoUrl(kjbtList!![position]?.video_list?.first()))
                        .withString("videoToken", kjbtList!![position]?.video_list?.first()?.video_token)
                        .withParcelable("creative", kjbtList!![position])
                        .withOptionsCompat(options)
                        .navigation()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                    ARouter.getInstance()
                        .build("/native/PhotoAlbumActivity")
                        .withStringArrayList("image_list", picList)
                        .withString("from", "bootHeader")
                        .withBoolean("can_share", true)
                        .withString("type", "video")
                        .withString("videoUrl", VideoUtils.getVideoUrl(kjbtList!![position]?.video_list?.first()))
                        .withString("videoToken", kjbtList!![position]?.video_list?.first()?.video_token)
                        .withParcelable("creative", kjbtList!![position])
                        .navigation()
                    activity.overridePendingTransition(R.anim.album_enter_anim, 0)
                }
            }
        }
    }

    /**
     * Opens the originality page by the blog's id; only video-type blogs also carry an outside
     * video.
     */
    private fun jumpCreativeBlogDetail(position: Int) {
        if (!blogList.isNullOrEmpty() && position < blogList!!.size) {
            val builder = ARouter.getInstance()
                .build("/originality/view")
                .withString("id", blogList!![position]?.id)

            // Only video-type blogs pass an outside video. It is the first guidance video when
            // the first guidance entry has videos, otherwise the blog's own first video.
            if (blogList!![position]?.itemType == Creative.TYPE_3 || blogList!![position]?.itemType == Creative.TYPE_4) {
                val outsideVideo =
                    if (!blogList!![position]?.marketing_guidance?.firstOrNull()?.video_list.isNullOrEmpty()) {
                        blogList!![position]?.marketing_guidance?.first()?.video_list?.first()
                    } else {
                        blogList!![position]?.video_list?.firstOrNull()
                    }
                builder.withParcelable("outsideVideo", outsideVideo?.outsideVideo)
            }

            builder.navigation()
        }
    }

    /**
     * Reply to getOutsideVideo; the type tells which list playPosition belongs to. The link is
     * first stored on the item so later checks can play it directly, then playback starts. If the
     * position is out of range (for blogs, also when no playable video came back), the row's
     * controller is told the load failed.
     */
    override fun playVideoByOutside(outsideVideo: OutsideVideo?, playPosition: Int, type: String?) {
        when (type) {
            "case" -> {
                if (!caseList.isNullOrEmpty() && playPosition < caseList!!.size) {
                    caseList?.get(playPosition)?.video?.outsideVideo = outsideVideo
                    playVideo(playPosition, VideoUtils.getPlayVideo(outsideVideo)?.url)
                } else {
                    // Adapter position is the list index plus the header count; with one header,
                    // index 2 is adapter position 3.
                    val holder = rv_case.findViewHolderForAdapterPosition(playPosition + (caseAdapter?.headerLayoutCount
                            ?: 0))
                    if (holder is VideoViewHolder) {
                        holder.videoController.loadFailed()
                    }
                }
            }
            "blog" -> {
                if (!blogList.isNullOrEmpty() && playPosition < blogList!!.size && VideoUtils.getPlayVideo(outsideVideo) != null) {
                    if (blogList?.get(playPosition)?.marketing_guidance?.firstOrNull()?.video_list.isNullOrEmpty()) {
                        blogList?.get(playPosition)?.video_list?.firstOrNull()?.outsideVideo = outsideVideo
                    } else {
                        // The link is stored on the same video that checkPlayVideo chose: the
                        // first guidance video when the guidance has videos, otherwise the blog's
                        // own first video.
                        blogList?.get(playPosition)?.marketing_guidance?.first()?.video_list?.get(0)?.outsideVideo = outsideVideo
                    }
                    playVideo(playPosition, VideoUtils.getPlayVideo(outsideVideo)?.url)
                } else {
                    val holder = rv_blog.findViewHolderForAdapterPosition(playPosition + (blogAdapter?.headerLayoutCount
                            ?: 0))
                    if (holder is VideoViewHolder) {
                        holder.videoController.loadFailed()
                    }
                }
            }
        }
    }

    /**
     * Ignores a position of -1 and blank URLs. Listeners are cleared before the new one is added
     * so the player never gathers duplicates, and it is muted in the preparing, prepared and
     * buffering states, so autoplay starts silent.
     */
    private fun playVideo(playPosition: Int, url: String?) {
        if (playPosition != -1 && !url.isNullOrBlank()) {
            ijkVideoView?.setUrl(url)
            ijkVideoView?.clearOnVideoViewStateChangeListeners()
            ijkVideoView?.addOnVideoViewStateChangeListener(object : OnVideoViewStateChangeListener {
                override fun onPlayStateChanged(playState: Int) {
                    // 监听VideoView的状态改变
                    if (playState == IjkVideoView.STATE_PREPARING || playState == IjkVideoView.STATE_PREPARED || playState == IjkVideoView.STATE_BUFFERING || playState == IjkVideoView.STATE_BUFFERED) {
                        ijkVideoView?.setMute(true)
                    }
                }

                override fun onPlayerStateChanged(playerState: Int) {
                }
            })
            ijkVideoView?.setScreenScale(IjkVideoView.SCREEN_SCALE_CENTER_CROP)
            ijkVideoView?.start()
        }
    }

    /**
     * Runs only on Wi-Fi. It first frees the player if the claimed row has left the coordinator's
     * bounds. It then scans the attached case rows and after that the blog rows; the first fully
     * visible playable row claims the slot, and every later row is skipped while currentPlayView
     * is set.
     */
    private fun checkPlayVideo() {

        if (!DeviceUtils.isWifiOpen(activity)) {
            return
        }

        // currentPlayView不为空，但是不在屏幕内
        if (currentPlayView != null && ijkVideoView != null && !isPlayRange(currentPlayView, cd_layout)) {
            ijkVideoView?.release()
            currentPlayView = null
        }

        // Only attached children are scanned, so rows scrolled out of the RecyclerView are never
        // considered.
        for (i in 0 until rv_case.childCount) {
            val childView = rv_case.getChildAt(i)
            val adapter = caseAdapter
            if (isPlayRange(childView.findViewById(R.id.rl_video), cd_layout) && adapter != null) {
                val position = rv_case.getChildAdapterPosition(childView)
                // Converts the adapter position to a list index by removing header rows.
                val playPosition = position - adapter.headerLayoutCount
                val holder = rv_case.findViewHolderForAdapterPosition(playPosition + adapter.headerLayoutCount)
                // 没有视频播放且视频可以播放
                if (currentPlayView == null && VideoUtils.isVideo(caseList, playPosition) && holder is VideoViewHolder) {

                    currentPlayView = holder.getView(R.id.rl_video)
                    ijkVideoView = holder.getView(R.id.mIjkVideoView)
                    // Holds the case's video object, which carries both the raw URL and the token
                    // used to request an outside link.
                    val videoToken = caseList?.get(playPosition)?.video
                    val url = VideoUtils.getVideoUrl(videoToken)

                    var playVideo = false

                    if (!TextUtils.isEmpty(url)) {
                        // Plays directly when the URL is cached, when there is no token to request
                        // a link with, or when the stored outside link has not expired. A valid
                        // outside URL is preferred over the raw URL.
                        if (proxyCacheServer?.isCached(url)!! || videoToken?.video_token.isNullOrBlank() || VideoUtils.getPlayVideo(videoToken?.outsideVideo)?.let { VideoUtils.isVideoValid(it.expires) } == true) {
                            Timber.e("直接播放")
                            playVideo(playPosition, VideoUtils.getPlayVideo(videoToken?.outsideVideo)?.takeIf { VideoUtils.isVideoValid(it.expires) }?.url ?: url)
                            playVideo = true
                        }
                    }

                    // Otherwise it shows loading and requests the link. The row is already
                    // claimed, so no other row starts while the reply for "case" is pending.
                    if (!playVideo) {
                        val accessCode = videoToken?.video_token
                        if (!TextUtils.isEmpty(accessCode)) {
                            Timber.e("请求外链")
                            holder.videoController.showLoading()
                            mPresenter?.getOutsideVideo(accessCode, playPosition, "case")
                        }
                    }
                }
            }
        }

        // Same scan for blogs; these rows use NewVideoViewHolder and a different player view id.
        for (i in 0 until rv_blog.childCount) {
            val childView = rv_blog.getChildAt(i)
            val adapter = blogAdapter
            if (isPlayRange(childView.findViewById(R.id.rl_video), cd_layout) && adapter != null) {
                val position = rv_blog.getChildAdapterPosition(childView)
                val playPosition = position - adapter.headerLayoutCount
                val holder = rv_blog.findViewHolderForAdapterPosition(playPosition + adapter.headerLayoutCount)
                // A negative playPosition means a header row, so it is skipped.
                if (currentPlayView == null && playPosition >= 0 && !blogList.isNullOrEmpty()) {
                    // Skips blogs with neither own videos nor guidance, and blogs with no own
                    // videos whose first guidance entry has no videos.
                    if (blogList?.get(playPosition)?.video_list.isNullOrEmpty() &&
                        blogList?.get(playPosition)?.marketing_guidance.isNullOrEmpty()) {
                        continue
                    } else if (blogList?.get(playPosition)?.video_list.isNullOrEmpty() &&
                        blogList?.get(playPosition)?.marketing_guidance?.first()?.video_list.isNullOrEmpty()) {
                        continue
                    }
                    if (holder is NewVideoViewHolder) {
                        currentPlayView = holder.getView(R.id.rl_video)
                        ijkVideoView = holder.getView(R.id.ijkVideoView)
                        // Prefers the first guidance video, the same order jumpCreativeBlogDetail
                        // and playVideoByOutside use.
                        val videoToken = if (!blogList?.get(playPosition)?.marketing_guidance?.firstOrNull()?.video_list.isNullOrEmpty()) {
                            blogList?.get(playPosition)?.marketing_guidance?.first()?.video_list?.get(0)
                        } else {
                            blogList?.get(playPosition)?.video_list?.first()
                        }
                        // Direct play needs a stored outside link that is either cached or
                        // unexpired; unlike the case branch there is no raw-URL fallback, so
                        // anything else goes to a link request.
                        if (VideoUtils.getPlayVideo(videoToken?.outsideVideo) != null && (!VideoUtils.getPlayVideo(videoToken?.outsideVideo)?.url.isNullOrBlank() && proxyCacheServer?.isCached(VideoUtils.getPlayVideo(videoToken?.outsideVideo)?.url)!! || VideoUtils.getPlayVideo(videoToken?.outsideVideo)?.let { VideoUtils.isVideoValid(it.expires) } == true)) {
                            Timber.e("直接播放 playPosition = $playPosition")
                            playVideo(playPosition, VideoUtils.getPlayVideo(videoToken?.outsideVideo)?.url)
                        } else {
                            val accessCode = videoToken?.video_token
                            if (!accessCode.isNullOrBlank()) {
                                Timber.e("请求外链 playPosition = $playPosition")
                                holder.videoController.showLoading()
                                mPresenter?.getOutsideVideo(accessCode, playPosition, "blog")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * @param childView CoordinatorLayout的子项
     * @param parentView CoordinatorLayout
     */
    private fun isPlayRange(childView: View?, parentView: View?): Boolean {
        // Compares screen y positions, so the child counts as in range only when it lies fully
        // inside the parent vertically. With the parent's top at 100, a height of 1000 and a 300
        // px child, the child's top must be between 100 and 800. A null view gives false.
        if (childView != null && parentView != null) {
            val childLocation = IntArray(2)
            childView.getLocationOnScreen(childLocation)
            val parentLocation = IntArray(2)
            parentView.getLocationOnScreen(parentLocation)
            if (childLocation[1] >= parentLocation[1] &&
                childLocation[1] <= parentLocation[1] + parentView.height - childView.height
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Builds a web share whose thumbnail is the first article's thumbnail or the default icon.
     * SINA gets plain text plus the image, the two WEIXIN targets get the web object, and each
     * logs a click event naming its target first. Any other target does nothing.
     */
    override fun share(shareUrl: ShareUrl?, share_media: SHARE_MEDIA?) {
        // Remembered so onPause can hide the progress dialog for the WEIXIN targets.
        currentShareMedia = share_media
        val url = ALKUtils.addShareFrom(shareUrl?.url)
        val web = UMWeb(url)
        // 分享图片
        val image = if (!articleList?.firstOrNull()?.thumbnail.isNullOrEmpty()) UMImage(activity, articleList?.firstOrNull()?.thumbnail) else UMImage(activity, R.mipmap.ic_share_default)
        image.compressStyle = UMImage.CompressStyle.SCALE
        web.setThumb(image)
        val articleTitle = if (!articleList.isNullOrEmpty() && !articleList!![0]?.title.isNullOrEmpty()) {
            articleList!![0]?.title
        } else ""
        // The title is the fixed prefix, the issue sequence and a suffix, with the first article's
        // title in corner quotes appended only when it is non-blank.
        web.title = "营销周刊-" + weeklyDetail?.weekly?.sequence_str + "期" + if (articleTitle.isNullOrBlank()) "" else ":「$articleTitle」"
        web.description = "每周营销精选，发现实时热点，分享精彩创意"
        when (share_media) {
            SHARE_MEDIA.SINA -> {
                // The statistics payload only names the share target.
                val paramsObj = JSONObject()
                try {
                    paramsObj.put("type", "weibo")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                SimaStatisticHelper.sendSimaCustomEvent("", "click", "0", "share", paramsObj.toString())

                // 微博需要单独处理
                ShareAction(activity)
                    .setCallback(umShareListener)
                    .setPlatform(SHARE_MEDIA.SINA)
                    .withText(web.title + "。" + web.description + ALKUtils.addShareFrom(shareUrl?.url))
                    .withMedia(image)
                    .share()
            }
            SHARE_MEDIA.WEIXIN -> {
                val paramsObj = JSONObject()
                try {
                    paramsObj.put("type", "wechat")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                SimaStatisticHelper.sendSimaCustomEvent("", "click", "0", "share", paramsObj.toString())

                ShareAction(activity)
                    .setCallback(umShareListener)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(web)
                    .share()
            }
            SHARE_MEDIA.WEIXIN_CIRCLE -> {
                val paramsObj = JSONObject()
                try {
                    paramsObj.put("type", "pengyouquan")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                SimaStatisticHelper.sendSimaCustomEvent("", "click", "0", "share", paramsObj.toString())

                ShareAction(activity)
                    .setCallback(umShareListener)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(web)
                    .share()
            }
            else -> {
            }
        }
    }

    /**
     * Every end state (result, error or cancel) dismisses the share popup and the progress dialog.
     * onError shows one install prompt for SINA and another for every other platform.
     */
    var umShareListener: UMShareListener = object : UMShareListener {
        override fun onStart(media: SHARE_MEDIA?) {
            Timber.e("Share-onStart")
        }

        override fun onResult(platform: SHARE_MEDIA?) {
            Timber.e("Share-onResult")
            popupShare?.dismiss()
            hideProcess()
        }

        override fun onError(platform: SHARE_MEDIA?, throwable: Throwable) {
            Timber.e("Share-onError = $throwable")
            if (SHARE_MEDIA.SINA.name == platform?.name) {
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

    override fun showMessage(message: String) {
        ArmsUtils.makeText(activity, message)
    }

    /**
     * Presenter loading is shown through the swipe layout's spinner, so a pull-down and a
     * programmatic load look the same.
     */
    override fun showLoading() {
        srl_weekly.isRefreshing = true
    }

    override fun hideLoading() {
        srl_weekly.isRefreshing = false
    }

    /**
     * The first call creates and shows the dialog through ALKUtils; later calls reshow the same
     * instance.
     */
    override fun showProcess() {
        if (processDialog == null) {
            processDialog = ALKUtils.showProcessDialog(activity)
        } else {
            processDialog?.show()
        }
    }

    override fun hideProcess() {
        processDialog?.dismiss()
    }

    private fun videoResume() {
        ijkVideoView?.resume()
    }

    private fun videoPause() {
        ijkVideoView?.pause()
    }

    override fun onResume() {
        super.onResume()
        // Resumes the last player so a video paused by onPause continues.
        videoResume()
    }

    override fun onPause() {
        super.onPause()
        videoPause()
        // For the two WEIXIN targets the progress dialog is hidden whenever this screen pauses,
        // and the share popup is dismissed on every pause.
        if (currentShareMedia == SHARE_MEDIA.WEIXIN || currentShareMedia == SHARE_MEDIA.WEIXIN_CIRCLE) {
            hideProcess()
        }
        popupShare?.dismiss()
    }

    /**
     * Releases the player and drops its listeners before the base class tears down, then nulls the
     * reference so later callbacks act on nothing.
     */
    override fun onDestroy() {
        ijkVideoView?.release()
        ijkVideoView?.clearOnVideoViewStateChangeListeners()
        ijkVideoView = null
        super.onDestroy()
    }

    /**
     * The first back press only closes an open share popup; otherwise the screen closes and a
     * goback event is logged.
     */
    override fun onBackPressed() {
        if (popupShare != null && popupShare?.isShowing == true) {
            popupShare?.dismiss()
        } else {
            super.onBackPressed()
            SimaStatisticHelper.sendSimaCustomEvent("", "click", "0", "goback")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every activity result to the share SDK, which needs it to complete a share and
        // report to umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

}
