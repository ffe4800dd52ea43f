/*
 * One read-only lesson of a college course, linked to its course by cid and to its media by fid
 * and by the file field.
 */
package com.weibo.wbalk.mvp.model.entity;

/**
 * A lesson of a college course; audition and isConsume are 0 or 1.
 */
public class LessonDetail {

    private int id;
    private int cid;
    private int fid;
    private String title;
    private String picture;
    private String body;
    private int audition;
    private int isConsume;
    /**
     * This File resolves to the package-level File with postfix and duration, not CaseDetail.File
     * or java.io.File.
     */
    private File file;

    public int getId() {
        return id;
    }

    public int getCid() {
        return cid;
    }

    public int getFid() {
        return fid;
    }

    public String getTitle() {
        return title;
    }

    public String getPicture() {
        return picture;
    }

    public String getBody() {
        return body;
    }

    public int getAudition() {
        return audition;
    }

    public int getIsConsume() {
        return isConsume;
    }

    public File getFile() {
        return file;
    }
}
