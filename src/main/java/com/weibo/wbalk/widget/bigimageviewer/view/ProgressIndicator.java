package com.weibo.wbalk.widget.bigimageviewer.view;

import android.view.View;

/**
 * The view a BigImageView shows while its image is being fetched.
 */
public interface ProgressIndicator {

    /**
     * Called once, when the indicator is set; the returned view is centred over the image.
     */
    View getView(BigImageView parent);

    void onStart();

    void onFinish();
}
