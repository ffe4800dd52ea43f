/*
 * Binds reference rows with a product name and the reference's small image. The image is
 * center-cropped with 4dp corners and a default placeholder. The loader comes from the app
 * component when a holder is created and is reused in convert, and image taps go through the
 * child-click listener.
 */
package com.weibo.wbalk.mvp.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.model.entity.CaseReference;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CaseDetailReferenceAdapter extends BaseQuickAdapter<CaseReference, BaseViewHolder> {

    public CaseDetailReferenceAdapter(int layoutResId, @Nullable List<CaseReference> data) {
        super(layoutResId, data);
    }

    private ImageLoader mImageLoader;

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseReference item) {
        // Every row's image gets the same transition name, so a shared-element transition matches
        // "reference_image" from any row.
        ViewCompat.setTransitionName(helper.getView(R.id.iv_reference), "reference_image");

        // The product and the image are both dereferenced directly, so each reference needs both.
        helper.setText(R.id.reference_title, item.getProduct().getName());

        mImageLoader.loadImage(mContext,ImageConfigImpl.builder()
                .placeholder(R.mipmap.ic_reference_default)
                .errorPic(R.mipmap.ic_reference_default)
                .url(item.getImage().getSmall())
                .imageView((ImageView) helper.getView(R.id.iv_reference))
                .isCenterCrop(true)
                .imageRadius(AutoSizeUtils.dp2px(mContext,4))
                .build());

        helper.addOnClickListener(R.id.iv_reference);

    }
}
