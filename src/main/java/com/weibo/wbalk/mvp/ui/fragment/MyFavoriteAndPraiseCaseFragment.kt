/*
 * Shows a pull-to-refresh, paged list of case items, either the user's favorites or another list
 * type named in the fragment arguments. The list is set up and first fetched only when the
 * lazy-load base class calls lazyLoadData. Dagger injects the adapter and the case list. The
 * presenter handles the first load, refreshes and load-more requests. Item clicks read the clicked
 * case's id from the injected list.
 */
package com.weibo.wbalk.mvp.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.base.BaseLazyLoadFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.di.component.DaggerMyFavoriteAndPraiseCaseComponent
import com.weibo.wbalk.mvp.contract.MyFavoriteAndPraiseCaseContract
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo
import com.weibo.wbalk.mvp.presenter.MyFavoriteAndPraiseCasePresenter
import com.weibo.wbalk.mvp.ui.adapter.CaseAdapter
import com.weibo.wbalk.widget.CommonLoadMoreView
import com.weibo.wbalk.widget.DividerItemDecoration
import com.weibo.wbalk.widget.LoadPageView
import kotlinx.android.synthetic.main.fragment_my_favorite_and_praise.*
import me.jessyan.autosize.utils.AutoSizeUtils
import javax.inject.Inject

class MyFavoriteAndPraiseCaseFragment : BaseLazyLoadFragment<MyFavoriteAndPraiseCasePresenter>(), MyFavoriteAndPraiseCaseContract.View, SwipeRefreshLayout.OnRefreshListener {

    @Inject
    lateinit var caseAdapter: CaseAdapter

    @Inject
    lateinit var caseList:MutableList<CaseItemInfo>


    /**
     * caseAdapter and caseList are lateinit, so reading either before this injection has run
     * throws.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerMyFavoriteAndPraiseCaseComponent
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
     * The adapter, listeners and layout manager are wired here, on the first lazy load, and not in
     * initData. The first fetch passes the same true flag that onRefresh passes.
     */
    override fun lazyLoadData() {
        showLoading()
        caseAdapter.setOnLoadMoreListener(loadMoreListener,rv_my_favorite_and_praise)
        caseAdapter.setLoadMoreView(CommonLoadMoreView())
        caseAdapter.onItemClickListener = itemClickListener
        // The divider sizes are converted from dp to pixels so they scale with screen density.
        rv_my_favorite_and_praise.addItemDecoration(DividerItemDecoration(activity, LinearLayoutManager.HORIZONTAL, AutoSizeUtils.dp2px(activity, 1f), ArmsUtils.getColor(activity, R.color.item_divider_line), AutoSizeUtils.dp2px(activity, 16f)))
        rv_my_favorite_and_praise.layoutManager = LinearLayoutManager(activity)
        rv_my_favorite_and_praise.adapter = caseAdapter
        srl_my_favorite_and_praise.setOnRefreshListener(this)
        // Falls back to the favorites list when no type argument is given
        mPresenter?.type = arguments?.getString("type")?:"myFavorite"
        mPresenter?.getFavoriteCase(true)
    }

    override fun setData(data: Any?) {

    }

    /**
     * The fragment keeps no page counter; each load-more request is passed straight to the
     * presenter's loadMore.
     */
    private val loadMoreListener = BaseQuickAdapter.RequestLoadMoreListener{
        mPresenter?.loadMore()
    }
    override fun onRefresh() {
        mPresenter?.getFavoriteCase(true)
    }

    private val itemClickListener = BaseQuickAdapter.OnItemClickListener{ baseQuickAdapter, view, i ->
        jumpCaseDetail(i)
    }

    /**
     * Opens the "/case/view" route with the clicked item's id. Nothing happens when the fragment
     * has no activity or when the index is out of range, for example position 5 in a list of 5
     * items.
     */
    private fun jumpCaseDetail(position: Int) {
        if (activity != null) {
            if (position < caseList.size) {
                ARouter.getInstance()
                    .build("/case/view")
                    .withString("id",caseList[position].id)
                    .navigation()
            }
        }
    }

    override fun getLoadPageView(): LoadPageView {
        return load_page_view
    }

    override fun showLoading() {
        load_page_view.loading()
    }

    /**
     * One call ends both the loading page and the swipe spinner, so it finishes either a first
     * load or a pull-to-refresh.
     */
    override fun hideLoading() {
        load_page_view.loaded()
        srl_my_favorite_and_praise.isRefreshing = false
    }
}
