/*
 * Shows the user's downloaded products in a two-column grid with swipe-to-refresh and paging.
 * After Dagger injects the adapter and product list, lazyLoadData attaches them and requests the
 * first page. The presenter fetches further pages through loadMore and ends each load via
 * hideLoading. Tapping a product routes to its H5 detail page through StaticDataManager.
 */
package com.weibo.wbalk.mvp.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.base.BaseLazyLoadFragment
import com.jess.arms.di.component.AppComponent
import com.weibo.wbalk.R
import com.weibo.wbalk.app.StaticDataManager
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.di.component.DaggerMyDownloadProductComponent
import com.weibo.wbalk.mvp.contract.MyDownloadProductContract
import com.weibo.wbalk.mvp.model.api.Api
import com.weibo.wbalk.mvp.model.entity.ProductsInfo
import com.weibo.wbalk.mvp.presenter.MyDownloadProductPresenter
import com.weibo.wbalk.mvp.ui.adapter.ProductAdapter
import com.weibo.wbalk.widget.CommonLoadMoreView

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_my_download_product_list.*

class MyDownloadProductFragment : BaseLazyLoadFragment<MyDownloadProductPresenter>(),
    MyDownloadProductContract.View, SwipeRefreshLayout.OnRefreshListener {

    // Set by the Dagger component in setupFragmentComponent; it must be injected before
    // lazyLoadData touches it.
    @Inject
    lateinit var productAdapter: ProductAdapter

    // Indexed by clicked position in jumpProductDetail to get the product id.
    @Inject
    lateinit var productList: MutableList<ProductsInfo>

    private val loadMoreListener: RequestLoadMoreListener = object : RequestLoadMoreListener {
        override fun onLoadMoreRequested() {
            mPresenter?.loadMore()
        }
    }

    private val itemClickListener = object : OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
            jumpProductDetail(position)
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerMyDownloadProductComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun setData(data: Any?) {

    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_my_download_product_list, container, false)
    }

    // The adapter, listeners and grid layout are attached before the presenter is asked for data,
    // so the first results find the adapter in place.
    override fun lazyLoadData() {
        showLoading()

        productAdapter.setOnLoadMoreListener(loadMoreListener, rv_product)
        productAdapter.setLoadMoreView(CommonLoadMoreView())
        productAdapter.onItemClickListener = itemClickListener

        // Two products per row.
        rv_product.layoutManager = GridLayoutManager(getActivity(), 2)
        rv_product.adapter = productAdapter

        srl_product.setOnRefreshListener(this)

        mPresenter?.getDownloadProduct(true)
    }

    // Pull-to-refresh repeats the first request; hideLoading stops the spinner.
    override fun onRefresh() {
        mPresenter?.getDownloadProduct(true)
    }

    /**
     * 跳转到产品详情
     */
    private fun jumpProductDetail(position: Int) {
        if (activity == null) {
            return
        }
        // Positions at or past productList's size return without navigating, for example position
        // 3 when there are 3 products.
        if (position >= productList.size) {
            return
        }
        // Builds the detail URL from the H5 domain, so id 42 gives H5_DOMAIN +
        // "/product/view?id=42", and routes it from the activity that ALKUtils.scanForActivity
        // returns for mContext.
        StaticDataManager.getInstance().schemeRoute(ALKUtils.scanForActivity(mContext),
            Api.H5_DOMAIN + "/product/view?id=" + productList[position].id
        )
    }


    override fun showLoading() {
        load_page_view.loading()
    }

    // Clears both the page loader and the swipe spinner, which covers the first load as well as a
    // refresh.
    override fun hideLoading() {
        load_page_view.loaded()

        srl_product.isRefreshing = false
    }

    override val loadPageView get() = load_page_view

    override fun initData(savedInstanceState: Bundle?) {

    }
}
