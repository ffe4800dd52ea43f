/*
 * Shows each product as a single banner image, center-cropped with 4dp rounded corners and a
 * cross-fade. It falls back to the default case picture when no banner URL is present, and no text
 * or click handling is bound here.
 */
package com.weibo.wbalk.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.model.entity.Product;
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class DiscoverProductAdapter extends BaseQuickAdapter<Product, ImageViewHolder> {

    public DiscoverProductAdapter(int layoutResId, List<Product> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ImageViewHolder helper, Product item) {
        // The radius is given in dp and converted with AutoSizeUtils, so the corners keep the same
        // physical size at every screen density.
        helper.getImageLoader().loadImage(mContext, ImageConfigImpl.builder()
                .url(item.getBanner())
                .fallback(R.mipmap.ic_case_default)
                .imageView((ImageView) helper.getView(R.id.iv_discover_product))
                .imageRadius(AutoSizeUtils.dp2px(mContext,4))
                .isCrossFade(true)
                .isCenterCrop(true)
                .build());
    }
}
