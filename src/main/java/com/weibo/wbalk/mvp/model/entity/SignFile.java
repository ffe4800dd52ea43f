package com.weibo.wbalk.mvp.model.entity;

/**
 * A signed (playable) address of a lesson's media file.
 */
public class SignFile {

    private String sign;

    public String getSign() {
        return sign;
    }
}
