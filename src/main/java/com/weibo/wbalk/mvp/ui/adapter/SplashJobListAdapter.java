/*
 * Binds the same name and item_parent child click as the company list, and also loads the entity's
 * icon URL into a circular, cross-faded image.
 */
package com.weibo.wbalk.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.model.entity.JobList;
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder;

import java.util.List;

public class SplashJobListAdapter extends BaseQuickAdapter<JobList.JobEntity, ImageViewHolder> {
	public SplashJobListAdapter(int layoutResId, List<JobList.JobEntity> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(ImageViewHolder helper, JobList.JobEntity item) {
		helper.setText(R.id.tv_name, item.getName())
				.addOnClickListener(R.id.item_parent);
		// No placeholder or error picture is set for this icon, unlike the avatar load in the
		// reference list.
		helper.getImageLoader().loadImage(mContext,
				ImageConfigImpl
						.builder()
						.url(item.getIcon())
						.imageView((ImageView) helper.getView(R.id.iv_icon))
						.isCircle(true)
						.isCrossFade(true)
						.build());
	}
}
