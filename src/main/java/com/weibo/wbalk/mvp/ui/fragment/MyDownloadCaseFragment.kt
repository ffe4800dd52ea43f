/*
 * Shows the user's downloaded cases in a vertical list with swipe-to-refresh and paging. Dagger
 * injects the adapter and case list, then lazyLoadData wires them to the RecyclerView and asks the
 * presenter for data. The presenter fetches further pages through loadMore and ends each load via
 * hideLoading. Tapping a row opens the case detail route with the id found at that position in
 * caseList.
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
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.base.BaseLazyLoadFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.di.component.DaggerMyDownloadCaseComponent
import com.weibo.wbalk.mvp.contract.MyDownloadCaseContract
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo
import com.weibo.wbalk.mvp.presenter.MyDownloadCasePresenter
import com.weibo.wbalk.mvp.ui.adapter.CaseAdapter
import com.weibo.wbalk.widget.CommonLoadMoreView
import com.weibo.wbalk.widget.DividerItemDecoration

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_my_download.*
import me.jessyan.autosize.utils.AutoSizeUtils

class MyDownloadCaseFragment : BaseLazyLoadFragment<MyDownloadCasePresenter>(), MyDownloadCaseContract.View,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set by the Dagger component in setupFragmentComponent; reading it before that injection
     * throws because it is lateinit.
     */
    @Inject
    lateinit var caseAdapter: CaseAdapter

    @Inject
    lateinit var caseList: MutableList<CaseItemInfo>

    /**
     * The adapter calls this when the list nears its end; the presenter decides whether another
     * page is fetched.
     */
    private val loadMoreListener: RequestLoadMoreListener = object : RequestLoadMoreListener {
        override fun onLoadMoreRequested() {
            mPresenter?.loadMore()
        }
    }

    private val itemClickListener = object : OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
            jumpCaseDetail(position)
        }
    }

    override fun setData(data: Any?) {

    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerMyDownloadCaseComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_my_download, container, false)
    }

    /**
     * The loading view, the adapter, its listeners and the layout are all set up before the
     * presenter is asked for data, so the first results find the adapter in place.
     */
    override fun lazyLoadData() {
        showLoading()

        caseAdapter.setOnLoadMoreListener(loadMoreListener, rv_my_download)
        caseAdapter.setLoadMoreView(CommonLoadMoreView())
        caseAdapter.onItemClickListener = itemClickListener

        // The 1 dp and 16 dp sizes are converted to pixels through AutoSizeUtils so they follow
        // the screen's density.
        rv_my_download.addItemDecoration(DividerItemDecoration(
            activity, 0,
            AutoSizeUtils.dp2px(activity, 1f), ArmsUtils.getColor(activity, R.color.item_divider_line),
            AutoSizeUtils.dp2px(activity, 16f)
        ))
        rv_my_download.layoutManager = LinearLayoutManager(getActivity())
        rv_my_download.adapter = caseAdapter

        srl_my_download.setOnRefreshListener(this)

        mPresenter?.getDownloadCase(true)
    }

    /**
     * Pull-to-refresh repeats the first request with true; hideLoading stops the spinner.
     */
    override fun onRefresh() {
        mPresenter?.getDownloadCase(true)
    }

    /**
     * 跳转到案例详情
     */
    private fun jumpCaseDetail(position: Int) {
        if (activity == null) {
            return
        }
        // Guards the index into caseList: with 5 cases, a position of 5 or more returns without
        // navigating.
        if (position >= caseList.size) {
            return
        }
        ARouter.getInstance().build("/case/view")
            .withString("id", caseList[position].id)
            .navigation()
    }


    override fun showLoading() {
        load_page_view.loading()
    }

    /**
     * Ends both the first load and a pull-to-refresh, so the swipe spinner is cleared here along
     * with the page loader.
     */
    override fun hideLoading() {
        load_page_view.loaded()

        srl_my_download.isRefreshing = false
    }

    override val loadPageView get() = load_page_view

    override fun initData(savedInstanceState: Bundle?) {

    }
}
