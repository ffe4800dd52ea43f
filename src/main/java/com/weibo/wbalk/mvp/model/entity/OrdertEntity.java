package com.weibo.wbalk.mvp.model.entity;

/**
 * A gold spending (order) record; type is "college_exam", "college_pack" or "college_course".
 */
public class OrdertEntity {

    private String name;
    private String type;
    private int ecash;
    private String consume_time;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getEcash() {
        return ecash;
    }

    public String getConsume_time() {
        return consume_time;
    }
}
