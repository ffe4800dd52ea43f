/*
 * Shows each job entity's name and registers item_parent as a child click target, so taps reach
 * whatever item-child click listener is set on the adapter.
 */
package com.weibo.wbalk.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.model.entity.JobList;
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder;

import java.util.List;

public class SplashCompanyListAdapter extends BaseQuickAdapter<JobList.JobEntity, ImageViewHolder> {
	public SplashCompanyListAdapter(int layoutResId, List<JobList.JobEntity> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(ImageViewHolder helper, JobList.JobEntity item) {
		helper.setText(R.id.tv_name, item.getName())
				.addOnClickListener(R.id.item_parent);
	}
}
