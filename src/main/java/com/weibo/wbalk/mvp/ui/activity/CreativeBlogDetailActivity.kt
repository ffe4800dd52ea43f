package com.weibo.wbalk.mvp.ui.activity

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.utils.ArmsUtils
import com.mikepenz.iconics.view.IconicsImageView
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.weibo.wbalk.R
import com.weibo.wbalk.app.AlkApplication
import com.weibo.wbalk.app.utils.SimaStatisticHelper
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX
import com.weibo.wbalk.app.utils.videocache.HttpProxyCacheServer
import com.weibo.wbalk.di.component.DaggerCreativeBlogDetailComponent
import com.weibo.wbalk.mvp.contract.CreativeBlogDetailContract
import com.weibo.wbalk.mvp.model.entity.Creative
import com.weibo.wbalk.mvp.model.entity.CreativeDetail
import com.weibo.wbalk.mvp.model.entity.OutsideVideo
import com.weibo.wbalk.mvp.presenter.CreativeBlogDetailPresenter
import com.weibo.wbalk.widget.PopupShare
import com.weibo.wbalk.widget.videoplayer.controller.BannerVideoController
import com.weibo.wbalk.widget.videoplayer.player.IjkVideoView
import com.weibo.wbalk.widget.videoplayer.player.PlayerConfig
import timber.log.Timber

/**
 * Detail page for one creative blog, loaded by the id passed in the intent.
 */
class CreativeBlogDetailActivity: BaseActivity<CreativeBlogDetailPresenter>(), CreativeBlogDetailContract.View {
    private var blogType = Creative.TYPE_2

    private var tvTabs: MutableList<TextView> = mutableListOf()

    private var fragmentList: MutableList<Fragment> = mutableListOf()

    private lateinit var message: Message

    private var videoCurrentPosition = 0L

    private var proxyCacheServer: HttpProxyCacheServer? = null

    private var processDialog: Dialog? = null

    val handler = Handler()

    /** 是否已经滑动 */
    var scrolled = false

    private var maskLabelShowd = false

    private var currentShareMedia: SHARE_MEDIA? = null

    private var sharePicUrl: String? = null

    private var mImageLoader: ImageLoader? = null

    private var ijkVideoView: IjkVideoView? = null

    private var outsideVideo: OutsideVideo? = null

    private var playerConfig: PlayerConfig? = null

    var popupShare: PopupShare? = null

    private var videoController: BannerVideoController? = null

    // 记录页面是否已滑动
    private val scrollChangeListener = object : NestedScrollView.OnScrollChangeListener {
        override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            // Set on every scroll event, so scrolling back to the top resets it to false.
            scrolled = scrollY > 0
        }
    }

    private val umShareListener = object : UMShareListener {
        override fun onStart(platform: SHARE_MEDIA?) {
            Timber.e("Share-onStart")
        }

        override fun onResult(platform: SHARE_MEDIA?) {
            Timber.e("Share-onResult")
            // Every final callback (result, error, cancel) closes the share popup and the progress
            // dialog; onStart leaves both open.
            popupShare?.dismiss()
            hideProcess()
        }

        override fun onError(platform: SHARE_MEDIA?, t: Throwable) {
            Timber.e("Share-onError = $t")
            // A null platform never matches, so it falls through to the WeChat message.
            if (SHARE_MEDIA.SINA.getName() == platform?.getName()) {
                ArmsUtils.makeText(getActivity(), "暂时没有安装微博，请安装后分享")
            } else {
                ArmsUtils.makeText(getActivity(), "暂时没有安装微信，请安装后分享")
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
        // Loading is shown before the detail request starts.
        showLoading()
        // Page-show statistic, sent each time initData runs.
        SimaStatisticHelper.sendSimaCustomEvent("creative_detail_page", "show", "0", "page_show")
        // Pads the back button and top user bar by the status bar height so they sit below it.
        UltimateBarX.addStatusBarTopPadding(findViewById<IconicsImageView>(R.id.iiv_back))
        UltimateBarX.addStatusBarTopPadding(findViewById<RelativeLayout>(R.id.rl_top_user))
        // Proxy used to cache video data while it plays.
        proxyCacheServer = AlkApplication.getInstance().getProxy(getActivity())
        playerConfig = PlayerConfig.Builder().autoRotate().build()
        videoController = BannerVideoController(this)
        // Playback position carried over from the caller; 0 when the extra is absent.
        videoCurrentPosition = intent.getLongExtra("videoCurrentPosition", 0L)
        outsideVideo = intent.getParcelableExtra("outsideVideo")
        var blogID = intent.getStringExtra("id")
        if (blogID.isNullOrBlank()) {
            finish()
        }
        findViewById<IconicsImageView>(R.id.iiv_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onBackPressed()
            }
        })
        mPresenter?.requestCreativeDetail(blogID)
    }

    /** 创意内容 */
    private var mCreativeDetail: CreativeDetail? = null

    /**
     * Tab titles, in display order.
     */
    private var titles = arrayOf("用户画像", "转发", "评论", "点赞")

}
