package com.weibo.wbalk.mvp.model.entity.JSEntity;

/**
 * An image that the H5 page asks the app to show in the photo album.
 */
public class PhotoBrowse {

    private String img;
    private String title;
    private String subTitle;
    private String postfix;
    private boolean shareable;
    private boolean downloadable;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getPostfix() {
        return postfix;
    }

    public boolean isShareable() {
        return shareable;
    }

    public boolean isDownloadable() {
        return downloadable;
    }
}
