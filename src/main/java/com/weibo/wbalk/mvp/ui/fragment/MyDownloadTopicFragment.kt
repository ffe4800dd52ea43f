/*
 * Shows the user's downloaded topics in a lazily loaded list with pull-to-refresh, paging and
 * tap-to-open. Dagger fills the presenter, adapter and topic list in setupFragmentComponent, and
 * lazyLoadData then wires the RecyclerView, the load-more and item-click listeners and the refresh
 * listener before asking the presenter for the first page. Reaching the list end calls the
 * presenter's loadMore, while pull-to-refresh repeats the first request. A tapped row's id is read
 * from the injected list and routed as an H5 link, and showLoading and hideLoading switch
 * load_page_view and the refresh spinner.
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
import com.jess.arms.base.BaseLazyLoadFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.app.StaticDataManager
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.di.component.DaggerMyDownloadTopicComponent
import com.weibo.wbalk.mvp.contract.MyDownloadTopicContract
import com.weibo.wbalk.mvp.model.api.Api
import com.weibo.wbalk.mvp.model.entity.CaseTopic
import com.weibo.wbalk.mvp.presenter.MyDownloadTopicPresenter
import com.weibo.wbalk.mvp.ui.adapter.MarketingTopicListAdapter
import com.weibo.wbalk.widget.CommonLoadMoreView
import com.weibo.wbalk.widget.DividerItemDecoration
import com.weibo.wbalk.widget.LoadPageView
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_my_download.*
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 我的下载-课例Fragment
 */
class MyDownloadTopicFragment : BaseLazyLoadFragment<MyDownloadTopicPresenter>(),
        MyDownloadTopicContract.View,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set by the inject call in setupFragmentComponent; as a lateinit, reading it before then
     * throws.
     */
    @Inject
    lateinit var topicAdapter: MarketingTopicListAdapter

    /**
     * Only read by jumpTopicDetail, which uses the tapped row position as an index into this list.
     */
    @Inject
    lateinit var topicList: MutableList<CaseTopic>

    private val loadMoreListener = BaseQuickAdapter.RequestLoadMoreListener {
        // With no presenter attached, reaching the list end does nothing.
        mPresenter?.loadMore()
    }

    private val itemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
        jumpTopicDetail(position)
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerMyDownloadTopicComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun lazyLoadData() {
        showLoading()

        topicAdapter.setOnLoadMoreListener(loadMoreListener, rv_my_download)
        topicAdapter.setLoadMoreView(CommonLoadMoreView())
        topicAdapter.onItemClickListener = itemClickListener
        rv_my_download.addItemDecoration(DividerItemDecoration(activity, 0,
                AutoSizeUtils.dp2px(activity, 1F), ArmsUtils.getColor(activity, R.color.item_divider_line), AutoSizeUtils.dp2px(activity, 16F)))
        rv_my_download.layoutManager = LinearLayoutManager(activity)
        rv_my_download.adapter = topicAdapter
        srl_my_download.setOnRefreshListener(this)

        // The same call with true serves pull-to-refresh in onRefresh.
        mPresenter?.getDownloadTopic(true)
    }

    override fun onRefresh() {
        mPresenter?.getDownloadTopic(true)
    }

    private fun jumpTopicDetail(position: Int) {
        // Acts only while the fragment is attached and for an index inside the list: with 3
        // topics, position 3 is skipped, and a topic with id 42 opens H5_DOMAIN +
        // "/topic/view?id=42".
        if (activity != null && position < topicList.size) {
            StaticDataManager.getInstance().schemeRoute(ALKUtils.scanForActivity(mContext),
                    "${Api.H5_DOMAIN}/topic/view?id=${topicList[position].id}")
        }
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_my_download, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }


    override val loadPageView: LoadPageView get() = load_page_view

    override fun setData(data: Any?) {}

    override fun showLoading() {
        // The !! requires the layout to be inflated before this runs.
        load_page_view!!.loading()
    }

    override fun hideLoading() {
        load_page_view!!.loaded()
        // Also ends the spinner that a pull-to-refresh started.
        srl_my_download.isRefreshing = false
    }

}
