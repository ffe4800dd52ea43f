/*
 * One read-only entry of a course pack: the course's name, image, tutor name and lesson count,
 * shown through getters only.
 */
package com.weibo.wbalk.mvp.model.entity;

/**
 * One course of a course pack.
 */
public class CoursePackItem {

    private String name;
    private String image;
    private String tutor_name;
    private int lesson_count;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getTutor_name() {
        return tutor_name;
    }

    public int getLesson_count() {
        return lesson_count;
    }
}
