/*
 * Binds each hot-label case to a cell. The case banner is loaded through the holder's image loader
 * into the cell's image view, and the activity name is set as the cell's title. The caller
 * supplies the layout id and the initial list, which go straight to the base adapter.
 */
package com.weibo.wbalk.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class HomeHotLabelCaseAdapter extends BaseQuickAdapter<CaseItemInfo, ImageViewHolder> {
    public HomeHotLabelCaseAdapter(@LayoutRes int layoutResId, @Nullable List<CaseItemInfo> data) {
        super(layoutResId, data);
    }
    /**
     * The banner is center-cropped with 8 dp corners, converted to pixels for the current screen.
     * The default case image is used both while loading and on failure.
     */
    @SuppressLint("ResourceType")
    @Override
    protected void convert(ImageViewHolder helper, CaseItemInfo item) {
        //加载案例图片
        helper.getImageLoader().loadImage(mContext, ImageConfigImpl.builder()
                .placeholder(R.mipmap.ic_case_default)
                .errorPic(R.mipmap.ic_case_default)
                .url(item.getBanner())
                .imageView((ImageView) helper.getView(R.id.iv_hot_label_case))
                .isCenterCrop(true)
                .imageRadius(AutoSizeUtils.dp2px(mContext, 8.0f))
                .build());

        helper.setText(R.id.tv_hot_label_case, item.getActivity_name());
    }
}
