/*
 * Wraps tag data for a multi-type list adapter: getItemType returns the type fixed in the
 * constructor, TYPE_STICKY_HEAD (2) for a header holding a TagTogetherInfo or TYPE_DATA (1) for a
 * row holding a ChildBean. Nothing checks which field is filled, so callers set the one matching
 * the type.
 */
package com.weibo.wbalk.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TagMultipleItem implements MultiItemEntity {

    public static final int TYPE_STICKY_HEAD = 2;
    public static final int TYPE_DATA = 1;

    private int itemType;
    private TagTogetherInfo tagInfoHead;
    private TagTogetherInfo.ChildBean tagInfoChild;

    public TagMultipleItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public TagTogetherInfo.ChildBean getTagInfoChild() {
        return tagInfoChild;
    }

    public void setTagInfoChild(TagTogetherInfo.ChildBean tagInfoChild) {
        this.tagInfoChild = tagInfoChild;
    }

    /**
     * Reads tagInfoHead; this accessor pair is named getTagInfo and setTagInfo rather than after
     * the field.
     */
    public TagTogetherInfo getTagInfo() {
        return tagInfoHead;
    }

    public void setTagInfo(TagTogetherInfo tagInfo) {
        this.tagInfoHead = tagInfo;
    }
}
