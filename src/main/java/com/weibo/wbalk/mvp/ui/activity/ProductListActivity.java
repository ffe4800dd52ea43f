/*
 * Shows a two-column product grid that the injected presenter loads. initData shows the loading
 * overlay and asks the presenter for products. The presenter answers through showProducts, which
 * builds a fresh adapter with a 14dp spacer header, attaches it to the grid, wires item taps to
 * open a product page in the web view route, and then hides the overlay. The header's back icon
 * and the system back key both end in onBackPressed, which also records a statistics event; the
 * search header opens the search route.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX;
import com.weibo.wbalk.di.component.DaggerProductListComponent;
import com.weibo.wbalk.mvp.contract.ProductContract;
import com.weibo.wbalk.mvp.model.api.Api;
import com.weibo.wbalk.mvp.model.entity.ProductsInfo;
import com.weibo.wbalk.mvp.presenter.ProductPresenter;
import com.weibo.wbalk.mvp.ui.adapter.ProductAdapter;
import com.weibo.wbalk.widget.LoadPageView;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ProductListActivity extends BaseActivity<ProductPresenter> implements ProductContract.View {


    @BindView(R.id.rv_products)
    RecyclerView rvProducts;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.loadPageView)
    LoadPageView loadPageView;

    ProductAdapter productAdapter;

    /**
     * Builds the Dagger component from the app component and this view, then injects mPresenter;
     * initData calls mPresenter without a null check, so this injection must have filled it first.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerProductListComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_product_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        UltimateBarX.with(this).fitWindow(true).light(true).applyStatusBar();
        // The overlay is raised before the request so it covers the empty grid until showProducts
        // calls hideLoading.
        showLoading();
        mPresenter.requestProducts();
    }

    @OnClick({R.id.iv_back, R.id.rl_header_search})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.rl_header_search:
                ARouter.getInstance().build("/native/SearchActivity").navigation();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Sent after super.onBackPressed, so it fires for both the back icon (via onclick) and the
        // hardware back key.
        SimaStatisticHelper.sendSimaCustomEvent("college_topic_page", "click", "goback");
    }

    @Override
    public void showLoading() {
        if (loadPageView != null) {
            loadPageView.loading();
        }
    }

    @Override
    public void hideLoading() {
        if (loadPageView != null) {
            loadPageView.loaded();
        }
    }

    @Override
    public LoadPageView getLoadViewPage() {
        return loadPageView;
    }

    @Override
    public void showProducts(List<ProductsInfo> list) {
        // Each call builds a new adapter and replaces any earlier one, so a repeated delivery
        // re-creates the header and listener instead of appending rows.
        productAdapter = new ProductAdapter(R.layout.item_product, list);
        View view = new View(getActivity());
        // 14dp is converted to pixels for the current screen, giving a blank strip above the first
        // row.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(getActivity(), 14)));
        productAdapter.addHeaderView(view);
        rvProducts.setLayoutManager(new GridLayoutManager(this, 2));
        rvProducts.setAdapter(productAdapter);
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The URL is built from the list captured by this call; for example, an item whose
                // id is 42 opens H5_DOMAIN + "/product/view?id=42".
                ARouter.getInstance().build("/native/WebviewActivity").withString("url", Api.H5_DOMAIN + "/product/view?id=" + list.get(position).getId()).navigation();
            }
        });
        hideLoading();
    }

    @Override
    public Activity getActivity() {
        // Returns the activity itself, so the presenter and showProducts get it as the Context.
        return this;
    }

}
