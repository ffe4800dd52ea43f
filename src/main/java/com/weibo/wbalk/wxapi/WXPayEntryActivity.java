/*
 * Shows the outcome of a WeChat Pay payment and confirms it with the server before reporting the
 * coins bought. initData creates the WeChat API with the app ID and passes the launching intent to
 * it, which calls back into onResp; onNewIntent does the same for later intents. On a successful
 * pay reply the injected presenter checks the stored order number. checkPayResult then either
 * shows the confirmed coin amount or closes the screen with a message. Leaving by the complete
 * button or the back key refreshes the web page's coin balance and posts a "pay_success" event.
 */
package com.weibo.wbalk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.Log;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.app.utils.SimaStatisticHelper;
import com.weibo.wbalk.di.component.DaggerCheckoutComponent;
import com.weibo.wbalk.mvp.contract.CheckoutContract;
import com.weibo.wbalk.mvp.model.entity.PayResult;
import com.weibo.wbalk.mvp.presenter.CheckoutPresenter;

import org.simple.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity<CheckoutPresenter> implements IWXAPIEventHandler, CheckoutContract.View {

    private IWXAPI iwxapi;
    /**
     * Trade status codes matched against PayResult.getTrade_status in checkPayResult; any value
     * outside 1 to 4 is handled like FAIL.
     */
    static final int PENDING = 1;
    static final int SUCCESS = 2;
    static final int FAIL = 3;
    static final int CANCEL = 4;
    /**
     * Coins credited. It starts from the "amount" extra, or -1 when that extra is absent, and is
     * replaced by the server's ecash on SUCCESS. It is passed to updateEcash on exit even while
     * still -1.
     */
    int amount;

    @BindView(R.id.tv_cost)
    TextView tvCost;

    @BindView(R.id.bt_complete)
    View btComplete;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent. iwxapi is only assigned in
        // initData, so this relies on initData having run first.
        setIntent(intent);
        iwxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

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
        return R.layout.activity_payment_purchase_success;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        iwxapi = WXAPIFactory.createWXAPI(this, StaticDataManager.getInstance().wechatAppId);
        iwxapi.handleIntent(getIntent(), this);
        // With no "amount" extra the label keeps its layout text until a SUCCESS result sets it.
        amount = getIntent().getIntExtra("amount", -1);
        SimaStatisticHelper.sendSimaCustomEvent("college_pay_result_page", "show", "", "");
        if(amount != -1)
            tvCost.setText("充值金币：" + amount + "金币");
        btComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimaStatisticHelper.sendSimaCustomEvent("college_pay_result_page", "click", "", "complete_order");
                //刷新h5金币
                StaticDataManager.getInstance().updateEcash(getActivity(), amount);
                EventBus.getDefault().post("", "pay_success");
                finish();
            }
        });
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d("wxpay", "onPayFinish, errCode = " + baseResp.errCode);

        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only these three codes act; any other error code leaves the screen open with no
            // message.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // confirm the order state with the server
                    if (mPresenter != null)
                        mPresenter.checkPayResult(StaticDataManager.getInstance().wechatOrderNo);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    finish();
                    ArmsUtils.makeText(this, "支付取消");
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    finish();
                    ArmsUtils.makeText(this, "您的订单支付失败");
                    break;
            }
        }
    }

    @Override
    public void checkPayResult(PayResult payResult) {

        switch (payResult.getTrade_status()) {
            case PENDING:
                finish();
                ArmsUtils.makeText(this, "等待确认支付结果");
                break;
            case SUCCESS:
                // Example: ecash 100 sets amount to 100 and the label to the 100-coin text. The
                // screen stays open so the user leaves through the complete button or back key.
                amount = payResult.getEcash();
                tvCost.setText("充值金币：" + amount + "金币");

                break;
            case FAIL:
            // default sits before CANCEL, so unknown statuses fall through into the same failure
            // branch as FAIL and CANCEL.
            default:
            case CANCEL:
                finish();
                ArmsUtils.makeText(this, "您的订单支付失败");
        }
    }

    @Override
    public void onBackPressed() {
        SimaStatisticHelper.sendSimaCustomEvent("college_pay_result_page", "click", "", "back");
        //刷新h5金币
        StaticDataManager.getInstance().updateEcash(getActivity(), amount);
        EventBus.getDefault().post("", "pay_success");
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
