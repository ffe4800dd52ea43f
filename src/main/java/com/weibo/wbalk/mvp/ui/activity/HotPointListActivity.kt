/*
 * Shows a list of hot-point entries with two sort tabs, pull-to-refresh and a top bar that slides
 * away while scrolling. Dagger injects the presenter, the adapter and the item list. initData sets
 * up the views and requests the first page. Every sort-tab click, refresh and the initial load
 * call mPresenter.getHotPointList with the current order, and hideLoading clears both the page
 * loader and the refresh spinner. ll_top.tag records whether the top bar is hidden, so filterIn
 * and filterOut only animate when the state changes.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.animation.Animator
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DeviceUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.app.utils.SimaStatisticHelper
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX
import com.weibo.wbalk.di.component.DaggerHotPointListComponent
import com.weibo.wbalk.mvp.contract.HotPointListContract
import com.weibo.wbalk.mvp.model.entity.HotPoint
import com.weibo.wbalk.mvp.presenter.HotPointListPresenter
import com.weibo.wbalk.mvp.ui.adapter.HotPointAdapter
import com.weibo.wbalk.widget.DividerItemDecoration
import com.weibo.wbalk.widget.LoadPageView

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_hot_point_list.*

import me.jessyan.autosize.utils.AutoSizeUtils

import org.json.JSONObject
import org.simple.eventbus.EventBus

class HotPointListActivity : BaseActivity<HotPointListPresenter>(), HotPointListContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Filled by the Dagger component built in setupActivityComponent, like the list below.
     */
    @Inject
    lateinit var hotPointAdapter: HotPointAdapter

    /**
     * jumpHotPointList reads this list to turn a clicked position into an item.
     */
    @Inject
    lateinit var hotPointList: List<HotPoint>

    /**
     * Indexed like setSortView's index: 0 is tv_sort_1 and 1 is tv_sort_2.
     */
    private lateinit var tvSorts: Array<TextView?>
    /**
     * Sort key sent with every list request. It starts as "release" to match tv_sort_1 being
     * selected first in initData.
     */
    private var order = "release"


    override fun onBackPressed() {
        super.onBackPressed()
        SimaStatisticHelper.sendSimaCustomEvent("hotpoint_list_page", "click", "0", "back")
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerHotPointListComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_hot_point_list
    }

    override fun initData(savedInstanceState: Bundle?) {
        UltimateBarX.with(this)
                .fitWindow(true)
                .light(true)
                .applyStatusBar()
        // The full-page loader stays up until the presenter calls hideLoading.
        showLoading()

        SimaStatisticHelper.sendSimaCustomEvent("hotpoint_list_page", "show", "0", "page_show")

        toolbar_title.text = "热点项目"
        // The notice row that leads to internal documents is shown only to internal users.
        rl_notice.visibility = if (ALKUtils.isInternalUser()) View.VISIBLE else View.GONE

        hotPointAdapter.setOnItemClickListener(itemClickListener)
        hotPointAdapter.addHeaderView(layoutInflater.inflate(R.layout.filter_hot_point_list, null, false))
        // Adds a 1dp divider in the item_divider_line colour, with a 16dp left inset.
        rv_hot_point.addItemDecoration(DividerItemDecoration(activity, 0, AutoSizeUtils.dp2px(activity, 1f), ArmsUtils.getColor(activity, R.color.item_divider_line), AutoSizeUtils.dp2px(activity, 16f), 0))
        // For internal users, a plain 36dp strip is added as a second header below the filter
        // header.
        if (ALKUtils.isInternalUser()) {
            val footer = View(activity)
            footer.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    AutoSizeUtils.dp2px(activity, 36f))
            footer.setBackgroundColor(ArmsUtils.getColor(activity, R.color.item_bg))
            hotPointAdapter.addHeaderView(footer)
        }
        rv_hot_point.layoutManager = LinearLayoutManager(activity)
        rv_hot_point.adapter = hotPointAdapter
        rv_hot_point.addOnScrollListener(onScrollListener)
        srl_hot_point.setOnRefreshListener(this)
        // The spinner starts at the status bar height and ends 40dp lower, so it is not drawn
        // under the status bar.
        srl_hot_point.setProgressViewOffset(false,
                DeviceUtils.getStatusBarHeight(activity),
                DeviceUtils.getStatusBarHeight(activity) + AutoSizeUtils.dp2px(activity, 40f))

        tv_sort_1.isSelected = true
        tvSorts = arrayOf(tv_sort_1, tv_sort_2)
        tv_sort_1.setOnClickListener {
            // order must be set before setSortView, because setSortView reloads using the current
            // order.
            order = "release"
            setSortView(0)
            val params = JSONObject()
            try {
                params.put("type", "updateTime")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            SimaStatisticHelper.sendSimaCustomEvent("hotpoint_list_page", "click", "0", "filter", params.toString())
        }
        tv_sort_2.setOnClickListener {
            order = "start"
            setSortView(1)
            val params = JSONObject()
            try {
                params.put("type", "projectTime")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            SimaStatisticHelper.sendSimaCustomEvent("hotpoint_list_page", "click", "0", "filter", params.toString())
        }
        // Switches the main tab screen to item 2, posts the "jump_internal_document" event and
        // then closes this screen.
        rl_notice.setOnClickListener {
            SimaStatisticHelper.sendSimaCustomEvent("hotpoint_list_page", "click", "0", "internal_hotpoint_list")
            ARouter.getInstance()
                    .build("/native/MainTabActivity")
                    .withInt("homeCurrentItem", 2)
                    .navigation()
            EventBus.getDefault().post(0, "jump_internal_document")
            killMyself()
        }
        // First load, using the default "release" order.
        mPresenter?.getHotPointList(order)
    }

    private val itemClickListener: BaseQuickAdapter.OnItemClickListener =
            object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                    jumpHotPointList(position)
                }
            }


    // Hides the top bar on scrolling down and shows it on scrolling up, once the list has moved past it
    private val onScrollListener: RecyclerView.OnScrollListener =
            object : RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                }

                // Running sum of every dy since the listener was attached. For example, scrolling
                // down 30 and then up 10 leaves 20.
                private var scrollY = 0
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    scrollY += dy
                    // The bar is left alone until the list has moved past ll_order's height. With
                    // a height of 120px, scrolls of 50 and 60 give 110 and return here. Another 20
                    // gives 130, and that dy of 20 hides the bar.
                    if (scrollY <= ll_order.height) {
                        return
                    }
                    // Steps of 5px or less in either direction are ignored, so small jitters do
                    // not toggle the bar.
                    if (dy > 5) {
                        filterOut()
                    } else if (dy < -5) {
                        filterIn()
                    }
                }
            }

    private fun jumpHotPointList(position: Int) {
        // Returns with no event and no navigation when position is at or past the end of the list.
        if (activity == null || position >= hotPointList.size) {
            return
        }
        val params = JSONObject()
        try {
            params.put("title", hotPointList[position]?.title)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        SimaStatisticHelper.sendSimaCustomEvent("hotpoint_list_page", "click", "0", "detail", params.toString())

        // Opens the detail screen with the item id and "/hotpoint/list" as the source route.
        hotPointList[position]?.let {
            ARouter.getInstance().build("/hotpoint/view")
                    .withInt("id", it.id)
                    .withString("from", "/hotpoint/list")
                    .navigation()
        }
    }

    /**
     * Reloads with the current sort. hideLoading stops the spinner once the presenter finishes.
     */
    override fun onRefresh() {
        mPresenter?.getHotPointList(order)
    }

    /**
     * A non-null tag means the bar is hidden. Repeated upward scrolls do nothing after the first
     * one.
     */
    fun filterIn() {
        if (ll_top.tag != null) {
            ll_top.animate().translationY(0f).setDuration(300)
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {}
                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {}
                        override fun onAnimationStart(animation: Animator) {
                        }
                    }).start()
            // The tag is cleared as soon as the animation starts, not when it ends, so calls made
            // during the 300ms slide are already no-ops.
            ll_top.tag = null
        }
    }

    /**
     * Moves ll_top up by exactly ll_order's height over 300ms. The tag set below blocks further
     * calls until filterIn runs.
     */
    fun filterOut() {
        if (ll_top.tag == null) {
            ll_top.animate().translationY((0 - ll_order.height).toFloat()).setDuration(300)
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {}
                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {}
                        override fun onAnimationStart(animation: Animator) {
                        }
                    }).start()
            ll_top.tag = "out"
        }
    }

    /**
     * Deselects every tab, selects the tab at index, scrolls to the top, shows the spinner and
     * reloads. index must be 0 or 1 to stay inside tvSorts.
     */
    private fun setSortView(index: Int) {
        for (tvSort in tvSorts) {
            tvSort?.isSelected = false
        }
        tvSorts[index]?.isSelected = true
        rv_hot_point.scrollToPosition(0)
        srl_hot_point.isRefreshing = true
        mPresenter?.getHotPointList(order)
    }

    override val activity: Activity
        get() = this

    override val loadPageView: LoadPageView?
        get() = load_page_view

    override fun showLoading() {
        load_page_view?.loading()
    }

    /**
     * Stops both kinds of loading indicator, so one call covers both the first load and later
     * refreshes.
     */
    override fun hideLoading() {
        load_page_view?.loaded()
        srl_hot_point?.isRefreshing = false
    }

    /**
     * Also used by the notice click after it navigates away.
     */
    override fun killMyself() {
        finish()
    }
}
