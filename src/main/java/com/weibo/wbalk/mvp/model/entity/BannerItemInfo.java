package com.weibo.wbalk.mvp.model.entity;

import java.util.List;

/**
 * A banner item. The banner endpoint sends the envelope itself (errno, data) with the items in
 * data, so this type is both the reply and each of its items.
 */
public class BannerItemInfo extends BaseResponse<List<BannerItemInfo>> {

    private int id;
    private String name;
    private String image;
    private String url;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }
}
