/*
 * Wraps a response: a generic payload of type T plus an error number and message, paging counts,
 * two tokens and a gold log list. Success is judged from the error number alone.
 */
package com.weibo.wbalk.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BaseResponse<T> implements Serializable {
    /**
     * Starts at 1, so a response that never sets isbind reports 1, not 0.
     */
    private int isbind = 1;
    private T data;
    private int errno;
    private String error;
    private int pg;
    private int pz;
    private int total;

    @SerializedName("user_token")
    private String userToken;

    @SerializedName("guest_token")
    private String guestToken;

    private List<GoldLog> gold;

    public int getIsbind() {
        return isbind;
    }

    public void setIsbind(int isbind) {
        this.isbind = isbind;
    }

    public T getData() {
        return data;
    }

    public int getErrno() {
        return errno;
    }

    public String getError() {
        return error;
    }

    /**
     * True only when errno is 0. An int field starts at 0, so a response with no error number also
     * counts as success.
     */
    public boolean isSuccess() {
        return getErrno() == 0;
    }

    public int getPg() {
        return pg;
    }

    public int getPz() {
        return pz;
    }

    public int getTotal() {
        return total;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getGuestToken() {
        return guestToken;
    }

    public List<GoldLog> getGoldList() {
        return gold;
    }

    public void setGoldList(List<GoldLog> goldList) {
        this.gold = goldList;
    }
}
