/*
 * Shows a scrolling list of about-brand entries for one company, and opens a case detail page when
 * one of an entry's three case images is tapped. The component built in setupActivityComponent
 * fills the presenter, the adapter and the list. initData then reads the company name and id from
 * the launching intent, shows the loading view, wires the adapter into the RecyclerView and asks
 * the presenter for data. The presenter reports back through the contract's View methods, and
 * tapping the loading view repeats the request with the same company id.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.di.component.DaggerBrandHomeAboutComponent;
import com.weibo.wbalk.mvp.contract.BrandHomeAboutContract;
import com.weibo.wbalk.mvp.model.entity.AboutBrandInfo;
import com.weibo.wbalk.mvp.presenter.BrandHomeAboutPresenter;
import com.weibo.wbalk.mvp.ui.adapter.AboutBrandAdapter;
import com.weibo.wbalk.widget.LoadPageView;

import java.util.List;

import javax.inject.Inject;

public class BrandHomeAboutActivity extends BaseActivity<BrandHomeAboutPresenter> implements BrandHomeAboutContract.View {
    @BindView(R.id.rv_about_brand)
    RecyclerView rvAboutBrand;

    private String companyName;
    private int companyId;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @Inject
    AboutBrandAdapter aboutBrandAdapter;
    @Inject
    List<AboutBrandInfo> aboutBrandList;

    @BindView(R.id.loadPageView)
    LoadPageView loadPageView;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // initData dereferences mPresenter and aboutBrandAdapter, and the click listener reads
        // aboutBrandList, so all three stay null until this inject call fills them.
        DaggerBrandHomeAboutComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SimaStatisticHelper.sendSimaCustomEvent("org_page", "show", "", "page_show");
        showLoading();
        companyName = getIntent().getStringExtra("company_name");
        // A missing extra gives company id 0, which is still sent to the presenter, and a missing
        // name yields null.
        companyId = getIntent().getIntExtra("company_id", 0);
        toolbarTitle.setText(companyName);

        aboutBrandAdapter.setOnItemChildClickListener(childClickListener);
        rvAboutBrand.setLayoutManager(new LinearLayoutManager(this));
        rvAboutBrand.setAdapter(aboutBrandAdapter);
        mPresenter.requestAboutBrand(companyId);

    }

    /**
     * position is the adapter row and indexes aboutBrandList directly, so the adapter must show
     * that same list in the same order. companyId is read at click time, after initData has set
     * it. Only the first image also sends a statistics event.
     */
    BaseQuickAdapter.OnItemChildClickListener childClickListener = (BaseQuickAdapter adapter, View view, int position) -> {
        switch (view.getId()) {
            case R.id.iv_case_one:
                SimaStatisticHelper.sendSimaCustomEvent("org_page", "click",String.valueOf(companyId), "case_entry");
                jumpCaseDetail(aboutBrandList.get(position).getCaseList(), 0);
                break;
            case R.id.iv_case_two:
                jumpCaseDetail(aboutBrandList.get(position).getCaseList(), 1);
                break;
            case R.id.iv_case_three:
                jumpCaseDetail(aboutBrandList.get(position).getCaseList(), 2);
                break;
        }
    };

    /**
     * The index 0, 1 or 2 picks the tapped image's case, so the entry's case list needs more items
     * than that index or get throws. The case id goes to the /case/view route as the string extra
     * id.
     */
    private void jumpCaseDetail(List<AboutBrandInfo.CaseBean> caseBeanList, int position) {

        ARouter.getInstance().build("/case/view")
                .withString("id", caseBeanList.get(position).getId())
                .navigation();
    }

    @Override
    public void showMessage(String message) {
        ArmsUtils.makeText(this, message);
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
        return loadPageView;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_brand_home_about;
    }

    @Override
    public Activity getActivity() {
        return this;
    }


    @OnClick(R.id.loadPageView)
    public void onClick() {
        showLoading();
        mPresenter.requestAboutBrand(companyId);
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        SimaStatisticHelper.sendSimaCustomEvent("org_page", "click",String.valueOf(companyId), "goback");
    }
}
