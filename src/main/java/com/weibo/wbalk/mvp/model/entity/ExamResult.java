package com.weibo.wbalk.mvp.model.entity;

/**
 * Result of an exam; result tells whether it was passed, code and img are the certificate's.
 */
public class ExamResult {

    private boolean result;
    private int score_user;
    private String code;
    private String img;
    private String time;

    public boolean isResult() {
        return result;
    }

    public int getScore_user() {
        return score_user;
    }

    public String getCode() {
        return code;
    }

    public String getImg() {
        return img;
    }

    public String getTime() {
        return time;
    }
}
