package com.weibo.wbalk.mvp.model.entity;

import java.util.List;

/**
 * A filter row offered to an H5 list: key is the request parameter, multi 0 means single choice.
 */
public class H5FilterTagInfo {

    private String name;
    private String key;
    private int multi;
    private List<FilterItem> list;

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public int getMulti() {
        return multi;
    }

    public List<FilterItem> getList() {
        return list;
    }

    public static class FilterItem {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
