package com.weibo.wbalk.mvp.model.entity;

/**
 * A module of the home page: key names it, is_show switches it on or off.
 */
public class CommonModules {

    private String key;
    private String module_name;
    private boolean is_show;

    public String getKey() {
        return key;
    }

    public String getModule_name() {
        return module_name;
    }

    public boolean is_show() {
        return is_show;
    }
}
