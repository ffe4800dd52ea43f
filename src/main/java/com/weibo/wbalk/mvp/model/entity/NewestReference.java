/*
 * Holds the counters and display strings for a newest-templates summary, with chainable setters.
 * last_refresh_time is ready-made display text, as the sample value 刚刚 shows, not a timestamp to
 * compute with.
 */
package com.weibo.wbalk.mvp.model.entity;

//最新范本
public class NewestReference {

    /**
     * update_count : 1
     * unread_count : 1
     * last_refresh_time : 刚刚
     */

    int update_count;
    int unread_count;
    /**
     * Not in the sample above; stays null until set.
     */
    String banner_url;
    String last_refresh_time;

    public int getUpdate_count() {
        return update_count;
    }

    public NewestReference setUpdate_count(int update_count) {
        this.update_count = update_count;
        return this;
    }

    public int getUnread_count() {
        return unread_count;
    }

    public NewestReference setUnread_count(int unread_count) {
        this.unread_count = unread_count;
        return this;
    }

    public String getBanner_url() {
        return banner_url;
    }

    public NewestReference setBanner_url(String banner_url) {
        this.banner_url = banner_url;
        return this;
    }

    public String getLast_refresh_time() {
        return last_refresh_time;
    }

    public NewestReference setLast_refresh_time(String last_refresh_time) {
        this.last_refresh_time = last_refresh_time;
        return this;
    }
}
