package com.weibo.wbalk.mvp.model.entity;

/**
 * A change of the user's gold that a reply reports (envelope field "gold"): type names the
 * reason, change the amount.
 */
public class GoldLog {

    private String type;
    private int change;

    public String getType() {
        return type;
    }

    public int getChange() {
        return change;
    }
}
