/*
 * Holds one named tag group and its tags, each tag a nested id and name pair that is only read
 * through getters.
 */
package com.weibo.wbalk.mvp.model.entity;

import java.util.List;

/**
 * A tag group of the tag page with its tags.
 */
public class TagTogetherInfo {

    private String name;
    private List<ChildBean> child;

    public String getName() {
        return name;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    /**
     * The class is static, so a tag can be created during deserialization without an enclosing
     * TagTogetherInfo instance.
     */
    public static class ChildBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
