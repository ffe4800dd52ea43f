/*
 * PictureSelector loads images through one shared instance from createGlideEngine. Plain loads go
 * straight to Glide, and grid and folder images are downscaled and centre-cropped. The preview
 * load decodes to a Bitmap itself, so it can check the size and pick between the plain view and
 * the long-image view. Its callback's loading indicator is shown when the load starts and hidden
 * when it fails or a result arrives.
 */
package com.weibo.wbalk.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector's image loading, done by Glide.
 */
public class GlideEngine implements ImageEngine {

    /**
     * Thumbnail edge in pixels for the album grid and folder covers.
     */
    private static final int THUMBNAIL_SIZE = 200;

    /**
     * A private constructor keeps the holder's instance as the only one.
     */
    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder class is initialised on the first createGlideEngine call, and class
     * initialisation creates the instance exactly once, even across threads.
     */
    private static class SingletonHolder {
        private static final GlideEngine INSTANCE = new GlideEngine();
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Preview load. An image that PictureSelector counts as long goes to the subsampling view,
     * which can pan and zoom it, and the plain image view is hidden; any other image goes to
     * imageView.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // asBitmap gives setResource a decoded Bitmap, whose width and height decide whether the
        // image counts as long.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            protected void setResource(@Nullable Bitmap resource) {
                // The indicator is hidden before the null check, so it never stays up after an
                // empty result.
                if (callback != null) {
                    callback.onHideLoading();
                }
                if (resource == null) {
                    return;
                }
                // Without a long-image view, every image goes to imageView, long ones included.
                boolean isLong = longImageView != null
                        && MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                imageView.setVisibility(isLong ? View.GONE : View.VISIBLE);
                if (isLong) {
                    longImageView.setVisibility(View.VISIBLE);
                    longImageView.setZoomEnabled(true);
                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                    // cachedBitmap hands over the bitmap Glide already decoded, so it is not
                    // loaded a second time.
                    longImageView.setImage(ImageSource.cachedBitmap(resource));
                } else {
                    // Hiding the long view keeps a reused preview page from still showing the
                    // previous long image.
                    if (longImageView != null) {
                        longImageView.setVisibility(View.GONE);
                    }
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // A single size overrides both dimensions, so thumbnails are decoded at 200×200.
        Glide.with(context).load(url).override(THUMBNAIL_SIZE).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).override(THUMBNAIL_SIZE).centerCrop().into(imageView);
    }
}
