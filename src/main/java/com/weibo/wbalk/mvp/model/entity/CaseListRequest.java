/*
 * Collects the parameters of a case list query: sort type, product, industry, a start and end put
 * time, a tag and three int values named award, focus and newest. Each has a plain getter and
 * setter.
 */
package com.weibo.wbalk.mvp.model.entity;

public class CaseListRequest {

    /**
     * The six string parameters start as empty strings, so unset ones read as "" rather than null
     * unless a setter is given null.
     */
    private String sort_type = "";
    private String product = "";
    private String industry = "";
    private String put_time_start = "";
    private String put_time_end = "";
    private String tag = "";
    /**
     * These three ints start at 0, and no code here limits them to particular values.
     */
    private int award;
    private int focus;
    private int newest;

    public String getSort_type() {
        return sort_type;
    }

    public void setSort_type(String sort_type) {
        this.sort_type = sort_type;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getPut_time_start() {
        return put_time_start;
    }

    public void setPut_time_start(String put_time_start) {
        this.put_time_start = put_time_start;
    }

    public String getPut_time_end() {
        return put_time_end;
    }

    public void setPut_time_end(String put_time_end) {
        this.put_time_end = put_time_end;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getAward() {
        return award;
    }

    public void setAward(int award) {
        this.award = award;
    }

    public int getFocus() {
        return focus;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }

    public int getNewest() {
        return newest;
    }

    public void setNewest(int newest) {
        this.newest = newest;
    }
}
