/*
 * Shows paged search results of creative videos and autoplays one muted video at a time while on
 * Wi-Fi. lazyLoadData wires the adapter, reads the keyword from the host activity and asks the
 * presenter for page 1. The presenter answers through showCreativeVideo, which replaces the list
 * on page 1 and appends on later pages; the load-more listener moves to the next page. Each scroll
 * calls getVideoUrlAndPlay, which picks a fully visible video row and either plays a cached or
 * unexpired URL or asks the presenter for a link, which arrives in playVideoByOutside.
 * currentPlayView, ijkVideoView and currentPlayIndex track the single active player, and the
 * lifecycle hooks pause, resume or release it.
 */
package com.weibo.wbalk.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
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
import com.weibo.wbalk.app.utils.VideoUtils
import com.weibo.wbalk.app.utils.videocache.HttpProxyCacheServer
import com.weibo.wbalk.di.component.DaggerFragmentComponent
import com.weibo.wbalk.mvp.contract.SearchResultCaseContract
import com.weibo.wbalk.mvp.model.entity.Creative
import com.weibo.wbalk.mvp.model.entity.OutsideVideo
import com.weibo.wbalk.mvp.presenter.SearchResultCasePresenter
import com.weibo.wbalk.mvp.ui.activity.SearchResultActivity
import com.weibo.wbalk.mvp.ui.adapter.CreativeVideoListAdapter
import com.weibo.wbalk.mvp.ui.holder.NewVideoViewHolder
import com.weibo.wbalk.widget.CommonLoadMoreView
import com.weibo.wbalk.widget.DividerItemDecoration
import com.weibo.wbalk.widget.LoadPageView
import com.weibo.wbalk.widget.videoplayer.listener.OnVideoViewStateChangeListener
import com.weibo.wbalk.widget.videoplayer.player.IjkVideoView
import kotlinx.android.synthetic.main.fragment_search_result_case.*
import me.jessyan.autosize.utils.AutoSizeUtils
import timber.log.Timber

/**
 * Views for the creative-video search tab; the presenter injected in setupFragmentComponent feeds
 * data back through showCreativeVideo and playVideoByOutside.
 */
class SearchResultCreativeVideoFragment :
    BaseLazyLoadFragment<SearchResultCasePresenter>(),
    SearchResultCaseContract.View, BaseSearchResultFragment {
    /**
     * Player inside the row now playing; playVideo replaces it, and it is released when its row
     * leaves the play band, on reset and in onDestroy.
     */
    private var ijkVideoView: IjkVideoView? = null
    /**
     * Total reported by the last non-empty response; compared with mCurrentCount to decide whether
     * another page exists.
     */
    private var TOTAL_COUNT = 0
    private var mCurrentCount = 0
    /**
     * 1-based page for the next request; page 1 replaces the list, later pages are appended.
     */
    private var mCurrentPage = 1
    /**
     * Set when a response is empty, so the next load-more retries the same page instead of
     * advancing.
     */
    private var moreErr = false
    private var sortType: String? = "release_time"
    private var keyword: String? = ""
    /**
     * Kept in step with the adapter's data; every position lookup in this class indexes into this
     * list.
     */
    var creativeVideoList: MutableList<Creative?> = arrayListOf()
    private var creativeVideoListAdapter: CreativeVideoListAdapter? = null
    /**
     * The rl_video container of the playing row, used to test whether it is still fully visible;
     * null means nothing is playing.
     */
    private var currentPlayView: View? = null
    private var currentPlayIndex = 0
    private var proxyCacheServer: HttpProxyCacheServer? = null
    /**
     * Adapter positions of rows whose video container lies fully inside the list, in child order;
     * rebuilt by checkPlayVideo on each scroll.
     */
    private val videoPositionList: ArrayList<Int> = ArrayList()

    /**
     * Injects mPresenter; every request goes through mPresenter?., so without this injection loads
     * silently do nothing.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerFragmentComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * Requests the current page again with the stored keyword and sort, without resetting the
     * list.
     */
    override fun setData(data: Any?) {
        loadCreativeVideoList()
    }

    /**
     * Runs on first load; the adapter is created and attached before the request so
     * showCreativeVideo has somewhere to put the data.
     */
    override fun lazyLoadData() {
        showLoading()
        // Used only to ask whether a video URL is already in the local cache.
        proxyCacheServer = AlkApplication.getInstance().getProxy(activity)
        creativeVideoListAdapter = CreativeVideoListAdapter(creativeVideoList)
        creativeVideoListAdapter?.setOnLoadMoreListener(
                loadMoreListener,
                rv_result
        )
        creativeVideoListAdapter?.setLoadMoreView(CommonLoadMoreView())
        creativeVideoListAdapter?.setOnItemClickListener(itemClickListener)
        rv_result.addOnScrollListener(onScrollListener)
        rv_result.addItemDecoration(
                DividerItemDecoration(
                        activity,
                        0,
                        AutoSizeUtils.dp2px(activity, 8f),
                        ArmsUtils.getColor(activity, R.color.creative_blog_item_divider_line)
                )
        )
        rv_result.layoutManager = LinearLayoutManager(activity)
        rv_result.adapter = creativeVideoListAdapter
        srl_result.setOnRefreshListener(onRefreshListener)
        // The keyword is taken from the host activity, replacing any keyword an earlier search
        // stored; an earlier sortType is kept.
        val activity = activity as SearchResultActivity?
        keyword = activity?.keyword
        loadCreativeVideoList()
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_search_result_case, container, false)
    }

    private fun loadCreativeVideoList() {
        // Clears the failure flag so this response alone decides whether paging may advance.
        moreErr = false
        mPresenter?.getCreativeVideo(keyword, 10, mCurrentPage, sortType)
    }

    /**
     * Returns paging to page 1, empties the list, and drops the active player so the next scroll
     * picks a new row; load-more stays off until page 1 arrives.
     */
    private fun resetListView() {
        mCurrentCount = 0
        mCurrentPage = 1
        creativeVideoList.clear()
        creativeVideoListAdapter?.setNewData(creativeVideoList)
        creativeVideoListAdapter?.setEnableLoadMore(false)
        currentPlayView = null
        ijkVideoView?.release()
    }

    /**
     * Before the first lazy load this only stores the terms, which lazyLoadData then uses;
     * afterwards it clears the list and reloads from page 1.
     */
    override fun search(keyword: String?, sortType: String?) {
        this.sortType = sortType
        this.keyword = keyword
        if (!isDataLoaded) {
            return
        }
        resetListView()
        showLoading()
        loadCreativeVideoList()
    }

    override fun showCreativeVideo(data: MutableList<Creative?>?, total: Int) {
        // An empty or null result is treated as a failed load-more, even on page 1, and sets
        // moreErr.
        if (data.isNullOrEmpty()) {
            creativeVideoListAdapter?.loadMoreFail()
            moreErr = true
        } else {
            TOTAL_COUNT = total
            // Both the adapter and creativeVideoList are updated so adapter positions match list
            // indices. Example: total 25 with pages of 10 gives counts 10, 20 and 25, after which
            // the listener ends paging.
            if (mCurrentPage == 1) {
                creativeVideoListAdapter?.setNewData(data)
                creativeVideoList.clear()
                creativeVideoList.addAll(data)
                mCurrentCount = creativeVideoList.size
                creativeVideoListAdapter?.setEnableLoadMore(true)
                rv_result.scrollToPosition(0)
            } else {
                creativeVideoListAdapter?.addData(data)
                creativeVideoList.addAll(data)
                mCurrentCount = creativeVideoList.size
                creativeVideoListAdapter?.loadMoreComplete()
            }
        }
    }

    /**
     * Ignores clicks past the list; items of the type checked below open the album screen, all
     * others open the detail route by id.
     */
    private fun jumpCreativeVideoDetail(position: Int) {
        if (activity == null || position >= creativeVideoList.size) {
            return
        }
        val items: MutableList<String?> = ArrayList<String?>()
        val creativeItem = creativeVideoList[position]
        // Compares type_first against the literal checked here; matching items carry their media
        // in video_list, whose cover URLs become the album images.
        if ("开机报头" == creativeItem?.type_first) {
            val imageList = creativeVideoList[position]?.video_list
            for (image in imageList!!) {
                items.add(image?.cover?.url)
            }

            try {
                // Looks up the clicked view inside rv_boot_header for a scale-up transition from
                // its centre; if none is found, navigation proceeds without options.
                val creativeVideoView = creativeVideoListAdapter?.getViewByPosition(
                        view?.findViewById<RecyclerView>(R.id.rv_boot_header), position, R.id.cv_boot_header)
                val option = if (creativeVideoView == null) null
                else ActivityOptionsCompat.makeScaleUpAnimation(
                        creativeVideoView,
                        creativeVideoView.width / 2, creativeVideoView.height / 2, 0, 0
                )
                ARouter.getInstance()
                        .build("/native/PhotoAlbumActivity")
                        .withStringArrayList("image_list", items as ArrayList<String>?)
                        .withString("from", "bootHeader")
                        .withBoolean("can_share", true)
                        .withString("type", "video")
                        .withString("videoUrl", VideoUtils.getVideoUrl(creativeVideoList[position]?.video_list?.get(0)))
                        .withString("videoToken", creativeVideoList[position]?.video_list?.get(0)?.video_token)
                        .withParcelable("creative", creativeVideoList[position])
                        .withOptionsCompat(option)
                        .navigation()
            } catch (e: IllegalArgumentException) {
                // On IllegalArgumentException, navigates again with the same extras but no
                // options, and plays album_enter_anim as the transition instead.
                e.printStackTrace()
                ARouter.getInstance()
                        .build("/native/PhotoAlbumActivity")
                        .withStringArrayList("image_list", items as ArrayList<String>?)
                        .withString("from", "bootHeader")
                        .withBoolean("can_share", true)
                        .withString("type", "video")
                        .withString("videoUrl", VideoUtils.getVideoUrl(creativeVideoList[position]?.video_list?.get(0)))
                        .withString("videoToken", creativeVideoList[position]?.video_list?.get(0)?.video_token)
                        .withParcelable("creative", creativeVideoList[position])
                        .navigation()
                activity?.overridePendingTransition(R.anim.album_enter_anim, 0)
            }
        } else {
            ARouter.getInstance()
                    .build("/originality/view")
                    .withString("id", creativeVideoList[position]?.id)
                    .navigation()
        }
    }

    /**
     * Does nothing off Wi-Fi. It first stops a player whose row is no longer fully visible, then
     * starts a new one only when nothing is playing.
     */
    private fun getVideoUrlAndPlay() {
        if (DeviceUtils.isWifiOpen(activity)) {
            this.checkPlayVideo()
            // First fully visible video row, or -1 when none.
            var currentPlayPosition = this.playPosition
            if (currentPlayView != null && ijkVideoView != null) {
                if (!isPlayRange(currentPlayView, rv_result)) {
                    videoLoaded(currentPlayIndex)
                    ijkVideoView?.release()
                    currentPlayView = null
                } else if (!rv_result.canScrollVertically(1)) {
                    if (lastPlayPosition == (creativeVideoList.size - 1) && currentPlayIndex != lastPlayPosition) {
                        videoLoaded(currentPlayIndex)
                        ijkVideoView?.release()
                        currentPlayView = null
                        currentPlayPosition = lastPlayPosition
                    }
                    Timber.e("滑动到底部")
                }
            }
            // Only one player runs at a time; a new one starts only after currentPlayView was
            // cleared.
            if (currentPlayView == null && currentPlayPosition >= 0) {
                if (creativeVideoList.isNotEmpty()) {
                    val creative = creativeVideoList[currentPlayPosition]
                    // Skips rows with no video either in video_list or in the first
                    // marketing_guidance entry.
                    if (creative?.video_list.isNullOrEmpty()
                        && (creativeVideoList[currentPlayPosition]?.marketing_guidance.isNullOrEmpty()
                                || creativeVideoList[currentPlayPosition]?.marketing_guidance?.get(0)?.video_list.isNullOrEmpty())) {
                        return
                    }
                    // Prefers the first video of the first marketing_guidance entry over the
                    // item's own video_list.
                    val video = if (!creativeVideoList[currentPlayPosition]?.marketing_guidance.isNullOrEmpty()
                        && !creativeVideoList[currentPlayPosition]?.marketing_guidance?.get(0)?.video_list.isNullOrEmpty())
                        creativeVideoList[currentPlayPosition]?.marketing_guidance?.get(0)?.video_list?.get(0)
                    else creativeVideoList[currentPlayPosition]?.video_list?.get(0)
                    // outsideVideo holds a link fetched earlier by playVideoByOutside; it is
                    // reused if its URL is cached or its expiry has not passed.
                    if (null != VideoUtils.getPlayVideo(video?.outsideVideo)) {
                        // Play directly when the url is already cached or the link has not expired yet
                        val isCached = (!VideoUtils.getPlayVideo(video?.outsideVideo)?.url.isNullOrBlank()
                                && proxyCacheServer?.isCached(VideoUtils.getPlayVideo(video?.outsideVideo).url)!!)
                                || VideoUtils.isVideoValid(VideoUtils.getPlayVideo(video?.outsideVideo).expires)
                        if (isCached) {
                            Timber.e("直接播放 playPosition = $currentPlayPosition")
                            playVideo(currentPlayPosition, VideoUtils.getPlayVideo(video?.outsideVideo ?: null).url)
                            return
                        }
                    }
                    // Otherwise requests a link by token and shows loading on the row; the answer
                    // comes back to playVideoByOutside with the same position.
                    if (!video?.video_token.isNullOrBlank()) {
                        Timber.e("请求外链 playPosition = $currentPlayPosition")
                        if (rv_result.findViewHolderForAdapterPosition(currentPlayPosition) !is NewVideoViewHolder) {
                            return
                        }
                        (rv_result.findViewHolderForAdapterPosition(currentPlayPosition) as NewVideoViewHolder).videoController.showLoading()
                        mPresenter?.getOutsideVideo(video?.video_token ?: null, currentPlayPosition)
                    }
                }
            }
        }
    }

    /**
     * Stores the fetched link on the same video that getVideoUrlAndPlay chose, using the same
     * preference order, so later scrolls can reuse it. It plays only if the row is still the first
     * fully visible one; otherwise the row's controller is set to loadFailed.
     */
    override fun playVideoByOutside(outsideVideo: OutsideVideo?, playPosition: Int) {
        if (activity == null || playPosition >= creativeVideoList.size) {
            videoLoaded(playPosition)
            return
        }
        if (null != VideoUtils.getPlayVideo(outsideVideo)) {
            if (creativeVideoList[playPosition]?.marketing_guidance.isNullOrEmpty()
                || creativeVideoList[playPosition]?.marketing_guidance?.get(0)?.video_list.isNullOrEmpty()
            ) {
                if (!creativeVideoList[playPosition]?.video_list.isNullOrEmpty()) {
                    creativeVideoList[playPosition]?.video_list?.get(0)?.outsideVideo = outsideVideo
                }
            } else {
                creativeVideoList[playPosition]?.marketing_guidance?.get(0)?.video_list?.get(0)?.outsideVideo = outsideVideo
            }

            if (playPosition == this.playPosition) {
                playVideo(playPosition, VideoUtils.getPlayVideo(outsideVideo)?.url ?: null)
            } else {
                videoLoaded(playPosition)
            }
            Timber.e("请求外链成功 playPosition = $playPosition")
        } else {
            videoLoaded(playPosition)
        }
    }

    /**
     * childCount counts only attached children, so only rows currently on screen can be collected.
     */
    private fun checkPlayVideo() {
        videoPositionList.clear()
        val count = rv_result.childCount
        for (i in 0 until count) {
            val child = rv_result.getChildAt(i)
            val videoView = child.findViewById<View>(R.id.rl_video)
            if (isPlayRange(videoView, rv_result)) {
                val position = rv_result.getChildAdapterPosition(child)
                if (position >= 0 && !videoPositionList.contains(position)) {
                    videoPositionList.add(position)
                }
            }
        }
    }

    /**
     * True only when the child lies entirely inside the parent vertically. Example: parent top 200
     * and height 1000, child height 300: the child's top must lie between 200 and 900.
     */
    private fun isPlayRange(childView: View?, parentView: View?): Boolean {
        if (null == childView || null == parentView) {
            return false
        }
        val childLocation = IntArray(2)
        childView.getLocationOnScreen(childLocation)
        val parentLocation = IntArray(2)
        parentView.getLocationOnScreen(parentLocation)
        return childLocation[1] >= parentLocation[1] && childLocation[1] <= parentLocation[1] + parentView.height - childView.height
    }

    /**
     * Ignores -1, blank URLs and rows whose holder is not attached; otherwise binds this row's
     * container and player.
     */
    private fun playVideo(playPosition: Int, url: String?) {
        if (playPosition == -1) {
            return
        }
        if (url.isNullOrBlank()) {
            return
        }
        if (rv_result.findViewHolderForAdapterPosition(playPosition) !is BaseViewHolder) return
        val holder = rv_result.findViewHolderForAdapterPosition(playPosition) as BaseViewHolder
        currentPlayView = holder.getView(R.id.rl_video)
        ijkVideoView = holder.getView(R.id.player)
        ijkVideoView?.setUrl(url)
        // Clears old listeners so a reused player does not stack callbacks; the new one mutes
        // while preparing or buffering.
        ijkVideoView?.clearOnVideoViewStateChangeListeners()
        ijkVideoView?.addOnVideoViewStateChangeListener(object : OnVideoViewStateChangeListener {
            override fun onPlayerStateChanged(playerState: Int) {
            }

            override fun onPlayStateChanged(playState: Int) {
                when (playState) {
                    IjkVideoView.STATE_PREPARING, IjkVideoView.STATE_PREPARED, IjkVideoView.STATE_BUFFERING, IjkVideoView.STATE_BUFFERED -> ijkVideoView?.setMute(true)
                }
            }
        })
        ijkVideoView?.setScreenScale(IjkVideoView.SCREEN_SCALE_CENTER_CROP)
        ijkVideoView?.start()
        // Records the row now playing, so a later scroll can release it or compare it with
        // lastPlayPosition.
        currentPlayIndex = playPosition
    }

    private val playPosition: Int
        get() = if (videoPositionList.size == 0) -1 else videoPositionList[0]
    /**
     * Last fully visible video row, or -1; used when the list cannot scroll further down.
     */
    private val lastPlayPosition: Int
        get() = if (videoPositionList.size == 0) -1 else videoPositionList[videoPositionList.size - 1]

    private fun videoResume() {
        ijkVideoView?.resume()
    }

    private fun videoPause() {
        ijkVideoView?.pause()
    }

    /**
     * Calls loadFailed on the row's controller, both after failures and when playback in that row
     * is stopped; does nothing if the holder is not attached.
     */
    private fun videoLoaded(playPosition: Int) {
        if (rv_result.findViewHolderForAdapterPosition(playPosition) !is NewVideoViewHolder) return
        val holder = rv_result.findViewHolderForAdapterPosition(playPosition) as NewVideoViewHolder
        holder.videoController.loadFailed()
    }


    /**
     * Pauses or resumes the active player when this tab's visibility changes.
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
     * Releases the player before the base teardown and drops the reference.
     */
    override fun onDestroy() {
        ijkVideoView?.release()
        ijkVideoView?.clearOnVideoViewStateChangeListeners()
        ijkVideoView = null
        super.onDestroy()
    }

    override fun showLoading() {
        load_page_view.loading()
    }

    override fun hideLoading() {
        // Also stops the pull-to-refresh spinner, so one callback ends both loading states.
        load_page_view.loaded()
        srl_result.isRefreshing = false
    }

    override fun getLoadPageView(): LoadPageView = load_page_view

    private val itemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
        jumpCreativeVideoDetail(position)
    }
    /**
     * Pull-to-refresh resets to page 1 and reloads without the full-page loading view.
     */
    private val onRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        resetListView()
        loadCreativeVideoList()
    }
    var loadMoreListener = BaseQuickAdapter.RequestLoadMoreListener {
        // When all items are loaded, loadMoreEnd hides the end footer if the total fit in one page
        // of 10. Otherwise the page advances unless the last load failed, in which case the same
        // page is retried.
        if (mCurrentCount >= TOTAL_COUNT) {
            creativeVideoListAdapter?.loadMoreEnd(TOTAL_COUNT <= 10)
        } else {
            if (!moreErr) {
                mCurrentPage++
            }
            loadCreativeVideoList()
        }
    }
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        }

        // Every scroll step re-evaluates which row should be playing.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            getVideoUrlAndPlay()
        }
    }

}
