/*
 * One read-only exam entry of the exam list, with its id, name and banner and two separate int
 * status values that callers read directly.
 */
package com.weibo.wbalk.mvp.model.entity;

/**
 * An exam of the exam list.
 */
public class ExamEntity {

    private int id;
    private String name;
    private String banner;
    private int status;
    private int exam_status;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBanner() {
        return banner;
    }

    public int getStatus() {
        return status;
    }

    public int getExam_status() {
        return exam_status;
    }
}
