// Stands in for the Umeng share SDK (com.umeng.socialize): an image to share, from a resource, URL, bitmap or file.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage extends BaseMediaObject {
    public enum CompressStyle { SCALE }

    public CompressStyle compressStyle;
    private final Object source;

    public UMImage(Context context, int resId) {
        this.source = resId;
    }

    public UMImage(Context context, String url) {
        this.source = url;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.source = bitmap;
    }

    public UMImage(Context context, File file) {
        this.source = file;
    }
}
