/*
 * Row holder for the quick-adapter lists that fetches the image loader from the application
 * component through the view's context, so binding code can load images via getImageLoader.
 */
package com.weibo.wbalk.mvp.ui.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

public class ImageViewHolder extends BaseViewHolder {

    private ImageLoader mImageLoader;        // 用来加载图片

    public ImageViewHolder(View view) {
        super(view);
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(view.getContext()).imageLoader();
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }
}
