/*
 * Builds and binds one page of a looping banner: createView inflates the page layout and keeps its
 * image view and the image loader, and onBind loads the item's image into that view and routes
 * taps to the item's link. The fields set in createView are read by onBind, so createView must run
 * first on the same holder.
 */
package com.weibo.wbalk.mvp.ui.holder;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.mvp.model.entity.BannerItemInfo;
import com.weibo.wbalk.widget.banner.MZViewHolder;

/**
 * @Project: ALK
 * @Desc: banner 图的holder，
 */
public class BannerViewHolder implements MZViewHolder<BannerItemInfo> {

    ImageView ivBanner;

    private ImageLoader mImageLoader;   // 用来加载图片

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner, null, false);
        ivBanner = view.findViewById(R.id.iv_banner);
        // The loader is obtained from the application component reached through the given context.
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(context).imageLoader();
        return view;
    }

    @Override
    public void onBind(Context context, int position, BannerItemInfo data) {
        // When the context is not fit for Glide, the load is skipped but the click listener below
        // is still set, so the view keeps whatever it showed before.
        if(ALKUtils.isValidContextForGlide(context)) {
            mImageLoader.loadImage(context, ImageConfigImpl
                    .builder()
                    .url(data.getImage())
                    .placeholder(R.mipmap.ic_case_default)
                    .errorPic(R.mipmap.ic_case_default)
                    .imageView(ivBanner)
                    .build());
        }

        ivBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing needs an Activity, so taps only work when onBind received an Activity as
                // its context.
                StaticDataManager.getInstance().schemeRoute((Activity) context, data.getUrl());
            }
        });
    }
}
