package com.weibo.wbalk.mvp.model.entity;

/**
 * A gold top-up offer: ecash gold for price yuan.
 */
public class PriceListEntity {

    private int ecash;
    private String price;

    public int getEcash() {
        return ecash;
    }

    public String getPrice() {
        return price;
    }
}
