/*
 * Adds sort order, title, author, description and body to the CaseDetail.File type it extends.
 * Each setter returns this, typed as CaseFileArticle, so calls chain, as in
 * a.setSort(1).setTitle(t).setBody(b).
 */
package com.weibo.wbalk.mvp.model.entity;

public class CaseFileArticle extends CaseDetail.File {
    int sort;
    String title;
    String author;
    String description;
    String body;

    public int getSort() {
        return sort;
    }

    /**
     * sort is an int, so an article whose sort was never set holds 0.
     */
    public CaseFileArticle setSort(int sort) {
        this.sort = sort;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public CaseFileArticle setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getAuthor() {
        return author;
    }

    public CaseFileArticle setAuthor(String author) {
        this.author = author;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public CaseFileArticle setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getBody() {
        return body;
    }

    public CaseFileArticle setBody(String body) {
        this.body = body;
        return this;
    }


}
