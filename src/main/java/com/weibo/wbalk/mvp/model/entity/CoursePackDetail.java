package com.weibo.wbalk.mvp.model.entity;

import java.util.List;

/**
 * A course pack: the courses it gives.
 */
public class CoursePackDetail {

    private List<CoursePackItem> list;

    public List<CoursePackItem> getList() {
        return list;
    }
}
