package com.weibo.wbalk.mvp.model.entity;

/**
 * Result of a praise or favourite toggle: action 1 when now on, count the new total.
 */
public class UserAction {

    private int action;
    private int count;

    public int getAction() {
        return action;
    }

    public int getCount() {
        return count;
    }
}
