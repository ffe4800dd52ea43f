package com.weibo.wbalk.mvp.model.entity;

/**
 * An H5 creative linked from a case; link opens in the web view.
 */
public class CaseH5Originality {

    private int id;
    private String title;
    private String link;
    private String thumbImg;
    private String release_time;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getThumbImg() {
        return thumbImg;
    }

    public String getRelease_time() {
        return release_time;
    }
}
