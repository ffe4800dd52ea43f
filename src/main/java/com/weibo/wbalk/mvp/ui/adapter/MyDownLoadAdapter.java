/*
 * Lists downloaded cases, loading each banner as a rounded, center-cropped image and setting its
 * activity name as the title. The image loader is taken from the app component when a view holder
 * is created. A row is always created before it is bound, so the loader is set before convert
 * first uses it.
 */
package com.weibo.wbalk.mvp.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MyDownLoadAdapter extends BaseQuickAdapter<CaseItemInfo, BaseViewHolder> {

    private ImageLoader mImageLoader;

    public MyDownLoadAdapter(int layoutResId, @Nullable List<CaseItemInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseItemInfo item) {
        // Corners are 8 dp converted to pixels, and the default case image covers both loading and
        // failure.
        mImageLoader.loadImage(mContext, ImageConfigImpl.builder()
                .url(item.getBanner())
                .placeholder(R.mipmap.ic_case_default)
                .errorPic(R.mipmap.ic_case_default)
                .imageView((ImageView) helper.getView(R.id.iv_my_download))
                .isCenterCrop(true)
                .imageRadius(AutoSizeUtils.dp2px(mContext, 8.0f))
                .build());

        helper.setText(R.id.tv_my_download_title, item.getActivity_name());
    }
}
