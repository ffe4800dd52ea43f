package com.weibo.wbalk.mvp.model.entity;

/**
 * An entry of the home page's navigation grid; link is a scheme route.
 */
public class HomeHeaderNaviItem {

    private int id;
    private String title;
    private String icon;
    private String link;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }
}
