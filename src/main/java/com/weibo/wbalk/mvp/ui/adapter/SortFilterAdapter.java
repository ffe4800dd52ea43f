/*
 * Binds each sort option's name, and its selected flag drives both the text view's selected state
 * and the check icon.
 */
package com.weibo.wbalk.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.model.entity.SortFilter;

import java.util.List;

public class SortFilterAdapter extends BaseQuickAdapter<SortFilter, BaseViewHolder> {

	public SortFilterAdapter(int layoutResId, List<SortFilter> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, SortFilter item) {
		helper.setText(R.id.tv_sort_filter, item.getName());
		helper.getView(R.id.tv_sort_filter).setSelected(item.isSelected());
		// setVisible keeps the icon's space when hidden, so the row layout does not shift as the
		// selection changes.
		helper.setVisible(R.id.iiv_selected, item.isSelected());
	}
}
