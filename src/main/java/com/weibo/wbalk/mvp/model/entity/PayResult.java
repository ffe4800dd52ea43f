package com.weibo.wbalk.mvp.model.entity;

/**
 * State of a top-up order; trade_status as in PaymentEntity, ecash the gold it gave.
 */
public class PayResult {

    private int trade_status;
    private int ecash;

    public int getTrade_status() {
        return trade_status;
    }

    public int getEcash() {
        return ecash;
    }
}
