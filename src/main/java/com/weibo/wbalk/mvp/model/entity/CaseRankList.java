/*
 * Groups four lists of rank items, named related, award, focus and latest, each of the same
 * RankItem shape with an int id, a banner and a thumbnail string. Lists are stored and returned by
 * reference, with no copying or null checks, so an unset list reads as null.
 */
package com.weibo.wbalk.mvp.model.entity;

import java.util.List;

public class CaseRankList {

    private List<RankItem> related;
    private List<RankItem> award;
    private List<RankItem> focus;
    private List<RankItem> latest;

    public List<RankItem> getRelated() {
        return related;
    }

    public void setRelated(List<RankItem> related) {
        this.related = related;
    }

    public List<RankItem> getAward() {
        return award;
    }

    public void setAward(List<RankItem> award) {
        this.award = award;
    }

    public List<RankItem> getFocus() {
        return focus;
    }

    public void setFocus(List<RankItem> focus) {
        this.focus = focus;
    }

    public List<RankItem> getLatest() {
        return latest;
    }

    public void setLatest(List<RankItem> latest) {
        this.latest = latest;
    }

    /**
     * Declared without static, so each RankItem belongs to an enclosing CaseRankList, and code
     * that builds one needs that instance, as in ranks.new RankItem().
     */
    public class RankItem {
        private int id;
        private String banner;
        private String thumbnail;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }
    }
}
