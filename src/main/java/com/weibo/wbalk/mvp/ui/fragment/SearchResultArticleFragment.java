/*
 * Lists article results for a search keyword, with pull-to-refresh and paged load-more, built
 * lazily the first time the fragment becomes visible. Requests go through the injected presenter,
 * and showContractArticle receives each page together with the total count. The fragment keeps its
 * own copy of the rows in list beside the adapter, so a click can map a position to an article id.
 * mCurrentPage, mCurrentCount, TOTAL_COUNT and moreErr drive paging: search and refresh reset to
 * page 1, load-more advances the page, and a failed page is retried without advancing.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.di.component.DaggerFragmentComponent;
import com.weibo.wbalk.mvp.contract.SearchResultCaseContract;
import com.weibo.wbalk.mvp.model.api.Api;
import com.weibo.wbalk.mvp.model.entity.CaseArticle;
import com.weibo.wbalk.mvp.presenter.SearchResultCasePresenter;
import com.weibo.wbalk.mvp.ui.activity.SearchResultActivity;
import com.weibo.wbalk.mvp.ui.adapter.ArticleListAdapter;
import com.weibo.wbalk.widget.CommonLoadMoreView;
import com.weibo.wbalk.widget.DividerItemDecoration;
import com.weibo.wbalk.widget.LoadPageView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class SearchResultArticleFragment extends BaseLazyLoadFragment<SearchResultCasePresenter>
        implements SearchResultCaseContract.View, BaseSearchResultFragment {
    @BindView(R.id.srl_result)
    SwipeRefreshLayout srlResult;
    @BindView(R.id.rv_result)
    RecyclerView mRecyclerView;
    @BindView(R.id.loadPageView)
    LoadPageView loadPageView;

    ArticleListAdapter mAdapter;
    String keyword;
    /**
     * Sort order sent with every request until search replaces it.
     */
    String sortType = "release_time";
    /**
     * Mirrors the adapter's rows, and the click handler indexes into it, so it must stay in step
     * with the adapter.
     */
    List<CaseArticle> list = new ArrayList<>();
    /**
     * Total from the last response; load-more stops once mCurrentCount reaches it.
     */
    private int TOTAL_COUNT = 0;
    private int mCurrentCount = 0;
    private int mCurrentPage = 1;
    /**
     * Set when a page came back without data, so the next load-more asks for the same page again
     * instead of skipping it.
     */
    private boolean moreErr = false;

    BaseQuickAdapter.OnItemClickListener onItemClickListener = (adapter, view, position) -> {
        if (getActivity() == null) return;
        if (list == null || position >= list.size()) return;
        // Opens the article in the web view screen, with its URL built from the article id.
        ARouter.getInstance().build("/native/WebviewActivity")
                .withString("url", Api.H5_DOMAIN + "/article/view?id=" + list.get(position).getId()).navigation();
        // A failure to report the click is only logged; navigation has already happened.
        try {
            SimaStatisticHelper.sendSimaCustomEvent("search_page", "click",
                    new JSONObject().put("id", list.get(position).getId()).toString(), "article");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    };

    SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {
        resetListView();
        getContractArticleList();
    };

    BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = () -> {
        // Example: with a total of 25 and 20 loaded, page 3 is requested. With a total of 8 and 8
        // loaded, loading ends, and since 8 <= 10 the true flag hides the end-of-list footer.
        if (mCurrentCount >= TOTAL_COUNT) {
            mAdapter.loadMoreEnd(TOTAL_COUNT <= 10);
        } else {
            // After a failure moreErr is true, so the page number stays put and the failed page is
            // requested again; getContractArticleList then clears the flag.
            if (!moreErr) mCurrentPage++;
            getContractArticleList();
        }
    };

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerFragmentComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_result_case, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) { }

    @Override
    public void setData(Object data) {

    }

    @Override
    protected void lazyLoadData() {
        showLoading();
        // The adapter is created here, so any request made before the first visible load is
        // dropped by the adapter null check in getContractArticleList.
        mAdapter = new ArticleListAdapter(R.layout.item_article, list);
        mAdapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);
        mAdapter.setLoadMoreView(new CommonLoadMoreView());
        mAdapter.setOnItemClickListener(onItemClickListener);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 0, AutoSizeUtils.dp2px(getActivity(), 1), ArmsUtils.getColor(getActivity(), R.color.item_divider_line), AutoSizeUtils.dp2px(getActivity(), 16)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        srlResult.setOnRefreshListener(onRefreshListener);
        // Assumes the host is SearchResultActivity; the cast fails on any other host.
        keyword = ((SearchResultActivity) getActivity()).getKeyword();
        getContractArticleList();
    }

    @Override
    public void showContractArticle(List<CaseArticle> data, int total) {
        // A null page is treated as a load-more failure, and the total and counters are left
        // unchanged.
        if (data != null) {
            TOTAL_COUNT = total;
            // Page 1 replaces all rows and turns load-more back on after resetListView turned it
            // off; later pages append and close the load-more footer.
            if (mCurrentPage == 1) {
                mAdapter.setNewData(data);
                list.clear();
                list.addAll(data);
                mCurrentCount = list.size();
                mAdapter.setEnableLoadMore(true);
                // Returns to the top so a fresh search or refresh starts at the first row.
                mRecyclerView.scrollToPosition(0);
            } else {
                mAdapter.addData(data);
                list.addAll(data);
                mCurrentCount = list.size();
                mAdapter.loadMoreComplete();
            }
        } else {
            mAdapter.loadMoreFail();
            moreErr = true;
        }
    }

    @OnClick({R.id.loadPageView})
    public void onClick(View view) {
        if (view.getId()==R.id.loadPageView) { //加载提示
            showLoading();
            getContractArticleList();
        }
    }

    private void getContractArticleList() {
        // Nothing is sent until the presenter is injected and lazyLoadData has built the adapter.
        if (mPresenter == null || mAdapter == null) return;
        // Cleared before each request, so only a fresh failure sets it again.
        moreErr = false;
        // The presenter receives the keyword, the constant 10, the current page and the sort type;
        // 10 matches the one-page test in loadMoreListener.
        mPresenter.getContractArticle(keyword, 10, mCurrentPage, sortType);
    }

    @Override
    public LoadPageView getLoadPageView() {
        return loadPageView;
    }

    @Override
    public void search(String keyword, String sortType) {
        this.sortType = sortType;
        this.keyword = keyword;
        // Counters and rows are reset before the request, so its response is handled as page 1.
        resetListView();
        showLoading();
        getContractArticleList();
    }

    private void resetListView() {
        mCurrentCount = 0;
        mCurrentPage = 1;
        if (list != null) list.clear();
        // Handing the emptied list back to the adapter clears the visible rows; load-more stays
        // off until page 1 arrives.
        if (mAdapter != null) mAdapter.setNewData(list);
        if (mAdapter != null) mAdapter.setEnableLoadMore(false);
    }

    @Override
    public void showLoading() {
        // Posts an empty string under the search_result_total tag every time loading starts, so
        // subscribers to that tag get a blank value.
        EventBus.getDefault().post("","search_result_total");
        if (loadPageView != null) loadPageView.loading();
    }

    @Override
    public void hideLoading() {
        if (loadPageView != null) loadPageView.loaded();
        // Also stops the pull-to-refresh spinner, so one call ends both kinds of loading.
        if (srlResult != null) srlResult.setRefreshing(false);
    }
}
