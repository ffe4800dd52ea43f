/*
 * Shows creative blog search results in a paged, pull-to-refresh list and auto-plays a muted video
 * for the row in view. lazyLoadData wires the adapter and listeners and asks the presenter for
 * page 1. The presenter answers through showCreativeBlog, which replaces or appends rows and keeps
 * creativeBlogList in step with the adapter, while load-more, refresh and search move mCurrentPage
 * and request again. On each scroll over WiFi, getVideoUrlAndPlay picks the topmost fully visible
 * video and either plays its known URL or requests an outside link, whose answer comes back in
 * playVideoByOutside. ijkVideoView, currentPlayView and currentPlayIndex describe the one playing
 * row, and the lifecycle hooks pause, resume and release it.
 */
package com.weibo.wbalk.mvp.ui.fragment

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
import com.weibo.wbalk.app.utils.SimaStatisticHelper
import com.weibo.wbalk.app.utils.VideoUtils
import com.weibo.wbalk.app.utils.videocache.HttpProxyCacheServer
import com.weibo.wbalk.di.component.DaggerFragmentComponent
import com.weibo.wbalk.mvp.contract.SearchResultCaseContract
import com.weibo.wbalk.mvp.model.entity.Creative
import com.weibo.wbalk.mvp.model.entity.OutsideVideo
import com.weibo.wbalk.mvp.presenter.SearchResultCasePresenter
import com.weibo.wbalk.mvp.ui.activity.SearchResultActivity
import com.weibo.wbalk.mvp.ui.adapter.CreativeBlogListAdapter
import com.weibo.wbalk.mvp.ui.holder.NewVideoViewHolder
import com.weibo.wbalk.widget.CommonLoadMoreView
import com.weibo.wbalk.widget.DividerItemDecoration
import com.weibo.wbalk.widget.LoadPageView
import com.weibo.wbalk.widget.videoplayer.listener.OnVideoViewStateChangeListener
import com.weibo.wbalk.widget.videoplayer.player.IjkVideoView
import me.jessyan.autosize.utils.AutoSizeUtils
import timber.log.Timber

class SearchResultCreativeBlogFragment : BaseLazyLoadFragment<SearchResultCasePresenter>(),
    SearchResultCaseContract.View, BaseSearchResultFragment {

    /**
     * Created only in lazyLoadData, so every call before the first lazy load goes through ?. and
     * does nothing.
     */
    private var creativeBlogListAdapter: CreativeBlogListAdapter? = null

    /**
     * Mirror of the adapter's rows, so an adapter position can index this list for click handling
     * and video lookup.
     */
    var creativeBlogList: MutableList<Creative?> = mutableListOf()

    /**
     * Rows loaded so far; load-more stops once this reaches TOTAL_COUNT, the server total from the
     * last non-empty response.
     */
    private var mCurrentCount = 0

    private var TOTAL_COUNT = 0

    /**
     * 1-based page index with a page size of 10; when it is 1, the next response replaces the list
     * instead of appending.
     */
    private var mCurrentPage = 1

    /**
     * Player view inside the row that is currently playing; the pause, resume and release calls
     * all act on this row.
     */
    private var ijkVideoView: IjkVideoView? = null

    /**
     * A non-null value means a row is playing; getVideoUrlAndPlay only starts a new video while
     * this is null.
     */
    private var currentPlayView: View? = null
    private var currentPlayIndex = 0

    private var sortType = "release_time"

    private var keyword: String? = ""

    /**
     * Adapter positions of rows whose video area is fully inside the list, top to bottom, rebuilt
     * on every scroll.
     */
    private val videoPositionList = arrayListOf<Int>()

    /**
     * Used to check whether a video URL is already cached, which allows playback without a new
     * link request.
     */
    private var proxyCacheServer: HttpProxyCacheServer? = null

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerFragmentComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .view(this@SearchResultCreativeBlogFragment)
            .build()
            .inject(this)
    }

    override fun lazyLoadData() {
        showLoading()

        proxyCacheServer = AlkApplication.getInstance().getProxy(activity)

        creativeBlogListAdapter = CreativeBlogListAdapter(creativeBlogList)
        // Load-more is bound to the same RecyclerView that shows the rows.
        creativeBlogListAdapter?.setOnLoadMoreListener(loadMoreListener, requireView().findViewById(R.id.rv_result))
        creativeBlogListAdapter?.setLoadMoreView(CommonLoadMoreView())
        creativeBlogListAdapter?.setOnItemClickListener(itemClickListener)
        // Every scroll runs the auto-play check.
        requireView().findViewById<RecyclerView>(R.id.rv_result).addOnScrollListener(onScrollListener)
        requireView().findViewById<RecyclerView>(R.id.rv_result).addItemDecoration(
            DividerItemDecoration(
                activity, 0,
                AutoSizeUtils.dp2px(activity, 8f), ArmsUtils.getColor(activity, R.color.creative_blog_item_divider_line)
            )
        )
        requireView().findViewById<RecyclerView>(R.id.rv_result).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rv_result).adapter = creativeBlogListAdapter
        requireView().findViewById<RecyclerView>(R.id.rv_result).adapter = creativeBlogListAdapter

        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_result).setOnRefreshListener(
            onRefreshListener
        )
        // The keyword is read from the host activity, so it overrides any keyword stored earlier
        // by search.
        keyword = (activity as SearchResultActivity?)?.getKeyword()

        getCreativeBlogList()
    }

    private val itemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
        jumpCreativeBlogDetail(position)
    }

    private fun jumpCreativeBlogDetail(position: Int) {
        // The guard keeps clicks on out-of-range positions, or clicks after detaching, from
        // indexing the list or navigating.
        if (activity != null && position < creativeBlogList.size) {
            val creativeBlog = creativeBlogList[position]
            SimaStatisticHelper.sendSimaCustomEvent(
                "search_page",
                "click",
                creativeBlog?.id,
                "creative_detail"
            )
            ARouter.getInstance().build("/originality/view")
                .withString("id", creativeBlogList[position]?.id)
                .navigation()
        }
    }

    var onRefreshListener: SwipeRefreshLayout.OnRefreshListener =
        SwipeRefreshLayout.OnRefreshListener {
            //刷新数据
            resetListView()
            // resetListView sets the page back to 1, so this request replaces the whole list.
            getCreativeBlogList()
        }

    private fun getCreativeBlogList() {
        // Clears the retry flag so that only a failure of this request can set it again.
        moreErr = false
        mPresenter?.getCreativeBlog(keyword, 10, mCurrentPage, sortType)
    }

    var loadMoreListener: BaseQuickAdapter.RequestLoadMoreListener =
        BaseQuickAdapter.RequestLoadMoreListener {
            // Example: 30 total and 20 loaded requests another page, while 30 of 30 ends paging.
            if (mCurrentCount >= TOTAL_COUNT) {
                //数据已经加载完毕,没有未加载的数据
                creativeBlogListAdapter?.loadMoreEnd(
                    if (TOTAL_COUNT > 10) {
                        // More than one page existed, so the end-of-list footer stays visible; a
                        // total of 10 or fewer, such as 8, passes true below and hides it.
                        false
                    } else {
                        true
                    }
                )
            } else {
                //上次加载失败时重试当前页,否则加载下一页
                if (!moreErr)
                    mCurrentPage++
                getCreativeBlogList()
            }
        }

    /**
     * Puts paging back to page 1, empties both lists, turns off load-more until a first page
     * arrives and stops any playing video.
     */
    private fun resetListView() {
        mCurrentCount = 0
        mCurrentPage = 1
        creativeBlogList.clear()
        creativeBlogListAdapter?.setNewData(creativeBlogList)
        creativeBlogListAdapter?.setEnableLoadMore(false)
        currentPlayView = null
        ijkVideoView?.release()
    }

    override fun search(keyword: String?, sortType: String?) {
        // A null sortType throws here, so callers must pass one.
        this.sortType = sortType!!
        this.keyword = keyword
        // Before the first lazy load only the values are stored, and the later lazy load sends the
        // request with this sortType.
        if (!isDataLoaded) return
        resetListView()
        showLoading()
        getCreativeBlogList()
    }

    override fun showCreativeBlog(data: MutableList<Creative?>?, total: Int) {
        if (data != null && data.isNotEmpty()) {
            // The total is only updated from non-empty responses.
            TOTAL_COUNT = total
            if (mCurrentPage == 1) {
                // The adapter takes the response list, and creativeBlogList copies it so positions
                // match on both sides.
                creativeBlogListAdapter?.setNewData(data)
                creativeBlogList.clear()
                creativeBlogList.addAll(data)
                mCurrentCount = creativeBlogList.size
                creativeBlogListAdapter?.setEnableLoadMore(true)
                //回到顶部
                requireView().findViewById<RecyclerView>(R.id.rv_result).scrollToPosition(0)
            } else {
                // Later pages are appended to both lists in the same order, so indices stay
                // aligned.
                creativeBlogListAdapter?.addData(data)
                creativeBlogList.addAll(data)
                mCurrentCount = creativeBlogList.size
                creativeBlogListAdapter?.loadMoreComplete()
            }
        } else {
            // A null or empty page counts as a failure: the footer shows a retry, and moreErr
            // makes the next load-more ask for the same page again.
            creativeBlogListAdapter?.loadMoreFail()
            moreErr = true
        }

    }

    private var moreErr = false

    private var onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        }

        // Runs on every scroll offset change, so the play check repeats often while the list
        // moves.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            getVideoUrlAndPlay()
        }
    }

    /**
     * 仅在WiFi下自动播放:已缓存或未过期的视频直接播放,否则按video_token请求外链
     */
    private fun getVideoUrlAndPlay() {
        // Auto-play is skipped entirely when WiFi is off.
        if (DeviceUtils.isWifiOpen(activity)) {
            checkPlayVideo()
            var playPosition = getPlayPosition()
            // A playing row that is no longer fully visible is stopped; its controller gets
            // loadFailed and the player is released.
            if (currentPlayView != null && ijkVideoView != null) {
                if (!isPlayRange(currentPlayView!!, requireView().findViewById<RecyclerView>(R.id.rv_result))) {
                    videoLoaded(currentPlayIndex)
                    ijkVideoView?.release()
                    currentPlayView = null
                } else {
                    // At the bottom the list cannot scroll further, so the first visible video
                    // might never reach the top slot. Example: rows 7 and 8 are visible, the list
                    // has 9 rows and 7 is playing, so playback moves to 8.
                    if (!requireView().findViewById<RecyclerView>(R.id.rv_result).canScrollVertically(1)) {
                        if (getLastPlayPosition() == creativeBlogList.size - 1 && currentPlayIndex != getLastPlayPosition()) {
                            videoLoaded(currentPlayIndex)
                            ijkVideoView?.release()
                            currentPlayView = null
                            playPosition = getLastPlayPosition()
                        }
                        Timber.e("滑动到底部")
                    }
                }
            }

            Timber.e("canScrollVertically = %s", requireView().findViewById<RecyclerView>(R.id.rv_result).canScrollVertically(-1))

            // A new video starts only when nothing is playing and some row is fully visible.
            if (currentPlayView == null && playPosition >= 0) {
                if (creativeBlogList.isNotEmpty()) {
                    // Rows with no video in video_list or in the first marketing_guidance entry
                    // are skipped.
                    if (creativeBlogList[playPosition]?.video_list.isNullOrEmpty() && creativeBlogList[playPosition]?.marketing_guidance.isNullOrEmpty()) {
                        return
                    } else if (creativeBlogList[playPosition]?.video_list.isNullOrEmpty() && creativeBlogList[playPosition]?.marketing_guidance?.get(0)?.video_list.isNullOrEmpty()) {
                        return
                    }
                    // The first video of the first marketing_guidance entry wins over the row's
                    // own video_list.
                    val videoToken = if (!creativeBlogList[playPosition]?.marketing_guidance.isNullOrEmpty() && !creativeBlogList[playPosition]?.marketing_guidance?.get(0)?.video_list.isNullOrEmpty()) {
                        creativeBlogList[playPosition]?.marketing_guidance?.get(0)?.video_list?.get(0)
                    } else {
                        creativeBlogList[playPosition]?.video_list?.get(0)
                    }
                    // Direct playback needs a playable entry and then either a non-blank URL
                    // already in the cache or an expiry that VideoUtils still accepts; the && pair
                    // binds before ||.
                    if (VideoUtils.getPlayVideo(videoToken?.outsideVideo) != null
                        && (!VideoUtils.getPlayVideo(videoToken?.outsideVideo)?.url.isNullOrBlank()
                            && proxyCacheServer?.isCached(VideoUtils.getPlayVideo(videoToken?.outsideVideo).url)!!
                            || VideoUtils.isVideoValid(VideoUtils.getPlayVideo(videoToken?.outsideVideo).expires))
                    ) {
                        Timber.e("直接播放 playPosition = $playPosition")
                        playVideo(playPosition, VideoUtils.getPlayVideo(videoToken?.outsideVideo ?: null).url)
                    } else {
                        // Without a video_token there is nothing to request, so the row stays
                        // idle.
                        if (!videoToken?.video_token.isNullOrBlank()) {
                            Timber.e("请求外链 playPosition = $playPosition")
                            // The request is only sent when the row is bound to a
                            // NewVideoViewHolder, whose controller shows loading until the answer
                            // arrives.
                            if (requireView().findViewById<RecyclerView>(R.id.rv_result).findViewHolderForAdapterPosition(playPosition) is NewVideoViewHolder) {
                                val viewHolder = requireView().findViewById<RecyclerView>(R.id.rv_result).findViewHolderForAdapterPosition(playPosition) as NewVideoViewHolder
                                viewHolder.videoController.showLoading()
                                mPresenter?.getOutsideVideo(videoToken?.video_token ?: null, playPosition)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Presenter callback for an outside-link request; playPosition is the row that asked.
     */
    override fun playVideoByOutside(outsideVideo: OutsideVideo?, playPosition: Int) {
        // If the fragment is detached, the position is past the list or no playable entry came
        // back, the row's loading state is ended.
        if (activity == null || playPosition >= creativeBlogList.size || VideoUtils.getPlayVideo(outsideVideo) == null) {
            videoLoaded(playPosition)
            return
        }
        // The link is stored on the same token that getVideoUrlAndPlay chose, so later scrolls can
        // play it directly.
        if (!creativeBlogList[playPosition]?.marketing_guidance.isNullOrEmpty() && !creativeBlogList[playPosition]?.marketing_guidance?.get(0)?.video_list.isNullOrEmpty()) {
            creativeBlogList[playPosition]?.marketing_guidance?.get(0)?.video_list?.get(0)?.outsideVideo = outsideVideo
        } else if (!creativeBlogList[playPosition]?.video_list.isNullOrEmpty()) {
            creativeBlogList[playPosition]?.video_list?.get(0)?.outsideVideo = outsideVideo
        }
        // It plays only if the row is still the topmost fully visible video; otherwise the row's
        // loading state is ended.
        if (getPlayPosition() == playPosition) {
            playVideo(playPosition, VideoUtils.getPlayVideo(outsideVideo)?.url ?: null)
        } else {
            videoLoaded(playPosition)
        }
        Timber.e("请求外链成功 playPosition = $playPosition")
    }

    /**
     * Each visible child is checked through its rl_video view, and a position is added only once.
     */
    private fun checkPlayVideo() {
        videoPositionList.clear()
        for (i in 0 until requireView().findViewById<RecyclerView>(R.id.rv_result).childCount) {
            val childView = requireView().findViewById<RecyclerView>(R.id.rv_result).getChildAt(i)
            if (isPlayRange(childView.findViewById(R.id.rl_video), requireView().findViewById<RecyclerView>(R.id.rv_result))) {
                val position =
                    requireView().findViewById<RecyclerView>(R.id.rv_result).getChildAdapterPosition(childView)
                if (position >= 0 && !videoPositionList.contains(position))
                    videoPositionList.add(position)
            }
        }
    }

    /**
     * 检测该view是否在可播放范围内
     */
    private fun isPlayRange(childView: View?, parentView: View?): Boolean {
        if (childView == null || parentView == null) return false
        val childLocation = IntArray(2)
        childView.getLocationOnScreen(childLocation)
        val parentLocation = IntArray(2)
        parentView.getLocationOnScreen(parentLocation)
        // The check uses vertical position only. Example: list top 200, height 1000 and video
        // height 300 means the video's top must fall between 200 and 900.
        return childLocation[1] >= parentLocation[1] && childLocation[1] <= parentLocation[1] + parentView.height - childView.height
    }

    /**
     * -1 is the no-visible-video value from getPlayPosition.
     */
    private fun playVideo(playPosition: Int, url: String?) {
        if (playPosition == -1 || url.isNullOrBlank()) return
        // The player views are taken from the bound row, so a row that is not laid out yet plays
        // nothing.
        if (requireView().findViewById<RecyclerView>(R.id.rv_result).findViewHolderForAdapterPosition(playPosition) is BaseViewHolder) {
            val viewHolder = requireView().findViewById<RecyclerView>(R.id.rv_result).findViewHolderForAdapterPosition(playPosition) as BaseViewHolder
            currentPlayView = viewHolder.getView(R.id.rl_video)
            ijkVideoView = viewHolder.getView(R.id.ijkVideoView)
            ijkVideoView?.setUrl(url)
            // Old listeners are removed first so they do not pile up when a row is played again.
            ijkVideoView?.clearOnVideoViewStateChangeListeners()
            ijkVideoView?.addOnVideoViewStateChangeListener(object :
                OnVideoViewStateChangeListener {
                override fun onPlayerStateChanged(playerState: Int) {
                }

                override fun onPlayStateChanged(playState: Int) {
                    // Muting is applied again in every preparing and buffering state, so auto-play
                    // stays silent.
                    if (playState == IjkVideoView.STATE_PREPARING || playState == IjkVideoView.STATE_PREPARED || playState == IjkVideoView.STATE_BUFFERING || playState == IjkVideoView.STATE_BUFFERED) {
                        ijkVideoView?.setMute(true)
                    }
                }
            })
            ijkVideoView?.setScreenScale(IjkVideoView.SCREEN_SCALE_CENTER_CROP)
            ijkVideoView?.start()
            // This records which row is playing so it can be stopped once it scrolls out of range.
            currentPlayIndex = playPosition
        }
    }

    private fun getPlayPosition(): Int {
        return if (videoPositionList.size == 0) -1 else videoPositionList[0]
    }

    private fun getLastPlayPosition(): Int {
        return if (videoPositionList.size == 0) -1 else videoPositionList[videoPositionList.size - 1]
    }

    private fun videoResume() {
        ijkVideoView?.resume()
    }

    private fun videoPause() {
        ijkVideoView?.pause()
    }

    /**
     * Despite its name, this calls loadFailed on the row's controller, which is how the loading
     * state is ended.
     */
    private fun videoLoaded(playPosition: Int) {
        if (requireView().findViewById<RecyclerView>(R.id.rv_result).findViewHolderForAdapterPosition(playPosition) is NewVideoViewHolder) {
            val viewHolder = requireView().findViewById<RecyclerView>(R.id.rv_result).findViewHolderForAdapterPosition(playPosition) as NewVideoViewHolder
            viewHolder.videoController.loadFailed()
        }
    }

    override fun setData(data: Any?) {
        // Requests the current page with the stored keyword and sortType.
        getCreativeBlogList()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Pages in a pager pause their video when hidden and resume it when shown again.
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

    override fun onDestroy() {
        // The player is released, its listeners are cleared and the reference is dropped before
        // the fragment is destroyed.
        ijkVideoView?.release()
        ijkVideoView?.clearOnVideoViewStateChangeListeners()
        ijkVideoView = null
        super.onDestroy()
    }

    override fun showLoading() {
        requireView().findViewById<LoadPageView>(R.id.load_page_view).loading()
    }

    /**
     * This also stops the pull-to-refresh spinner, so one call ends both loading indicators.
     */
    override fun hideLoading() {
        requireView().findViewById<LoadPageView>(R.id.load_page_view).loaded()
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_result).isRefreshing = false
    }

    override fun getLoadPageView(): LoadPageView {
        return requireView().findViewById(R.id.load_page_view)
    }

    /**
     * The layout must contain the rv_result, srl_result and load_page_view ids that the rest of
     * the fragment looks up.
     */
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_search_result_case, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }
}
