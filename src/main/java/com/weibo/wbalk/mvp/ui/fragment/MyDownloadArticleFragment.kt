/*
 * Lists the user's downloaded articles in a lazily loaded fragment with pull-to-refresh and
 * paging. Dagger fills the adapter and list in setupFragmentComponent before lazyLoadData uses
 * them. Unlike the topic list, it shows the loading view before wiring the RecyclerView, then
 * requests the first page. Refresh, load-more and taps go to the presenter or to article routing,
 * and hideLoading ends whichever loading indicator is showing.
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
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.di.component.DaggerMyDownloadArticleComponent
import com.weibo.wbalk.mvp.contract.MyDownloadArticleContract
import com.weibo.wbalk.mvp.model.api.Api
import com.weibo.wbalk.mvp.model.entity.CaseArticle
import com.weibo.wbalk.mvp.presenter.MyDownloadArticlePresenter
import com.weibo.wbalk.mvp.ui.adapter.ArticleListAdapter
import com.weibo.wbalk.widget.CommonLoadMoreView
import com.weibo.wbalk.widget.DividerItemDecoration
import com.weibo.wbalk.widget.LoadPageView

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_my_download.*
import me.jessyan.autosize.utils.AutoSizeUtils

class MyDownloadArticleFragment : BaseLazyLoadFragment<MyDownloadArticlePresenter>(), MyDownloadArticleContract.View, SwipeRefreshLayout.OnRefreshListener {


    @Inject
    lateinit var articleAdapter: ArticleListAdapter

    /**
     * Taps index into this list by adapter position, so it must match what the adapter displays.
     */
    @Inject
    lateinit var articleList: MutableList<CaseArticle>

    /**
     * The adapter calls this when scrolling reaches the end, and the presenter loads the following
     * page.
     */
    private val loadMoreListener = object :  BaseQuickAdapter.RequestLoadMoreListener {
        override fun onLoadMoreRequested() {
            mPresenter?.loadMore()
        }

    }
    private val itemClickListener = object :  BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
            jumpArticleDetail(position)
        }

    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_my_download, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun lazyLoadData() {
        showLoading()
        articleAdapter.apply {
            setOnLoadMoreListener(loadMoreListener, rv_my_download)
            setLoadMoreView(CommonLoadMoreView())
            onItemClickListener = itemClickListener
        }
        // Both sizes pass through dp2px, so the divider and its 16dp value scale with screen
        // density.
        rv_my_download.addItemDecoration(DividerItemDecoration(activity, 0,
                AutoSizeUtils.dp2px(activity, 1f), ArmsUtils.getColor(activity, R.color.item_divider_line),
                AutoSizeUtils.dp2px(activity, 16f)))
        rv_my_download.layoutManager = LinearLayoutManager(activity)
        rv_my_download.adapter = articleAdapter
        srl_my_download.setOnRefreshListener(this)
        mPresenter?.getDownloadArticle(true)
    }

    /**
     * A swipe sends the same first-page request as the initial load.
     */
    override fun onRefresh() {
        mPresenter?.getDownloadArticle(true)
    }

    /**
     * This is exposed as a property getter so the base view code can drive the same load_page_view
     * that showLoading and hideLoading use.
     */
    override val loadPageView: LoadPageView get() {
        return load_page_view
    }


    /**
     * Taps are ignored when detached or when the position is past the list. For example, the
     * article with id 7 at position 0 opens H5_DOMAIN + "/article/view?id=7".
     */
    private fun jumpArticleDetail(position: Int) {
        if (activity != null) {
            if (position < articleList.size) {
                // The route receives the activity found by ALKUtils.scanForActivity from mContext,
                // although the null check above tests activity.
                StaticDataManager.getInstance().schemeRoute(ALKUtils.scanForActivity(mContext),Api.H5_DOMAIN + "/article/view?id=" +
                        articleList[position].id)
            }
        }
    }

    override fun setData(data: Any?) {

    }

    override fun showLoading() {
        load_page_view.loading()
    }



    /**
     * Clearing isRefreshing stops the swipe spinner after a pull-to-refresh finishes.
     */
    override fun hideLoading() {
        load_page_view.loaded()
        srl_my_download.isRefreshing = false
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerMyDownloadArticleComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }


}
