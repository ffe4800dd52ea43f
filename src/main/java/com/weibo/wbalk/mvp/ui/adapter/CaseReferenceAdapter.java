/*
 * Shows reference images as rounded, center-cropped thumbnails, with a default picture while
 * loading and on failure, and reports taps on the image as child clicks. The image loader is
 * fetched from the app component when a holder is created and then reused by every later bind.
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

public class CaseReferenceAdapter extends BaseQuickAdapter<CaseReference, BaseViewHolder> {

    /**
     * Assigned in onCreateDefViewHolder, and convert relies on it being set. That holds because a
     * holder is always created before it is bound.
     */
    private ImageLoader mImageLoader;

    public CaseReferenceAdapter(int layoutResId, @Nullable List<CaseReference> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseReference item) {
        // Every item's image view gets the same transition name, so a shared-element transition
        // matches whichever image view the caller passes along.
        ViewCompat.setTransitionName(helper.getView(R.id.iv_reference), "reference_image");
        mImageLoader.loadImage(mContext,
                ImageConfigImpl
                        .builder()
                        .placeholder(R.mipmap.ic_reference_default)
                        .errorPic(R.mipmap.ic_reference_default)
                        .url(item.getImage().getSmall())
                        .imageView((ImageView) helper.getView(R.id.iv_reference))
                        .isCenterCrop(true)
                        .imageRadius(AutoSizeUtils.dp2px(mContext, 3))
                        .build());
        // Taps reach the adapter's item-child click listener with R.id.iv_reference, not its item
        // click listener.
        helper.addOnClickListener(R.id.iv_reference);
    }
}
