package com.weibo.wbalk.mvp.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.model.entity.TagMultipleItem;
import com.weibo.wbalk.widget.sticky.FullSpanUtil;

import java.util.List;

/**
 * Mixes tag rows (type 1) and group heads (type 2). The type numbers here must match the ones
 * passed to FullSpanUtil and used in convert.
 */
public class TagTogetherAdapter extends BaseMultiItemQuickAdapter<TagMultipleItem, BaseViewHolder> {
	public TagTogetherAdapter(List<TagMultipleItem> data) {
		super(data);
		// 1: right-side tag, 2: group head
		addItemType(1, R.layout.item_tag_together_right);
		addItemType(2, R.layout.item_tag_together_head);
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		// Passes 2 so group heads are treated as full-span rows.
		FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, 2);
	}

	@Override
	public void onViewAttachedToWindow(BaseViewHolder holder) {
		// Passes the same head type as onAttachedToRecyclerView.
		FullSpanUtil.onViewAttachedToWindow(holder, this, 2);
	}

	@Override
	protected void convert(BaseViewHolder helper, TagMultipleItem item) {
		// Type 1 reads the child tag, while type 2 reads the group tag. Any other type binds
		// nothing.
		switch (helper.getItemViewType()) {
			case 1:
				helper.setText(R.id.tv_tag_flow, item.getTagInfoChild().getName());
				break;
			case 2:
				helper.setText(R.id.tv_tag_head, item.getTagInfo().getName());
				break;
			default:
				break;
		}
	}
}
