/*
 * Binds order rows: the name, the gold coins spent shown as a negative amount, the consume time,
 * and an icon chosen from the order's type string.
 */
package com.weibo.wbalk.mvp.ui.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.model.entity.OrdertEntity;

public class OrderListAdapter extends BaseQuickAdapter<OrdertEntity, BaseViewHolder> {
    public OrderListAdapter(int layoutResId) {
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
    protected void convert(BaseViewHolder helper, OrdertEntity item) {
        // The cost gets a minus sign before the ecash value, so ecash 30 shows "-30 金币".
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_cost, "-" + item.getEcash() + " 金币")
                .setText(R.id.tv_order_date, item.getConsume_time());
        // Only the three listed types set an icon. Any other type leaves iv_icon as the holder's
        // previous binding left it.
        switch (item.getType()) {
            case "college_exam":
                helper.setImageResource(R.id.iv_icon, R.mipmap.ic_order_exam);
                break;
            case "college_pack":
                helper.setImageResource(R.id.iv_icon, R.mipmap.ic_order_pack);
                break;
            case "college_course":
                helper.setImageResource(R.id.iv_icon, R.mipmap.ic_order_courses);
                break;

        }
    }
}
