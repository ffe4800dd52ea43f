/*
 * Carries one text string, read and written through its plain getter and setter.
 */
package com.weibo.wbalk.mvp.model.entity.JSEntity;

public class ShowToastEntity {

    String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
