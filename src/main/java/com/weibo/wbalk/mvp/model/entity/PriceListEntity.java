package com.weibo.wbalk.mvp.model.entity;

/**
 * A gold top-up offer (id, the price_id an order names): ecash gold for price yuan.
 */
public class PriceListEntity {

    private int id;
    private int ecash;
    private String price;

    public int getId() {
        return id;
    }

    public int getEcash() {
        return ecash;
    }

    public String getPrice() {
        return price;
    }
}
