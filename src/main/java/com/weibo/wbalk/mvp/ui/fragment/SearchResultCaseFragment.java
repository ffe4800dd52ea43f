/*
 * Shows case search results in a refreshable list with paged load-more, built lazily on the first
 * visible load. showCaseDetail receives each page and the total. The fragment mirrors the rows in
 * list and tracks the page number, the loaded count, the total and a failure flag to decide what
 * load-more does next. Tapping a row opens the case by its id, and tapping its brand area opens
 * the brand screen with company and brand details. search restarts the query, and setData also
 * asks for a request, which goes out only once the adapter exists.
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
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.presenter.SearchResultCasePresenter;
import com.weibo.wbalk.mvp.ui.activity.SearchResultActivity;
import com.weibo.wbalk.mvp.ui.adapter.CaseAdapter;
import com.weibo.wbalk.widget.CommonLoadMoreView;
import com.weibo.wbalk.widget.DividerItemDecoration;
import com.weibo.wbalk.widget.LoadPageView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class SearchResultCaseFragment extends BaseLazyLoadFragment<SearchResultCasePresenter>
        implements SearchResultCaseContract.View, BaseSearchResultFragment {
    @BindView(R.id.srl_result)
    SwipeRefreshLayout srlResult;
    @BindView(R.id.rv_result)
    RecyclerView mRecyclerView;
    @BindView(R.id.loadPageView)
    LoadPageView loadPageView;

    CaseAdapter mAdapter;
    String keyword;
    /**
     * Sort order sent with every request until search replaces it.
     */
    String sortType = "update_time";
    /**
     * Mirrors the adapter's rows; the row click handler indexes into it.
     */
    List<CaseItemInfo> list = new ArrayList<>();
    private int TOTAL_COUNT = 0;
    private int mCurrentCount = 0;
    private int mCurrentPage = 1;
    /**
     * Set when a page came back without data, so the next load-more asks for the same page again.
     */
    private boolean moreErr = false;

    BaseQuickAdapter.OnItemClickListener onItemClickListener = (adapter, view, position) -> {
        if (getActivity() == null) return;
        // Positions past the mirrored list are ignored.
        if (list == null || position >= list.size()) return;
        ARouter.getInstance().build("/case/view")
                .withString("id", list.get(position).getId())
                .navigation();

        try {
            SimaStatisticHelper.sendSimaCustomEvent("search_page", "click",
                    new JSONObject().put("id", list.get(position).getId()).toString(), "case");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    };

    BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = (adapter, view, position) -> {

        // Only the brand area reacts; child clicks on any other view id are ignored.
        if (view.getId()==R.id.rl_brand) {
            if (getActivity() == null) return;
            // Reads the row from the adapter's own data rather than list; both hold the same rows
            // after each page load.
            CaseItemInfo info = (CaseItemInfo) adapter.getData().get(position);
            // Company and brand are dereferenced directly, so a row reaching here needs both set.
            ARouter.getInstance().build("/brand/view")
                    .withInt("company_id", info.getCompany().getId())
                    .withString("company_name", info.getCompany().getName())
                    .withInt("brand_id", info.getBrand().getId())
                    .withString("brand_name", info.getBrand().getName())
                    .withString("thumbnail", info.getThumbnail())
                    .navigation(getActivity());
        }
    };

    SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {
        resetListView();
        getCaseList();
    };

    BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = () -> {
        // Example: with a total of 30 and 20 loaded, the next page is requested. With a total of 6
        // and 6 loaded, loading ends, and since 6 <= 10 the true flag hides the end-of-list
        // footer.
        if (mCurrentCount >= TOTAL_COUNT) {
            mAdapter.loadMoreEnd(TOTAL_COUNT <= 10);
        } else {
            // After a failure the page number stays put and the failed page is requested again;
            // getCaseList clears the flag.
            if (!moreErr) mCurrentPage++;
            getCaseList();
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
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setData(Object data) {
        // If this arrives before lazyLoadData, getCaseList returns without a request because the
        // adapter is still null.
        getCaseList();
    }

    @Override
    protected void lazyLoadData() {
        showLoading();
        mAdapter = new CaseAdapter(list);
        mAdapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);
        mAdapter.setLoadMoreView(new CommonLoadMoreView());
        mAdapter.setOnItemClickListener(onItemClickListener);
        mAdapter.setOnItemChildClickListener(onItemChildClickListener);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 0, AutoSizeUtils.dp2px(getActivity(), 1), ArmsUtils.getColor(getActivity(), R.color.item_divider_line), AutoSizeUtils.dp2px(getActivity(), 16)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        srlResult.setOnRefreshListener(onRefreshListener);
        // Without an activity, neither the keyword nor the first request is set up, and the
        // loading view shown above stays on until a later search or click.
        if (getActivity() != null) {
            // Assumes the host is SearchResultActivity; the cast fails on any other host.
            keyword = ((SearchResultActivity) getActivity()).getKeyword();
            getCaseList();
        }
    }

    @Override
    public void showCaseDetail(List<CaseItemInfo> data, int total) {
        // A null page counts as a load-more failure, and the total and counters stay unchanged.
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
                mRecyclerView.scrollToPosition(0);
            } else {
                mAdapter.addData(data);
                list.addAll(data);
                mCurrentCount = list.size();
                mAdapter.loadMoreComplete();
            }
        } else {
            // With moreErr set, the next load-more asks for this same page again.
            mAdapter.loadMoreFail();
            moreErr = true;
        }
    }

    @OnClick({R.id.loadPageView})
    public void onClick(View view) {
        if (view.getId()==R.id.loadPageView) { //加载提示
            showLoading();
            getCaseList();
        }
    }

    private void getCaseList() {
        // Nothing is sent until the presenter is injected and lazyLoadData has built the adapter.
        if (mPresenter == null || mAdapter == null) return;
        moreErr = false;
        // Sends the keyword, the constant 10000, the current page and the sort type to the
        // presenter.
        mPresenter.getCaseDetail(keyword, 10000, mCurrentPage, sortType);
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
        getCaseList();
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
