/*
 * Shows the user's favorited or praised marketing topics in a single-column list with dividers,
 * and loads them lazily through the injected presenter. lazyLoadData sets up load-more, row
 * clicks, the divider, the layout manager and refresh, then sets the presenter's type from the
 * arguments and requests the first page. Pull-to-refresh repeats that request, and load-more asks
 * the presenter for the next page. A tapped row opens the topic's H5 page through the app's scheme
 * router.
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
import com.weibo.wbalk.di.component.DaggerMyFavoriteAndPraiseTopicComponent
import com.weibo.wbalk.mvp.contract.MyFavoriteAndPraiseTopicContract
import com.weibo.wbalk.mvp.model.api.Api
import com.weibo.wbalk.mvp.model.entity.CaseTopic
import com.weibo.wbalk.mvp.presenter.MyFavoriteAndPraiseTopicPresenter
import com.weibo.wbalk.mvp.ui.adapter.MarketingTopicListAdapter
import com.weibo.wbalk.widget.CommonLoadMoreView
import com.weibo.wbalk.widget.DividerItemDecoration
import com.weibo.wbalk.widget.LoadPageView
import kotlinx.android.synthetic.main.fragment_my_favorite_and_praise.*
import javax.inject.Inject
import me.jessyan.autosize.utils.AutoSizeUtils

class MyFavoriteAndPraiseTopicFragment: BaseLazyLoadFragment<MyFavoriteAndPraiseTopicPresenter>(), MyFavoriteAndPraiseTopicContract.View,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Filled by Dagger in setupFragmentComponent and bound to the RecyclerView in lazyLoadData.
     */
    @Inject
    lateinit var topicAdapter: MarketingTopicListAdapter

    /**
     * Injected list that jumpArticleDetail reads to find the tapped topic's id.
     */
    @Inject
    lateinit var topicList: MutableList<CaseTopic>

    /**
     * Called by the adapter when the list nears its end; paging state lives in the presenter.
     */
    private val loadMoreListener = object : BaseQuickAdapter.RequestLoadMoreListener {
        override fun onLoadMoreRequested() {
            mPresenter?.loadMore()
        }
    }

    /**
     * Whole-row clicks go through here, unlike the reference grid, which uses child-view clicks.
     */
    private val itemClickListener = object : BaseQuickAdapter.OnItemClickListener{
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            jumpArticleDetail(position)
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerMyFavoriteAndPraiseTopicComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_my_favorite_and_praise, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * showLoading runs first, so the load page view covers the list until hideLoading is called.
     */
    override fun lazyLoadData() {
        showLoading()
        //加载更多的监听
        topicAdapter.setOnLoadMoreListener(loadMoreListener, rv_my_favorite_and_praise)
        //设置自定义的加载更多view
        topicAdapter.loadMoreView = CommonLoadMoreView()
        //item的点击事件
        topicAdapter.onItemClickListener = itemClickListener
        // Both dp values are converted to pixels for the current screen before they reach the
        // decoration.
        rv_my_favorite_and_praise.addItemDecoration(DividerItemDecoration(activity,
                0, AutoSizeUtils.dp2px(activity, 1.0F),
                ArmsUtils.getColor(activity, R.color.item_divider_line),
                AutoSizeUtils.dp2px(activity, 16.0F)
        ))
        rv_my_favorite_and_praise.layoutManager = LinearLayoutManager(activity)
        rv_my_favorite_and_praise.adapter = topicAdapter
        srl_my_favorite_and_praise.setOnRefreshListener(this)
        // A missing arguments bundle or a missing "type" key both fall back to "myFavorite".
        mPresenter?.type = arguments?.getString("type") ?: "myFavorite"
        mPresenter?.getFavoriteTopic(true)
    }

    override fun setData(data: Any?) {

    }

    override fun onRefresh() {
        mPresenter?.getFavoriteTopic(true)
    }

    /**
     * The bounds check skips positions past the list: with 5 topics, position 5 does nothing.
     */
    private fun jumpArticleDetail(position : Int){
        if (activity != null && position < topicList.size) {
            // A topic with id 42 routes to Api.H5_DOMAIN + "/topic/view?id=42".
            StaticDataManager.getInstance().schemeRoute(ALKUtils.scanForActivity(mContext), Api.H5_DOMAIN + "/topic/view?id=" + topicList[position].id)
        }
    }

    override fun showLoading() {
        load_page_view.loading()
    }

    /**
     * Also clears the refresh spinner, so a finished pull-to-refresh ends here too.
     */
    override fun hideLoading() {
        load_page_view.loaded()
        srl_my_favorite_and_praise.isRefreshing = false
    }

    override fun getLoadPageView(): LoadPageView {
        return load_page_view
    }

}
