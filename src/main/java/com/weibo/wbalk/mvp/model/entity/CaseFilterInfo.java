/*
 * Describes one filter group: a title, a key, a list of tag entries and a flag for single choice.
 * It holds values only, and no code here enforces the single-choice rule against the tag list.
 */
package com.weibo.wbalk.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class CaseFilterInfo implements Serializable {
    private String filterTitle;
    private String key;
    /**
     * False unless set, so a group built with the no-argument constructor reports false until
     * setSingleChoice(true) is called.
     */
    private boolean isSingleChoice = false;
    private List<CaseFilterTagInfo> tagList;

    public CaseFilterInfo() {
    }

    /**
     * Leaves key null, so setKey must be called separately. The list reference is stored as given,
     * so later changes to that list show through getTagList.
     */
    public CaseFilterInfo(String filterTitle, List<CaseFilterTagInfo> tagList, boolean isSingleChoice) {
        this.filterTitle = filterTitle;
        this.tagList = tagList;
        this.isSingleChoice = isSingleChoice;
    }

    public String getFilterTitle() {
        return filterTitle;
    }

    public void setFilterTitle(String filterTitle) {
        this.filterTitle = filterTitle;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<CaseFilterTagInfo> getTagList() {
        return tagList;
    }

    public void setTagList(List<CaseFilterTagInfo> tagList) {
        this.tagList = tagList;
    }

    public boolean getSingleChoice() {
        return isSingleChoice;
    }

    public void setSingleChoice(boolean singleChoice) {
        isSingleChoice = singleChoice;
    }
}
