package com.weibo.wbalk.mvp.model.entity;

/**
 * An entry of the college list: one tab of the course list, whose courses name it by cid.
 */
public class College {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
