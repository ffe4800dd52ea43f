/*
 * Binds price options, showing each option's ecash amount and its price after the yuan sign, and
 * reports taps on the row container as child clicks.
 */
package com.weibo.wbalk.mvp.ui.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.model.entity.PriceListEntity;

public class CheckoutAdapter extends BaseQuickAdapter<PriceListEntity, BaseViewHolder> {

    /**
     * Built without data; items are supplied later through the base adapter.
     */
    public CheckoutAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceListEntity item) {
        // Appending an empty string turns the numeric ecash value into text. This makes setText
        // use the text overload instead of treating the number as a string resource id.
        helper.setText(R.id.tv_gold, item.getEcash() + "")
                .setText(R.id.tv_cost, "￥" + item.getPrice())
                .addOnClickListener(R.id.ll_checkout_parent);
    }
}
