/*
 * Shows a row of circular advertiser logos from Creative items, capped at five, followed by one
 * extra cell that always shows a more icon. getItemCount adds that cell and enforces the cap.
 * convert then uses the adapter position to treat a cell as the first, an ordinary logo or the
 * trailing more cell.
 */
package com.weibo.wbalk.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.model.entity.Creative;
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class HotAdsLogoAdapter extends BaseQuickAdapter<Creative, ImageViewHolder> {
    public HotAdsLogoAdapter(@LayoutRes int layoutId) {
        super(layoutId);
    }

    @Override
    protected ImageViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @SuppressLint("ResourceType")
    @Override
    protected void convert(ImageViewHolder helper, Creative item) {
        ImageView ivLogo = helper.getView(R.id.iv_logo);

        // The first cell's left margin is set to zero so the row starts flush with its parent.
        if (helper.getAdapterPosition() == 0) {
            View parent = helper.getView(R.id.parent);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) parent.getLayoutParams();
            params.leftMargin = 0;
            parent.setLayoutParams(params);
        }

        // 最后一项显示“更多”图标
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            // The final position is the added cell. The item passed in is ignored, and the gray
            // more icon, a special background and 10 dp padding are applied instead.
            helper.getImageLoader().loadImage(mContext, ImageConfigImpl.builder()
                    .placeholder(R.mipmap.ic_gray_more)
                    .imageView(ivLogo)
                    .isCircle(true)
                    .isCrossFade(true)
                    .build());
            ivLogo.setBackground(mContext.getResources().getDrawable(R.drawable.bg_home_hot_logo_last));
            int padding = AutoSizeUtils.dp2px(mContext, 10);
            ivLogo.setPadding(padding, padding, padding, padding);
        } else {
            helper.getImageLoader().loadImage(mContext, ImageConfigImpl.builder()
                    .url(item.getProfile_image_url())
                    .imageView(ivLogo)
                    .isCircle(true)
                    .isCrossFade(true)
                    .build());
            // Logo cells reset background and padding because a reused holder may last have shown
            // the more cell.
            ivLogo.setBackground(null);
            ivLogo.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public int getItemCount() {
        // Eight creatives give 6 cells, five logos plus the more cell. Three creatives give 4
        // cells, three logos plus the more cell.
        return super.getItemCount() > 5 ? 6 : super.getItemCount() + 1;
    }
}
