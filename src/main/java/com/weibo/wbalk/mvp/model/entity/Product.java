package com.weibo.wbalk.mvp.model.entity;

/**
 * A product card; h5Banner is the image of the H5 product page.
 */
public class Product {

    private String banner;
    private String h5Banner;

    public String getBanner() {
        return banner;
    }

    public String getH5Banner() {
        return h5Banner;
    }
}
