/*
 * Holds one top-up record as read from the server. The class has no setters or constructor, so its
 * fields are filled from outside by reflection and only read through the getters.
 */
package com.weibo.wbalk.mvp.model.entity;

/**
 * A gold top-up (payment) record; trade_status 1 pending, 2 success, 3 failed, 4 cancelled.
 */
public class PaymentEntity {

    private String order_no;
    private String create_time;
    /**
     * The amount is kept as the string the server sent and is not parsed into a number.
     */
    private String pay_amount;
    private int ecash;
    private int trade_status;

    public String getOrder_no() {
        return order_no;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public int getEcash() {
        return ecash;
    }

    public int getTrade_status() {
        return trade_status;
    }
}
