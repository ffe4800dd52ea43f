/*
 * Shows a lazily loaded two-column grid of creatives with a footer button to the main tab screen,
 * and on Wi-Fi autoplays up to two muted videos from the grid. lazyLoadData wires the adapter,
 * scroll and refresh listeners and asks the presenter for data. Each scroll runs
 * getVideoUrlAndPlay, which calls checkPlayVideo to choose positions, releases players that left
 * the screen, then either plays a known URL or asks the presenter for an outside link, which comes
 * back through playVideoByOutside. The three collections are keyed by creativeList index, and
 * adapter position equals that index plus headerLayoutCount.
 */
package com.weibo.wbalk.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.base.BaseLazyLoadFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.DeviceUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.app.AlkApplication
import com.weibo.wbalk.app.utils.SimaStatisticHelper
import com.weibo.wbalk.app.utils.VideoUtils
import com.weibo.wbalk.app.utils.videocache.HttpProxyCacheServer
import com.weibo.wbalk.di.component.DaggerHotBootHeaderComponent
import com.weibo.wbalk.mvp.contract.HotBootHeaderContract
import com.weibo.wbalk.mvp.model.entity.Creative
import com.weibo.wbalk.mvp.model.entity.OutsideVideo
import com.weibo.wbalk.mvp.presenter.HotBootHeaderPresenter
import com.weibo.wbalk.mvp.ui.adapter.HotBootHeaderAdapter
import com.weibo.wbalk.mvp.ui.holder.NewVideoViewHolder
import com.weibo.wbalk.widget.LoadPageView
import com.weibo.wbalk.widget.videoplayer.listener.OnVideoViewStateChangeListener
import com.weibo.wbalk.widget.videoplayer.player.IjkVideoView
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_boot_header.*
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import timber.log.Timber

class HotBootHeaderFragment : BaseLazyLoadFragment<HotBootHeaderPresenter>(), HotBootHeaderContract.View,
    SwipeRefreshLayout.OnRefreshListener {

    @Inject
    lateinit var hotBootHeaderAdapter: HotBootHeaderAdapter

    /**
     * Read directly by index in every click, play and favorite path, so its indices must match the
     * grid items after the header offset.
     */
    @Inject
    lateinit var creativeList: List<Creative>
    /**
     * Set in lazyLoadData before the scroll listener is attached; getVideoUrlAndPlay dereferences
     * it with !!, so playback must not run before lazyLoadData.
     */
    private var proxyCacheServer: HttpProxyCacheServer? = null
    /**
     * Stays null until lazyLoadData inflates the footer, so a count arriving earlier is dropped by
     * the safe call in showCreativePicListSize.
     */
    private var btnGo: Button? = null

    /**
     * Rebuilt from scratch by checkPlayVideo on every scroll and never holds more than two
     * entries.
     */
    private val currentPlayIndexList = mutableListOf<Int>() //当前播放的位置集合
    /**
     * Holds the rl_video container of each started item, which isPlayRange uses to decide whether
     * it is still on screen; an entry here also stops getVideoUrlAndPlay from starting that
     * position again.
     */
    private val currentPlayViews = HashMap<Int, View?>()
    /**
     * Entries are added only by playVideo and removed in getVideoUrlAndPlay once released, so the
     * lifecycle methods reach only live players.
     */
    private val ijkVideoViews = HashMap<Int, IjkVideoView?>()

    private val itemClickListener = object : BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            jumpCreativeDetail(position)
        }
    }

    /**
     * RecyclerView also calls onScrolled with zero deltas after a layout pass, so autoplay can
     * start before the user scrolls.
     */
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            getVideoUrlAndPlay()
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerHotBootHeaderComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {}

    override fun setData(data: Any?) {}

    /**
     * Runs once on first visibility: shows the loader, gets the proxy cache, builds the footer,
     * binds the grid and refresh layout, then requests hot ads and the creative count.
     */
    override fun lazyLoadData() {
        showLoading()
        proxyCacheServer = AlkApplication.getInstance().getProxy(activity)

        val footerView = layoutInflater.inflate(R.layout.footer_hot_boot_header, null, false)
        btnGo = footerView.findViewById(R.id.btn_go)

        // Opens the main tab screen on item 3, posts 1 under the "jump_creative_list" tag, then
        // finishes the host activity with a slide transition.
        btnGo?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ARouter.getInstance()
                    .build("/native/MainTabActivity")
                    .withInt("homeCurrentItem", 3)
                    .navigation()
                EventBus.getDefault().post(1, "jump_creative_list")
                activity?.finish()
                activity?.overridePendingTransition(R.anim.translate_right_to_center, R.anim.translate_center_to_left)
            }

        })

        hotBootHeaderAdapter.addFooterView(footerView)
        hotBootHeaderAdapter.onItemClickListener = itemClickListener
        rv_boot_header.addOnScrollListener(onScrollListener)
        rv_boot_header.layoutManager = GridLayoutManager(activity, 2)
        rv_boot_header.adapter = hotBootHeaderAdapter

        srl_boot_header.setOnRefreshListener(this)

        mPresenter?.getHotAD() //热门广告

        mPresenter?.getCreativePicList() //头部底部的一个创意数量
    }

    /**
     * The spinner is cleared at once, and only the hot ads are reloaded, not the footer count.
     */
    override fun onRefresh() {
        srl_boot_header.isRefreshing = false
        mPresenter?.getHotAD() //热门广告
    }

    /**
     * Opens the album screen for a clicked item; positions at or beyond the list size do nothing,
     * and types other than TYPE_8 and TYPE_3 only send the statistic event.
     */
    private fun jumpCreativeDetail(position: Int) {
        if (activity == null) return

        if (position < creativeList.size) {
            val creative = creativeList[position]
            SimaStatisticHelper.sendSimaCustomEvent("hot_ads_list_page",
                "click", creative?.id, "creative_detail")
            val creativeType = creativeList[position]?.itemType
            if (creativeType != null &&
                creativeType == Creative.TYPE_8
            ) {
                val picList = creativeList[position]?.pic_list
                if (picList != null && picList!!.isNotEmpty()) {
                    // Null bmiddle URLs are still added, so the list length always equals the
                    // number of pictures.
                    val urlList = ArrayList<String?>()
                    for (picItem in picList!!) {
                        val url = picItem?.bmiddle?.url
                        urlList.add(url)
                    }

                    // If building or navigating throws IllegalArgumentException, the catch opens
                    // the same route without the scale-up options and applies the album enter
                    // animation instead.
                    try {
                        val itemRootView = hotBootHeaderAdapter.getViewByPosition(
                            rv_boot_header,
                            position,
                            R.id.cv_boot_header
                        )
                        var optionsCompat: ActivityOptionsCompat? = null
                        if (itemRootView != null) {
                            optionsCompat =
                                ActivityOptionsCompat.makeScaleUpAnimation(itemRootView, itemRootView!!.width / 2, itemRootView!!.height / 2, 0, 0)
                        }
                        ARouter.getInstance().build("/native/PhotoAlbumActivity")
                            .withStringArrayList("image_list", urlList)
                            .withString("from", "bootHeader")
                            .withBoolean("can_share", true)
                            .withParcelable("creative", creativeList[position])
                            .withOptionsCompat(optionsCompat)
                            .navigation()
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                        ARouter.getInstance().build("/native/PhotoAlbumActivity")
                            .withString("from", "bootHeader")
                            .withBoolean("can_share", true)
                            .withStringArrayList("image_list", urlList)
                            .withParcelable("creative", creativeList[position])
                            .navigation()
                        activity?.overridePendingTransition(R.anim.album_enter_anim, 0)
                    }
                }
            } else if (creativeList[position]?.itemType == Creative.TYPE_3) {
                //视频跳转播放
                if (creativeList[position]?.video_list != null && creativeList[position]?.video_list!!.isNotEmpty()) {
                    // Cover images form the album list, while the URL and token of the first video
                    // are passed separately for video mode.
                    val urlList = ArrayList<String?>()
                    for (videoItem in creativeList[position]?.video_list!!) {
                        val url = videoItem?.cover?.url
                        urlList.add(url)
                    }

                    try {
                        val itemRootView = hotBootHeaderAdapter.getViewByPosition(
                            rv_boot_header,
                            position,
                            R.id.cv_boot_header
                        )
                        var optionsCompat: ActivityOptionsCompat? = null
                        if (itemRootView != null) {
                            optionsCompat =
                                ActivityOptionsCompat.makeScaleUpAnimation(itemRootView, itemRootView!!.width / 2, itemRootView!!.height / 2, 0, 0)
                        }
                        val postcard = ARouter.getInstance().build("/native/PhotoAlbumActivity")
                            .withStringArrayList("image_list", urlList)
                            .withString("from", "bootHeader")
                            .withBoolean("can_share", true)
                            .withString("type", "video")
                            .withString(
                                "videoUrl",
                                VideoUtils.getVideoUrl(creativeList[position]?.video_list?.get(0))
                            )
                            .withString(
                                "videoToken",
                                creativeList[position]?.video_list?.get(0)?.video_token
                            )
                            .withParcelable("creative", creativeList[position])
                        postcard.withOptionsCompat(optionsCompat)

                        // A position that is autoplaying here passes its player's current playback
                        // position.
                        if (ijkVideoViews[position] != null) {
                            postcard.withLong(
                                "videoCurrentPosition",
                                ijkVideoViews[position]?.currentPosition!!
                            )
                        }

                        postcard.navigation()
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()

                        val postcard = ARouter.getInstance().build("/native/PhotoAlbumActivity")
                            .withStringArrayList("image_list", urlList)
                            .withString("from", "bootHeader")
                            .withBoolean("can_share", true)
                            .withString("type", "video")
                            .withString(
                                "videoUrl",
                                VideoUtils.getVideoUrl(creativeList[position]?.video_list?.get(0))
                            )
                            .withString(
                                "videoToken",
                                creativeList[position]?.video_list?.get(0)?.video_token
                            )
                            .withParcelable("creative", creativeList[position])
                        // Same extra as in the try branch, so both routes carry the playback
                        // position.
                        if (ijkVideoViews[position] != null) {
                            postcard.withLong(
                                "videoCurrentPosition",
                                ijkVideoViews[position]?.currentPosition!!
                            )
                        }

                        postcard.navigation()
                        activity?.overridePendingTransition(R.anim.album_enter_anim, 0)
                    }
                }
            }
        }
    }

    /**
     * Reconciles players with the chosen positions; it runs on every scroll event and does nothing
     * off Wi-Fi.
     */
    private fun getVideoUrlAndPlay() {
        // The synthetic view reference is null once the fragment's view is gone.
        if (rv_boot_header == null) return

        //wifi下才自动播放视频
        if (DeviceUtils.isWifiOpen(activity)) {
            checkPlayVideo()

            // Removals are gathered and applied after the loop, because removing from a HashMap
            // while iterating its keys throws ConcurrentModificationException.
            val removeIndexList = mutableListOf<Int>()
            for (key in ijkVideoViews.keys) {
                if (ijkVideoViews.get(key) != null) {

                    //既不在播放集合也不在可见区域，停止播放释放
                    if (!currentPlayIndexList.contains(key) && !isPlayRange(
                            currentPlayViews.get(key),
                            rv_boot_header
                        )
                    ) {
                        ijkVideoViews.get(key)?.release()
                        removeIndexList.add(key)
                    } else if (!rv_boot_header.canScrollVertically(1) && !currentPlayIndexList.contains(key)) {
                        //滑动到底部也停止播放
                        ijkVideoViews.get(key)?.release()
                        removeIndexList.add(key)
                        Timber.e("滑动到底部")
                    }
                }
            }

            //释放后更新数据状态
            for (index in removeIndexList) {
                ijkVideoViews.get(index)?.clearOnVideoViewStateChangeListeners()
                ijkVideoViews.put(index, null)
                ijkVideoViews.remove(index)

                currentPlayViews.put(index, null)
                currentPlayViews.remove(index)
            }

            // With an empty list this is 0..-1 and the loop body never runs.
            val indices = IntRange(0, currentPlayIndexList.size - 1)
            for (i in indices) {
                val playPosition = currentPlayIndexList[i]
                // Positions that already have a tracked view are playing, so they are skipped
                // rather than restarted.
                if (currentPlayViews.get(playPosition) == null) {
                    // The check for negative positions covers children whose adapter position
                    // minus the header count falls below zero.
                    if (playPosition >= 0 && creativeList[playPosition]?.video_list != null
                        && !creativeList[playPosition]?.video_list!!.isEmpty()
                    ) {
                        val videoItem = creativeList[playPosition]?.video_list!!.get(0)
                        val url = VideoUtils.getVideoUrl(videoItem)
                        //有地址时直接播放，除非未缓存且外链已失效需要重新请求
                        var directPlay = !url.isNullOrBlank()
                        // Example: URL present, not cached, token present and the stored outside
                        // video missing or expired gives directPlay false and a fresh request.
                        // Without a token it plays directly even when uncached.
                        if (directPlay && !proxyCacheServer!!.isCached(url) && !videoItem?.video_token.isNullOrBlank()) {
                            val currentPlayVideo =
                                VideoUtils.getPlayVideo(videoItem?.outsideVideo)
                            if (currentPlayVideo == null || !VideoUtils.isVideoValid(
                                    currentPlayVideo!!.expires
                                )
                            ) {
                                directPlay = false
                            }
                        }
                        if (directPlay) {
                            Timber.e("直接播放 playPosition = $playPosition")
                            playVideo(
                                playPosition,
                                VideoUtils.getVideoUrl(videoItem)
                            )
                        } else {
                            // No usable URL and no token leaves nothing to request, so this
                            // position is skipped.
                            if (videoItem?.video_token.isNullOrBlank()) {
                                continue
                            }

                            Timber.e("请求外链 playPosition = $playPosition")
                            // A loading state is shown only on a laid-out NewVideoViewHolder;
                            // otherwise the loop stops and no request is sent for this or any
                            // later position.
                            if (rv_boot_header.findViewHolderForAdapterPosition(playPosition + hotBootHeaderAdapter.headerLayoutCount)
                                is NewVideoViewHolder
                            ) {
                                val newVideoViewHolder =
                                    rv_boot_header.findViewHolderForAdapterPosition(playPosition + hotBootHeaderAdapter.headerLayoutCount)
                                (newVideoViewHolder as NewVideoViewHolder).videoController.showLoading()
                            } else {
                                break
                            }

                            // The result returns through playVideoByOutside with the same
                            // playPosition.
                            mPresenter?.getOutsideVideo(videoItem?.video_token, playPosition)
                        }
                    }
                }
            }
        }
    }

    /**
     * At the bottom of the list the last one or two items are chosen by list size: 8 items gives
     * indices 7 and 6, 7 items gives only 6, matching a two-column last row. Otherwise the first
     * two laid-out children whose rl_video is fully visible are chosen in child order.
     */
    private fun checkPlayVideo() {
        //重新计算当前应播放的位置，最多两个
        currentPlayIndexList.clear()

        //滑动到底部
        if (!rv_boot_header.canScrollVertically(1)) {
            if (creativeList.size > 0) {
                if (creativeList.size % 2 == 0) {
                    currentPlayIndexList.add(creativeList.size - 1)
                    currentPlayIndexList.add(creativeList.size - 2)
                } else {
                    currentPlayIndexList.add(creativeList.size - 1)
                }
            }
        } else {
            val childCount = rv_boot_header.childCount
            val indices = IntRange(0, childCount - 1)
            for (i in indices) {
                val childView = rv_boot_header.getChildAt(i)
                // Children without an rl_video view pass null to isPlayRange and are never chosen.
                if (isPlayRange(childView?.findViewById(R.id.rl_video), rv_boot_header) && childView != null) {
                    val currentPlayView = rv_boot_header.getChildAdapterPosition(childView)
                    val position = currentPlayView - hotBootHeaderAdapter.headerLayoutCount
                    if (currentPlayIndexList.size < 2) {
                        currentPlayIndexList.add(position)
                    }
                }
            }
        }
    }

    /**
     * Vertical check only: the child must lie fully inside the parent. With the parent's top at
     * 200, height 1000 and a child 300 tall, the child's top must be between 200 and 900.
     */
    private fun isPlayRange(childView: View?, parentView: View?): Boolean {
        if (childView != null && parentView != null) {
            val viewLocation = IntArray(2)
            childView.getLocationOnScreen(viewLocation)
            val parentLocation = IntArray(2)
            parentView.getLocationOnScreen(parentLocation)

            return viewLocation[1] >= parentLocation[1] &&
                    viewLocation[1] <= parentLocation[1] + parentView.height - childView.height
        }

        return false
    }

    /**
     * Returns early on -1, a blank URL, or when no holder is laid out at that adapter position;
     * otherwise it records the container and player before starting, so later scrolls can find and
     * release them.
     */
    private fun playVideo(playPosition: Int, url: String?) {
        if (playPosition == -1) return
        if (url.isNullOrBlank()) return

        if (rv_boot_header.findViewHolderForAdapterPosition(playPosition + hotBootHeaderAdapter.headerLayoutCount)
            is BaseViewHolder
        ) {
            val helper = rv_boot_header.findViewHolderForAdapterPosition(playPosition + hotBootHeaderAdapter.headerLayoutCount) as BaseViewHolder

            val rl_video = helper.getView<View>(R.id.rl_video)
            currentPlayViews.put(playPosition, rl_video)

            //播放
            val ijkPlayerView = helper.getView<IjkVideoView>(R.id.video_item)
            ijkVideoViews.put(playPosition, ijkPlayerView)

            ijkPlayerView?.setUrl(url)
            // Earlier listeners are cleared first, so a reused player holds only this one.
            ijkPlayerView?.clearOnVideoViewStateChangeListeners()
            ijkPlayerView?.addOnVideoViewStateChangeListener(object : OnVideoViewStateChangeListener {
                override fun onPlayerStateChanged(playerState: Int) {
                }

                // The listener looks the player up by position, so muting is skipped once that
                // entry has been removed.
                override fun onPlayStateChanged(playState: Int) {
                    if (playState == IjkVideoView.STATE_PREPARED || playState == IjkVideoView.STATE_BUFFERED) {
                        ijkVideoViews.get(playPosition)?.setMute(true)
                    }
                }
            })

            ijkPlayerView?.setScreenScale(IjkVideoView.SCREEN_SCALE_CENTER_CROP)
            ijkPlayerView?.start()
        }
    }

    /**
     * Resumes every tracked player; entries whose value is null are skipped by the safe call.
     */
    private fun videoResume() {
        if (!ijkVideoViews.isEmpty()) {
            for (key in ijkVideoViews.keys) {
                ijkVideoViews.get(key)?.resume()
            }
        }
    }

    /**
     * Pauses every tracked player without releasing it, so resuming can continue playback.
     */
    private fun videoPause() {
        if (!ijkVideoViews.isEmpty()) {
            for (key in ijkVideoViews.keys) {
                ijkVideoViews.get(key)?.pause()
            }
        }
    }

    /**
     * Hiding the fragment without pausing it, as in a pager, also pauses or resumes the videos.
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
     * Players are released before the superclass tears down the fragment.
     */
    override fun onDestroy() {
        if (!ijkVideoViews.isEmpty()) {
            for (item in ijkVideoViews.entries) {
                item?.value?.release()
                item?.value?.clearOnVideoViewStateChangeListeners()
            }
        }
        super.onDestroy()
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_boot_header, container, false)
    }

    override val loadPageView: LoadPageView
        get() = load_page_view

    /**
     * Called with the creative count requested in lazyLoadData; it updates the footer button
     * label.
     */
    override fun showCreativePicListSize(listSize: Int) {
        btnGo?.setText("查看更多精彩创意 ( $listSize)")
    }

    /**
     * Handles the outside-link result. A usable link is stored on the first video item so later
     * scrolls can play it directly while unexpired, and it plays only if the position is still
     * chosen. Every other outcome marks the item's controller as failed.
     */
    override fun playVideoByOutside(outsideVideo: OutsideVideo?, playPosition: Int) {
        if (activity == null) {
            videoLoaded(playPosition)
            return
        }
        //缓存外链对象
        if (playPosition < creativeList.size &&
            VideoUtils.getPlayVideo(outsideVideo) != null
        ) {
            creativeList[playPosition]?.video_list?.get(0)?.outsideVideo = outsideVideo

            if (currentPlayIndexList.contains(playPosition)) {
                val playVideo = VideoUtils.getPlayVideo(outsideVideo)
                playVideo(playPosition, playVideo!!.url)
            } else {
                videoLoaded(playPosition)
            }
            Timber.e("请求外链成功 playPosition = $playPosition")
        } else {
            videoLoaded(playPosition)
        }
    }

    /**
     * Despite the name, it shows the failed state on the item's NewVideoViewHolder, when one is
     * laid out at that position.
     */
    private fun videoLoaded(playPosition: Int) {
        if (rv_boot_header.findViewHolderForAdapterPosition(playPosition + hotBootHeaderAdapter.headerLayoutCount)
            is NewVideoViewHolder
        ) {
            val newVideoViewHolder =
                rv_boot_header.findViewHolderForAdapterPosition(playPosition + hotBootHeaderAdapter.headerLayoutCount)
            (newVideoViewHolder as NewVideoViewHolder).videoController.loadFailed()
        }
    }

    override fun showLoading() {
        load_page_view.loading()
    }

    /**
     * Also stops the refresh spinner, so a completed load ends both indicators.
     */
    override fun hideLoading() {
        load_page_view.loaded()
        srl_boot_header.isRefreshing = false
    }

    /**
     * Copies the favorite flag of a posted creative onto the first list entry with the same id;
     * the adapter is not notified here.
     */
    @Subscriber(tag = "creativeBootHeaderEntry")
    fun refreshFavorite(curCreative: Creative?) {
        if (curCreative != null) {
            for (creative in creativeList) {
                if (curCreative!!.id == creative?.id) {
                    creative?.is_favorite = curCreative!!.is_favorite
                    break
                }
            }
        }
    }
}
