package com.weibo.wbalk.mvp.model.entity;

/**
 * A notice of the message list; read is 0 while unread. text is the HTML body of the detail.
 */
public class MessageEntity {

    private int id;
    private String title;
    private String summary;
    private String text;
    private String date;
    private int read;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getText() {
        return text;
    }

    public String getDate() {
        return date;
    }

    public int getRead() {
        return read;
    }
}
