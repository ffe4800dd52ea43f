package com.weibo.wbalk.mvp.model.entity;

/**
 * A share link; hash identifies the share when the gold for it is claimed.
 */
public class ShareUrl {

    private String url;
    private String hash;

    public String getUrl() {
        return url;
    }

    public String getHash() {
        return hash;
    }
}
