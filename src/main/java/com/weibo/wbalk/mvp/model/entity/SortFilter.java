/*
 * Pairs the label shown for one sort choice with the value sent for it. The name and value are
 * fixed at construction, and only the selected flag can change.
 */
package com.weibo.wbalk.mvp.model.entity;

/**
 * A sort choice: name shown, value sent. Client-built.
 */
public class SortFilter {

    private String name;
    private String value;
    private boolean selected;

    public SortFilter(String name, String value, boolean selected) {
        this.name = name;
        this.value = value;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Selected is the only mutable field, so the selection can move between existing choices
     * without rebuilding them.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
