/*
 * Holds an entry with an id, a title, three time strings and a thumbnail. Setters return this, so
 * values chain, as in info.setId("7").setTitle(t).
 */
package com.weibo.wbalk.mvp.model.entity;

public class DeepInterpretionInfo {
    /**
     * Only id is private. The other fields are package-private, so same-package code can set them
     * without the setters.
     */
    private String id;
    String title;
    /**
     * The three times are kept as plain strings; nothing here parses, orders or checks them.
     */
    String release_time;
    String update_time;
    String create_time;
    String thumbnail;

    public String getId() {
        return id;
    }

    public DeepInterpretionInfo setId(String id) {
        this.id = id;
        return  this;
    }

    public String getTitle() {
        return title;
    }

    public DeepInterpretionInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getRelease_time() {
        return release_time;
    }

    public DeepInterpretionInfo setRelease_time(String release_time) {
        this.release_time = release_time;
        return this;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public DeepInterpretionInfo setUpdate_time(String update_time) {
        this.update_time = update_time;
        return this;
    }

    public String getCreate_time() {
        return create_time;
    }

    public DeepInterpretionInfo setCreate_time(String create_time) {
        this.create_time = create_time;
        return this;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public DeepInterpretionInfo setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
        return this;
    }
}
