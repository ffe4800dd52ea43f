/*
 * Shows a paged list of creatives whose kind comes from the "type" argument, loading it only when
 * the lazy-load base asks. Dagger fills the adapter and the creative list before any view work.
 * lazyLoadData wires the RecyclerView, swipe refresh and load-more, then asks the presenter for
 * the first page. Both swipe refresh and the first load call getFavoriteCreative(true), and
 * load-more calls loadMore(). Item clicks read creativeList by adapter position, and an event-bus
 * handler updates favorite flags in that same list.
 */
package com.weibo.wbalk.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.base.BaseLazyLoadFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.SimaStatisticHelper
import com.weibo.wbalk.app.utils.VideoUtils
import com.weibo.wbalk.di.component.DaggerMyFavoriteAndPraiseCreativeComponent
import com.weibo.wbalk.mvp.contract.MyFavoriteAndPraiseCreativeContract
import com.weibo.wbalk.mvp.model.entity.Creative
import com.weibo.wbalk.mvp.presenter.MyFavoriteAndPraiseCreativePresenter
import com.weibo.wbalk.mvp.ui.adapter.CreativeBlogListAdapter
import com.weibo.wbalk.widget.CommonLoadMoreView
import com.weibo.wbalk.widget.DividerItemDecoration
import com.weibo.wbalk.widget.LoadPageView
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_my_favorite_and_praise.*
import me.jessyan.autosize.utils.AutoSizeUtils
import org.simple.eventbus.Subscriber

class MyFavoriteAndPraiseCreativeFragment :
    BaseLazyLoadFragment<MyFavoriteAndPraiseCreativePresenter>(),
    MyFavoriteAndPraiseCreativeContract.View,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Click positions from this adapter index creativeList directly, so both must hold the same
     * items in the same order.
     */
    @Inject
    lateinit var blogListAdapter: CreativeBlogListAdapter

    @Inject
    lateinit var creativeList: MutableList<Creative>

    /**
     * Must run before lazyLoadData, because it fills both lateinit fields; reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerMyFavoriteAndPraiseCreativeComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_my_favorite_and_praise, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun setData(data: Any?) {
    }

    /**
     * Listeners and the load-more view are set on the adapter before it is attached. The
     * presenter's type is set before the first fetch so that request already uses it.
     */
    override fun lazyLoadData() {
        showLoading()
        blogListAdapter.setOnLoadMoreListener(loadMoreListener, rv_my_favorite_and_praise)
        blogListAdapter.setLoadMoreView(CommonLoadMoreView())
        blogListAdapter.setOnItemClickListener(itemClickListener)
        rv_my_favorite_and_praise.addItemDecoration(DividerItemDecoration(activity, 0, AutoSizeUtils.dp2px(activity, 8f), ArmsUtils.getColor(activity, R.color.creative_blog_item_divider_line)))
        rv_my_favorite_and_praise.layoutManager = LinearLayoutManager(activity)
        rv_my_favorite_and_praise.adapter = blogListAdapter
        srl_my_favorite_and_praise.setOnRefreshListener(this)
        mPresenter?.let {
            // A missing or null "type" argument falls back to "myFavorite".
            it.type = arguments?.getString("type") ?: "myFavorite"
            it.getFavoriteCreative(true)
        }
    }

    override fun onRefresh() {
        // The spinner is turned on here by hand; hideLoading turns it off when the presenter
        // finishes.
        srl_my_favorite_and_praise.isRefreshing = true
        mPresenter?.getFavoriteCreative(true)
    }

    /**
     * The adapter calls this when the list nears its end; the presenter decides which page comes
     * next.
     */
    private val loadMoreListener = object : BaseQuickAdapter.RequestLoadMoreListener {
        override fun onLoadMoreRequested() {
            mPresenter?.loadMore()
        }
    }

    private val itemClickListener = object : BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
            jumpCaseDetail(position)
        }
    }

    /**
     * A detached fragment has no activity to navigate from, so clicks are dropped. Positions at or
     * past the list size are ignored, e.g. size 5 and position 5 does nothing.
     */
    private fun jumpCaseDetail(position: Int) {
        if (activity == null) {
            return
        }
        if (position <  creativeList.size) {
            SimaStatisticHelper.sendSimaCustomEvent("my_fav_page", "click", creativeList[position]?.id, "creative_detail")
            // Items of this first-level type open the photo album; every other item opens the
            // detail page by id.
            if ("开机报头" == creativeList[position]?.type_first) {
                val imageList: ArrayList<String?> = ArrayList()
                // TYPE_3 items pass only the first video's cover as the image. Other items pass
                // each picture's bmiddle url, keeping nulls in place.
                if (creativeList[position]?.itemType == Creative.TYPE_3) {
                    imageList.add(creativeList[position]?.video_list?.get(0)?.cover?.url)
                }else {
                    creativeList[position]?.pic_list!!.forEach { pic ->
                        imageList.add(pic?.bmiddle?.url)
                    }
                }
                try {
                    val activityOptionsCompat: ActivityOptionsCompat?
                    val targetView = blogListAdapter.getViewByPosition(rv_my_favorite_and_praise, position, R.id.cv_banner)
                    // Scales up from the view's centre with a zero-size start, e.g. a 200×100 view
                    // starts at (100, 50).
                    activityOptionsCompat = targetView?.let { ActivityOptionsCompat.makeScaleUpAnimation(targetView, targetView.width / 2, targetView.height / 2, 0, 0) }
                    val postcard = ARouter.getInstance().build("/native/PhotoAlbumActivity").withStringArrayList("image_list", imageList).withString("from", "bootHeader").withBoolean("can_share", true).withParcelable("creative", creativeList[position]).withOptionsCompat(activityOptionsCompat)
                    if (creativeList[position]?.itemType == Creative.TYPE_3) {
                        postcard.withString("type", "video")
                            .withString("videoUrl", VideoUtils.getVideoUrl(creativeList[position]?.video_list?.get(0)))
                            .withString("videoToken", creativeList[position]?.video_list?.get(0)?.video_token)
                    }
                    postcard.navigation()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                    // Open the album again without the scale-up options and use a plain enter animation
                    val postcard = ARouter.getInstance().build("/native/PhotoAlbumActivity").withStringArrayList("image_list", imageList).withString("from", "bootHeader").withBoolean("can_share", true).withParcelable("creative", creativeList[position])
                    if (creativeList[position]?.itemType == Creative.TYPE_3) {
                        postcard.withString("type", "video")
                            .withString("videoUrl", VideoUtils.getVideoUrl(creativeList[position]?.video_list?.get(0)))
                            .withString("videoToken", creativeList[position]?.video_list?.get(0)?.video_token)
                    }
                    postcard.navigation()
                    // Called after navigation starts so the album slides in with album_enter_anim
                    // instead of the scale-up.
                    activity?.overridePendingTransition(R.anim.album_enter_anim, 0)
                }

            } else {
                ARouter.getInstance().build("/originality/view").withString("id", creativeList[position]?.id).navigation()
            }
        }
    }

    override fun getLoadPageView(): LoadPageView {
        return load_page_view
    }

    override fun showLoading() {
        load_page_view.loading()
    }

    /**
     * Clears both the page overlay and the swipe spinner, so one call ends either the first load
     * or a refresh.
     */
    override fun hideLoading() {
        load_page_view.loaded()
        srl_my_favorite_and_praise.isRefreshing = false
    }

    /**
     * Receives Creative events posted with this tag. The first list item with the same id copies
     * the event's is_favorite flag, and a null event is ignored.
     */
    @Subscriber(tag = "creativeBootHeaderEntry")
    fun refreshFavorite(creative: Creative?) {
        creative?.let {
            for (item in creativeList) {
                if (it.id == item?.id) {
                    item?.is_favorite = it.is_favorite
                    break
                }
            }
        }
    }
}
