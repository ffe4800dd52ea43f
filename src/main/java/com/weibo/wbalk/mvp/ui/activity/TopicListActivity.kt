/*
 * Shows a paged list of case topics in a swipe-to-refresh RecyclerView and opens a topic's web
 * page when a row is tapped. Dagger injects the presenter, the topic list and the adapter in
 * setupActivityComponent, so that must run before initData touches them. initData wires the views,
 * then asks the presenter for the first page with the same call a pull-to-refresh makes. Scrolling
 * to the end asks the presenter for more, and the presenter drives showLoading and hideLoading
 * through the contract's View.
 */
package com.weibo.wbalk.mvp.ui.activity

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.app.StaticDataManager
import com.weibo.wbalk.di.component.DaggerTopicListComponent
import com.weibo.wbalk.mvp.contract.TopicListContract
import com.weibo.wbalk.mvp.model.api.Api
import com.weibo.wbalk.mvp.model.entity.CaseTopic
import com.weibo.wbalk.mvp.presenter.TopicListPresenter
import com.weibo.wbalk.mvp.ui.adapter.TopicListAdapter
import com.weibo.wbalk.widget.CommonLoadMoreView
import com.weibo.wbalk.widget.DividerItemDecoration
import com.weibo.wbalk.widget.LoadPageView
import kotlinx.android.synthetic.main.activity_topic_list.*
import me.jessyan.autosize.utils.AutoSizeUtils
import javax.inject.Inject

class TopicListActivity : BaseActivity<TopicListPresenter>(), TopicListContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Clicked row positions index into this injected list, so it must hold the rows the adapter
     * shows.
     */
    @Inject
    lateinit var topicList: List<CaseTopic>
    @Inject
    lateinit var topicListAdapter: TopicListAdapter

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerTopicListComponent.builder()
                .appComponent(appComponent)//需要引用能提供 AppComponent 的类，这样才能拿到 AppComponent 提供的类
                .view(this)
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_topic_list

    override fun initData(savedInstanceState: Bundle?) {
        // The loading state set here stays until hideLoading runs.
        showLoading()
        iv_back.setOnClickListener {
            onBackPressed()
        }
        iv_search.setOnClickListener {
            ARouter.getInstance()
                    .build("/native/SearchActivity")
                    .navigation()
        }

        // Load-more is tied to rv_topic and hands paging to the presenter's loadMore.
        topicListAdapter.setOnLoadMoreListener(loadMoreListener, rv_topic)
        topicListAdapter.setLoadMoreView(CommonLoadMoreView())
        topicListAdapter.setOnItemClickListener(itemClickListener)
        // The divider height and inset are given in dp and turned into pixels for the current
        // screen.
        rv_topic.addItemDecoration(DividerItemDecoration(activity, 0,
                AutoSizeUtils.dp2px(activity, 1F), ArmsUtils.getColor(activity, R.color.item_divider_line), AutoSizeUtils.dp2px(activity, 16F)))
        rv_topic.layoutManager = LinearLayoutManager(activity)
        rv_topic.adapter = topicListAdapter

        srl_topic.setOnRefreshListener(this)
        mPresenter?.getTopicListList(true)
    }

    //初始化加载更多监听
    private val loadMoreListener = BaseQuickAdapter.RequestLoadMoreListener {
        mPresenter?.loadMore()
    }

    private val itemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
        jumpTopicDetail(position)
    }

    private fun jumpTopicDetail(position: Int) {
        activity?.also { activity ->
            if (position < topicList.size) {
                StaticDataManager.getInstance()
                .schemeRoute(activity, Api.H5_DOMAIN + "/topic/view?id=" + topicList[position]?.id)
            }
        }
    }

    override fun onRefresh() {
        mPresenter?.getTopicListList(true)
    }

    override val activity: Activity
        get() = this

    override fun getLoadPageView(): LoadPageView {
        return findViewById(R.id.load_page_view)
    }

    override fun showLoading() {
        load_page_view?.run { loading() }
    }

    /**
     * Clears both the page loader and the swipe spinner, so a first load and a pull-to-refresh end
     * the same way.
     */
    override fun hideLoading() {
        load_page_view?.run { loaded() }
        srl_topic?.run { isRefreshing = false }
    }

}
