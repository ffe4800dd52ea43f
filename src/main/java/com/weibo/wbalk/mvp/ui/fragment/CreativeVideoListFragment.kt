/*
 * Shows a pull-to-refresh, load-more list of creatives that autoplays one video at a time on Wi-Fi
 * and opens a detail route when a row is tapped. The presenter fills creativeVideoList. Each
 * scroll recomputes which rows have their video area fully on screen, and getVideoUrlAndPlay then
 * either plays the first such row directly or asks the presenter for a fresh outside video, which
 * comes back through playVideoByOutside. A single player is tracked through ijkVideoView,
 * currentPlayView and currentPlayIndex, and it is paused and resumed with the fragment's
 * visibility and lifecycle. Event bus subscribers change the filter, scroll to the top, react to a
 * header offset and sync favorites.
 */
package com.weibo.wbalk.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup

import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnScrollListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener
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
import com.weibo.wbalk.di.component.DaggerCreativeVideoListComponent
import com.weibo.wbalk.mvp.contract.CreativeVideoListContract
import com.weibo.wbalk.mvp.model.entity.Creative
import com.weibo.wbalk.mvp.model.entity.CreativeListFilterEvent
import com.weibo.wbalk.mvp.model.entity.CreativeListRequest
import com.weibo.wbalk.mvp.model.entity.CreativeVideo
import com.weibo.wbalk.mvp.model.entity.OutsideVideo
import com.weibo.wbalk.mvp.presenter.CreativeVideoListPresenter
import com.weibo.wbalk.mvp.ui.adapter.CreativeVideoListAdapter
import com.weibo.wbalk.mvp.ui.holder.NewVideoViewHolder
import com.weibo.wbalk.widget.CommonLoadMoreView
import com.weibo.wbalk.widget.DividerItemDecoration
import com.weibo.wbalk.widget.LoadPageView
import com.weibo.wbalk.widget.videoplayer.listener.OnVideoViewStateChangeListener
import com.weibo.wbalk.widget.videoplayer.player.IjkVideoView

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_creative_video_list.*

import me.jessyan.autosize.utils.AutoSizeUtils

import org.simple.eventbus.Subscriber

class CreativeVideoListFragment : BaseLazyLoadFragment<CreativeVideoListPresenter>(), CreativeVideoListContract.View, SwipeRefreshLayout.OnRefreshListener {
    @Inject
    lateinit var creativeVideoList: MutableList<Creative?>

    @Inject
    lateinit var creativeVideoListAdapter: CreativeVideoListAdapter
    /**
     * Data position of the row whose player was last started; it stays at its old value after a
     * release, so it only means "current" while ijkVideoView is also set.
     */
    private var currentPlayIndex = 0
    /**
     * The rl_video view of the playing row; null means nothing is playing, and that is what lets
     * getVideoUrlAndPlay pick a new row.
     */
    private var currentPlayView: View? = null
    private var ijkVideoView: IjkVideoView? = null
    private var proxyCacheServer: HttpProxyCacheServer? = null
    private var creativeListRequest: CreativeListRequest = CreativeListRequest("default", "0", "", "")
    /**
     * Data positions whose video area is fully inside the list, in child order, rebuilt by
     * checkPlayVideo on every scroll.
     */
    private val videoPositionList = ArrayList<Int>()
    /**
     * Set to false by any nonzero header offset and back to true only when offsetChange restarts
     * playback from the top.
     */
    private var isTop = true

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerCreativeVideoListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    /**
     * Runs once when the fragment is first lazily shown, so the adapter, scroll listener and
     * refresh hooks are wired before the first request is sent with refresh set to true.
     */
    override fun lazyLoadData() {
        showLoading()
        // Needed before any playback, because getVideoUrlAndPlay asks this proxy whether a URL is
        // already cached.
        proxyCacheServer = AlkApplication.getInstance().getProxy(activity)
        creativeVideoListAdapter.setOnLoadMoreListener(loadMoreListener, rv_creative)
        creativeVideoListAdapter.setLoadMoreView(CommonLoadMoreView())
        creativeVideoListAdapter.onItemClickListener = itemClickListener
        rv_creative.addOnScrollListener(onScrollListener)
        // The divider height is 8dp, converted to pixels for the current screen by AutoSizeUtils.
        rv_creative.addItemDecoration(DividerItemDecoration(
                activity,
                0,
                AutoSizeUtils.dp2px(activity, 8f),
                ArmsUtils.getColor(activity, R.color.creative_blog_item_divider_line)
        ))
        rv_creative.layoutManager = LinearLayoutManager(activity)
        rv_creative.adapter = creativeVideoListAdapter
        srl_creative.setOnRefreshListener(this)
        load_page_view.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                // Retries the first page from the error or empty page unless the load page view
                // already reports status 1.
                if (getLoadPageView() == null || getLoadPageView().getStatus() != 1) {
                    getLoadPageView()?.loading()
                    mPresenter?.getCreativeVideoListList(true, creativeListRequest)
                }
            }
        })
        mPresenter?.getCreativeVideoListList(true, creativeListRequest)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_creative_video_list, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    private val loadMoreListener: RequestLoadMoreListener = object : RequestLoadMoreListener {
        override fun onLoadMoreRequested() {
            mPresenter?.loadMore()
        }
    }

    /**
     * Releases the player and empties the list in place before asking for the first page again.
     * Clearing currentPlayView lets the next scroll pick a fresh row to play.
     */
    override fun onRefresh() {
        currentPlayView = null
        ijkVideoView?.release()
        creativeVideoList.clear()
        creativeVideoListAdapter.setNewData(creativeVideoList)
        mPresenter?.getCreativeVideoListList(true, creativeListRequest)
    }

    private val itemClickListener: OnItemClickListener = object : OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            jumpCreativeBlogDetail(position)
        }
    }

    /**
     * Tapping a row whose type_first equals the literal below opens the photo album route with
     * every cover URL and the first video. Any other row opens the originality view by id.
     * Positions at or beyond the list size are ignored.
     */
    private fun jumpCreativeBlogDetail(position: Int) {
        if (activity == null)
            return
        if (position < creativeVideoList.size) {
            SimaStatisticHelper.sendSimaCustomEvent("creative_list_page", "click", creativeVideoList[position]?.id, "video")
            if ("开机报头" == creativeVideoList[position]?.type_first) {
                // Without at least one video there is nothing to show in the album, so the tap
                // does nothing.
                if (creativeVideoList[position]?.video_list.isNullOrEmpty()) {
                    return
                }
                val imageUrlList = ArrayList<String?>()
                for (it in creativeVideoList[position]?.video_list!!) {
                    imageUrlList.add(it?.cover?.url)
                }
                try {
//                    动画
                    val animationView: View? = creativeVideoListAdapter.getViewByPosition(rv_creative, position, R.id.cv_boot_header)
                    var options: ActivityOptionsCompat? = null
                    if (animationView != null) {
                        // Scales the new screen up from the centre of the tapped card, starting
                        // from a zero size.
                        options = ActivityOptionsCompat.makeScaleUpAnimation(
                                animationView,
                                animationView.width / 2,
                                animationView.height / 2, 0, 0)
                    }
                    val postcard: Postcard = ARouter.getInstance().build("/native/PhotoAlbumActivity")
                            .withStringArrayList("image_list", imageUrlList)
                            .withString("from", "bootHeader")
                            .withBoolean("can_share", true)
                            .withString("type", "video")
                            .withString("videoUrl", VideoUtils.getVideoUrl(creativeVideoList[position]?.video_list?.get(0)))
                            .withString("videoToken", creativeVideoList[position]?.video_list?.get(0)?.video_token)
                            .withParcelable("creative", creativeVideoList[position])
                            .withOptionsCompat(options)
                    // Passes the position of this row's player, when it was the last one started,
                    // so the detail screen can continue from it.
                    if (ijkVideoView != null && currentPlayIndex == position) {
                        postcard.withLong("videoCurrentPosition", ijkVideoView!!.getCurrentPosition())
                    }
                    postcard.navigation()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                    val postcard: Postcard = ARouter.getInstance().build("/native/PhotoAlbumActivity")
                            .withStringArrayList("image_list", imageUrlList)
                            .withString("from", "bootHeader")
                            .withBoolean("can_share", true)
                            .withString("type", "video")
                            .withString("videoUrl", VideoUtils.getVideoUrl(creativeVideoList[position]?.video_list?.get(0)))
                            .withString("videoToken", creativeVideoList[position]?.video_list?.get(0)?.video_token)
                            .withParcelable("creative", creativeVideoList[position])
                    if (ijkVideoView != null && currentPlayIndex == position) {
                        postcard.withLong("videoCurrentPosition", ijkVideoView!!.getCurrentPosition())
                    }
                    postcard.navigation()
                    activity?.overridePendingTransition(R.anim.album_enter_anim, 0)
                }
            } else {
                val postcard: Postcard = ARouter.getInstance().build("/originality/view")
                        .withString("id", creativeVideoList[position]?.id)
                // Only item types TYPE_3 and TYPE_4 carry the outside video and the resume
                // position; it may still be null when no outside video has been fetched for that
                // row yet.
                if (creativeVideoList[position]?.itemType == Creative.TYPE_3 || creativeVideoList[position]?.itemType == Creative.TYPE_4) {
                    postcard.withParcelable("outsideVideo",
                            if (creativeVideoList[position]?.marketing_guidance?.firstOrNull()?.video_list.isNullOrEmpty())
                                creativeVideoList[position]?.video_list?.getOrNull(0)?.outsideVideo
                            else
                                creativeVideoList[position]?.marketing_guidance?.get(0)?.video_list?.get(0)?.outsideVideo)
                    if (ijkVideoView != null && currentPlayIndex == position) {
                        postcard.withLong("videoCurrentPosition", ijkVideoView!!.getCurrentPosition())
                    }
                }
                postcard.navigation()
            }
        }
    }

    private val onScrollListener: OnScrollListener = object : OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Every scroll event re-runs the whole visibility check and play decision, so this
            // path runs very often while the list moves.
            getVideoUrlAndPlay()
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        }
    }

    /**
     * Does nothing off Wi-Fi. It keeps the current video while its area stays fully visible, and
     * releases it once it leaves. At the bottom of the list it hands playback to the last item
     * when that item is fully visible. Once nothing is playing, it starts the first fully visible
     * row.
     */
    private fun getVideoUrlAndPlay() {
        if (DeviceUtils.isWifiOpen(activity)) {
            checkPlayVideo()
            var playPosition = getPlayPosition()
            if (currentPlayView != null && ijkVideoView != null) {
                // The playing row is no longer fully inside the list, so its controller gets
                // loadFailed and the player is released.
                if (!isPlayRange(currentPlayView, rv_creative)) {
                    videoLoaded(currentPlayIndex)
                    ijkVideoView?.release()
                    currentPlayView = null
                } else if (!rv_creative.canScrollVertically(1)) { //滑动到底部
                    // This branch runs only when the list cannot scroll further down. If the list
                    // holds 10 items, the last fully visible position is 9 and row 7 is playing,
                    // then row 7 is released and 9 is chosen instead of the first visible row.
                    if (getLastPlayPosition() == creativeVideoList.size - 1 && currentPlayIndex != getLastPlayPosition()) {
                        videoLoaded(currentPlayIndex)
                        ijkVideoView?.release()

                        currentPlayView = null
                        playPosition = getLastPlayPosition()
                    }
                    timber.log.Timber.e("滑动到底部")
                }
            }
            timber.log.Timber.e("canScrollVertically = %s", rv_creative.canScrollVertically(-1))
            if (currentPlayView == null && playPosition >= 0) {
                if (!creativeVideoList.isNullOrEmpty()) {
                    // A row with neither its own videos nor marketing guidance has nothing to
                    // play.
                    if (creativeVideoList[playPosition]?.video_list.isNullOrEmpty()
                            && creativeVideoList[playPosition]?.marketing_guidance.isNullOrEmpty()) {
                        return
                    }
                    // When video_list is empty, this point is reached only if marketing_guidance
                    // is non-empty, so get(0) reads its first entry.
                    if (creativeVideoList[playPosition]?.video_list.isNullOrEmpty()
                            && creativeVideoList[playPosition]?.marketing_guidance?.get(0)?.video_list.isNullOrEmpty()) {
                        return
                    }
                    // When the first marketing_guidance entry has videos, its first video is
                    // preferred over the item's own video_list. playVideoByOutside and the
                    // outsideVideo extra in jumpCreativeBlogDetail read from the same place.
                    val video: CreativeVideo? = if (creativeVideoList[playPosition]?.marketing_guidance?.firstOrNull()?.video_list.isNullOrEmpty())
                        creativeVideoList[playPosition]?.video_list?.get(0)
                    else
                        creativeVideoList[playPosition]?.marketing_guidance?.get(0)?.video_list?.get(0)
                    if (VideoUtils.getPlayVideo(video?.outsideVideo) != null) {
                        // Plays at once when the stored URL is non-blank and already in the proxy
                        // cache, or when VideoUtils reports its expires value as still valid.
                        // Otherwise the outside video is fetched again through the token.
                        if ((!VideoUtils.getPlayVideo(video?.outsideVideo)?.url.isNullOrBlank()
                                        && proxyCacheServer?.isCached(VideoUtils.getPlayVideo(video?.outsideVideo)!!.url)!!)
                                || VideoUtils.isVideoValid(VideoUtils.getPlayVideo(video?.outsideVideo)!!.expires)) {
                            timber.log.Timber.e("直接播放 playPosition = $playPosition")
                            playVideo(playPosition, VideoUtils.getPlayVideo(video?.outsideVideo)!!.url)
                            return
                        }
                    }
                    if (!video?.video_token.isNullOrBlank()) {
                        timber.log.Timber.e("请求外链 playPosition = $playPosition")

                        // The request goes out only when the row's holder is a NewVideoViewHolder
                        // on screen, so its controller can show loading until playVideoByOutside
                        // answers.
                        if (rv_creative.findViewHolderForAdapterPosition(playPosition + creativeVideoListAdapter.headerLayoutCount) is NewVideoViewHolder) {
                            (rv_creative.findViewHolderForAdapterPosition(playPosition + creativeVideoListAdapter.headerLayoutCount) as NewVideoViewHolder).getVideoController().showLoading()
                            mPresenter?.getOutsideVideo((video?.video_token ?: null), playPosition)
                        }
                    }
                }
            }
        }
    }

    /**
     * Presenter callback for getOutsideVideo. It stores the result on the item, in the same place
     * getVideoUrlAndPlay reads from, so later scrolls can play it without another request. It
     * plays only if that row is still the first fully visible one; in every other case the row's
     * controller gets loadFailed.
     */
    override fun playVideoByOutside(outsideVideo: OutsideVideo?, playPosition: Int) {
        if (activity != null) {
            if (playPosition < creativeVideoList.size) {
                if (VideoUtils.getPlayVideo(outsideVideo) == null) {
                    videoLoaded(playPosition)
                    return
                }
                if (!creativeVideoList[playPosition]?.marketing_guidance.isNullOrEmpty()
                        && !creativeVideoList[playPosition]?.marketing_guidance?.get(0)?.video_list.isNullOrEmpty()) {
                    creativeVideoList[playPosition]?.marketing_guidance?.get(0)?.video_list?.get(0)?.outsideVideo = outsideVideo
                } else {
                    creativeVideoList[playPosition]?.video_list?.get(0)?.outsideVideo = outsideVideo
                }
                // The list may have scrolled while the request was in flight, so the stored
                // position is checked again against the current first playable row.
                if (getPlayPosition() == playPosition) {
                    playVideo(playPosition, VideoUtils.getPlayVideo(outsideVideo)?.url)
                } else {
                    videoLoaded(playPosition)
                }
                timber.log.Timber.e("请求外链成功 playPosition = $playPosition")
                return
            }
        }
        videoLoaded(playPosition)
    }

    /**
     * 检测可播放区域
     */
    private fun checkPlayVideo() {
        // Rows without an rl_video view give null from findViewById, and isPlayRange rejects them.
        videoPositionList.clear()
        for (index in 0 until rv_creative.childCount) {
            val view: View = rv_creative.getChildAt(index)
            if (isPlayRange(view.findViewById(R.id.rl_video), rv_creative)) {
                // Header rows give negative positions after the offset is removed, and those are
                // skipped.
                val position = rv_creative.getChildAdapterPosition(view) - creativeVideoListAdapter.headerLayoutCount
                if (position >= 0 && !videoPositionList.contains(position)) {
                    videoPositionList.add(position)
                }
            }
        }
    }

    /**
     * True only when the child lies fully inside the list vertically, compared by on-screen top
     * coordinates. With the list at y=100 and 1000 high, a 300-high child qualifies when its top
     * is between 100 and 800.
     */
    private fun isPlayRange(childView: View?, listView: View?): Boolean {
        if (childView == null || listView == null) return false
        val childViewLocation = IntArray(2)
        childView.getLocationOnScreen(childViewLocation)
        val listViewLocation = IntArray(2)
        listView.getLocationOnScreen(listViewLocation)

        return childViewLocation[1] >= listViewLocation[1] && childViewLocation[1] <= listViewLocation[1] + listView.getHeight() - childView.getHeight()
    }

    /**
     * Ignores -1, blank URLs and rows whose holder is not currently laid out. It then moves the
     * tracked player to this row's IjkVideoView and starts it muted, with a center crop.
     */
    private fun playVideo(playPosition: Int, url: String?) {
        if (playPosition == -1) {
            return
        }
        if (url.isNullOrBlank()) {
            return
        }
        if (rv_creative.findViewHolderForAdapterPosition(playPosition + creativeVideoListAdapter.headerLayoutCount) !is BaseViewHolder) {
            return
        }
        val holder: BaseViewHolder? = rv_creative.findViewHolderForAdapterPosition(playPosition + creativeVideoListAdapter.headerLayoutCount) as BaseViewHolder?
        currentPlayView = holder?.getView(R.id.rl_video)
        // Removes the listener from the previous row's player, so the old view no longer holds a
        // callback that writes to the shared ijkVideoView field.
        ijkVideoView?.clearOnVideoViewStateChangeListeners()
        ijkVideoView = holder?.getView<IjkVideoView?>(R.id.player)
        ijkVideoView?.setUrl(url)
        // Keeps the autoplay muted while preparing, prepared, buffering or buffered.
        ijkVideoView?.addOnVideoViewStateChangeListener(object : OnVideoViewStateChangeListener {
            override fun onPlayerStateChanged(playerState: Int) {}
            override fun onPlayStateChanged(playState: Int) {
                if (playState == IjkVideoView.STATE_PREPARING
                        || playState == IjkVideoView.STATE_PREPARED
                        || playState == IjkVideoView.STATE_BUFFERING
                        || playState == IjkVideoView.STATE_BUFFERED) {
                    ijkVideoView?.setMute(true)
                }
            }
        })
        ijkVideoView?.setScreenScale(IjkVideoView.SCREEN_SCALE_CENTER_CROP)
        ijkVideoView?.start()
        // Set after start, so jumpCreativeBlogDetail can pass this row's playback position on to
        // the detail screen.
        currentPlayIndex = playPosition
    }

    /**
     * First fully visible data position, or -1 when none is visible.
     */
    private fun getPlayPosition(): Int {
        if (videoPositionList.size == 0)
            return -1
        return videoPositionList[0]
    }

    /**
     * Last fully visible data position, or -1 when none is visible.
     */
    private fun getLastPlayPosition(): Int {
        if (videoPositionList.size == 0)
            return -1
        return videoPositionList[videoPositionList.size - 1]
    }

    private fun videoResume() {
        ijkVideoView?.resume()
    }

    private fun videoPause() {
        ijkVideoView?.pause()
    }

    /**
     * Despite its name, this puts the row's NewVideoViewHolder controller into its loadFailed
     * state; rows that are off screen or use another holder type are skipped.
     */
    private fun videoLoaded(playPosition: Int) {
        if (rv_creative.findViewHolderForAdapterPosition(playPosition + creativeVideoListAdapter.headerLayoutCount) is NewVideoViewHolder) {
            (rv_creative.findViewHolderForAdapterPosition(playPosition + creativeVideoListAdapter.headerLayoutCount) as NewVideoViewHolder).getVideoController().loadFailed()
        }
    }

    /**
     * Pauses the tracked player when the fragment is hidden inside a pager and resumes it when
     * shown; it does nothing if no player has been started.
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
     * Releases the player before the base class tears the view down, and drops the reference so no
     * callback reaches a destroyed fragment.
     */
    override fun onDestroy() {
        ijkVideoView?.release()
        ijkVideoView?.clearOnVideoViewStateChangeListeners()
        ijkVideoView = null
        super.onDestroy()
    }

    override fun setData(data: Any?) {

    }

    override fun getLoadPageView(): LoadPageView {
        return load_page_view
    }

    override fun showLoading() {
        load_page_view.loading()
    }

    override fun hideLoading() {
        load_page_view.loaded()
        srl_creative.setRefreshing(false)
    }

    /**
     * Always stores the new request so the first lazy load uses it. The list is reloaded only when
     * data has already been loaded once. Null or empty values are ignored.
     */
    @Subscriber(tag = "creative_list_click_filter")
    fun clickFilter(filterEvent: CreativeListFilterEvent?) {
        if (filterEvent?.value == null || filterEvent.value.isEmpty()) {
            return
        }
        creativeListRequest = ALKUtils.getCreativeListRequest(filterEvent.value)
        if (!isDataLoaded) {
            return
        }
        showLoading()
        onRefresh()
    }

    @Subscriber(tag = "creative_list_scroll_to_top")
    fun scrollToTop(position: String) {
        rv_creative.scrollToPosition(0)
    }

    /**
     * Offset 0 means the header is back at the top. If it was away and a row other than 0 is
     * playing, that player is released and the play decision runs again. Any nonzero offset only
     * records that the header has moved away.
     */
    @Subscriber(tag = "creativeListOffsetChanged")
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

    @Subscriber(tag = "creativeBootHeaderEntry")
    fun refreshFavorite(creative: Creative?) {
        creative ?: return
        for (creativeVideo in creativeVideoList) {
            if (creative.id == creativeVideo?.id) {
                creativeVideo?.is_favorite = creative.is_favorite
                break
            }
        }

    }
}
