/*
 * Holds one brand name and its case list, with getters only, so nothing in this class changes the
 * values once the object is built.
 */
package com.weibo.wbalk.mvp.model.entity;

import java.util.List;

/**
 * One brand of a company's "about" page, with the cases shown under it.
 */
public class AboutBrandInfo {

    private String name;
    private List<CaseBean> caseList;

    public String getName() {
        return name;
    }

    public List<CaseBean> getCaseList() {
        return caseList;
    }

    /**
     * Each case carries an id plus thumbnail and banner strings, all read-only here.
     */
    public static class CaseBean {
        private String id;
        private String thumbnail;
        private String banner;

        public String getId() {
            return id;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getBanner() {
            return banner;
        }
    }
}
