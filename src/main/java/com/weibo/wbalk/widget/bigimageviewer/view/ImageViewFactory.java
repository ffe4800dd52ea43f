package com.weibo.wbalk.widget.bigimageviewer.view;

import android.content.Context;
import android.view.View;

import java.io.File;

/**
 * Makes the view that shows a BigImageView's image and puts a local image file into it.
 */
public abstract class ImageViewFactory {

    /**
     * A zoomable image view, whatever the image type.
     */
    public View createMainView(Context context, int imageType) {
        return new ScaleImageView(context);
    }

    /**
     * @param imageType one of the ImageInfoExtractor types
     */
    public abstract void loadContent(View view, int imageType, File imageFile);
}
