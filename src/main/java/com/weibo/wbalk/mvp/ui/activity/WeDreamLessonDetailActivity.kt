/*
 * Shows one lesson detail page whose layout depends on the lesson type: type 1 renders rich text
 * in a WebView with an optional audio row, type 2 plays a video inside a collapsing app bar, and
 * type 3 shows a document preview that opens an image album. initData reads the lesson id, wires
 * the toolbar and download clicks, and asks the presenter for the lesson detail and the rating
 * tags. The presenter answers through refreshView, showRatingTagList, playVideoByOutside,
 * lessonStudy and ratingLesson. Study progress lives in studyStatus and is reported through
 * lessonStudyStatus, which stops reporting once the status reaches 2. Event-bus subscribers for
 * late video playback, the last PDF page and audio state feed the same progress and play-button
 * logic, and the lifecycle methods pause the video, report stay time and release the player and
 * WebView.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.RatingBar

import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DataHelper
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import com.weibo.wbalk.R
import com.weibo.wbalk.app.ALKConstants
import com.weibo.wbalk.app.AlkApplication
import com.weibo.wbalk.app.StaticDataManager
import com.weibo.wbalk.app.utils.ALKFont
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.app.utils.AudioUtils
import com.weibo.wbalk.app.utils.SimaStatisticHelper
import com.weibo.wbalk.app.utils.VideoUtils
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX
import com.weibo.wbalk.app.utils.videocache.HttpProxyCacheServer
import com.weibo.wbalk.di.component.DaggerWeDreamLessonDetailComponent
import com.weibo.wbalk.mvp.contract.WeDreamLessonDetailContract
import com.weibo.wbalk.mvp.model.entity.CaseDetail
import com.weibo.wbalk.mvp.model.entity.DownloadFile
import com.weibo.wbalk.mvp.model.entity.LoginEvent
import com.weibo.wbalk.mvp.model.entity.OutsideVideo
import com.weibo.wbalk.mvp.model.entity.WeDreamLessonDetail
import com.weibo.wbalk.mvp.model.entity.WeDreamRatingTag
import com.weibo.wbalk.mvp.presenter.WeDreamLessonDetailPresenter
import com.weibo.wbalk.widget.ALKBottomSheetDialog
import com.weibo.wbalk.widget.AudioFloatingView
import com.weibo.wbalk.widget.DownloadFileDialog
import com.weibo.wbalk.widget.LoadPageView
import com.weibo.wbalk.widget.audioplayer.manager.MediaSessionConnection
import com.weibo.wbalk.widget.audioplayer.manager.MusicManager
import com.weibo.wbalk.widget.videoplayer.controller.BannerVideoController
import com.weibo.wbalk.widget.videoplayer.listener.OnVideoViewStateChangeListener
import com.weibo.wbalk.widget.videoplayer.player.IjkVideoView
import com.weibo.wbalk.widget.videoplayer.player.PlayerConfig

import kotlinx.android.synthetic.main.activity_we_dream_lesson_detail.*

import me.jessyan.autosize.utils.AutoSizeUtils

import org.json.JSONObject
import org.simple.eventbus.Subscriber

import timber.log.Timber

/**
 * 课程详情页
 */
class WeDreamLessonDetailActivity : BaseActivity<WeDreamLessonDetailPresenter>(),
    WeDreamLessonDetailContract.View {

    /**
     * Taken from the app component in setupActivityComponent and used in refreshView for the
     * banner, the document preview and the tutor avatar.
     */
    private var mImageLoader: ImageLoader? = null
    /**
     * Created lazily on the first showProcess call and reused after that, so repeated calls show
     * the same dialog.
     */
    private var processDialog: Dialog? = null
    /**
     * Time of the toolbar tap that opened the current double-tap window; together with delayTime
     * (300 ms), a second tap inside that window scrolls the content back to the top.
     */
    private var lastClickTime: Long = 0L
    private val delayTime = 300L
    var ratingTag: WeDreamRatingTag? = null
    private var playerConfig: PlayerConfig? = null
    private var videoController: BannerVideoController? = null
    /**
     * Read from the intent extra "id", defaulting to 0; it is used for the presenter requests and
     * as the key in the "showRating" preference list.
     */
    var lessonId = 0
    /**
     * Holds the onResume timestamp, and onPause overwrites it with the elapsed milliseconds.
     */
    private var userStayTime: Long = 0
    /**
     * Last study status recorded on this page: 0 at start, then 1 (started) or 2 (finished); once
     * it is 2, lessonStudyStatus sends nothing more and videoPlayLast30 raises no rating prompt.
     */
    private var studyStatus = 0
    /**
     * Set when the rating prompt becomes due while the video is in full screen; the player-state
     * listener shows the prompt on return to normal size and clears the flag.
     */
    private var showRatingLater = false

    private var proxyCacheServer: HttpProxyCacheServer? = null
    /**
     * Number of STATE_ERROR events since the last play tap; retries happen only while it is below
     * 2, and the play button resets it to 0.
     */
    private var playRetryCount = 0

    /**
     * Null until refreshView runs; simaG, the download, audio, rating and statistic code all read
     * it.
     */
    var mLessonDetail: WeDreamLessonDetail? = null
    private var ratingDialog: BottomSheetDialog? = null
    /**
     * True when the last ACTION_MOVE placed the finger left of the rating bar's start;
     * setRatingBarLimit reads it on ACTION_UP.
     */
    private var ratingMoveFlag = false

    /**
     * Created only for text lessons by initWebview; onDestroy removes it from its container,
     * destroys it and clears the field.
     */
    private var mWebView: WebView? = null

    /**
     * HTML head that is put before the lesson body: UTF-8 charset, a fixed non-zoomable viewport,
     * images scaled to full width, no tap highlight, callout or text selection, and no underline
     * on links.
     */
    private val adapterCode = """<meta charset='utf-8'>
                           <meta name='viewport' content='width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no' />
                           <style type='text/css'>
                           div,a,img {
                           -webkit-tap-highlight-color: transparent;
                           -webkit-touch-callout: none;
                           -webkit-user-select: none;
                           user-select:none;
                           }
                           img { width: 100%; }
                           a:hover, a:visited, a:link, a:active {
                           text-decoration: none;
                           }
                           </style>"""

    /**
     * Builds the Dagger component with this activity as the view and injects this activity's
     * dependencies.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerWeDreamLessonDetailComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
        mImageLoader = appComponent.imageLoader()
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_we_dream_lesson_detail
    }

    /**
     * Order matters: status bar setup first, then listeners, then the loading page and the two
     * requests; refreshView hides the loading page when the detail arrives.
     */
    override fun initData(savedInstanceState: Bundle?) {
        //初始化状态栏及相关试图
        UltimateBarX
            .with(this)
            .fitWindow(false)
            .applyStatusBar()
        // fitWindow(false) lets content draw under the status bar, so the toolbar gets top padding
        // equal to the bar height.
        UltimateBarX.addStatusBarTopPadding(rl_toolbar)

        // A missing extra yields 0, which is still passed to the presenter request.
        lessonId = intent.getIntExtra("id", 0)

        toolbar_back.setOnClickListener {
            onBackPressed()
        }

        // The first tap records the time; a tap within 300 ms of it scrolls to the top without
        // moving the window. Taps at 1000, 1200 and 1400 ms: the second scrolls (200 ≤ 300), the
        // third starts a new window (400 > 300).
        rl_toolbar.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > delayTime) {
                lastClickTime = currentTimeMillis
            } else {
                nv_content.scrollTo(0, 0)
            }
        }
        // The listener is a field initialised when the activity is constructed, so it already
        // exists when initData runs.
        app_bar.addOnOffsetChangedListener(onOffsetChangedListener)
        //下载文件
        iiv_file_download.setOnClickListener {
            downloadFile()
        }
        tv_file_download.setOnClickListener {
            downloadFile()
        }

        showLoading()
        mPresenter?.requestLessonDetail(lessonId)
        mPresenter?.requestRatingTagList()
    }

    override val activity: Activity
        get() = this

    override val loadPageView: LoadPageView
        get() = findViewById(R.id.load_page_view)

    /**
     * Stores the detail before anything else, so simaG already reflects the new type when
     * page_show is sent; a null detail or a type other than 1, 2 or 3 skips the type branches and
     * fills only the common fields.
     */
    override fun refreshView(lessonDetail: WeDreamLessonDetail?) {
        mLessonDetail = lessonDetail
        //显示第一个页面为打开页面
        SimaStatisticHelper.sendSimaCustomEvent(simaG, "show", "0", "page_show", "")

        when (lessonDetail?.type) {
            1 -> {
                // The audio row appears only when the material has a non-blank URL.
                val content = mLessonDetail?.material?.url
                if (!content.isNullOrBlank()) {
                    ll_audio.visibility = View.VISIBLE
                    rl_play_state.setOnClickListener {
                        playAudio()
                    }
                }
                //加载图文内容
                initWebview()
                mImageLoader?.loadImage(
                    activity,
                    ImageConfigImpl.builder().url(lessonDetail.cover?.url)
                        .imageView(iv_top_banner).isCenterCrop(true)
                        .isCrossFade(true).build()
                )
                // The lesson body is appended after adapterCode so the viewport and style rules
                // apply to it.
                mWebView?.loadDataWithBaseURL(
                    null,
                    adapterCode + lessonDetail.body,
                    "text/html",
                    "UTF-8",
                    null
                );

                // A text lesson counts as finished (2) as soon as it is shown.
                lessonStudyStatus(2)
            }
            2 -> {
                // 如果上次播放的是音频则暂停
                if (!MusicManager.getInstance().isIdle) {
                    MusicManager.getInstance().pauseMusic()
                    AudioFloatingView.get().hide()
                }

                iv_top_banner.visibility = View.GONE
                video_view.visibility = View.VISIBLE
                ll_rating.visibility = View.VISIBLE
                tv_content.visibility = View.VISIBLE
                tv_content.text = lessonDetail.course.content
                // A rated lesson keeps the rating row selected and disabled, so it cannot be rated
                // twice.
                ll_rating.isSelected = lessonDetail.has_rated
                ll_rating.isEnabled = !lessonDetail.has_rated

                ll_rating.setOnClickListener {
                    showRating()
                }

                // The icon shape and its colour both follow has_rated: a filled icon in the
                // selected colour once rated.
                iiv_rating.icon = IconicsDrawable(
                    activity,
                    if (lessonDetail.has_rated) ALKFont.Icon.alk_favorited else ALKFont.Icon.alk_favorite
                ).apply {
                    colorInt =
                        if (mLessonDetail?.has_rated == true) ArmsUtils.getColor(
                            activity,
                            R.color.we_dream_lesson_detail_rating_text_selected
                        )
                        else ArmsUtils.getColor(activity, R.color.we_dream_lesson_detail_rating_text)
                    sizeDp = 16
                }

                tv_rating.text = if (lessonDetail.has_rated) "已评价" else "课堂评价"

                // 设置标题栏伸缩
                val layoutParams = collapsing_toolbar.layoutParams as AppBarLayout.LayoutParams
                // The app bar may collapse while the video is idle; the state listener clears
                // these flags during preparing, buffering and playing to keep it open.
                layoutParams.scrollFlags = SCROLL_FLAG_SCROLL or SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                collapsing_toolbar.layoutParams = layoutParams

                // 初始化播放器
                proxyCacheServer = AlkApplication.getInstance().getProxy(activity)
                playerConfig = PlayerConfig.Builder().autoRotate().build()
                videoController = BannerVideoController(this)

                videoController?.thumb?.setImageDrawable(
                    ArmsUtils.getDrawablebyResource(
                        activity,
                        R.mipmap.ic_video_default
                    )
                )
                // Passes the material's video size to the controller.
                videoController?.setMobileData(VideoUtils.getVideoSize(lessonDetail.material))

                video_view.setPlayerConfig(
                    PlayerConfig.Builder().autoRotate().build()
                )
                video_view.setVideoController(videoController)

                iv_banner_button.setOnClickListener {
                    iv_banner_button.visibility = View.GONE
                    videoController?.loadingProgress?.visibility = View.VISIBLE
                    preparedVideo(lessonDetail?.material)

                    val json = JSONObject()
                    try {
                        json.put("time", video_view.getCurrentPosition() / 1000)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    SimaStatisticHelper.sendSimaCustomEvent(
                        simaG,
                        "click",
                        "0",
                        "video_play",
                        json.toString()
                    )
                }


                // 判断当前网络状态，wifi直接播放，4g提示是否播放，无网络提示
                if (ALKUtils.getNetworkType(activity) == ALKConstants.NETWORK.NO_NETWORK) {
                    ArmsUtils.makeText(activity, "暂无网络，请打开网络后重试")
                } else if (ALKUtils.getNetworkType(activity) == ALKConstants.NETWORK.NETWORK_WIFI) {
                    // On Wi-Fi playback starts at once; on any other connection the play button
                    // stays visible so the user decides; with no network only a toast appears.
                    iv_banner_button.visibility = View.GONE
                    videoController?.loadingProgress?.visibility = View.VISIBLE
                    preparedVideo(lessonDetail.material)
                } else {
                    iv_banner_button.visibility = View.VISIBLE
                }

                // Clears old state listeners and releases the player before preparing again, so
                // listeners from an earlier playVideo call do not keep running next to the new
                // one; resetting playRetryCount gives two fresh retries.
                iv_banner_button.setOnClickListener {
                    iv_banner_button.visibility = View.GONE
                    videoController?.loadingProgress?.visibility = View.VISIBLE
                    playRetryCount = 0
                    video_view?.clearOnVideoViewStateChangeListeners()
                    video_view?.release()
                    preparedVideo(lessonDetail?.material)
                }
                // A video lesson is marked started (1) on display; 2 comes from playback
                // completion or the last-30-seconds event.
                lessonStudyStatus(1)
            }
            3 -> {

                rl_banner_file.visibility = View.VISIBLE
                //加载pdf预览图
                if (!lessonDetail.material?.preview.isNullOrEmpty()) {
                    // Only the first preview image is used as the banner.
                    mImageLoader?.loadImage(
                        activity,
                        ImageConfigImpl.builder().url(lessonDetail.material?.preview?.get(0))
                            .imageView(this.iv_top_banner).isCenterCrop(true)
                            .isCrossFade(true).build()
                    )
                }
                //更新pdf简介
                tv_content.visibility = View.VISIBLE
                tv_content.text = lessonDetail.course.content
                //点击打开pdf
                rl_banner_file.setOnClickListener {

                    SimaStatisticHelper.sendSimaCustomEvent(simaG, "click", "0", "pdf", "")

                    // Opening the document requires login; otherwise the login screen opens with
                    // this page's route.
                    if (StaticDataManager.getInstance().isLogin) {
                        // The preview list is passed with as?, so it arrives as null when it is
                        // not a java.util.ArrayList.
                        ARouter.getInstance().build("/native/PhotoAlbumActivity")
                            .withString("from", "/wedream/course/class")
                            .withString("title", lessonDetail?.name)
                            .withString("type", "pdf")
                            .withBoolean("can_share", false)
                            .withStringArrayList(
                                "image_list",
                                lessonDetail?.material?.preview as? java.util.ArrayList<String>
                            )
                            .navigation()
                    } else {
                        launchLoginActivity()
                    }
                }

                // A document lesson starts at 1; the pdfLastPage event can raise it to 2.
                lessonStudyStatus(1)
            }
        }

        // Text lessons get a 186 dp banner, no rounded overlay and no top margin above the title.
        if (lessonDetail?.type == 1) {
            val bannerLayoutParams = rl_top_banner.layoutParams
            bannerLayoutParams.height = AutoSizeUtils.dp2px(activity, 186f)
            rl_top_banner.layoutParams = bannerLayoutParams
            v_top_radius.visibility = View.GONE
            val layoutParams = tv_lesson_title.layoutParams as LinearLayout.LayoutParams
            layoutParams.topMargin = AutoSizeUtils.dp2px(activity, 0f)
            tv_lesson_title.layoutParams = layoutParams
        }

        //是否可以下载
        iiv_file_download.visibility =
            if (mLessonDetail?.attachments.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Both download controls are hidden when the attachments are null or empty.
        tv_file_download.visibility =
            if (mLessonDetail?.attachments.isNullOrEmpty()) View.GONE else View.VISIBLE

        toolbar_title.text = lessonDetail?.name
        tv_lesson_title.text = lessonDetail?.name
        // With study_count 12 this reads "12人学过 · <parsed time>发布"; a null detail prints "null"
        // for the count.
        tv_study_state.text =
            "${lessonDetail?.study_count.toString()}人学过 · ${ALKUtils.parseLessonTime(lessonDetail?.create_time)}发布"
        tv_teacher_name.text = lessonDetail?.tutor?.name
        tv_teacher_intro.text = lessonDetail?.tutor?.introduce

        mImageLoader?.loadImage(
            activity,
            ImageConfigImpl.builder().url(lessonDetail?.tutor?.photo)
                .imageView(iv_teacher_avatar)
                .isCircle(true)
                .build()
        )

        // Connects the media session only when it is not already connected, before the audio row
        // can be used.
        if(!MediaSessionConnection.getInstance().isConnected) {
            MediaSessionConnection.getInstance().connect()
        }

        hideLoading()
    }

    /**
     * Builds the WebView with the application context and adds it to its container, which is made
     * visible here.
     */
    private fun initWebview() {
        //创建WebView
        mWebView = WebView(getApplicationContext())
        ll_webview.visibility = View.VISIBLE
        ll_webview.addView(mWebView);
        //获取webview的WebSettings
        var webSettings: WebSettings? = mWebView?.getSettings();
        //判断是否为Null
        if (null != webSettings) {
            // Keeps the default user agent and appends a space and the app token to it.
            webSettings.setUserAgentString(mWebView?.getSettings()?.getUserAgentString() + " anliku/" + "3.4.1")
        }
        mWebView?.setVerticalScrollBarEnabled(false)

    }

    /**
     * 点击下载，弹出附件下载框
     */
    private fun downloadFile() {
        SimaStatisticHelper.sendSimaCustomEvent(simaG, "click", "0", "download", "")
        if (StaticDataManager.getInstance().isLogin) {
            val file = DownloadFile()
            file.id = mLessonDetail?.id!!
            file.type = "welesson"
            file.files = mLessonDetail?.attachments
            file.simaG = simaG
            DownloadFileDialog(ALKUtils.scanForActivity(activity), file).bottomSheetDialog.show()
        } else {
            launchLoginActivity()
        }
    }

    /**
     * 第三方回传视频信息
     * @param outsideVideo
     * @param file
     */
    override fun playVideoByOutside(outsideVideo: OutsideVideo?, file: CaseDetail.File?) {
        if (VideoUtils.getPlayVideo(outsideVideo) == null) {
            return
        } else {
            file?.outsideVideo = outsideVideo
            playVideo(file)
        }
    }

    /**
     * Presenter callback that stores the study status the server returned.
     */
    override fun lessonStudy(status: Int) {
        studyStatus = status
    }

    /**
     * Plays directly when the URL is non-blank and is cached, has no video token, or has an
     * outside video that has not expired; failing those, a non-blank token triggers a request for
     * the outside link. With a blank URL and a blank token nothing happens.
     */
    private fun preparedVideo(file: CaseDetail.File?) {
        if (!VideoUtils.getVideoUrl(file).isNullOrBlank()) {
            // The !! expects proxyCacheServer to be set, which the video branch of refreshView
            // does before any call gets here.
            if (proxyCacheServer?.isCached(VideoUtils.getVideoUrl(file))!!) {
                Timber.e("直接播放")
                playVideo(file)
                return
            }
            if (file?.video_token.isNullOrBlank()) {
                Timber.e("直接播放")
                playVideo(file)
                return
            }
            if (VideoUtils.getPlayVideo(file?.outsideVideo) != null
                && VideoUtils.isVideoValid(VideoUtils.getPlayVideo(file?.outsideVideo).expires)
            ) {
                Timber.e("直接播放")
                playVideo(file)
                return
            }
        }
        if (!file?.video_token.isNullOrBlank()) {
            Timber.e("请求外链")
            mPresenter?.getOutsideVideo(file?.video_token, file)
        }
    }

    /**
     * Requires a URL or a playable outside video; outside videos go in as a list of definitions,
     * otherwise the plain URL is set, then a state listener is added and playback starts.
     */
    private fun playVideo(file: CaseDetail.File?) {
        if (file?.url.isNullOrBlank() && VideoUtils.getPlayVideo(file?.outsideVideo) == null) {
            showMessage("暂无视频")
            return
        }

        if (VideoUtils.hasOutsideVideo(file?.outsideVideo)) {
            video_view?.setDefinitionVideo(
                VideoUtils.getDefinitionVideos(
                    file?.outsideVideo ?: null
                )
            )
        } else {
            video_view?.setUrl(file?.url)
        }

        // 监听播放状态
        video_view?.addOnVideoViewStateChangeListener(object : OnVideoViewStateChangeListener {
            override fun onPlayStateChanged(playState: Int) {
                when (playState) {

                    // On error the player is locked and leaves full screen, then either retries or
                    // gives up.
                    IjkVideoView.STATE_ERROR -> {
                        video_view?.isLock = true
                        //全屏则变成竖屏
                        if (video_view?.isFullScreen == true) {
                            videoController?.stopFullScreen()
                        }

                        // Retries use the same availability test as preparedVideo: with a usable
                        // address the player is released and replayed, with only a token the link
                        // is requested again. Count 0 → retry, becomes 1; 1 → retry, becomes 2; a
                        // third error shows the play button and a message.
                        if (playRetryCount < 2) {
                            if (!VideoUtils.getVideoUrl(file).isNullOrBlank()
                                && (proxyCacheServer?.isCached(VideoUtils.getVideoUrl(file))!!
                                        || file?.video_token.isNullOrBlank()
                                        || (VideoUtils.getPlayVideo(file?.outsideVideo) != null
                                        && VideoUtils.isVideoValid(
                                    VideoUtils.getPlayVideo(
                                        file?.outsideVideo
                                    ).expires
                                )))
                            ) {
                                Timber.e("有可用播放地址，不用请求外链")
                                video_view?.clearOnVideoViewStateChangeListeners()
                                video_view?.release()
                                playVideo(file)
                            } else if (!file?.video_token.isNullOrBlank()) {
                                Timber.e("请求外链")
                                video_view?.clearOnVideoViewStateChangeListeners()
                                video_view?.release()
                                mPresenter?.getOutsideVideo(file?.video_token, file)
                            }
                        } else {
                            iv_banner_button.visibility = View.VISIBLE
                            showMessage("播放异常，请稍后再试")
                        }
                        // Incremented on every error, including when neither retry path is taken.
                        playRetryCount++
                    }

                    // When idle or completed the app bar may collapse again, the player is locked and
                    // taken out of full screen, and the lesson is marked as studied (2).
                    IjkVideoView.STATE_IDLE, IjkVideoView.STATE_PLAYBACK_COMPLETED -> {
                        val layoutParams =
                            collapsing_toolbar.layoutParams as AppBarLayout.LayoutParams
                        layoutParams.scrollFlags =
                            SCROLL_FLAG_SCROLL or SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                        collapsing_toolbar.layoutParams = layoutParams

                        video_view?.isLock = true
                        //全屏则变成竖屏
                        if (video_view?.isFullScreen == true) {
                            videoController?.stopFullScreen()
                        }

                        videoController?.playButton?.visibility = View.VISIBLE
                        lessonStudyStatus(2)

                    }
                    // While preparing or buffering the player is unlocked and the app bar is
                    // pinned by clearing its scroll flags.
                    IjkVideoView.STATE_PREPARING, IjkVideoView.STATE_PREPARED, IjkVideoView.STATE_BUFFERING, IjkVideoView.STATE_BUFFERED -> {
                        video_view.isLock = false

                        val layoutParams =
                            collapsing_toolbar.layoutParams as AppBarLayout.LayoutParams
                        layoutParams.scrollFlags =
                            0
                        collapsing_toolbar.layoutParams = layoutParams
                    }
                    IjkVideoView.STATE_PLAYING -> {
                        // Playing likewise unlocks the player and pins the app bar.
                        video_view.isLock = false

                        val layoutParams =
                            collapsing_toolbar.layoutParams as AppBarLayout.LayoutParams
                        layoutParams.scrollFlags =
                            0
                        collapsing_toolbar.layoutParams = layoutParams
                        // Playing and paused both send the play statistic with the current position.
                        videoPlayStatistic()
                    }

                    // A pause lets the app bar collapse again.
                    IjkVideoView.STATE_PAUSED -> {
                        val layoutParams =
                            collapsing_toolbar.layoutParams as AppBarLayout.LayoutParams
                        layoutParams.scrollFlags =
                            SCROLL_FLAG_SCROLL or SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                        collapsing_toolbar.layoutParams = layoutParams
                        videoPlayStatistic()
                    }
                }
            }

            override fun onPlayerStateChanged(playerState: Int) {
                // A rating deferred during full screen is shown once the player reports
                // PLAYER_NORMAL, and the flag is cleared so it appears only once.
                if (playerState == IjkVideoView.PLAYER_NORMAL && showRatingLater) {
                    showRating()
                    showRatingLater = false
                }
            }
        })

        video_view?.start()
    }

    /**
     * Presenter callback that keeps the rating tags.
     */
    override fun showRatingTagList(ratingTag: WeDreamRatingTag?) {
        this.ratingTag = ratingTag
    }

    /**
     * A new dialog is built on every call, and its dismiss listener is attached before it is
     * shown.
     */
    private fun showRating() {
        ratingDialog = ALKBottomSheetDialog.with(this, RatingDialogBuilder(this))
        ratingDialog?.setOnDismissListener(RatingDismissListener(this))
        ratingDialog?.show()
    }

    /**
     * 评分控制，拖动到评分条左侧以外松手时评分设为1星
     * @param ratingBar
     * @param event
     */
    internal fun setRatingBarLimit(ratingBar: RatingBar?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_MOVE && ratingBar != null) {
            ratingMoveFlag = event.x / ratingBar.width * (ratingBar.max - ratingBar.min)
                .toFloat() + ratingBar.min.toFloat() < 0
        }
        if (event?.action == MotionEvent.ACTION_UP && ratingBar != null) {
            if (ratingMoveFlag) { /* drag action release : Set rating value to one */
                ratingBar.onRatingBarChangeListener.onRatingChanged(ratingBar, 1f, true)
            }
        }
        return ratingMoveFlag
    }

    /**
     * On success the local detail and the row, text and icon switch to the rated look and the
     * dialog closes; false changes nothing.
     */
    override fun ratingLesson(status: Boolean) {
        if (status) {
            mLessonDetail?.has_rated = true

            ll_rating.isSelected = true
            ll_rating.isEnabled = false

            tv_rating.text = "已评价"

            iiv_rating.icon = IconicsDrawable(
                this,
                ALKFont.Icon.alk_favorited
            ).apply {
                colorInt = ArmsUtils.getColor(
                    activity,
                    R.color.we_dream_lesson_detail_rating_text_selected
                )
                sizeDp = 16
            }

            ratingDialog?.dismiss()
        }
    }

    /**
     * Opens login with a request code; the LoginEvent carries this page's route.
     */
    private fun launchLoginActivity() {
        // The LoginEvent carries this page's route through the login flow.
        ARouter.getInstance().build("/native/login")
            .withParcelable(
                "eventbus",
                LoginEvent("/wedream/course/class", "")
            )
            .navigation(activity, ALKConstants.RequestCode.LOGIN)
    }

    /**
     * Ignored once the status is 2. Otherwise the status is stored first and then sent under the
     * detail's id (the local val shadows the field); a null detail sends nothing. Example: 1 is
     * sent, then 2 is sent, and a later 1 is ignored.
     */
    fun lessonStudyStatus(status: Int) {
        if (studyStatus != 2) {
            studyStatus = status
            var lessonId = mLessonDetail?.id
            lessonId?.let { mPresenter?.requestLessonStudy(it, status) }
        }
    }

    /**
     * Prompts for a rating at most once per lesson id, tracked in the comma-separated "showRating"
     * preference. With "3,7" stored and lessonId 12, the value becomes "3,7,12" and the prompt
     * appears; with 7 nothing changes.
     */
    @Subscriber(tag = "video_play_last_30s")
    fun videoPlayLast30(status: Int) {
        if (studyStatus != 2) {
            if (mLessonDetail != null && !mLessonDetail!!.has_rated) {
                val lessonIds = DataHelper.getStringSF(activity, "showRating")
                Timber.e("lessonIds = %s", lessonIds)

                if (lessonIds.isNullOrBlank() || !lessonIds.split(",").contains(lessonId.toString())) {
                    DataHelper.setStringSF(
                        activity,
                        "showRating",
                        if (lessonIds.isNullOrBlank()) lessonId.toString() else "${lessonIds},${lessonId}"
                    )
                    // In full screen the prompt waits until the player returns to normal size.
                    if (video_view?.isFullScreen == true) {
                        showRatingLater = true
                    } else {
                        showRating()
                    }
                }
            }
        }
        // The status is forwarded whether or not a prompt was shown.
        lessonStudyStatus(status)
    }

    /**
     * The last page of the document reports its status the same way.
     */
    @Subscriber(tag = "pdfLastPage")
    fun pdfLastPage(status: Int) {
        lessonStudyStatus(status)
    }

    /**
     * Sends the play position in whole seconds together with the material id, using the lesson id
     * as the event value.
     */
    fun videoPlayStatistic() {
        if (mLessonDetail != null) {
            val json = JSONObject()
            try {
                json.put("time", video_view.getCurrentPosition() / 1000)
                json.put("fileId", mLessonDetail?.material?.id)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            SimaStatisticHelper.sendSimaCustomEvent(
                simaG,
                "click",
                "${mLessonDetail?.id}",
                "video_play",
                json.toString()
            )
        }
    }

    /**
     * 开始播放音频
     */
    private fun playAudio() {

        if (mLessonDetail == null) {
            return
        }

        AudioFloatingView.get().loading()
        AudioFloatingView.get().show()

        MusicManager.getInstance().stopMusic()
        MusicManager.getInstance().onRelease()
        MusicManager.getInstance().repeatMode = 1
        MusicManager.getInstance().playMusicByInfo(AudioUtils.getSongInfo(mLessonDetail))

    }

    /**
     * While audio is playing, the wave icon is shown and the row is disabled, so a tap cannot
     * restart playback.
     */
    private fun refreshPlayView(state: Boolean) {
        iv_play_state.setImageResource(
            if (state) R.mipmap.ic_audio_wave else R.mipmap.ic_lesson_list_play
        )
        rl_play_state.isEnabled = !state
    }

    @Subscriber(tag = "audio_play_state")
    fun playState(isPlaying: Boolean) {
        refreshPlayView(isPlaying)
    }

    override fun showMessage(message: String) {
        ArmsUtils.makeText(activity, message)
    }

    /**
     * The first call creates the dialog through the helper; later calls show the stored one again.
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

    override fun showLoading() {
        load_page_view.loading()
    }

    override fun hideLoading() {
        load_page_view.loaded()
    }

    /**
     * 返回到app时需要处理
     */
    private fun videoResume() {
        video_view?.isLock = false
        video_view?.resume()
    }

    /**
     * 隐藏app时需要处理
     */
    private fun videoPause() {
        video_view?.isLock = true
        video_view?.pause()
    }

    override fun onResume() {
        super.onResume()
        videoResume()
        userStayTime = System.currentTimeMillis()
    }

    /**
     * Resumed at 10,000 ms and paused at 25,500 ms gives 15,500 ms, sent as 15 seconds after
     * integer division.
     */
    override fun onPause() {
        super.onPause()
        videoPause()
        userStayTime = System.currentTimeMillis() - userStayTime

        val json = JSONObject()
        try {
            json.put("time", userStayTime / 1000)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        SimaStatisticHelper.sendSimaCustomEvent(
            simaG,
            "detail_show",
            "0",
            "detail_show",
            json.toString()
        )
    }

    /**
     * Audio paused for a video lesson resumes here; the player is released, its listeners are
     * cleared, and the WebView is removed before it is destroyed.
     */
    override fun onDestroy() {
        // 视频课程退出时恢复之前暂停的音频
        if (mLessonDetail?.type == 2) {
            if (!MusicManager.getInstance().isIdle) {
                MusicManager.getInstance().playMusic()
                AudioFloatingView.get().display()
            }
        }
        video_view?.release()
        video_view?.clearOnVideoViewStateChangeListeners()
        mWebView?.let {
            ll_webview.removeView(it)
            it.destroy()
        }
        mWebView = null
        super.onDestroy()
    }

    /**
     * The back statistic is sent after super.onBackPressed.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        SimaStatisticHelper.sendSimaCustomEvent(simaG, "click", "0", "back", "")
    }

    /**
     * Page name for statistics: type 1 is the text page and type 2 the video page, while a null
     * detail or any other type maps to the PDF page name.
     */
    val simaG: String
        get() {
            return if (mLessonDetail != null && mLessonDetail!!.type == 1) "wedream_lesson_detail_picText_page"
            else if (mLessonDetail != null && mLessonDetail!!.type == 2) "wedream_lesson_detail_video_page"
            else "wedream_lesson_detail_pdf_page"
        }

    /**
     * Clamps a rating to 1..5: 7 gives 5, 0 gives 1, 3 stays 3.
     */
    internal fun ratingBorder(value: Int): Int {
        return if (value > 5) {
            5
        } else if (value < 1) {
            1
        } else {
            value
        }
    }

    /**
     * Registered on the app bar in initData.
     */
    private var onOffsetChangedListener: AppBarLayout.OnOffsetChangedListener =
        OffsetChangedListener(this)

}
