// Stands in for MVPArms (com.jess.arms): loads images into ImageViews with Glide as an ImageConfigImpl describes.
package com.jess.arms.http.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.jess.arms.http.imageloader.glide.BlurTransformation;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import java.util.ArrayList;
import java.util.List;

public class ImageLoader {
    @SuppressWarnings("unchecked")
    public void loadImage(Context context, ImageConfigImpl config) {
        // Loads straight through Glide with its default disk caching; MVPArms routes this through
        // a configurable loading strategy that applies the config's cache strategy.
        RequestBuilder<Drawable> request = Glide.with(context).load(config.getUrl());
        if (config.getPlaceholderDrawable() != null) {
            request = request.placeholder(config.getPlaceholderDrawable());
        } else if (config.getPlaceholder() != 0) {
            request = request.placeholder(config.getPlaceholder());
        }
        if (config.getErrorPic() != 0) {
            request = request.error(config.getErrorPic());
        }
        if (config.getFallback() != 0) {
            request = request.fallback(config.getFallback());
        }
        List<Transformation<Bitmap>> transformations = new ArrayList<>();
        if (config.isCenterCrop()) {
            transformations.add(new CenterCrop());
        }
        if (config.isCircle()) {
            transformations.add(new CircleCrop());
        }
        if (config.getImageRadius() > 0) {
            transformations.add(new RoundedCorners(config.getImageRadius()));
        }
        if (config.getBlurValue() > 0) {
            transformations.add(new BlurTransformation(config.getBlurValue(), config.isBlurWithMask()));
        }
        if (!transformations.isEmpty()) {
            request = request.transform(transformations.toArray(new Transformation[0]));
        }
        if (config.isCrossFade()) {
            request = request.transition(DrawableTransitionOptions.withCrossFade());
        }
        request.into(config.getImageView());
    }

    /** Cancels the view's request and frees its image; with isClearMemory, empties the memory cache too. */
    public void clear(Context context, ImageConfigImpl config) {
        if (config.getImageView() != null) {
            Glide.with(context).clear(config.getImageView());
        }
        // Only the memory cache is cleared; unlike MVPArms, a disk-cache clear asked for in the
        // config is not done.
        if (config.isClearMemory()) {
            Glide.get(context).clearMemory();
        }
    }
}
