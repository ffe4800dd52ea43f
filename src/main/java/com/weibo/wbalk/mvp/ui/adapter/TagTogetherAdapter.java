package com.weibo.wbalk.mvp.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.model.entity.TagMultipleItem;
import com.weibo.wbalk.widget.sticky.FullSpanUtil;

import java.util.List;

/**
 * Mixes tag rows (TYPE_DATA) and group heads (TYPE_STICKY_HEAD).
 */
public class TagTogetherAdapter extends BaseMultiItemQuickAdapter<TagMultipleItem, BaseViewHolder> {
	public TagTogetherAdapter(List<TagMultipleItem> data) {
		super(data);
		addItemType(TagMultipleItem.TYPE_DATA, R.layout.item_tag_together_right);
		addItemType(TagMultipleItem.TYPE_STICKY_HEAD, R.layout.item_tag_together_head);
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		// Group heads are treated as full-span rows.
		FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, TagMultipleItem.TYPE_STICKY_HEAD);
	}

	@Override
	public void onViewAttachedToWindow(BaseViewHolder holder) {
		// Passes the same head type as onAttachedToRecyclerView.
		FullSpanUtil.onViewAttachedToWindow(holder, this, TagMultipleItem.TYPE_STICKY_HEAD);
	}

	@Override
	protected void convert(BaseViewHolder helper, TagMultipleItem item) {
		// A data row reads the child tag, while a head reads the group tag. Any other type binds
		// nothing.
		switch (helper.getItemViewType()) {
			case TagMultipleItem.TYPE_DATA:
				helper.setText(R.id.tv_tag_flow, item.getTagInfoChild().getName());
				break;
			case TagMultipleItem.TYPE_STICKY_HEAD:
				helper.setText(R.id.tv_tag_head, item.getTagInfo().getName());
				break;
			default:
				break;
		}
	}
}
