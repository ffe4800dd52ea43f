/*
 * Lists tag groups and highlights one row by comparing each row's layout position with a stored
 * index.
 */
package com.weibo.wbalk.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.model.entity.TagTogetherInfo;

import java.util.List;

public class TagTogetherLeftAdapter extends BaseQuickAdapter<TagTogetherInfo, BaseViewHolder> {

	/**
	 * Index of the highlighted row, starting at the first; an index with no matching row leaves
	 * every row unselected.
	 */
	private int selected = 0;

	/**
	 * Rebinds every row so the previous row clears its selected state and the new one sets it.
	 */
	public void setSelection(int pos) {
		this.selected = pos;
		notifyDataSetChanged();
	}

	public TagTogetherLeftAdapter(int layoutResId, List<TagTogetherInfo> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, TagTogetherInfo item) {
		helper.setText(R.id.tv_tag_left, item.getName());
		if (selected == helper.getLayoutPosition()) {
			helper.itemView.setSelected(true);
		} else {
			helper.itemView.setSelected(false);
		}
	}
}
