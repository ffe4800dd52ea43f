/*
 * Binds payment records: order number, order time and amount paid. A status label takes its text
 * and color from the trade status code, and only a successful payment shows the gold coins gained.
 */
package com.weibo.wbalk.mvp.ui.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.model.entity.PaymentEntity;

public class PaymentAdapter extends BaseQuickAdapter<PaymentEntity, BaseViewHolder> {
    public PaymentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentEntity item) {
        helper.setText(R.id.tv_pay_id, "订单号：" + item.getOrder_no())
                .setText(R.id.tv_pay_date, "订单时间：" + item.getCreate_time())
                .setText(R.id.tv_pay_count, "实际支付：￥" + item.getPay_amount());
        // Cleared first because only status 2 writes a cost. Otherwise a recycled holder would
        // keep another row's coin text.
        helper.setText(R.id.tv_cost, "");
        // Codes 1 to 4 follow the comments beside them. Any other code leaves tv_pay_status with
        // the text and color the holder last showed.
        switch (item.getTrade_status()) {
            case 1:// 待支付
                helper.setText(R.id.tv_pay_status, "待支付")
                        .setTextColor(R.id.tv_pay_status, mContext.getResources().getColor(R.color.orange_f8));
                break;
            // A success credits coins with a plus sign, so ecash 100 shows "+100 金币" in green.
            case 2:// 成功
                helper.setText(R.id.tv_pay_status, "成功")
                        .setText(R.id.tv_cost, "+" + item.getEcash() + " 金币")
                        .setTextColor(R.id.tv_pay_status, mContext.getResources().getColor(R.color.green_7e));
                break;
            case 3:// 支付失败
                helper.setText(R.id.tv_pay_status, "支付失败")
                        .setTextColor(R.id.tv_pay_status, mContext.getResources().getColor(R.color.orange_f8));
                break;
            case 4:// 取消
                helper.setText(R.id.tv_pay_status, "取消")
                        .setTextColor(R.id.tv_pay_status, mContext.getResources().getColor(R.color.gray_a5));
                break;
        }

    }
}
