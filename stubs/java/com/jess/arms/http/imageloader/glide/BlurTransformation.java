// Stands in for MVPArms (com.jess.arms): Glide transformation that box-blurs a bitmap, optionally darkened.
package com.jess.arms.http.imageloader.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {
    private static final String ID = "com.jess.arms.http.imageloader.glide.BlurTransformation";
    /** Translucent black laid over the blur when a mask is asked for. */
    private static final int MASK_COLOR = 0x4D000000;

    private final int radius;
    private final boolean withMask;

    public BlurTransformation(int radius) {
        this(radius, false);
    }

    public BlurTransformation(int radius, boolean withMask) {
        this.radius = radius;
        this.withMask = withMask;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        int[] pixels = new int[width * height];
        int[] buffer = new int[width * height];
        toTransform.getPixels(pixels, 0, width, 0, 0, width, height);
        int r = Math.max(0, radius);
        // A separable box blur, one pass along rows into buffer and one along columns back into
        // pixels; MVPArms runs a stack blur instead.
        blurPass(pixels, buffer, height, width, width, 1, r);
        blurPass(buffer, pixels, width, height, 1, width, r);
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        if (withMask) {
            new Canvas(result).drawColor(MASK_COLOR);
        }
        return result;
    }

    /** Averages each pixel with r neighbours on each side along lines (rows or columns), edges clamped. */
    private static void blurPass(int[] src, int[] dst, int lines, int length, int lineStep, int step, int r) {
        int window = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            long a = 0, red = 0, green = 0, blue = 0;
            for (int i = -r; i <= r; i++) {
                int p = src[base + clamp(i, length) * step];
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                green += (p >> 8) & 0xff;
                blue += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                dst[base + i * step] = (int) (a / window) << 24 | (int) (red / window) << 16
                        | (int) (green / window) << 8 | (int) (blue / window);
                int out = src[base + clamp(i - r, length) * step];
                int in = src[base + clamp(i + r + 1, length) * step];
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                green += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                blue += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int clamp(int index, int length) {
        return index < 0 ? 0 : Math.min(index, length - 1);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).withMask == withMask;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 2 + (withMask ? 1 : 0);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        messageDigest.update(ByteBuffer.allocate(5).putInt(radius).put((byte) (withMask ? 1 : 0)).array());
    }
}
