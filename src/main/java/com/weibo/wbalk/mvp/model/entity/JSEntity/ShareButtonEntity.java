package com.weibo.wbalk.mvp.model.entity.JSEntity;

/**
 * What the H5 page gives the app's share button: the shared item (id, type) and its card.
 */
public class ShareButtonEntity {

    private String id;
    private String type;
    private String title;
    private String description;
    private String banner;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getBanner() {
        return banner;
    }
}
