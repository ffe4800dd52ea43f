/*
 * Shows a swipe-refreshable list of hot points that the presenter fills, and opens a detail route
 * when a row is tapped. Dagger supplies the adapter and the backing list through
 * setupFragmentComponent. lazyLoadData then wires up the RecyclerView and, outside search mode,
 * starts the first load with an empty keyword. In search mode the list stays empty until setData
 * delivers a Message carrying the keyword, and each later pull-to-refresh reuses the last keyword.
 * Outside search mode the running scroll offset is posted on the event bus under the
 * "internal_document_scroll" tag.
 */
package com.weibo.wbalk.mvp.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.os.Message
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
import com.weibo.wbalk.R
import com.weibo.wbalk.app.utils.SimaStatisticHelper
import com.weibo.wbalk.di.component.DaggerHotPointListInternalComponent
import com.weibo.wbalk.mvp.contract.HotPointListInternalContract
import com.weibo.wbalk.mvp.model.entity.HotPoint
import com.weibo.wbalk.mvp.presenter.HotPointListInternalPresenter
import com.weibo.wbalk.mvp.ui.adapter.HotPointInternalAdapter
import com.weibo.wbalk.widget.DividerItemDecoration
import com.weibo.wbalk.widget.LoadPageView
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_hot_point_list.*
import me.jessyan.autosize.utils.AutoSizeUtils
import org.json.JSONObject
import org.simple.eventbus.EventBus

class HotPointListInternalFragment: BaseLazyLoadFragment<HotPointListInternalPresenter>(), HotPointListInternalContract.View , SwipeRefreshLayout.OnRefreshListener{

    /**
     * jumpHotPointDetail reads the tapped row from hotPointList by adapter position, so a click
     * resolves to the right item only while this list holds the same rows the adapter shows.
     */
    @Inject
    lateinit var hotPointInternalAdapter: HotPointInternalAdapter
    @Inject
    lateinit var hotPointList: MutableList<HotPoint>
    /**
     * Null when the fragment has no arguments or no "from" key, and isSearch is then false; it is
     * only read in lazyLoadData, so before that isSearch compares against "".
     */
    private var from : String? = ""
    /**
     * Empty until setData supplies a search term; it is sent with the first load and with every
     * refresh.
     */
    private var keyword: String = ""

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Both @Inject fields are lateinit, so using them before this injection runs throws
        // UninitializedPropertyAccessException.
        DaggerHotPointListInternalComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_hot_point_list, container, false)
    }

    override fun lazyLoadData() {
        from = arguments?.getString("from")

        hotPointInternalAdapter.setOnItemClickListener(itemClickListener)

        rv_hot_point.addItemDecoration(DividerItemDecoration(activity, 0,
            AutoSizeUtils.dp2px(activity, 1f), ArmsUtils.getColor(activity, R.color.item_divider_line), AutoSizeUtils.dp2px(activity, 16f)))
        rv_hot_point.layoutManager = LinearLayoutManager(activity)
        // Search results do not attach the scroll listener, so they never post scroll offsets to
        // the host.
        if (!isSearch()) {
            rv_hot_point.addOnScrollListener(scrollListener)
        }
        rv_hot_point.adapter = hotPointInternalAdapter
        srl_hot_point.setOnRefreshListener(this)
        // Search mode skips the initial request; setData starts the first load once a keyword
        // arrives.
        if (!isSearch()) {
            showLoading()
            mPresenter?.getHotPointList(keyword)
        }
    }

    override fun setData(data: Any?) {
        if (data is Message) {
            // obj must be a String; any other type throws ClassCastException here.
            keyword = data.obj as String
            showLoading()
            mPresenter?.getHotPointList(keyword)
        }
    }

    private var itemClickListener= object : BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
            jumpHotPointDetail(position)
        }
    }

    /**
     * Does nothing when the fragment is detached or the position is past the end of the list;
     * otherwise it sends the click event with the title, then routes to the detail page by id.
     */
    private fun jumpHotPointDetail(position: Int) {
        if (activity != null) {
            if (position < hotPointList.size) {
                var json = JSONObject()
                try {
                    // org.json drops a key whose value is null, so a null title sends "{}" as the
                    // event payload.
                    json.put("type", hotPointList[position]?.title)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                SimaStatisticHelper.sendSimaCustomEvent("internal_list_page",
                    "click",
                    "0",
                    "detail",
                    json.toString())
                hotPointList[position]?.let {
                    ARouter.getInstance().build("/hotpoint/view")
                        .withInt("id", it.id)
                        .withString("from","/native/HotPointListInternalFragment")
                        .navigation()
                }
            }
        }
    }

    /**
     * Reloads with the current keyword; the spinner started by the swipe gesture is cleared in
     * hideLoading.
     */
    override fun onRefresh() {
        mPresenter?.getHotPointList(keyword)
    }

    override fun showLoading() {
        load_page_view?.loading()
    }

    /**
     * Also ends the swipe-refresh animation, so it works for loads started by showLoading and by
     * the pull gesture alike.
     */
    override fun hideLoading() {
        load_page_view?.loaded()
        srl_hot_point?.isRefreshing = false
    }

    override val loadPageView: LoadPageView?
        get() = load_page_view

    // Posts the accumulated vertical scroll offset so the host page can follow the list scrolling
    private var scrollListener:RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        // Running sum of dy that is never reset here; scrolling down 120 px and then up 40 px
        // posts 120 and then 80.
        var scrollHeight: Int = 0
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            scrollHeight += dy
            EventBus.getDefault().post(scrollHeight, "internal_document_scroll")
        }
    }

    /**
     * Exact match against the route string passed in the "from" argument; any other value,
     * including null, counts as the normal list.
     */
    private fun isSearch() : Boolean {
        return "/native/InternalDocumentSearchActivity" == from
    }
}
