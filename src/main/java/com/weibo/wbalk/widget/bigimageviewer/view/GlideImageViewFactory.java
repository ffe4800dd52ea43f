package com.weibo.wbalk.widget.bigimageviewer.view;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.weibo.wbalk.widget.bigimageviewer.metadata.ImageInfoExtractor;

import java.io.File;

/**
 * Decodes the image file with Glide: still images as one bitmap of at most MAX_SIDE pixels a side
 * (kept sharp for zooming), animated ones (GIF) as a playing drawable.
 */
public class GlideImageViewFactory extends ImageViewFactory {

    private static final int MAX_SIDE = 4096;

    @Override
    public void loadContent(View view, int imageType, File imageFile) {
        ImageView imageView = (ImageView) view;
        if (imageType == ImageInfoExtractor.TYPE_STILL_IMAGE) {
            Glide.with(imageView).asBitmap().load(imageFile)
                    .override(MAX_SIDE, MAX_SIDE)
                    .downsample(DownsampleStrategy.CENTER_INSIDE)
                    .into(imageView);
        } else {
            Glide.with(imageView).load(imageFile).into(imageView);
        }
    }
}
