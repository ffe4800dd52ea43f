/*
 * A hot point entry for lists that mix several row layouts. getItemType comes from
 * MultiItemEntity, and the list adapter uses it to pick a layout. The value is set by the client
 * through setItemType, not by the server.
 */
package com.weibo.wbalk.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A hot point of the lists; itemType (BIG_PIC, SMALL_PIC, TEXT) is set by the client.
 */
public class HotPoint implements MultiItemEntity {

    /**
     * The three layout codes accepted by setItemType.
     */
    public static final int BIG_PIC = 1;
    public static final int SMALL_PIC = 2;
    public static final int TEXT = 3;

    /**
     * Starts at 0, which matches none of the three constants, so setItemType has to run before the
     * item reaches an adapter.
     */
    private int itemType;
    private int id;
    private String title;
    private String cover;
    private String release_time;
    private String start_time;
    private String end_time;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getRelease_time() {
        return release_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }
}
