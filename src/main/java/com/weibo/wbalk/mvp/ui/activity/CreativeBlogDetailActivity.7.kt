package com.weibo.wbalk.mvp.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.base.BaseActivity
import com.jess.arms.utils.ArmsUtils
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKFont
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.app.utils.SimaStatisticHelper
import com.weibo.wbalk.app.utils.VideoUtils
import com.weibo.wbalk.mvp.contract.CreativeBlogDetailContract
import com.weibo.wbalk.mvp.model.entity.CreativeDetail
import com.weibo.wbalk.mvp.model.entity.LoginEvent
import com.weibo.wbalk.mvp.model.entity.ShareUrl
import com.weibo.wbalk.mvp.presenter.CreativeBlogDetailPresenter
import com.weibo.wbalk.widget.ALKBottomSheetDialog
import com.weibo.wbalk.widget.AudioFloatingView
import com.weibo.wbalk.widget.LoadPageView
import com.weibo.wbalk.widget.PopupShare
import com.weibo.wbalk.widget.audioplayer.manager.MusicManager
import com.weibo.wbalk.widget.videoplayer.player.IjkVideoView
import kotlinx.android.synthetic.main.activity_creative_blog_detail.*
import org.json.JSONObject
import org.simple.eventbus.Subscriber

class CreativeBlogDetailActivity : BaseActivity<CreativeBlogDetailPresenter>(), CreativeBlogDetailContract.View {


    var fragmentList: MutableList<Fragment> = ArrayList()
    var mCreativeDetail: CreativeDetail? = null
    private var sharePicUrl: String? = null
    private var currentShareMedia: SHARE_MEDIA? = null
    var popupShare: PopupShare? = null
    var ijkVideoView: IjkVideoView? = null
    private var processDialog: Dialog? = null
    val handler = Handler()

    /**
     * Resumes background audio only when this page held a video view and the music manager is not
     * idle. The floating audio view is shown again together with the music.
     */
    override fun onDestroy() {
        if (ijkVideoView != null) {
            if (!MusicManager.getInstance().isIdea) {
                MusicManager.getInstance().playMusic()
                AudioFloatingView.get().display()
            }
        }
        ijkVideoView?.release()
        ijkVideoView?.clearOnVideoViewStateChangeListeners()
        ijkVideoView = null
        // Drops pending messages with what == 1 so the handler does not post work to a destroyed
        // activity.
        handler.removeMessages(1)
        super.onDestroy()
    }

    /**
     * 设置收藏UI
     * @param action 收藏状态 0 未收藏 1 收藏
     */
    override fun setCollectView(action: Int) {
        // Any value other than 1 renders the not-favorited icon and colour.
        iiv_favorite.icon = IconicsDrawable(this, if (action == 1) ALKFont.Icon.alk_favorited else ALKFont.Icon.alk_favorite).apply {
            colorInt = ArmsUtils.getColor(activity, if (action == 1) R.color.creative_blog_detail_is_favorite else R.color.creative_blog_detail_favorite)
            sizeDp = 18
        }
    }

    override fun share(shareUrl: ShareUrl?, shareMedia: SHARE_MEDIA?) {
        currentShareMedia = shareMedia
        val shareurl = ALKUtils.addShareFrom(shareUrl?.url)
        val umWeb = UMWeb(shareurl) //分享链接
        umWeb.setThumb(UMImage(activity, R.mipmap.ic_share_default)) // 设置默认图标
        umWeb.setTitle("发现一个很好的微博广告创意") // 分享标题
        umWeb.setDescription(mCreativeDetail?.blog?.text) // 分享描述
        // Weibo gets plain text with the link and an image. WeChat and Moments get the web card
        // built above. Any other or null media is ignored and not recorded.
        when (shareMedia) {
            SHARE_MEDIA.SINA -> {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("type", "weibo")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                SimaStatisticHelper.sendSimaCustomEvent("creative_detail_page", "click", "0", "share", jsonObject.toString())
                // A null or blank sharePicUrl falls back to the bundled default icon.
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


    var umShareListener = object : UMShareListener {
        override fun onStart(share_media: SHARE_MEDIA) {}

        // Assumes popupShare is set whenever a share completes, because the `!!` throws otherwise.
        override fun onResult(share_media: SHARE_MEDIA) {
            popupShare!!.dismiss()
        }

        override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
            when (share_media) {
                SHARE_MEDIA.WEIXIN -> {
                    // Only WeChat errors whose message contains "2008" get the install-WeChat
                    // prompt. Every other failure shows the generic share-failed text.
                    if (throwable.message != null && throwable.message!!.contains("2008")) {
                        showMessage("请先安装微信")
                    } else {
                        showMessage("分享失败")
                    }
                }
                SHARE_MEDIA.SINA -> {
                    showMessage("分享失败")
                }
                else -> {
                    showMessage("分享失败")
                }
            }
        }

        override fun onCancel(share_media: SHARE_MEDIA) {}
    }

    override fun showProcess() {
        // Reuses the dialog after the first call instead of creating a new one each time.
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
        // Each successful login event removes the current last child of both containers. Repeated
        // events therefore remove further views.
        if (event != null && event.state) {
            // 案例分析登录
            rl_case.removeViewAt(rl_case.childCount - 1)
            ll_module_case_login.visibility = View.GONE
            // 视频分析登录
            rl_analyse_video.removeViewAt(rl_analyse_video.childCount - 1)
            ll_module_video_login.visibility = View.GONE
            // Blog analysis is revealed only when fragments were already added.
            if (fragmentList.isNotEmpty()) ll_analyse_blog.visibility = View.VISIBLE
        }
    }

    // 默认数据说明弹窗
    private fun showDataExplain() {
        val bottomSheetDialog = ALKBottomSheetDialog.with(this) { }
        // Re-hides the status bar when the sheet closes, since the dialog can bring it back.
        bottomSheetDialog.setOnDismissListener { ALKUtils.hideStatusBar(this) }
        bottomSheetDialog.show()
    }

    // 引导语片头
    private fun jumpBootHeader() {
        // Video takes precedence over pictures. With neither present, nothing opens.
        if (!mCreativeDetail?.blog?.video_list.isNullOrEmpty()) {
            val urlList = mCreativeDetail?.blog?.video_list?.map { it?.cover?.url }
            // The cast relies on map returning an ArrayList. Null covers become null entries. Only
            // the first video's URL and token are passed.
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

    override fun getActivity(): Activity? {
        return this
    }

    override fun getLoadPageView(): LoadPageView? {
        return findViewById(R.id.load_page_view)
    }

    override fun showLoading() {
        getLoadPageView()?.loading()
    }

    override fun hideLoading() {
        getLoadPageView()?.loaded()
    }

    override fun showMessage(message: String) {
        ArmsUtils.makeText(this, message)
    }

    override fun onBackPressed() {
        // The first back press only closes an open share popup. The leave event is logged only
        // when the page actually finishes.
        if (popupShare != null && popupShare!!.isShowing) {
            popupShare!!.dismiss()
        } else {
            SimaStatisticHelper.sendSimaCustomEvent("creative_detail_page", "click", "0", "goback")
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to UMShareAPI so share callbacks such as umShareListener can fire after
        // returning from the target app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }


    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_creative_blog_detail
    }

}
