package com.weibo.wbalk.widget.bigimageviewer.view;

/**
 * Result of BigImageView.saveImageIntoGallery, delivered on the main thread.
 */
public interface ImageSaveCallback {

    /**
     * @param uri the content URI of the picture in the gallery
     */
    void onSuccess(String uri);

    void onFail(Throwable error);
}
