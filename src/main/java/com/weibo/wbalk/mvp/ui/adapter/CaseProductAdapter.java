/*
 * Shows a case's products as center-cropped banners. Tapping one opens that product's web page
 * through the WebView route.
 */
package com.weibo.wbalk.mvp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.model.api.Api;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder;

import java.util.List;

public class CaseProductAdapter extends BaseQuickAdapter<CaseItemInfo.ProductsBean, ImageViewHolder> {
    public CaseProductAdapter(int layoutResId, @Nullable List<CaseItemInfo.ProductsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Both holder factory overrides only call super, leaving holder creation to the base adapter.
     */
    @Override
    protected ImageViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(ImageViewHolder helper, CaseItemInfo.ProductsBean item) {
        helper.getImageLoader().loadImage(mContext, ImageConfigImpl.builder()
                .placeholder(R.mipmap.ic_case_default)
                .errorPic(R.mipmap.ic_case_default)
                .url(item.getBanner())
                .imageView((ImageView) helper.getView(R.id.iv_case_product_banner))
                .isCenterCrop(true)
                .build());
        // A new listener is set on each bind and captures that bind's item, so a recycled view
        // opens the product it now shows.
        helper.setOnClickListener(R.id.iv_case_product_banner, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "url" extra is H5_DOMAIN + "/product/view?id=" + the id; id 42 gives
                // H5_DOMAIN + "/product/view?id=42".
                ARouter.getInstance().build("/native/WebviewActivity").withString("url", Api.H5_DOMAIN + "/product/view?id=" + item.getId()).navigation();
            }
        });
    }
}
