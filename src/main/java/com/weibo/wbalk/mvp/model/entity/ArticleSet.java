package com.weibo.wbalk.mvp.model.entity;

import java.util.List;

/**
 * A group of articles shown as one row; position keeps the slot of the request it came from.
 * Built on the client only.
 */
public class ArticleSet {

    private int position;
    private List<CaseArticle> articleList;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<CaseArticle> getArticleList() {
        return articleList;
    }

    public void setArticleList(List<CaseArticle> articleList) {
        this.articleList = articleList;
    }
}
