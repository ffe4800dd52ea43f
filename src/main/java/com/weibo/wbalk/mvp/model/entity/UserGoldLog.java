package com.weibo.wbalk.mvp.model.entity;

/**
 * A line of the user's gold history; addgold is negative for spending.
 */
public class UserGoldLog {

    private String type;
    private String date;
    private int addgold;

    public String getType() {
        return type;
    }

    public String getDate() {
        return date;
    }

    public int getAddgold() {
        return addgold;
    }
}
