/*
 * Binds bought items of two kinds, course and exam, each with its own layout, and picks the branch
 * by the holder's view type. Both branches load the item image with the same default picture and
 * set the item's name. They differ only in view ids and corner radius.
 */
package com.weibo.wbalk.mvp.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.model.entity.ConsumeItem;
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CollegePurchaseAdapter extends BaseMultiItemQuickAdapter<ConsumeItem.Sub, ImageViewHolder> {

    public CollegePurchaseAdapter(@Nullable List<ConsumeItem.Sub> data) {
        super(data);
        // Item type 1 maps to the course layout and type 2 to the exam layout; each item's
        // reported type selects which one is inflated.
        addItemType(1, R.layout.item_course_purchase);
        addItemType(2, R.layout.item_exam_purchase);
    }

    @Override
    protected void convert(ImageViewHolder helper, ConsumeItem.Sub item) {
        // The holder's view type equals the item type registered in the constructor. Case 1 binds
        // the course views, case 2 the exam views, and any other type is left unbound.
        switch (helper.getItemViewType()) {
            case 1:
                ImageView banner = helper.getView(R.id.iv_course_banner);
                // The default picture is shown both while the image loads and when loading fails;
                // course thumbnails use 3dp corners.
                helper.getImageLoader().loadImage(mContext,
                        ImageConfigImpl
                                .builder()
                                .placeholder(R.mipmap.ic_case_default)
                                .errorPic(R.mipmap.ic_case_default)
                                .url(item.getImage())
                                .imageView(banner)
                                .isCenterCrop(true)
                                .imageRadius(AutoSizeUtils.dp2px(mContext, 3))
                                .build());
                helper.setText(R.id.tv_course_title, item.getName());
                break;
            case 2:
                // Same loading setup as the course branch but with the exam view ids and 4dp
                // corners.
                ImageView examBanner = helper.getView(R.id.iv_exam_banner);
                helper.getImageLoader().loadImage(mContext,
                        ImageConfigImpl
                                .builder()
                                .placeholder(R.mipmap.ic_case_default)
                                .errorPic(R.mipmap.ic_case_default)
                                .url(item.getImage())
                                .imageView(examBanner)
                                .isCenterCrop(true)
                                .imageRadius(AutoSizeUtils.dp2px(mContext, 4))
                                .build());
                helper.setText(R.id.tv_exam_title, item.getName());
                break;
            default:
                break;
        }
    }
}
