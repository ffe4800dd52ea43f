package com.weibo.wbalk.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * What a purchase contains (courses or exams) and its price in gold.
 */
public class ConsumeItem {

    private int price;
    private int price_origin;
    private List<Sub> list;

    public int getPrice() {
        return price;
    }

    public int getPrice_origin() {
        return price_origin;
    }

    public List<Sub> getList() {
        return list;
    }

    /**
     * One item of the purchase; itemType (1 course, 2 exam) is set by the client.
     */
    public static class Sub implements MultiItemEntity {
        private int itemType;
        private String name;
        private String image;

        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }
}
