/*
 * Shows a brand's cases in a vertical list with paging. initData reads the company and brand ids
 * from the arguments, builds a CaseAdapter over the injected caseList, and asks the presenter for
 * the first page. The presenter reaches back through getCaseAdapter and getLoadViewPage to fill
 * rows and end the loading state. Tapping a row or its brand area opens the case detail route for
 * the case at that position in caseList, and tapping the loading view retries the first request.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.weibo.wbalk.R;
import com.weibo.wbalk.di.component.DaggerBrandHomeCaseComponent;
import com.weibo.wbalk.mvp.contract.BrandHomeCaseContract;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.presenter.BrandHomeCasePresenter;
import com.weibo.wbalk.mvp.ui.adapter.CaseAdapter;
import com.weibo.wbalk.widget.CommonLoadMoreView;
import com.weibo.wbalk.widget.LoadPageView;

import java.util.List;

import javax.inject.Inject;

/**
 * 品牌主页案例Fragment
 */
public class BrandHomeCaseFragment extends BaseFragment<BrandHomeCasePresenter> implements BrandHomeCaseContract.View {

    @BindView(R.id.rv_case)
    RecyclerView rvCase;

    @BindView(R.id.load_page_view)
    LoadPageView loadPageView;

    CaseAdapter caseAdapter;
    /**
     * Injected and handed to CaseAdapter; jumpCaseDetail also reads it to map a clicked position
     * to a case id.
     */
    @Inject
    List<CaseItemInfo> caseList;

    /**
     * Set once in initData and reused by every first-page, retry and load-more request.
     */
    private int companyId;
    private int brandId;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerBrandHomeCaseComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_brand_home_case, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Loading is shown before the request is sent; hideLoading ends it.
        showLoading();
        // The arguments must be present, since a null bundle throws on the next line; a missing
        // key makes getInt return 0.
        Bundle bundle = getArguments();
        companyId = bundle.getInt("company_id");
        brandId = bundle.getInt("brand_id");

        caseAdapter = new CaseAdapter(caseList);
        // Load-more is bound to rvCase, so scrolling near the end calls loadMoreListener, which
        // requests the next page with the same ids.
        caseAdapter.setOnLoadMoreListener(loadMoreListener, rvCase);
        caseAdapter.setLoadMoreView(new CommonLoadMoreView());
        caseAdapter.setOnItemClickListener(itemClickListener);
        caseAdapter.setOnItemChildClickListener(childClickListener);

        rvCase.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCase.setAdapter(caseAdapter);

        // The first page is requested with true here and in the onClick retry, while paging goes
        // through the separate loadMore method.
        mPresenter.requestBrandCase(true, companyId, brandId);


    }

    BaseQuickAdapter.OnItemClickListener itemClickListener = (adapter, view, position) -> {
        jumpCaseDetail(position);
    };

    BaseQuickAdapter.OnItemChildClickListener childClickListener = (adapter, view, position) -> {
        // Only the rl_brand child opens the detail; clicks on any other child view do nothing.
        if (view.getId() == R.id.rl_brand) {
            jumpCaseDetail(position);
        }

    };

    /**
     * Returns without navigating when the fragment is detached or the position is out of range,
     * for example a stale position 10 after the list shrank to 8 items. Otherwise it routes to
     * "/case/view" with that case's id.
     */
    private void jumpCaseDetail(int position) {
        if (getActivity() == null) {
            return;
        }
        if (caseList == null || position >= caseList.size()) {
            return;
        }
        ARouter.getInstance().build("/case/view")
                .withString("id", caseList.get(position).getId())
                .navigation();
    }

    /**
     * The lambda is created before initData runs, but it reads companyId and brandId only when
     * invoked, so it sees the values set there.
     */
    BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = () -> mPresenter.loadMore(companyId, brandId);


    @Override
    public void setData(Object data) {

    }

    @Override
    public void showMessage(String message) {
        ArmsUtils.makeText(getActivity(), message);
    }

    @Override
    public void showLoading() {
        loadPageView.loading();
    }

    @Override
    public void hideLoading() {
        loadPageView.loaded();
    }

    @Override
    public void launchActivity(Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public LoadPageView getLoadViewPage() {
        return this.loadPageView;
    }

    @Override
    public CaseAdapter getCaseAdapter() {
        return this.caseAdapter;
    }

    /**
     * Retry: shows loading again and repeats the first-page request with the stored ids.
     */
    @OnClick(R.id.load_page_view)
    public void onClick() {
        showLoading();
        mPresenter.requestBrandCase(true, companyId, brandId);
    }
}
