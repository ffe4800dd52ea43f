/*
 * Shows a scrollable list of downloaded articles with pull-to-refresh and paging, loaded the first
 * time the fragment is lazily shown. setupFragmentComponent injects the adapter and list, so it
 * must run before lazyLoadData reads those lateinit fields. lazyLoadData wires the list and asks
 * the presenter for the first page, swipe-refresh repeats that request, and reaching the end asks
 * for more. The presenter reports back through showLoading and hideLoading.
 */
package com.weibo.wbalk.mvp.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.base.BaseLazyLoadFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.app.StaticDataManager
import com.weibo.wbalk.di.component.DaggerMarketingTopicListComponent
import com.weibo.wbalk.mvp.contract.MarketingTopicListContract
import com.weibo.wbalk.mvp.model.api.Api
import com.weibo.wbalk.mvp.model.entity.CaseTopic
import com.weibo.wbalk.mvp.presenter.MarketingTopicListPresenter
import com.weibo.wbalk.mvp.ui.adapter.MarketingTopicListAdapter
import com.weibo.wbalk.widget.CommonLoadMoreView
import com.weibo.wbalk.widget.DividerItemDecoration
import com.weibo.wbalk.widget.LoadPageView

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_internal_document_list.*
import me.jessyan.autosize.utils.AutoSizeUtils

class MarketingTopicListFragment : BaseLazyLoadFragment<MarketingTopicListPresenter>(), MarketingTopicListContract.View, SwipeRefreshLayout.OnRefreshListener {


    @Inject
    lateinit var topicListAdapter: MarketingTopicListAdapter

    /**
     * Taps look up rows in this list rather than in the adapter's items, so the two must stay in
     * step for a tap to open the right topic.
     */
    @Inject
    lateinit var topicList: MutableList<CaseTopic>

    /**
     * The adapter calls this when the list scrolls to its end, and the presenter fetches the next
     * page.
     */
    private val loadMoreListener = object :  BaseQuickAdapter.RequestLoadMoreListener {
        override fun onLoadMoreRequested() {
            mPresenter?.loadMore()
        }

    }
    private val itemClickListener = object :  BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
            jumpTopicDetail(position)
        }

    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_internal_document_list, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun lazyLoadData() {
        topicListAdapter.apply {
            setOnLoadMoreListener(loadMoreListener, rv_internal_document_list)
            setLoadMoreView(CommonLoadMoreView())
            onItemClickListener = itemClickListener
        }
        // The 1dp and 16dp sizes go through dp2px, so they scale with screen density.
        rv_internal_document_list.addItemDecoration(DividerItemDecoration(activity, 0,
                AutoSizeUtils.dp2px(activity, 1f), ArmsUtils.getColor(activity, R.color.item_divider_line),
                AutoSizeUtils.dp2px(activity, 16f)))
        rv_internal_document_list.layoutManager = LinearLayoutManager(activity)
        rv_internal_document_list.adapter = topicListAdapter
        srl_internal_document_list.setOnRefreshListener(this)
        // The loading state shows until the presenter calls hideLoading.
        showLoading()
        mPresenter?.getTopicListList(true)
    }


    /**
     * A pull repeats the first-page request with the same true argument as the initial load.
     */
    override fun onRefresh() {
        mPresenter?.getTopicListList(true)
    }

    override fun getLoadPageView(): LoadPageView {
        return load_page_view
    }
    /**
     * Ignores taps while detached or past the list's end. With 3 topics, position 3 does nothing,
     * while a topic with id 42 routes to H5_DOMAIN + "/topic/view?id=42".
     */
    private fun jumpTopicDetail(position: Int) {
        if (activity != null ) {
            if (position < topicList.size) {
                StaticDataManager.getInstance().schemeRoute(activity, Api.H5_DOMAIN + "/topic/view?id=" +
                        topicList[position]?.id)
            }
        }

    }

    override fun setData(data: Any?) {

    }

    override fun showLoading() {
        load_page_view.loading()
    }



    /**
     * Ends both the full-page loading view and a pull-to-refresh spinner, since the same call
     * follows either kind of request.
     */
    override fun hideLoading() {
        load_page_view.loaded()
        srl_internal_document_list.isRefreshing = false
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerMarketingTopicListComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }


}
