/*
 * transform draws the source onto a pooled bitmap of the same size through a colour filter with
 * saturation 0. ID feeds the disk cache key and hashCode, and equals treats every instance as
 * equal. As a result, Glide's caches see every GrayscaleTransformation as the same transformation.
 */
package com.weibo.wbalk.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that turns the image into shades of grey (saturation 0).
 */
public class GrayscaleTransformation extends BitmapTransformation {

    private static final String ID = "com.weibo.wbalk.widget.GrayscaleTransformation";

    /**
     * The caller's context; turning an image grey needs nothing from it.
     */
    public GrayscaleTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // getConfig can return null for some bitmaps, so the code falls back to ARGB_8888 to
        // always have a config for the pool.
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        // The result keeps the source's size; outWidth and outHeight are not used.
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), config);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(toTransform, 0, 0, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Changing ID changes the cache key, so results already cached under the old key are no
        // longer found.
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        // This agrees with hashCode and the cache key, so separately created instances share cache
        // entries.
        return o instanceof GrayscaleTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
