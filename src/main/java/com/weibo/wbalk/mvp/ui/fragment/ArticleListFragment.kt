/*
 * Shows a paged list of articles for the id passed in the fragment's arguments, loaded only when
 * the fragment first becomes visible. Dagger supplies the adapter and the article list, and
 * lazyLoadData then wires the RecyclerView, load-more, item clicks and pull-to-refresh before
 * asking the presenter for the first page. Refresh and load-more both go back to the presenter,
 * which reports back through the View contract. hideLoading ends both the full-page loader and the
 * refresh spinner. Tapping a row opens that article's H5 page by its id.
 */
package com.weibo.wbalk.mvp.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.base.BaseLazyLoadFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.app.StaticDataManager
import com.weibo.wbalk.di.component.DaggerArticleListComponent
import com.weibo.wbalk.mvp.contract.ArticleListContract
import com.weibo.wbalk.mvp.model.api.Api
import com.weibo.wbalk.mvp.model.entity.CaseArticle
import com.weibo.wbalk.mvp.presenter.ArticleListPresenter
import com.weibo.wbalk.mvp.ui.adapter.ArticleListAdapter
import com.weibo.wbalk.widget.CommonLoadMoreView
import com.weibo.wbalk.widget.DividerItemDecoration
import com.weibo.wbalk.widget.LoadPageView

import javax.inject.Inject

import me.jessyan.autosize.utils.AutoSizeUtils

class ArticleListFragment : BaseLazyLoadFragment<ArticleListPresenter>(),
        ArticleListContract.View,SwipeRefreshLayout.OnRefreshListener{

    @Inject
    public lateinit var articleAdapter: ArticleListAdapter

    //实体列表
    @Inject
    public lateinit var articleList: List<CaseArticle>

    /**
     * Stays 0 until lazyLoadData reads it. onRefresh can only fire after that, because the refresh
     * listener is attached in the same method.
     */
    private var mId: Int = 0

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerArticleListComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun lazyLoadData() {
        this.showLoading()

        // Throws if the fragment has no arguments bundle. A bundle without "id" yields 0, which is
        // what getInt returns for a missing key.
        mId = arguments?.getInt("id")!!

        articleAdapter.setOnLoadMoreListener(loadMoreListener, requireView().findViewById(R.id.rv_article))
        articleAdapter.setLoadMoreView(CommonLoadMoreView())
        articleAdapter.setOnItemClickListener(itemClickListener)

        requireView().findViewById<RecyclerView>(R.id.rv_article).addItemDecoration(DividerItemDecoration(activity, 0, AutoSizeUtils.dp2px(activity, 1f), ArmsUtils.getColor(activity, R.color.item_divider_line), AutoSizeUtils.dp2px(activity, 16f)))
        requireView().findViewById<RecyclerView>(R.id.rv_article).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rv_article).adapter = this.articleAdapter
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_article).setOnRefreshListener(this)
        // Passes the same true flag as onRefresh, so the first load and a pull-to-refresh make
        // identical requests for mId.
        mPresenter?.getArticleListList(true, mId)
    }

    override fun onRefresh() {
        mPresenter?.getArticleListList(true, mId)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * 加载更多
     */
    private val loadMoreListener = BaseQuickAdapter.RequestLoadMoreListener {
        // Passes no id, unlike getArticleListList, so the next page depends only on what the
        // presenter holds.
        mPresenter?.loadMore()
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_article_list, container, false)
    }

    override val loadPageView: LoadPageView
        get() = requireView().findViewById(R.id.load_page_view)

    override fun showLoading() {
        requireView().findViewById<LoadPageView>(R.id.load_page_view).loading()
    }

    /**
     * 点击事件
     */
    private val itemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                 jumpArticleDetail(position)
            }

    private fun jumpArticleDetail(position: Int) {
        if (activity != null) {
            // Positions at or past the injected list's size are ignored, so a click never indexes
            // beyond it; with an empty list every click is dropped.
            if (position < articleList.size) {
                StaticDataManager.getInstance().schemeRoute(activity, Api.H5_DOMAIN + "/article/view?id=" + articleList[position].id)
            }
        }
    }

    /**
     * Both the first load and a refresh end here, so this clears the full-page loader and the
     * refresh spinner together.
     */
    override fun hideLoading() {
        requireView().findViewById<LoadPageView>(R.id.load_page_view).loaded()
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_article).isRefreshing = false
    }

    override fun setData(data: Any?) {

    }
}
