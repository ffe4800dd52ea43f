/*
 * Holds one college course and its lessons. The course links to other entities by ids only: cid
 * and tid. All fields are read-only except topicTitle, which has a setter and is left empty until
 * the client fills it.
 */
package com.weibo.wbalk.mvp.model.entity;

import java.util.List;

/**
 * A college course with its lessons. Flags (isConsume, isStudy, isLastStudy) are 0 or 1;
 * topicTitle is filled in by the client from the topic list (tid).
 */
public class Course {

    private int id;
    private int cid;
    private int tid;
    private String title;
    private String name;
    private String profile;
    private String banner;
    private int price;
    private int consume_count;
    private int lesson_count;
    /**
     * These three flags are kept as ints, so callers compare them with 0 or 1 instead of testing
     * them as booleans.
     */
    private int isConsume;
    private int isStudy;
    private int isLastStudy;
    private List<Lesson> lesson;
    /**
     * No server value is paired with this field, so it stays null until setTopicTitle is called.
     */
    private String topicTitle;

    public int getId() {
        return id;
    }

    public int getCid() {
        return cid;
    }

    public int getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getProfile() {
        return profile;
    }

    public String getBanner() {
        return banner;
    }

    public int getPrice() {
        return price;
    }

    public int getConsume_count() {
        return consume_count;
    }

    public int getLesson_count() {
        return lesson_count;
    }

    public int getIsConsume() {
        return isConsume;
    }

    public int getIsStudy() {
        return isStudy;
    }

    public int getIsLastStudy() {
        return isLastStudy;
    }

    public List<Lesson> getLesson() {
        return lesson;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    /**
     * Callers need to run this before any view reads getTopicTitle; otherwise the view gets null.
     */
    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }
}
