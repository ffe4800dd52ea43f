/*
 * Binds product cards using the image loader held by ImageViewHolder. The banner is drawn
 * center-cropped, with the default case picture as placeholder and on error, and a file label
 * appears only for items whose authority is 1.
 */
package com.weibo.wbalk.mvp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.model.entity.ProductsInfo;
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder;

import java.util.List;

public class ProductAdapter extends BaseQuickAdapter<ProductsInfo, ImageViewHolder> {
    public ProductAdapter(int layoutResId, List<ProductsInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected ImageViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(ImageViewHolder helper, ProductsInfo item) {
        // Set in both branches on every bind, so a recycled holder never carries the label over
        // from another product.
        if (item.getAuthority() == 1) {
            helper.getView(R.id.ltv_file).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ltv_file).setVisibility(View.GONE);
        }
        helper.getImageLoader().loadImage(mContext, ImageConfigImpl.
                builder()
                .placeholder(R.mipmap.ic_case_default)
                .errorPic(R.mipmap.ic_case_default)
                .url(item.getBanner())
                .imageView((ImageView) helper.getView(R.id.iv_case_banner))
                .isCenterCrop(true)
                .build());
    }
}
