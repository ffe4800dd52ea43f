/*
 * Fills the home header's navigation grid. Each item gets its icon cropped to a circle with a
 * cross-fade, plus its title in the text view. Nothing else from the item is read, and no clicks
 * are wired here.
 */
package com.weibo.wbalk.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.model.entity.HomeHeaderNaviItem;
import com.weibo.wbalk.mvp.ui.holder.ImageViewHolder;

import java.util.List;

public class HomeHeaderGridAdapter extends BaseQuickAdapter<HomeHeaderNaviItem,ImageViewHolder>{

    public HomeHeaderGridAdapter(int layoutResId, List<HomeHeaderNaviItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ImageViewHolder helper, HomeHeaderNaviItem item) {
        helper.getImageLoader().loadImage(mContext, ImageConfigImpl.builder()
                .url(item.getIcon())
                .imageView((ImageView) helper.getView(R.id.iv_home_grid))
                .isCircle(true)
                .isCrossFade(true)
                .build());
        ((TextView) helper.getView(R.id.tv_home_grid)).setText(item.getTitle());
    }
}
