package com.weibo.wbalk.mvp.model.entity;

/**
 * A product (魔盒) of the product lists; authority 1 marks one the user may not open.
 */
public class ProductsInfo {

    private int id;
    private String name;
    private String banner;
    private int authority;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBanner() {
        return banner;
    }

    public int getAuthority() {
        return authority;
    }
}
