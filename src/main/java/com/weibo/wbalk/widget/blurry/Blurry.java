package com.weibo.wbalk.widget.blurry;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Covers a view group with a blurred picture of itself: Blurry.with(context).radius(r)
 * .sampling(s).async().onto(group). The group is drawn into a bitmap scaled down by the sampling
 * factor, blurred (three box-blur passes, close to a Gaussian) and shown in an ImageView added on
 * top of the group's children, stretched over the whole group.
 */
public class Blurry {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static Composer with(Context context) {
        return new Composer(context);
    }

    public static class Composer {
        private final Context context;
        private int radius = 25;
        private int sampling = 1;
        private boolean async;

        Composer(Context context) {
            this.context = context;
        }

        public Composer radius(int radius) {
            this.radius = radius;
            return this;
        }

        public Composer sampling(int sampling) {
            this.sampling = Math.max(1, sampling);
            return this;
        }

        /**
         * Blurs on a background thread; the overlay is added on the main thread when done.
         */
        public Composer async() {
            this.async = true;
            return this;
        }

        /**
         * Does nothing while the group has no size. Each call adds one more overlay.
         */
        public void onto(ViewGroup target) {
            int width = target.getWidth() / sampling;
            int height = target.getHeight() / sampling;
            if (context == null || width <= 0 || height <= 0) {
                return;
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.scale(1f / sampling, 1f / sampling);
            target.draw(canvas);
            if (async) {
                Handler main = new Handler(Looper.getMainLooper());
                EXECUTOR.execute(() -> {
                    blur(bitmap, radius);
                    main.post(() -> addOverlay(target, bitmap));
                });
            } else {
                blur(bitmap, radius);
                addOverlay(target, bitmap);
            }
        }

        private void addOverlay(ViewGroup target, Bitmap bitmap) {
            ImageView overlay = new ImageView(context);
            overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            overlay.setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
            target.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Blurs the bitmap in place.
     */
    static void blur(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int r = Math.max(1, radius / 2);
        int[] pixels = new int[w * h];
        int[] transposed = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            blurRowsTransposed(pixels, transposed, w, h, r);
            blurRowsTransposed(transposed, pixels, h, w, r);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /**
     * Box-blurs each row of in (w x h, edges repeated) and writes the result transposed into out
     * (h x w), so two calls blur both directions.
     */
    private static void blurRowsTransposed(int[] in, int[] out, int w, int h, int r) {
        int div = 2 * r + 1;
        for (int y = 0; y < h; y++) {
            int row = y * w;
            int a = 0, red = 0, g = 0, b = 0;
            for (int i = -r; i <= r; i++) {
                int p = in[row + Math.min(Math.max(i, 0), w - 1)];
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int x = 0; x < w; x++) {
                out[x * h + y] = ((a / div) << 24) | ((red / div) << 16) | ((g / div) << 8) | (b / div);
                int leaving = in[row + Math.max(x - r, 0)];
                int entering = in[row + Math.min(x + r + 1, w - 1)];
                a += (entering >>> 24) - (leaving >>> 24);
                red += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
                g += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
                b += (entering & 0xff) - (leaving & 0xff);
            }
        }
    }
}
