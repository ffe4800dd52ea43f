package com.weibo.wbalk.mvp.ui.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.base.BaseActivity
import com.umeng.socialize.bean.SHARE_MEDIA
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.app.utils.VideoUtils
import com.weibo.wbalk.app.utils.videocache.HttpProxyCacheServer
import com.weibo.wbalk.mvp.contract.CreativeBlogDetailContract
import com.weibo.wbalk.mvp.model.entity.CreativeDetail
import com.weibo.wbalk.mvp.model.entity.CreativeVideo
import com.weibo.wbalk.mvp.model.entity.OutsideVideo
import com.weibo.wbalk.mvp.presenter.CreativeBlogDetailPresenter
import com.weibo.wbalk.widget.PopupShare
import com.weibo.wbalk.widget.videoplayer.controller.BannerVideoController
import com.weibo.wbalk.widget.videoplayer.listener.OnVideoViewStateChangeListener
import com.weibo.wbalk.widget.videoplayer.player.IjkVideoView
import java.util.ArrayList
import timber.log.Timber

class CreativeBlogDetailActivity : BaseActivity<CreativeBlogDetailPresenter>(), CreativeBlogDetailContract.View {

    internal var ijkVideoView: IjkVideoView? = null

    internal var popupShare : PopupShare? = null

    /** 记录视频当前播放位置 **/
    private var videoCurrentPosition: Long = 0

    /** 视频缓存代理 **/
    private var proxyCacheServer: HttpProxyCacheServer? = null

    /** 视频控制器【包括播放功能】 **/
    private var videoController: BannerVideoController? = null

    /** 需要分享的媒体 **/
    private var currentShareMedia: SHARE_MEDIA? = null


    /**
     * 设置标题内容
     */
    private fun setBlogContent(creativeDetail: CreativeDetail?, tvContent: TextView?, tvBottomText: TextView?, llCreativeBlogBottom: LinearLayout?) {

        //博文内容
        tvContent?.text = if (!creativeDetail?.blog?.text.isNullOrBlank()) ALKUtils.getBlogTextSpannable(getActivity(), creativeDetail?.blog?.text) else ""

        //转点收信息
        val interactCount = StringBuilder()
        // Each positive count adds a separator, which is trimmed off the end later: repost 3,
        // comment 0, like 0 gives "3转发 · ", shown as "3转发".
        if (ALKUtils.stringToLong(creativeDetail?.blog_repost?.repost_count) > 0) {
            interactCount.append(ALKUtils.getInteractCount(creativeDetail?.blog_repost?.repost_count)).append("转发 · ")
        }
        if (ALKUtils.stringToLong(creativeDetail?.blog_comment?.comment_count) > 0) {
            interactCount.append(ALKUtils.getInteractCount(creativeDetail?.blog_comment?.comment_count)).append("评论 · ")
        }
        if (ALKUtils.stringToLong(creativeDetail?.blog_attitude?.attitude_count) > 0) {
            interactCount.append(ALKUtils.getInteractCount(creativeDetail?.blog_attitude?.attitude_count)).append("点赞")
        }
        // The whole bottom bar hides when no count is positive.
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
        // Storing the link on the video lets playVideo use its definition list, and lets a later
        // error retry check its expiry before requesting again.
        creativeVideo?.outsideVideo = outsideVideo
        playVideo(creativeVideo)
    }

    /**
     * 预处理视频播放
     */
    private fun preparedVideo(creativeVideo: CreativeVideo?) {
        //检查是否有视频缓存
        if (!VideoUtils.getVideoUrl(creativeVideo).isNullOrBlank()) {
            // Requires proxyCacheServer to be set before any video is prepared; the !! throws when
            // it is null.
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
            // Reached when the video URL is blank, or when a token exists and there is neither a
            // cached copy nor an unexpired outside link.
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
            // Returns before any listener is added or start is called, so nothing plays.
            showMessage("暂无视频")
            return
        }

        // An outside link takes precedence over the plain url.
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
                    // Runs once per restore: the saved position is applied on state 2, then zeroed
                    // so later entries into state 2 do not seek back again.
                    2 -> {
                        //播放是否恢复
                        if (creativeVideo != null && creativeVideo.videoCurrentPosition > 0) {
                            ijkVideoView?.seekTo(creativeVideo.videoCurrentPosition)
                            creativeVideo.videoCurrentPosition = 0
                        }
                    }
                    // States 0 and 5 leave full screen first so the play button is shown in the
                    // normal layout.
                    0, 5 ->
                        //锁定并显示播放按钮
                    {
                        ijkVideoView?.setLock(true)
                        if (ijkVideoView?.isFullScreen!!) {
                            videoController?.stopFullScreen()
                        }
                        videoController?.playButton?.visibility = View.VISIBLE
                        return
                    }
                    -1 -> {
                        // Error state retries with the same checks as preparedVideo. Every
                        // playVideo call adds a new state listener, so listeners are cleared and
                        // the player released before replaying; otherwise each retry would stack
                        // another listener.
                        ijkVideoView?.setLock(true)
                        if (ijkVideoView?.isFullScreen!!) {
                            videoController?.stopFullScreen()
                        }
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
                        // Reached when no cached copy exists and any stored outside link is
                        // missing or expired; the presenter's result comes back through
                        // playVideoByOutside, which replays.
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
        ijkVideoView?.start() //开始播放，不调用则不自动播放
    }


    /**
     * 判断播放区域状态
     * @param childView 子视图
     * @param parentView 父视图
     */
    internal fun isPlayRange(childView: View?, parentView: View?): Boolean {
        // A missing view counts as out of range.
        if (childView == null || parentView == null) return false
        //子视图
        val childLoc = IntArray(2)
        childView.getLocationOnScreen(childLoc) // 获取在整个屏幕内的绝对坐标
        //父视图
        val parLoc = IntArray(2)
        // Only the vertical axis is compared. With parent top 100, parent height 600 and child
        // height 200, the child's top must lie within 100..500.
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
    private fun jumpPhotoAlbum(imageList: ArrayList<String>?, position: Int, transView: View?) {
        try {
            // Scales up from the centre of transView with a zero starting size; a null transView
            // yields null options.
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
            // Fallback opens the same page without options and applies the enter animation
            // directly.
            e.printStackTrace()
            ARouter.getInstance()
                .build("/native/PhotoAlbumActivity")
                .withStringArrayList("image_list", imageList)
                .withInt("position", position)
                .withBoolean("can_share", false)
                .navigation()
            getActivity()?.overridePendingTransition(R.anim.album_enter_anim, 0)
        }
    }

    /**
     * 视频恢复
     */
    internal fun videoResume() {
        // Unlocked only while the activity is resumed; onPause locks again before pausing.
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


    override fun onResume() {
        super.onResume()
        videoResume()
        ALKUtils.hideStatusBar(this)
    }

    override fun onPause() {
        super.onPause()
        videoPause()
        // The progress indicator is hidden on pause only for these two share targets.
        if (currentShareMedia == SHARE_MEDIA.WEIXIN || currentShareMedia == SHARE_MEDIA.WEIXIN_CIRCLE) {
            hideProcess()
        }
        // Closes the share popup whenever the activity leaves the foreground.
        popupShare?.dismiss()
    }
}
