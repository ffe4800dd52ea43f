package com.weibo.wbalk.mvp.model.entity;

/**
 * A college topic; courses name theirs by tid.
 */
public class CollegeTopic {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
