package com.weibo.wbalk.mvp.model.entity;

/**
 * A hot label of the home page.
 */
public class HotItemInfo {

    private String name;
    private boolean selected;

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }
}
