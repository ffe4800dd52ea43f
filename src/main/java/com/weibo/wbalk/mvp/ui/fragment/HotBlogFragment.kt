/*
 * Shows a lazily loaded, pull-to-refresh list of hot creative blogs and plays a muted inline video
 * for the first item whose video area sits fully inside the list. Each scroll runs
 * getVideoUrlAndPlay, which returns at once unless Wi-Fi is on. It rebuilds the candidate indexes
 * with checkPlayVideo, releases the active player once its area leaves range, then plays the first
 * candidate from a cached or unexpired link or sends its token to the presenter. The presenter
 * answers through playVideoByOutside, which stores the fetched link on the item and plays it if
 * that item is still first in line. ijkVideoView, currentPlayView and currentPlayIndex track the
 * one active player and are shared by scrolling, lifecycle pausing and the offset event handler.
 */
package com.weibo.wbalk.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.base.BaseLazyLoadFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DeviceUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.app.AlkApplication
import com.weibo.wbalk.app.utils.SimaStatisticHelper
import com.weibo.wbalk.app.utils.VideoUtils
import com.weibo.wbalk.app.utils.videocache.HttpProxyCacheServer
import com.weibo.wbalk.di.component.DaggerHotBlogComponent
import com.weibo.wbalk.mvp.contract.HotBlogContract
import com.weibo.wbalk.mvp.model.entity.Creative
import com.weibo.wbalk.mvp.model.entity.CreativeVideo
import com.weibo.wbalk.mvp.model.entity.OutsideVideo
import com.weibo.wbalk.mvp.presenter.HotBlogPresenter
import com.weibo.wbalk.mvp.ui.adapter.HotBlogAdapter
import com.weibo.wbalk.mvp.ui.holder.NewVideoViewHolder
import com.weibo.wbalk.widget.DividerItemDecoration
import com.weibo.wbalk.widget.LoadPageView
import com.weibo.wbalk.widget.videoplayer.listener.OnVideoViewStateChangeListener
import com.weibo.wbalk.widget.videoplayer.player.IjkVideoView
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_creative_blog_list.*
import me.jessyan.autosize.utils.AutoSizeUtils
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import timber.log.Timber

class HotBlogFragment : BaseLazyLoadFragment<HotBlogPresenter>(), HotBlogContract.View, SwipeRefreshLayout.OnRefreshListener {

    @Inject
    lateinit var hotBlogList: List<Creative>

    @Inject
    lateinit var hotBlogAdapter: HotBlogAdapter
    /**
     * Data indexes (adapter position minus header count) of items whose video area is fully inside
     * the list, in child order. checkPlayVideo rebuilds it on each check, and its first entry is
     * the play candidate.
     */
    private val videoPositionList: MutableList<Int> = ArrayList()
    private var ijkVideoView: IjkVideoView? = null
    private var proxyCacheServer: HttpProxyCacheServer? = null
    /**
     * Data index last handed to playVideo; offsetChange only restarts playback when this is not 0.
     */
    private var currentPlayIndex = 0
    private var btnGo: Button? = null
    private var currentPlayView: View? = null
    /**
     * Set to false by any non-zero offset event and back to true only when offsetChange restarts
     * playback at offset 0.
     */
    private var isTop = true
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerHotBlogComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_creative_blog_list, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun setData(data: Any?) {

    }

    /**
     * Wires the footer, the item click, scroll and refresh listeners and the list layout. It then
     * requests the blog list and the picture list, whose size later labels the footer button
     * through showCreativePicListSize.
     */
    override fun lazyLoadData() {
        showLoading()
        // Kept so getVideoUrlAndPlay can ask whether a video url is already cached.
        proxyCacheServer = AlkApplication.getInstance().getProxy(activity)
        val footerView = layoutInflater.inflate(R.layout.footer_hot_blog, null, false)
        btnGo = footerView.findViewById(R.id.btn_go)
        // Opens the main tab activity with homeCurrentItem 3, posts 0 under the
        // "jump_creative_list" tag, then finishes this activity with a slide transition.
        btnGo?.setOnClickListener {
            ARouter.getInstance()
                    .build("/native/MainTabActivity")
                    .withInt("homeCurrentItem", 3)
                    .navigation()
            EventBus.getDefault().post(0, "jump_creative_list")
            activity?.finish()
            activity?.overridePendingTransition(R.anim.translate_right_to_center, R.anim.translate_center_to_left)
        }
        hotBlogAdapter.addFooterView(footerView)
        hotBlogAdapter.setOnItemClickListener(itemClickListener)
        rv_creative.addOnScrollListener(onScrollListener)
        // Draws an 8dp divider between items in the divider colour.
        rv_creative.addItemDecoration(DividerItemDecoration(activity, 0, AutoSizeUtils.dp2px(activity, 8f), ArmsUtils.getColor(activity, R.color.creative_blog_item_divider_line)))
        rv_creative.layoutManager = LinearLayoutManager(activity)
        rv_creative.adapter = hotBlogAdapter
        srl_creative.setOnRefreshListener(this)
        mPresenter?.getCreativeBlogListList()
        mPresenter?.getCreativePicList()
    }

    /**
     * Reloads only the blog list; the picture list and footer label stay as they are, and
     * hideLoading stops the spinner.
     */
    override fun onRefresh() {
        srl_creative.isRefreshing = true
        mPresenter?.getCreativeBlogListList()
    }

    private val itemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
        jumpCreativeBlogList(position)
    }

    /**
     * Clicks whose position is not below the list size are ignored. Otherwise a statistic event is
     * sent and the detail route opens with the item id.
     */
    private fun jumpCreativeBlogList(position: Int) {
        if (activity != null && position < hotBlogList.size) {
            SimaStatisticHelper.sendSimaCustomEvent("hot_ads_list_page", "click", hotBlogList[position]?.id, "creative_detail")
            ARouter.getInstance()
                    .build("/originality/view")
                    .withString("id", hotBlogList[position]?.id)
                    .navigation()
        }
    }

    private val onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

        }

        // Every scroll callback reruns the full play check, even for a one-pixel move.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            getVideoUrlAndPlay()
        }
    }

    private fun getVideoUrlAndPlay() {
        if (!DeviceUtils.isWifiOpen(activity)) {
            return
        }
        // The candidate list must be rebuilt before the range checks below and getPlayPosition
        // read it.
        checkPlayVideo()
        // With a player active, nothing new starts until its video area stops being fully visible;
        // then it is released and currentPlayView cleared so a new candidate can be picked below.
        if (currentPlayView != null && ijkVideoView != null) {
            if (!isPlayRange(currentPlayView, rv_creative)) {
                ijkVideoView?.release()
                currentPlayView = null
            }
        } else {
            // When the list cannot scroll further down and the first candidate is the last item,
            // any remaining player is released.
            if (!rv_creative.canScrollVertically(1)) {
                val playPosition = getPlayPosition()
                if (playPosition == hotBlogList.size - 1) {
                    ijkVideoView?.release()
                    currentPlayView = null
                }
                Timber.e("滑动到底部")
            }
        }
        // Read again because the branches above may have cleared currentPlayView; -1 means no
        // candidate, so nothing starts.
        val playPosition = getPlayPosition()
        if (currentPlayView == null && playPosition >= 0) {
            // Stops when the item has no video of its own and no video under its first marketing
            // guidance entry.
            if (hotBlogList[playPosition]?.video_list.isNullOrEmpty()) {
                if (hotBlogList[playPosition]?.marketing_guidance.isNullOrEmpty() || hotBlogList[playPosition]?.marketing_guidance?.get(0)?.video_list.isNullOrEmpty()) {
                    return
                }
            }
            // Prefers the first video of the first marketing guidance entry and otherwise uses the
            // item's own first video. For example, an item with video_list [A] and guidance
            // video_list [B] plays B.
            val video: CreativeVideo? = if (hotBlogList[playPosition]?.marketing_guidance.isNullOrEmpty() || hotBlogList[playPosition]?.marketing_guidance?.get(0)?.video_list.isNullOrEmpty()) {
                hotBlogList[playPosition]?.video_list?.get(0)
            } else {
                hotBlogList[playPosition]?.marketing_guidance?.get(0)?.video_list?.get(0)
            }

            // The empty branch falls through to the token request below, so an uncached or blank
            // url whose link has expired is fetched again.
            if (VideoUtils.getPlayVideo(video?.outsideVideo) != null) {
                // Play directly when the url is cached or the link has not expired yet
                if ((VideoUtils.getPlayVideo(video?.outsideVideo)?.url.isNullOrBlank() ||
                                !proxyCacheServer?.isCached(VideoUtils.getPlayVideo(video?.outsideVideo).url)!!) &&
                        !VideoUtils.isVideoValid(VideoUtils.getPlayVideo(video?.outsideVideo).expires)) {
                } else {
                    Timber.e("直接播放 playPosition = $playPosition")
                    playVideo(playPosition, VideoUtils.getPlayVideo(video?.outsideVideo).url)
                    return
                }
            }

            // A request is sent only when the holder at headerLayoutCount + index is a
            // NewVideoViewHolder; with one header, index 2 looks up adapter position 3. Its
            // controller shows loading until playVideoByOutside answers.
            if (!video?.video_token.isNullOrBlank()) {
                Timber.e("请求外链 playPosition = $playPosition")
                if (rv_creative.findViewHolderForAdapterPosition(hotBlogAdapter.headerLayoutCount + playPosition) !is NewVideoViewHolder) {
                    return
                }
                val newVideoViewHolder = rv_creative.findViewHolderForAdapterPosition(hotBlogAdapter.headerLayoutCount + playPosition) as NewVideoViewHolder
                newVideoViewHolder.videoController.showLoading()
                mPresenter?.getOutsideVideo(video?.video_token, playPosition)
            }

        }

    }

    /**
     * The presenter calls this with the fetched link for the index it was given. If the activity
     * is gone, the index is out of range or there is no playable entry, the bound holder shows a
     * load failure instead.
     */
    override fun playVideoByOutside(outsideVideo: OutsideVideo?, playPosition: Int) {
        if (activity == null || playPosition >= hotBlogList.size || VideoUtils.getPlayVideo(outsideVideo) == null) {
            if (rv_creative.findViewHolderForAdapterPosition(hotBlogAdapter.headerLayoutCount + playPosition) !is NewVideoViewHolder) {
                return
            }
            val newVideoViewHolder = rv_creative.findViewHolderForAdapterPosition(playPosition + hotBlogAdapter.headerLayoutCount) as NewVideoViewHolder
            newVideoViewHolder.videoController.loadFailed()
            return
        }

        // Stores the link on the same video getVideoUrlAndPlay chose, so a later scroll can play
        // it directly without another request.
        if (!hotBlogList[playPosition]?.marketing_guidance.isNullOrEmpty() && !hotBlogList[playPosition]?.marketing_guidance?.get(0)?.video_list.isNullOrEmpty()) {
            hotBlogList[playPosition]?.marketing_guidance?.get(0)?.video_list?.get(0)?.outsideVideo = outsideVideo
        } else {
            if (!hotBlogList[playPosition]?.video_list.isNullOrEmpty()) {
                hotBlogList[playPosition]?.video_list?.get(0)?.outsideVideo = outsideVideo
            }
        }

        // Plays only if this item is still the first candidate, since the user may have scrolled
        // on while the request ran.
        if (getPlayPosition() == playPosition) {
            playVideo(playPosition, VideoUtils.getPlayVideo(outsideVideo).url)
        }
        Timber.e("请求外链成功 playPosition = $playPosition")
    }

    /**
     * Children without an rl_video view fail isPlayRange and are skipped. Header children give a
     * negative index and are dropped as well.
     */
    private fun checkPlayVideo() {
        videoPositionList.clear()
        for (i in 0 until rv_creative.childCount) {
            val child = rv_creative.getChildAt(i)
            val videoLayout = child.findViewById<View>(R.id.rl_video)
            if (isPlayRange(videoLayout, rv_creative)) {
                val childAdapterPosition = rv_creative.getChildAdapterPosition(child)
                val index = childAdapterPosition - hotBlogAdapter.headerLayoutCount
                if (index >= 0 && !videoPositionList.contains(index)) {
                    videoPositionList.add(index)
                }
            }
        }
    }


    /**
     * True only when the child's top is at or below the parent's top and its bottom is at or above
     * the parent's bottom. For a parent at y 200 with height 1000 and a child of height 300, the
     * child's y must be 200 to 900.
     */
    private fun isPlayRange(childView: View?, parentView: View?): Boolean {
        if (childView == null || parentView == null) {
            return false
        }
        val childLoc = IntArray(2)
        childView.getLocationOnScreen(childLoc)
        val childY = childLoc[1] //子布局距离屏幕顶端的距离

        val parentLoc = IntArray(2)
        parentView.getLocationOnScreen(parentLoc)
        val parentY = parentLoc[1] //父布局距离屏幕顶端的距离
        return childY >= parentY && childY <= parentY + parentView.height - childView.height
    }

    /**
     * Returns without playing for index -1, a blank url or a holder that is not a BaseViewHolder.
     * Otherwise it points the shared player fields at that holder's views and starts muted,
     * center-cropped playback.
     */
    private fun playVideo(playPosition: Int, url: String?) {
        if (playPosition == -1) {
            return
        }
        if (url.isNullOrBlank()) {
            return
        }
        if (rv_creative.findViewHolderForAdapterPosition(hotBlogAdapter.headerLayoutCount + playPosition) !is BaseViewHolder) {
            return
        }
        val viewHolder = rv_creative.findViewHolderForAdapterPosition(hotBlogAdapter.headerLayoutCount + playPosition) as BaseViewHolder
        currentPlayView = viewHolder.getView(R.id.rl_video)
        // Detaches listeners from the previous player before the field is reassigned, so only the
        // new player keeps the mute listener.
        ijkVideoView?.clearOnVideoViewStateChangeListeners()
        ijkVideoView = viewHolder.getView(R.id.player)
        ijkVideoView?.setUrl(url)
        ijkVideoView?.addOnVideoViewStateChangeListener(object : OnVideoViewStateChangeListener {
            override fun onPlayerStateChanged(playerState: Int) {

            }

            override fun onPlayStateChanged(playState: Int) {
                // Keep the preview muted in these play states
                if (playState == IjkVideoView.STATE_PREPARING || playState == IjkVideoView.STATE_PREPARED || playState == IjkVideoView.STATE_BUFFERING || playState == IjkVideoView.STATE_BUFFERED) {
                    ijkVideoView?.setMute(true)
                }
            }
        })
        ijkVideoView?.setScreenScale(IjkVideoView.SCREEN_SCALE_CENTER_CROP)
        ijkVideoView?.start()
        currentPlayIndex = playPosition
    }

    /**
     * The first fully visible video item wins; -1 when none is visible.
     */
    private fun getPlayPosition(): Int {
        return if (videoPositionList.isNullOrEmpty()) {
            -1
        } else {
            videoPositionList[0]
        }
    }

    private fun videoResume() {
        ijkVideoView?.resume()
    }

    private fun videoPause() {
        ijkVideoView?.pause()
    }

    /**
     * Pauses and resumes playback with tab visibility as well as with onResume and onPause.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            videoResume()
        } else {
            videoPause()
        }
    }

    override fun onResume() {
        super.onResume()
        videoResume()
    }

    override fun onPause() {
        super.onPause()
        videoPause()
    }

    /**
     * The player is released before its listeners are cleared and the field nulled.
     */
    override fun onDestroy() {
        ijkVideoView?.release()
        ijkVideoView?.clearOnVideoViewStateChangeListeners()
        ijkVideoView = null
        super.onDestroy()
    }

    override val loadPageView: LoadPageView
        get() = load_page_view

    override fun showLoading() {
        load_page_view.loading()
    }

    /**
     * Also ends the pull-to-refresh spinner, so one call covers both first load and refresh.
     */
    override fun hideLoading() {
        load_page_view.loaded()
        srl_creative.isRefreshing = false
    }

    override fun showCreativePicListSize(size: Int) {
        btnGo?.text = "查看更多精彩创意 ( $size)"
    }

    /**
     * When the offset returns to 0 after a non-zero value while a player is active on an item
     * other than index 0, the player is released and the play check reruns, so playback moves to
     * whichever item is first in range now.
     */
    @Subscriber(tag = "hotBlogOffsetChanged")
    fun offsetChange(offset: Int) {
        if (offset == 0) {
            if (!isTop && currentPlayIndex != 0 && currentPlayView != null) {
                if (ijkVideoView != null) {
                    isTop = true
                    ijkVideoView?.release()
                    currentPlayView = null
                    getVideoUrlAndPlay()
                }
            }
        } else {
            isTop = false
        }
    }
}
