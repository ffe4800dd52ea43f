/*
 * Shows a lazily loaded, paged list of creative posts whose rows can auto-play a muted video.
 * lazyLoadData wires the adapter, scroll listener and refresh, then asks the presenter for the
 * first page. Every scroll calls getVideoUrlAndPlay, which uses checkPlayVideo to pick the topmost
 * fully visible video row. It then plays a cached or unexpired link, or asks the presenter for a
 * fresh one, and that answer returns through playVideoByOutside. The player, currentPlayView,
 * currentPlayIndex and videoPositionList are shared state, and a null currentPlayView means no row
 * is playing; event-bus subscribers and lifecycle callbacks change the filter, scroll position and
 * playback.
 */
package com.weibo.wbalk.mvp.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.app.utils.SimaStatisticHelper
import com.weibo.wbalk.app.utils.VideoUtils
import com.weibo.wbalk.app.utils.videocache.HttpProxyCacheServer
import com.weibo.wbalk.di.component.DaggerCreativeBlogListComponent
import com.weibo.wbalk.mvp.contract.CreativeBlogListContract
import com.weibo.wbalk.mvp.model.entity.Creative
import com.weibo.wbalk.mvp.model.entity.CreativeListFilterEvent
import com.weibo.wbalk.mvp.model.entity.CreativeListRequest
import com.weibo.wbalk.mvp.model.entity.OutsideVideo
import com.weibo.wbalk.mvp.presenter.CreativeBlogListPresenter
import com.weibo.wbalk.mvp.ui.adapter.CreativeBlogListAdapter
import com.weibo.wbalk.mvp.ui.holder.NewVideoViewHolder
import com.weibo.wbalk.widget.CommonLoadMoreView
import com.weibo.wbalk.widget.DividerItemDecoration
import com.weibo.wbalk.widget.LoadPageView
import com.weibo.wbalk.widget.videoplayer.listener.OnVideoViewStateChangeListener
import com.weibo.wbalk.widget.videoplayer.player.IjkVideoView
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_creative_blog_list.*
import me.jessyan.autosize.utils.AutoSizeUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import org.simple.eventbus.Subscriber
import timber.log.Timber

/**
 * Acts as the contract's View for the presenter, which calls back setData, playVideoByOutside and
 * the loading methods, and as the swipe layout's refresh listener.
 */
class CreativeBlogListFragment : BaseLazyLoadFragment<CreativeBlogListPresenter>(), CreativeBlogListContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the same list the adapter shows, so indices here are data positions; adapter positions
     * are these plus headerLayoutCount.
     */
    @Inject
    lateinit var creativeBlogList: MutableList<Creative>

    @Inject
    lateinit var creativeBlogListAdapter: CreativeBlogListAdapter
    /**
     * The player inside the row that was last played; playVideo replaces it with the player of the
     * newly chosen holder.
     */
    private var ijkVideoView: IjkVideoView? = null
    /**
     * The rl_video view of the playing row, or null when a new row may be chosen for playback.
     */
    private var currentPlayView: View? = null
    /**
     * Data position last passed to playVideo; it is not reset when the player is released.
     */
    private var currentPlayIndex = 0
    /**
     * Request sent with every first-page load; clickFilter replaces it.
     */
    private var creativeListRequest = CreativeListRequest("default", "0", "", "")
    /**
     * Rebuilt by checkPlayVideo on each scroll; only its first entry is used as the play
     * candidate.
     */
    private val videoPositionList = ArrayList<Int>()
    /**
     * Set in lazyLoadData and used only to check whether a URL is already cached.
     */
    private var proxyCacheServer: HttpProxyCacheServer? = null

    @Inject
    lateinit var mRxErrorHandler: RxErrorHandler
    /**
     * Tracks whether the last offset event was at the top; see offsetChange.
     */
    private var isTop = true

    /**
     * Every onScrolled callback re-runs the whole play decision, so it must stay cheap and
     * idempotent.
     */
    private val onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            getVideoUrlAndPlay()
        }
    }

    /**
     * The injected lateinit fields exist only after this runs, so it must precede lazyLoadData.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerCreativeBlogListComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_creative_blog_list, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {}

    /**
     * The adapter gets its load-more, load view and click listeners before it is attached. The
     * proxy server is fetched before the first scroll can ask for cache state.
     */
    override fun lazyLoadData() {
        showLoading()
        proxyCacheServer = AlkApplication.getInstance().getProxy(activity)
        creativeBlogListAdapter!!.setOnLoadMoreListener(loadMoreListener, rv_creative)
        creativeBlogListAdapter!!.setLoadMoreView(CommonLoadMoreView())
        creativeBlogListAdapter!!.onItemClickListener = itemClickListener
        rv_creative.addOnScrollListener(onScrollListener)
        rv_creative.addItemDecoration(DividerItemDecoration(activity, 0, AutoSizeUtils.dp2px(activity, 8F),
                ArmsUtils.getColor(activity, R.color.creative_blog_item_divider_line)))
        rv_creative.layoutManager = LinearLayoutManager(activity)
        rv_creative.adapter = creativeBlogListAdapter
        srl_creative.setOnRefreshListener(this)
        // Retry tap on the load page view; it reloads the first page with the current filter.
        load_page_view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // status 1 means a load is already running
                if (load_page_view?.status != 1) {
                    load_page_view?.loading()
                    mPresenter?.getCreativeBlogListList(true, creativeListRequest)
                }
            }

        })
        mPresenter?.getCreativeBlogListList(true, creativeListRequest)
    }


    /**
     * The player and list are cleared before reloading, so stale positions never point into the
     * new data. The same list instance is cleared in place and handed back to the adapter.
     */
    override fun onRefresh() {
        currentPlayView = null
        ijkVideoView?.release()
        creativeBlogList!!.clear()
        creativeBlogListAdapter.setNewData(creativeBlogList)
        mPresenter?.getCreativeBlogListList(true, creativeListRequest)
    }

    override fun setData(data: Any?) {

    }

    /**
     * Plays the first fully visible video item on Wi-Fi, requesting its outside link when needed.
     */
    private fun getVideoUrlAndPlay() {
        // Auto-play is attempted only while Wi-Fi is on; otherwise nothing changes.
        if (!DeviceUtils.isWifiOpen(activity)) {
            return
        }
        // Refreshes videoPositionList before any getPlayPosition call below.
        checkPlayVideo()
        if (currentPlayView != null && ijkVideoView != null) {
            // stop the current video once it leaves the visible range
            if (!isPlayRange(currentPlayView, rv_creative)) {
                ijkVideoView?.release()
                currentPlayView = null
            }
        } else {
            if (!rv_creative.canScrollVertically(1)) {// 1 checks scrolling downwards
                // At the bottom, if the candidate is the final item, any leftover player is
                // released and the slot is cleared.
                if (getPlayPosition() == creativeBlogList?.size!! - 1) {
                    ijkVideoView?.release()
                    currentPlayView = null
                }
                Timber.e("\u6ed1\u52a8\u5230\u5e95\u90e8")
            }
        }
        // The value is -1 when no video area is fully visible, which skips the block below.
        val playPosition = getPlayPosition()
        if (currentPlayView == null && playPosition >= 0) {
            if (creativeBlogList!!.isEmpty()) return
            // Returns when neither the item's own video_list nor its first marketing_guidance
            // entry has a video.
            if (creativeBlogList!![playPosition]?.video_list.isNullOrEmpty() && (creativeBlogList!![playPosition]?.marketing_guidance.isNullOrEmpty() || creativeBlogList!![playPosition]?.marketing_guidance?.get(0)?.video_list.isNullOrEmpty())) return
            // The first marketing_guidance entry's first video wins over the item's own first
            // video; an item with both plays the guidance video.
            val video = if (!creativeBlogList!![playPosition]?.marketing_guidance.isNullOrEmpty() && !creativeBlogList!![playPosition]?.marketing_guidance?.get(0)?.video_list.isNullOrEmpty()) {
                creativeBlogList!![playPosition]?.marketing_guidance?.get(0)?.video_list?.get(0)
            } else {
                creativeBlogList!![playPosition]?.video_list?.get(0)
            }
            // play directly when the video is cached or its link has not expired
            if (VideoUtils.getPlayVideo(video?.outsideVideo) != null) {
                // A cached URL plays even if its link has expired; an uncached one plays only
                // while isVideoValid accepts its expires value.
                if (!VideoUtils.getPlayVideo(video?.outsideVideo)?.url.isNullOrBlank() && proxyCacheServer?.isCached(VideoUtils.getPlayVideo(video?.outsideVideo)?.url)!!) {
                    Timber.e("\u76f4\u63a5\u64ad\u653e playPosition = $playPosition")
                    playVideo(playPosition, VideoUtils.getPlayVideo(video?.outsideVideo)?.url)
                    return
                } else if (VideoUtils.isVideoValid(VideoUtils.getPlayVideo(video?.outsideVideo)?.expires)) {
                    Timber.e("\u76f4\u63a5\u64ad\u653e playPosition = $playPosition")
                    playVideo(playPosition, VideoUtils.getPlayVideo(video?.outsideVideo)?.url)
                    return
                }
            }
            // otherwise request a fresh outside link with the video token
            if (video?.video_token.isNullOrBlank()) return
            Timber.e("\u8bf7\u6c42\u5916\u94fe playPosition = $playPosition")
            // The request is sent only while the row's holder is bound as a NewVideoViewHolder,
            // whose controller shows the loading state.
            if (rv_creative.findViewHolderForAdapterPosition(playPosition + creativeBlogListAdapter?.headerLayoutCount!!) !is NewVideoViewHolder) return
            (rv_creative.findViewHolderForAdapterPosition(playPosition + creativeBlogListAdapter?.headerLayoutCount!!) as NewVideoViewHolder).getVideoController().showLoading()
            // The presenter answers through playVideoByOutside with this same playPosition.
            mPresenter?.getOutsideVideo(video?.video_token, playPosition)
        }
    }


    /**
     * The fetched link is stored on the same video that getVideoUrlAndPlay chose, so a later
     * scroll can play it without another request.
     */
    override fun playVideoByOutside(outsideVideo: OutsideVideo?, playPosition: Int) {
        if (activity != null && playPosition < creativeBlogList!!.size && VideoUtils.getPlayVideo(outsideVideo) != null) {
            // store the fetched link on the item's video
            if (!creativeBlogList!![playPosition]?.marketing_guidance.isNullOrEmpty() && !creativeBlogList!![playPosition]?.marketing_guidance?.get(0)?.video_list.isNullOrEmpty()) {
                // Uses the same guidance-first preference as getVideoUrlAndPlay.
                creativeBlogList!![playPosition]?.marketing_guidance?.get(0)?.video_list?.get(0)?.outsideVideo = outsideVideo
            } else if (!creativeBlogList!![playPosition]?.video_list.isNullOrEmpty()) {
                creativeBlogList!![playPosition]?.video_list!![0]?.outsideVideo = outsideVideo
            }
            // Plays only if the row is still the first fully visible candidate, since the user may
            // have scrolled away while the request ran.
            if (getPlayPosition() == playPosition) {
                playVideo(playPosition, VideoUtils.getPlayVideo(outsideVideo)?.url)
            }
            Timber.e("\u8bf7\u6c42\u5916\u94fe\u6210\u529f playPosition = $playPosition")
        } else {
            // Reached when the activity is gone, the position is past the list's end, or no
            // playable link came back; the row's controller, if bound, shows the failure.
            if (rv_creative.findViewHolderForAdapterPosition(playPosition + creativeBlogListAdapter?.headerLayoutCount!!) !is NewVideoViewHolder) return
            (rv_creative.findViewHolderForAdapterPosition(playPosition +
                    creativeBlogListAdapter?.headerLayoutCount!!) as NewVideoViewHolder).getVideoController().loadFailed()
        }
    }

    /**
     * Collects the data positions of items whose video area is fully visible.
     */
    private fun checkPlayVideo() {
        // Children are walked in layout order, so the first entry is the topmost fully visible
        // video.
        videoPositionList.clear()
        val childCount = rv_creative.childCount
        for (i in 0 until childCount) {
            val itemView = rv_creative.getChildAt(i)
            // A child without rl_video gets null from findViewById, which isPlayRange rejects.
            if (isPlayRange(itemView.findViewById(R.id.rl_video), rv_creative)) {
                // Header rows give a negative index and are skipped; the contains check keeps
                // entries unique.
                val index = rv_creative.getChildAdapterPosition(itemView) - creativeBlogListAdapter?.headerLayoutCount!!
                if (index >= 0) {
                    if (!videoPositionList.contains(index)) {
                        videoPositionList.add(index)
                    }
                }
            }
        }
    }

    /**
     * Whether childView lies vertically inside parentView.
     */
    private fun isPlayRange(childView: View?, parentView: View?): Boolean {
        // Null views count as out of range, which also stops playback in getVideoUrlAndPlay.
        if (childView == null || parentView == null) return false
        val childPosition = IntArray(2)
        childView.getLocationOnScreen(childPosition)
        val rvPosition = IntArray(2)
        parentView.getLocationOnScreen(rvPosition)
        // Uses screen coordinates, and the child must lie wholly inside vertically. For a parent
        // at top 200 with height 1000 and a child with height 300, the child's top must be between
        // 200 and 900.
        return childPosition[1] >= rvPosition[1] &&
                childPosition[1] <= rvPosition[1] + parentView.height - childView.height
    }

    /**
     * Plays url muted in the item at playPosition.
     */
    private fun playVideo(playPosition: Int, url: String?) {
        // Guards the -1 that getPlayPosition returns when nothing is visible.
        if (playPosition == -1) return
        if (url.isNullOrBlank()) return
        if (rv_creative.findViewHolderForAdapterPosition(playPosition + creativeBlogListAdapter?.headerLayoutCount!!) !is BaseViewHolder) return
        val holder = rv_creative.findViewHolderForAdapterPosition(playPosition + creativeBlogListAdapter?.headerLayoutCount!!) as BaseViewHolder
        currentPlayView = holder.getView(R.id.rl_video)
        // Listeners are cleared from the previous player before the field points at the new row's
        // player.
        ijkVideoView?.clearOnVideoViewStateChangeListeners()
        ijkVideoView = holder.getView(R.id.ijkVideoView)
        ijkVideoView?.setUrl(url)
        ijkVideoView?.addOnVideoViewStateChangeListener(object : OnVideoViewStateChangeListener {
            override fun onPlayStateChanged(playState: Int) {
                // Mute is applied on the preparing, prepared, buffering and buffered states; other
                // states leave the volume alone.
                if (playState == IjkVideoView.STATE_PREPARING||playState == IjkVideoView.STATE_PREPARED||playState == IjkVideoView.STATE_BUFFERING||playState == IjkVideoView.STATE_BUFFERED) ijkVideoView?.setMute(true)
            }

            override fun onPlayerStateChanged(playerState: Int) {

            }

        });
        ijkVideoView?.setScreenScale(IjkVideoView.SCREEN_SCALE_CENTER_CROP)
        ijkVideoView?.start()
        // Recorded for jumpCreativeBlogDetail and offsetChange.
        currentPlayIndex = playPosition
    }

    /**
     * Returns -1 when empty, otherwise the topmost fully visible video position.
     */
    private fun getPlayPosition(): Int {
        return if (videoPositionList.size == 0) -1 else videoPositionList[0]
    }

    /**
     * Pauses or resumes the player as the fragment becomes hidden or visible in its pager.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            videoResume()
        } else {
            videoPause()

        }
    }

    private fun videoResume() {
        ijkVideoView?.resume()
    }

    private fun videoPause() {
        ijkVideoView?.pause()
    }

    override fun onResume() {
        super.onResume()
        videoResume()
    }

    override fun onPause() {
        super.onPause()
        videoPause()
    }

    override fun onDestroy() {

        // The player is released and nulled before super, so later pause or resume calls do
        // nothing.
        ijkVideoView?.release()
        ijkVideoView?.clearOnVideoViewStateChangeListeners()
        ijkVideoView = null

        super.onDestroy()
    }

    /**
     * Exposes the load page view to the contract.
     */
    override val loadPageView: LoadPageView?
        get() = load_page_view

    override fun showLoading() {
        load_page_view.loading()
    }

    /**
     * Also stops the swipe indicator, so one call ends both a first load and a pull-to-refresh.
     */
    override fun hideLoading() {
        load_page_view.loaded()
        srl_creative.isRefreshing = false
    }

    /**
     * Paging is left to the presenter; the fragment passes no page data.
     */
    private val loadMoreListener = BaseQuickAdapter.RequestLoadMoreListener { mPresenter?.loadMore() }

    /**
     * The position from the adapter is bounds-checked against the list in jumpCreativeBlogDetail.
     */
    private val itemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
        jumpCreativeBlogDetail(position)
    }

    /**
     * Opens the detail page of the item at position.
     */
    private fun jumpCreativeBlogDetail(position: Int) {
        // The click is ignored once the fragment is detached.
        if (activity == null) return

        if (position < creativeBlogList!!.size) {

            // Reports the click with the item id before navigating.
            SimaStatisticHelper.sendSimaCustomEvent("creative_list_page",
                    "click",
                    creativeBlogList!![position]?.id,
                    "bowen")
            val postcard = ARouter.getInstance().build("/originality/view")
                    .withString("id", creativeBlogList!![position]?.id)
            // Only TYPE_3 and TYPE_4 items pass the video link, plus the player position when this
            // item was the last one played, to the detail page.
            if (creativeBlogList!![position]?.itemType == Creative.TYPE_3 ||
                    creativeBlogList!![position]?.itemType == Creative.TYPE_4) {
                // Uses the same guidance-first choice, with getOrNull so an empty video_list
                // yields null.
                val outsideVideo = if (!creativeBlogList!![position]?.marketing_guidance.isNullOrEmpty() && !creativeBlogList!![position]?.marketing_guidance?.get(0)?.video_list.isNullOrEmpty()) creativeBlogList!![position]?.marketing_guidance?.get(0)?.video_list?.get(0) else creativeBlogList!![position]?.video_list?.getOrNull(0)
                postcard.withParcelable("outsideVideo", outsideVideo?.outsideVideo)
                // The playback position is passed only when this row was the last one played and a
                // player object exists.
                if (currentPlayIndex == position) ijkVideoView?.let {
                    postcard.withLong("videoCurrentPosition", it.currentPosition)
                }
            }
            postcard.navigation()
        }
    }

    @Subscriber(tag = "creative_list_click_filter")
    fun clickFilter(filterEvent: CreativeListFilterEvent?) {
        // Empty filter values are ignored and keep the current request.
        if (filterEvent?.value.isNullOrEmpty()) return
        creativeListRequest = ALKUtils.getCreativeListRequest(filterEvent?.value)
        // Before the first lazy load, only the request changes, and lazyLoadData later uses it;
        // afterwards the list reloads at once.
        if (isDataLoaded) {
            showLoading()
            onRefresh()
        }
    }

    /**
     * Scrolls the list back to the top.
     */
    @Subscriber(tag = "creative_list_scroll_to_top")
    fun scrollToTop(value: String?) {
        // Jumps to the first adapter position without animation.
        rv_creative.scrollToPosition(0)
    }

    /**
     * Restarts playback selection when the list returns to the top offset.
     */
    @Subscriber(tag = "creativeListOffsetChanged")
    fun offsetChange(offset: Int) {
        // A video other than index 0 is restarted only when the offset returns to 0 after a
        // nonzero offset while it plays. For offsets 120 then 0 while index 3 plays, the player is
        // released and a new row is chosen.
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
            // Any nonzero offset marks the list as away from the top.
            isTop = false
        }
    }

}
