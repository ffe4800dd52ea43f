/*
 * Holds one product's id, banner image and file list, where each file reuses the File type nested
 * in CaseDetail.
 */
package com.weibo.wbalk.mvp.model.entity;

import java.util.List;

/**
 * A product with its files.
 */
public class ProductDetail {

    private int id;
    private String banner;
    private List<CaseDetail.File> files;

    public int getId() {
        return id;
    }

    public String getBanner() {
        return banner;
    }

    public List<CaseDetail.File> getFiles() {
        return files;
    }
}
