/*
 * Lists the user's favorited or liked articles in a lazily loaded list with pull-to-refresh,
 * paging and tap-to-open. After Dagger injects the presenter, adapter and article list,
 * lazyLoadData attaches the adapter and listeners, copies the list type from the arguments into
 * the presenter and asks for the first page. Because type is set only there, later pull-to-refresh
 * and load-more calls reuse it. A tapped row's article id is taken from the injected list and
 * routed as an H5 link, and the loading helpers toggle load_page_view and the refresh spinner.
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
import com.weibo.wbalk.di.component.DaggerMyFavoriteAndPraiseArticleComponent
import com.weibo.wbalk.mvp.contract.MyFavoriteAndPraiseArticleContract
import com.weibo.wbalk.mvp.model.api.Api
import com.weibo.wbalk.mvp.model.entity.CaseArticle
import com.weibo.wbalk.mvp.presenter.MyFavoriteAndPraiseArticlePresenter
import com.weibo.wbalk.mvp.ui.adapter.ArticleListAdapter
import com.weibo.wbalk.widget.CommonLoadMoreView
import com.weibo.wbalk.widget.DividerItemDecoration
import com.weibo.wbalk.widget.LoadPageView
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_my_favorite_and_praise.*
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 我的收藏点赞资讯Fragment
 */
class MyFavoriteAndPraiseArticleFragment : BaseLazyLoadFragment<MyFavoriteAndPraiseArticlePresenter>(),
        MyFavoriteAndPraiseArticleContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Injected in setupFragmentComponent; as a lateinit it must not be read before that call, so
     * lazyLoadData has to run after injection.
     */
    @Inject
    lateinit var articleAdapter: ArticleListAdapter

    @Inject
    lateinit var articleList: MutableList<CaseArticle>

    /**
     * The safe call makes reaching the end of rv_my_favorite_and_praise a no-op when no presenter
     * is attached.
     */
    private val loadMoreListener = BaseQuickAdapter.RequestLoadMoreListener {
        mPresenter?.loadMore()
    }

    private val itemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
        jumpArticleDetail(position)
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerMyFavoriteAndPraiseArticleComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun lazyLoadData() {
        showLoading()

        articleAdapter.setOnLoadMoreListener(loadMoreListener, rv_my_favorite_and_praise)
        articleAdapter.setLoadMoreView(CommonLoadMoreView())
        articleAdapter.onItemClickListener = itemClickListener
        // Divider sizes are dp values turned into pixels by AutoSizeUtils, so they scale with
        // screen density.
        rv_my_favorite_and_praise.addItemDecoration(DividerItemDecoration(activity, 0,
                AutoSizeUtils.dp2px(activity, 1F), ArmsUtils.getColor(activity, R.color.item_divider_line), AutoSizeUtils.dp2px(activity, 16F)))
        rv_my_favorite_and_praise.layoutManager = LinearLayoutManager(activity)
        rv_my_favorite_and_praise.adapter = articleAdapter
        srl_my_favorite_and_praise.setOnRefreshListener(this)

        // list type comes from the arguments, favorites by default
        mPresenter?.type = arguments?.getString("type") ?: "myFavorite"
        // Runs after type is set, so even the first page uses the requested list.
        mPresenter?.getFavoriteArticle(true)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_my_favorite_and_praise, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun onRefresh() {
        // Reuses the type stored on the presenter in lazyLoadData.
        mPresenter?.getFavoriteArticle(true)
    }

    private fun jumpArticleDetail(position: Int) {
        // Skips the jump once detached or for a position past the end: with 5 articles only
        // positions 0 to 4 route, and id 7 becomes H5_DOMAIN + "/article/view?id=7".
        if (activity != null && position < articleList.size) {
            StaticDataManager.getInstance().schemeRoute(ALKUtils.scanForActivity(mContext),
                    "${Api.H5_DOMAIN}/article/view?id=${articleList[position].id}")
        }
    }

    override val loadPageView: LoadPageView get() = load_page_view

    override fun setData(data: Any?) {}

    override fun showLoading() {
        // The !! means this throws if called before the layout is inflated.
        load_page_view!!.loading()
    }

    override fun hideLoading() {
        load_page_view!!.loaded()
        // Clears the refresh spinner, so the request started by onRefresh ends here as well.
        srl_my_favorite_and_praise.isRefreshing = false
    }

}
