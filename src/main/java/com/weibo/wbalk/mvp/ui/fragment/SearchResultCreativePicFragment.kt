/*
 * Shows creative search results as a two-column staggered image grid, fetched from the injected
 * presenter ten items per page. lazyLoadData builds the adapter and listeners, reads the keyword
 * from the hosting activity and requests page one. The presenter answers through showCreativePic,
 * which replaces or appends items depending on mCurrentPage. The refresh, load-more and search
 * paths share the paging fields, and resetListView runs before a new query is fetched. Tapping an
 * item opens either a photo album or a detail route.
 */
package com.weibo.wbalk.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.base.BaseLazyLoadFragment
import com.jess.arms.di.component.AppComponent
import com.weibo.wbalk.R
import com.weibo.wbalk.di.component.DaggerFragmentComponent
import com.weibo.wbalk.mvp.contract.SearchResultCaseContract
import com.weibo.wbalk.mvp.model.entity.Creative
import com.weibo.wbalk.mvp.presenter.SearchResultCasePresenter
import com.weibo.wbalk.mvp.ui.activity.SearchResultActivity
import com.weibo.wbalk.mvp.ui.adapter.ReferenceImageListAdapter
import com.weibo.wbalk.widget.CommonLoadMoreView
import com.weibo.wbalk.widget.LoadPageView
import kotlinx.android.synthetic.main.fragment_creative_reference_image_list.*

class SearchResultCreativePicFragment : BaseLazyLoadFragment<SearchResultCasePresenter>(), SearchResultCaseContract.View, BaseSearchResultFragment {

    // Sent with every request and replaced by search; lazyLoadData keeps it, so a sort chosen
    // before the first load still applies.
    private var sortType: String? = "release_time"
    private var keyword: String? = ""
    // Mirrors the adapter's items so that click positions can be resolved; it is cleared and
    // filled in step with setNewData and addData.
    var creativePicList: MutableList<Creative> = mutableListOf()
    private var creativePicListAdapter: ReferenceImageListAdapter? = null
    private var mCurrentPage = 1
    // Number of items now held, compared with TOTAL_COUNT to decide whether another page exists.
    private var mCurrentCount = 0
    // Total reported by the last non-empty response, starting at 0.
    private var TOTAL_COUNT =0
    // Set when a response comes back empty so that the next load-more retries the same page
    // instead of advancing.
    private var moreErr = false

    // Injection supplies mPresenter, which fetchCreativePicList needs before any request can go
    // out.
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerFragmentComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun lazyLoadData() {
        showLoading()
        creativePicListAdapter = ReferenceImageListAdapter(R.layout.item_reference_image_list)
        // Binding to rv_image lets the adapter fire loadMoreListener when the list scrolls near
        // its end.
        creativePicListAdapter?.setOnLoadMoreListener(loadMoreListener, rv_image)
        creativePicListAdapter?.setLoadMoreView(CommonLoadMoreView())
        creativePicListAdapter?.onItemClickListener =
                itemClickListener
        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        rv_image.layoutManager = manager
        rv_image.adapter = creativePicListAdapter
        srl_creative.setOnRefreshListener(onRefreshListener)
        // When there is no activity, keyword becomes null, which overwrites any keyword stored
        // earlier by search.
        val act = activity as SearchResultActivity?
        keyword = act?.keyword
        fetchCreativePicList()
    }


    private var itemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
        jumpCreativePicDetail(position)
    }

    private fun jumpCreativePicDetail(position: Int){
        activity?.let {
            // Positions past the mirrored list are ignored.
            if (position < creativePicList.size) {
                // Boot header creatives open in the photo album, others open the creative detail page
                if ("开机报头" == creativePicList[position]?.type_first) {

                    val picPaths: MutableList<String?> = ArrayList()
                    // Collects the bmiddle URL of each picture; pic_list must be non-null here.
                    for (creativePic in creativePicList[position]?.pic_list!!)
                        picPaths.add(creativePic?.bmiddle?.url)

                    try {
                        // The scale-up animation starts from the centre of the tapped card, but
                        // only when that view is found; otherwise options stays null.
                        val view = creativePicListAdapter?.getViewByPosition(rv_image, position, R.id.cv_item_case_rank_list)
                        var options: ActivityOptionsCompat? = null
                        if (view != null) {
                            options = ActivityOptionsCompat.makeScaleUpAnimation(view, view.width / 2, view.height / 2, 0, 0)
                        }

                        ARouter.getInstance().build("/native/PhotoAlbumActivity")
                                .withStringArrayList("image_list", (picPaths as ArrayList<String?>))
                                .withString("from", "bootHeader")
                                .withBoolean("can_share", true)
                                .withParcelable("creative", creativePicList[position])
                                .withOptionsCompat(options)
                                .navigation()
                        } catch (e: IllegalArgumentException) {
                            // The fallback navigates without options and instead applies the album
                            // enter animation through overridePendingTransition.
                            e.printStackTrace()
                            ARouter.getInstance().build("/native/PhotoAlbumActivity")
                                .withString("from", "bootHeader")
                                .withBoolean("can_share", true)
                                .withStringArrayList("image_list", (picPaths as ArrayList<String?>))
                                .withParcelable("creative", creativePicList[position])
                                .navigation()
                        activity?.overridePendingTransition(R.anim.album_enter_anim, 0)
                    }
                } else {
                    // Every other type opens the detail route, keyed only by the creative's id.
                    ARouter.getInstance()
                        .build("/originality/view")
                        .withString("id", creativePicList[position]?.id)
                        .navigation()
                }
            }
        }
    }


    var onRefreshListener =
            SwipeRefreshLayout.OnRefreshListener {
                // Resetting first sets mCurrentPage to 1, so the response replaces the list
                // instead of appending to it.
                resetListView()
                fetchCreativePicList()
            }


    var loadMoreListener =
            BaseQuickAdapter.RequestLoadMoreListener {
                // Paging stops once every item is held; loadMoreEnd(true) hides the end view when
                // the total is 10 or fewer, for example a total of 8.
                if (mCurrentCount >= TOTAL_COUNT) {
                    creativePicListAdapter?.loadMoreEnd((TOTAL_COUNT > 10).not())
                } else {
                    // After a failure the page is not advanced: if page 3 came back empty, the
                    // retry asks for page 3 again.
                    if (!moreErr) {
                        mCurrentPage += 1
                    }
                    fetchCreativePicList()
                }
            }


    // The passed data is ignored; this only refetches the current page.
    override fun setData(data: Any?) {
        fetchCreativePicList()
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_creative_reference_image_list, container, false)
    }


    private fun fetchCreativePicList() {
        // The error flag is cleared before each request, so only the newest response decides
        // whether the next load-more advances.
        this.moreErr = false
        mPresenter?.getCreativePic(keyword, 10, mCurrentPage, sortType)
    }

    private fun resetListView(){
        mCurrentPage = 1
        mCurrentCount = 0
        creativePicList.clear()
        creativePicListAdapter?.setNewData(creativePicList)
        // Load-more stays off until a first page arrives and showCreativePic turns it back on.
        creativePicListAdapter?.setEnableLoadMore(false)
    }


    override fun search(keyword: String?, sortType: String?) {
        this.sortType = sortType
        this.keyword = keyword

        // Before the lazy load has run, the arguments are only stored; lazyLoadData then fetches
        // with them.
        if (!this.isDataLoaded) {
            return
        }

        resetListView()
        showLoading()
        fetchCreativePicList()
    }


    override fun showCreativePic(data: List<Creative>?, total: Int) {
        // Null or empty data counts as a load-more failure even on page one, and TOTAL_COUNT keeps
        // its previous value.
        if (data.isNullOrEmpty()) {
            creativePicListAdapter?.loadMoreFail()
            moreErr = true
        } else {
            TOTAL_COUNT = total
            // Page one replaces both the adapter data and the mirror, re-enables load-more and
            // scrolls back to the top.
            if (mCurrentPage == 1) {
                creativePicListAdapter?.setNewData(data)
                creativePicList.clear()
                creativePicList.addAll(data)
                mCurrentCount = creativePicList.size
                creativePicListAdapter?.setEnableLoadMore(true)
                rv_image.scrollToPosition(0)
            } else{
                // Later pages are appended to both lists, so positions stay aligned for click
                // handling.
                creativePicListAdapter?.addData(data)
                creativePicList.addAll(data)
                mCurrentCount = creativePicList.size
                creativePicListAdapter?.loadMoreComplete()
            }
        }
    }


    override fun showLoading() {
        load_page_view.loading()
    }

    // This also stops the swipe-refresh spinner started by a pull-to-refresh.
    override fun hideLoading() {
        load_page_view.loaded()
        srl_creative.isRefreshing = false
    }

    override fun getLoadPageView(): LoadPageView {
        return load_page_view
    }

}
