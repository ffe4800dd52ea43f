/*
 * Shows a paged list of case articles for the id passed in the arguments, with pull-to-refresh,
 * load-more and tap-to-open. initData reads the id and "from" arguments. lazyLoadData then wires
 * up the adapter listeners and the RecyclerView and, outside search mode, requests the first page
 * with an empty keyword. Each full reload passes true as the first argument, while further pages
 * come only from the presenter's loadMore. A tap sends an analytics event and then routes an H5
 * article URL through StaticDataManager, and outside search mode the scroll offset is posted under
 * "internal_document_scroll".
 */
package com.weibo.wbalk.mvp.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jess.arms.base.BaseLazyLoadFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.weibo.wbalk.R
import com.weibo.wbalk.app.StaticDataManager
import com.weibo.wbalk.app.utils.ALKUtils
import com.weibo.wbalk.app.utils.SimaStatisticHelper
import com.weibo.wbalk.di.component.DaggerInternalDocumentListComponent
import com.weibo.wbalk.mvp.contract.InternalDocumentListContract
import com.weibo.wbalk.mvp.model.api.Api
import com.weibo.wbalk.mvp.model.entity.CaseArticle
import com.weibo.wbalk.mvp.presenter.InternalDocumentListPresenter
import com.weibo.wbalk.mvp.ui.adapter.InternalDocumentListAdapter
import com.weibo.wbalk.widget.CommonLoadMoreView
import com.weibo.wbalk.widget.DividerItemDecoration
import com.weibo.wbalk.widget.LoadPageView
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_internal_document_list.*
import me.jessyan.autosize.utils.AutoSizeUtils
import org.json.JSONObject
import org.simple.eventbus.EventBus

class InternalDocumentListFragment: BaseLazyLoadFragment<InternalDocumentListPresenter>(), InternalDocumentListContract.View, SwipeRefreshLayout.OnRefreshListener{

    @Inject
    lateinit var internalDocumentList: MutableList<CaseArticle>
    @Inject
    lateinit var internalDocumentListAdapter: InternalDocumentListAdapter
    /**
     * Bundle.getInt yields 0 for a missing key, so this is null only when there are no arguments
     * at all; in that case every load and refresh is silently skipped.
     */
    private var mId: Int?= 0
    private var from: String? = ""
    private var keyword: String = ""

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerInternalDocumentListComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        mId = arguments?.getInt("id")
        from = arguments?.getString("from")
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_internal_document_list, container, false)
    }

    override fun lazyLoadData() {

        // Passing the RecyclerView ties load-more to scrolling this list, and CommonLoadMoreView
        // draws the footer row.
        internalDocumentListAdapter.setOnLoadMoreListener(loadMoreListener, rv_internal_document_list)
        internalDocumentListAdapter.setLoadMoreView(CommonLoadMoreView())
        internalDocumentListAdapter.setOnItemClickListener(itemClickListener)

        rv_internal_document_list.addItemDecoration(DividerItemDecoration(activity, 0,
            AutoSizeUtils.dp2px(activity, 1f), ArmsUtils.getColor(activity, R.color.item_divider_line), AutoSizeUtils.dp2px(activity, 16f)))
        rv_internal_document_list.layoutManager = LinearLayoutManager(activity)
        // Search results do not attach the scroll listener, so they never post scroll offsets.
        if (!isSearch()) {
            rv_internal_document_list.addOnScrollListener(scrollListener)
        }
        rv_internal_document_list.adapter = internalDocumentListAdapter
        srl_internal_document_list.setOnRefreshListener(this)
        if (!isSearch()) {
            showLoading()
            // Search mode waits for setData; without an id no request is made and the loading view
            // keeps showing.
            mId?.let { mPresenter?.getInternalDocumentListList(true, it, keyword) }
        }
    }

    override fun setData(data: Any?) {
        if (data is Message) {
            // obj must be a String; any other type throws ClassCastException.
            keyword = data.obj as String
            // showLoading sits inside the let, so with no id neither the loading view nor a
            // request is started.
            mId?.let {
                showLoading()
                mPresenter?.getInternalDocumentListList(true, it, keyword)
            }
        }
    }
    private var loadMoreListener= object : BaseQuickAdapter.RequestLoadMoreListener {
        override fun onLoadMoreRequested() {
            // Neither the id nor the keyword is passed here; the next page is requested by the
            // presenter alone.
            mPresenter?.loadMore()
        }
    }

    private var itemClickListener= object : BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
            jumpArticleDetail(position)
        }
    }

    /**
     * Ignores taps while the fragment is detached or when the position is past the end of
     * internalDocumentList; a null title makes org.json drop the "type" key from the payload.
     */
    private fun jumpArticleDetail(position: Int) {
        if (activity != null) {
            if (position < internalDocumentList.size) {
                var json = JSONObject()
                try {
                    json.put("type", internalDocumentList[position]?.title)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                SimaStatisticHelper.sendSimaCustomEvent("internal_list_page",
                    "click",
                    "0",
                    "detail",
                    json.toString())
                // Builds the article URL from the H5 domain and the row id; for id 42 it is
                // "${Api.H5_DOMAIN}/iarticle/view?id=42".
                StaticDataManager.getInstance().schemeRoute(ALKUtils.scanForActivity(mContext), "${Api.H5_DOMAIN}/iarticle/view?id=${internalDocumentList[position]?.id}")
            }
        }
    }

    // Posts the accumulated vertical scroll offset so the host page can follow the list scrolling
    var  scrollListener:RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener()
    {
        // Running sum of dy that is never reset; scrolling down 200 px and back up 50 px posts 200
        // and then 150.
        var scrollHeight: Int = 0
        override fun onScrolled(recyclerView:RecyclerView, dx:Int, dy:Int) {
            super.onScrolled(recyclerView, dx, dy)
            scrollHeight += dy
            EventBus.getDefault().post(scrollHeight, "internal_document_scroll")
        }
    }

    private fun isSearch() : Boolean {
        return "/native/InternalDocumentSearchActivity" == from
    }

    /**
     * Full reload with the current keyword; it does nothing when mId is null.
     */
    override fun onRefresh() {
        mId?.let {  mPresenter?.getInternalDocumentListList(true, it, keyword) }
    }

    override fun showLoading() {
        load_page_view.loading()
    }

    /**
     * Uses the synthetic views without null checks, so it must only run while the fragment's view
     * exists.
     */
    override fun hideLoading() {
        load_page_view.loaded()
        srl_internal_document_list.isRefreshing = false
    }

    override val loadPageView: LoadPageView
        get() = load_page_view
}
