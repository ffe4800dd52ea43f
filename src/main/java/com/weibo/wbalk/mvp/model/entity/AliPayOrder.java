/*
 * Holds three strings for an order, an order number, a gateway value and order info, with a plain
 * getter and setter for each and no checks or derived values.
 */
package com.weibo.wbalk.mvp.model.entity;

public class AliPayOrder {

    String order_no;
    String gateway;
    String order_info;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getOrder_info() {
        return order_info;
    }

    public void setOrder_info(String order_info) {
        this.order_info = order_info;
    }
}
