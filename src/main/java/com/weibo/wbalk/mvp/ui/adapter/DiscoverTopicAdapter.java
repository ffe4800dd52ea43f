/*
 * Binds each topic to a tile made of a thumbnail and a title. The image is center-cropped with 4dp
 * rounded corners and a cross-fade, and the title fills its text view. Unlike the product tiles,
 * no fallback image is set, so a missing thumbnail URL gets no default picture.
 */
package com.weibo.wbalk.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.model.entity.CaseTopic;
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class DiscoverTopicAdapter extends BaseQuickAdapter<CaseTopic, ImageViewHolder> {

    public DiscoverTopicAdapter(int layoutResId, List<CaseTopic> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ImageViewHolder helper, CaseTopic item) {
        helper.getImageLoader().loadImage(mContext, ImageConfigImpl.builder()
                .url(item.getThumbnail())
                .imageView((ImageView) helper.getView(R.id.iv_discover_topic))
                .isCrossFade(true)
                .imageRadius(AutoSizeUtils.dp2px(mContext,4))
                .isCenterCrop(true)
                .build());
        helper.setText(R.id.tv_discover_topic,item.getTitle());
    }
}
