/*
 * Binds each Industry to a row by writing its name into the row's text view. The layout and data
 * come from the caller and are passed to the base adapter.
 */
package com.weibo.wbalk.mvp.ui.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.model.entity.Industry;

import java.util.List;

public class IndustryChooseAdapter extends BaseQuickAdapter<Industry, BaseViewHolder> {

    public IndustryChooseAdapter(@LayoutRes int layoutResId, @Nullable List<Industry> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Industry item) {

        helper.setText(R.id.tv_industry_name, item.getName());
    }
}
