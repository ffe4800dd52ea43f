/*
 * Shows the purchase list. initData puts the load page into its loading state, attaches a fresh
 * OrderListAdapter to a linear RecyclerView, and asks the OrderListPresenter for the orders. The
 * presenter answers through getOrderList with the items or through setNoData, and it toggles the
 * loading state through showLoading and hideLoading.
 */
package com.weibo.wbalk.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.weibo.wbalk.R;
import com.weibo.wbalk.di.component.DaggerOrderListComponent;
import com.weibo.wbalk.mvp.contract.OrderListContract;
import com.weibo.wbalk.mvp.model.entity.OrdertEntity;
import com.weibo.wbalk.mvp.presenter.OrderListPresenter;
import com.weibo.wbalk.mvp.ui.adapter.OrderListAdapter;
import com.weibo.wbalk.widget.LoadPageView;

import java.util.List;

/**
 * 交易记录, 购买: the user's purchases (spent coins), in the order the server lists them.
 */
public class OrderListFragment extends BaseFragment<OrderListPresenter> implements OrderListContract.View {

    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.load_page_view)
    LoadPageView loadPageView;

    /**
     * Built in initData rather than injected, so it is null until initData has run; getOrderList
     * relies on that order.
     */
    OrderListAdapter adapter;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Registers this fragment as the contract View that the presenter reports to;
        // PaymentFragment builds the same component.
        DaggerOrderListComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_list, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Shows loading first, so the page displays progress while the request is in flight;
        // hideLoading or setNoData replaces that state later.
        showLoading();
        adapter = new OrderListAdapter(R.layout.item_order);
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrder.setAdapter(adapter);
        mPresenter.getOrderList();
    }

    @Override
    public void getOrderList(List<OrdertEntity> ordertEntityList) {
        // setNewData replaces the adapter's data with this list rather than appending, so each
        // call shows only the latest result.
        adapter.setNewData(ordertEntityList);
    }

    @Override
    public void setNoData() {
        // Switches the load page to its no-data state; the adapter keeps whatever rows it already
        // holds.
        loadPageView.loadNoData();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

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
}
