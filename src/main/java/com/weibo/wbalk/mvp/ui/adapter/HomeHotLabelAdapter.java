/*
 * Binds hot labels as text chips whose selected state comes from the item. The same flag also
 * changes the chip's height, so selected labels stand slightly taller than the rest.
 */
package com.weibo.wbalk.mvp.ui.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.model.entity.HotItemInfo;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/*
 * 热门标签适配器
 */
public class HomeHotLabelAdapter extends BaseQuickAdapter<HotItemInfo, BaseViewHolder> {

    public HomeHotLabelAdapter(int layoutResId, List<HotItemInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotItemInfo item) {
        TextView tv_hot_label = helper.getView(R.id.tv_hot_label);
        tv_hot_label.setText(item.getName());
        tv_hot_label.setSelected(item.isSelected());
        // The cast requires the label's parent to be a RelativeLayout; any other parent type
        // throws ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_hot_label.getLayoutParams();
        // Selected labels are 28dp tall and unselected ones 26dp, both converted to pixels for the
        // device density.
        layoutParams.height=AutoSizeUtils.dp2px(mContext,(item.isSelected())?28:26);
        tv_hot_label.setLayoutParams(layoutParams);
    }
}
