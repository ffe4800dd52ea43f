/*
 * Runs the gold top-up screen. It loads the price list into a three-column grid, tracks the tapped
 * price, and on a pay button asks the presenter for a WeChat or Alipay order. For WeChat it stores
 * the app id and order number in StaticDataManager and hands off to PayUtils. For Alipay it keeps
 * the order number and receives the SDK result through payHandler, which on 9000 asks the
 * presenter to check the order. checkPayResult then maps trade_status to a toast or to the result
 * page.
 */
package com.weibo.wbalk.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.app.utils.PayUtils;
import com.weibo.wbalk.app.utils.ultimatebarx.UltimateBarX;
import com.weibo.wbalk.di.component.DaggerCheckoutComponent;
import com.weibo.wbalk.mvp.contract.CheckoutContract;
import com.weibo.wbalk.mvp.model.entity.AliPayOrder;
import com.weibo.wbalk.mvp.model.entity.PayResult;
import com.weibo.wbalk.mvp.model.entity.PriceListEntity;
import com.weibo.wbalk.mvp.model.entity.WechatOrder;
import com.weibo.wbalk.mvp.presenter.CheckoutPresenter;
import com.weibo.wbalk.mvp.ui.adapter.CheckoutAdapter;
import com.weibo.wbalk.widget.LoadPageView;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 金币充值: pick a price, pay it through WeChat or Alipay; the server's order check decides the
 * result. WeChat answers in WXPayEntryActivity, Alipay here.
 */
public class CheckoutActivity extends BaseActivity<CheckoutPresenter> implements CheckoutContract.View {

    /** The message what PayUtils sends an Alipay result with. */
    private static final int SDK_PAY_FLAG = 1;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rv_checkout)
    RecyclerView rvCheckout;
    @BindView(R.id.load_page_view)
    LoadPageView loadPageView;

    @Inject
    CheckoutAdapter mAdapter;

    /**
     * This is set by getPriceList and is null until the first list arrives; the pay buttons check
     * it before use.
     */
    private List<PriceListEntity> priceList;
    /**
     * Holds the item view last marked selected, so that a new tap can unmark it; it is null before
     * the first tap.
     */
    private View selectedView;
    /**
     * This is an index into priceList that starts at 0, so paying before any tap uses the first
     * price.
     */
    private int selectedPosition = 0;
    /**
     * Kept from createAliPayOrder for the server check after payHandler reports 9000; each new
     * Alipay order replaces it.
     */
    private String aliPayOrderNo;

    /**
     * Bound to the main looper so that the result handling, which calls the presenter and shows
     * toasts, runs on the UI thread whatever thread posts the message.
     */
    private final Handler payHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what != SDK_PAY_FLAG) {
                return;
            }
            // resultStatus 9000 is paid (to be confirmed by the server), 6001 cancelled.
            String status = ((Map<String, String>) msg.obj).get("resultStatus");
            // For example, a resultStatus of "9000" leads to a server check of aliPayOrderNo,
            // "6001" shows a cancel toast, and any other code, including a missing one, shows the
            // failure toast.
            if ("9000".equals(status)) {
                mPresenter.checkPayResult(aliPayOrderNo);
            } else if ("6001".equals(status)) {
                ArmsUtils.makeText(getActivity(), "支付取消");
            } else {
                ArmsUtils.makeText(getActivity(), "您的订单支付失败");
            }
        }
    };

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCheckoutComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_checkout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        UltimateBarX.with(this)
                .fitWindow(true)
                .light(true)
                .applyStatusBar();
        toolbarTitle.setText("金币充值");
        // Selection is shown by the view's selected state: the old view is cleared before the new
        // one is set, so at most one item looks selected.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (selectedView != null) {
                selectedView.setSelected(false);
            }
            view.setSelected(true);
            selectedView = view;
            selectedPosition = position;
        });
        // The grid shows three prices per row.
        rvCheckout.setLayoutManager(new GridLayoutManager(this, 3));
        rvCheckout.setAdapter(mAdapter);
        showLoading();
        mPresenter.getPriceList();
    }

    @OnClick({R.id.tv_wechat_pay, R.id.tv_alipay})
    public void onClick(View view) {
        // This guards the get(selectedPosition) call below, which would throw on an empty list and
        // fail on a missing one.
        if (priceList == null || priceList.isEmpty()) {
            return;
        }
        // For example, with prices of id 11, 12 and 13 and the second one tapped, selectedPosition
        // 1 sends priceId 12.
        int priceId = priceList.get(selectedPosition).getId();
        showLoading();
        // Only the two bound button ids reach this method, so any id other than the WeChat button
        // is taken as Alipay.
        if (view.getId() == R.id.tv_wechat_pay) {
            mPresenter.createWechatOrder(priceId);
        } else {
            mPresenter.createAliPayOrder(priceId);
        }
    }

    @Override
    public void getPriceList(List<PriceListEntity> data) {
        // The list is stored so that onClick can map the selected position back to a price id; the
        // same list feeds the adapter.
        priceList = data;
        mAdapter.setNewData(data);
    }

    /**
     * WXPayEntryActivity confirms the order by the number kept here, once WeChat answers.
     */
    @Override
    public void createWechatOrder(WechatOrder data) {
        // The app id is saved next to the order number in the shared StaticDataManager, replacing
        // the values of any earlier order.
        StaticDataManager.getInstance().wechatAppId = data.getFields().getAppid();
        StaticDataManager.getInstance().wechatOrderNo = data.getOrder_no();
        PayUtils.getInstance().startWeChatPay(this, data);
    }

    @Override
    public void createAliPayOrder(AliPayOrder data) {
        // This is saved before the SDK starts, because payHandler needs it when the result message
        // arrives.
        aliPayOrderNo = data.getOrder_no();
        // payHandler receives the SDK's result map as msg.obj with what equal to SDK_PAY_FLAG.
        PayUtils.getInstance().startAliPay(this, data.getOrder_info(), payHandler);
    }

    /**
     * A paid order shows the result page with its coins; the rest as WXPayEntryActivity shows them.
     */
    @Override
    public void checkPayResult(PayResult payResult) {
        // For example, status 1 is pending, so only a wait toast shows and the screen stays open;
        // 2 opens the result page with the ecash amount; 3, 4 or any other value shows the failure
        // toast.
        switch (payResult.getTrade_status()) {
            case 1:
                ArmsUtils.makeText(this, "等待确认支付结果");
                break;
            case 2:
                // The result page is opened by its route path, and finish then removes this screen
                // so that back does not return to it.
                ARouter.getInstance().build("/native/WXPayEntryActivity")
                        .withInt("amount", payResult.getEcash())
                        .navigation();
                finish();
                break;
            default:
                ArmsUtils.makeText(this, "您的订单支付失败");
        }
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
    public void showMessage(String message) {
        ArmsUtils.makeText(getActivity(), message);
    }

    /**
     * Returns this activity for the presenter and toast calls that need a context.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
