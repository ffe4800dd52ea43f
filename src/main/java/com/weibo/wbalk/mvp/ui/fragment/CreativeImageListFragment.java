/*
 * Lists creatives in a two-column staggered grid with swipe-to-refresh and paged loading; every
 * fetch goes through the injected presenter with the current CreativeListRequest. lazyLoadData
 * wires the views and issues the first request. The presenter then reports back through
 * showReferenceImageList and reaches the adapter and the load page through the getters. Event-bus
 * subscribers swap the filter request and reload, scroll to the top, or update one creative's
 * favourite flag in the cached list.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.di.component.DaggerReferenceListImageComponent;
import com.weibo.wbalk.mvp.contract.ReferenceImageListContract;
import com.weibo.wbalk.mvp.model.entity.Creative;
import com.weibo.wbalk.mvp.model.entity.CreativeListFilterEvent;
import com.weibo.wbalk.mvp.model.entity.CreativeListRequest;
import com.weibo.wbalk.mvp.presenter.ReferenceImageListPresenter;
import com.weibo.wbalk.mvp.ui.adapter.ReferenceImageListAdapter;
import com.weibo.wbalk.widget.CommonLoadMoreView;
import com.weibo.wbalk.widget.LoadPageView;

import java.util.List;
import java.util.Objects;

import org.simple.eventbus.Subscriber;

public class CreativeImageListFragment extends BaseLazyLoadFragment<ReferenceImageListPresenter>
        implements ReferenceImageListContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.load_page_view)
    LoadPageView loadPageView;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.srl_creative)
    SwipeRefreshLayout srlCreative;

    private ReferenceImageListAdapter mAdapter;

    private List<Creative> creativeList;

    /**
     * Starts as the default request and is replaced whole by filter events. The same object is
     * reused for the first load, swipe refreshes and retry taps.
     */
    private CreativeListRequest creativeListRequest = new CreativeListRequest(
            "default", "0", "", "");

    @Override
    protected void lazyLoadData() {
        showLoading();
        srlCreative.setOnRefreshListener(this);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps items in the columns they were laid out in instead of shifting
        // them when gaps appear during scrolling.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvImage.setLayoutManager(manager);
        mAdapter = new ReferenceImageListAdapter(R.layout.item_reference_image_list);
        // Load-more is bound to rvImage and delegates to presenter.loadMore, which takes no
        // request argument, unlike the first-page call.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.loadMore();
            }
        }, rvImage);
        mAdapter.setLoadMoreView(new CommonLoadMoreView());
        rvImage.setAdapter(mAdapter);
        loadPageView.setOnClickListener(v -> {
            // A tap on the load page retries the first page unless the page reports status 1, in
            // which case the tap is ignored.
            if (loadPageView.getStatus() != 1) {
                loadPageView.loading();
                mPresenter.getReferenceList(true, creativeListRequest);
            }
        });
        mPresenter.getReferenceList(true, creativeListRequest);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerReferenceListImageComponent
                .builder()
                .appComponent(appComponent)
                .viewReference(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_creative_reference_image_list, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showReferenceImageList(List<Creative> referenceImageList) {
        // The same list reference the adapter displays is kept, so refreshFavorite edits the items
        // that are on screen.
        this.creativeList = referenceImageList;
        mAdapter.setNewData(referenceImageList);
        hideLoading();
    }

    @Override
    public LoadPageView getLoadPageView() {
        return loadPageView;
    }

    @Override
    public ReferenceImageListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public Fragment getFragment() {
        return null;
    }

    @Subscriber(tag = "creative_list_click_filter")
    private void clickFilter(CreativeListFilterEvent filterEvent) {
        if (filterEvent != null && filterEvent.getValue() != null) {
            creativeListRequest = ALKUtils.getCreativeListRequest(filterEvent.getValue());
            // The new filter is stored even before the first load, so lazyLoadData will use it.
            // Only an already loaded list is reloaded at once.
            if (!isDataLoaded) return;
            showLoading();
            onRefresh();
        }
    }

    @Subscriber(tag = "creative_list_scroll_to_top")
    private void scrollToTop(String data) {
        rvImage.scrollToPosition(0);
    }

    @Override
    public void showLoading() {
        if (loadPageView != null) loadPageView.loading();
    }

    @Override
    public void hideLoading() {
        // The null checks let these calls run while the views are not bound, for example before
        // the view exists.
        if (loadPageView != null) loadPageView.loaded();
        if (srlCreative != null) srlCreative.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off first so a next-page request cannot run while the first page
        // is being reloaded.
        mAdapter.setEnableLoadMore(false);
        mPresenter.getReferenceList(true, creativeListRequest);
    }

    @Subscriber(tag = "creativeBootHeaderEntry")
    public void refreshFavorite(Creative creative) {
        if (creative != null && creativeList != null) {
            for (Creative data : creativeList) {
                // Ids are matched with Objects.equals, so null ids compare without throwing, and
                // the loop stops at the first match. No adapter notification follows, so a visible
                // cell shows the new flag only once it is rebound.
                if (Objects.equals(creative.getId(), data.getId())) {
                    data.set_favorite(creative.is_favorite());
                    break;
                }
            }
        }
    }
}
