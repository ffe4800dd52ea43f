/*
 * Holds two int values, guide_text and guide_content, each with a getter and setter. Both start at
 * 0, and the accessors come before the field declarations.
 */
package com.weibo.wbalk.mvp.model.entity;

import java.io.Serializable;

public class GuideItem implements Serializable {
    public int getGuide_text() {
        return guide_text;
    }

    public void setGuide_text(int guide_text) {
        this.guide_text = guide_text;
    }

    public int getGuide_content() {
        return guide_content;
    }

    public void setGuide_content(int guide_content) {
        this.guide_content = guide_content;
    }

    private int guide_text;
    private int guide_content;
}
