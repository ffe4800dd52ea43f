package com.weibo.wbalk.mvp.model.entity;

import java.util.List;

/**
 * What the download sheet offers: the files of one item (type "case", "hotpoint", "product",
 * "welesson" ...) and its id. Built on the client.
 */
public class DownloadFile {

    private int id;
    private String type;
    private int downloaded;
    private String simaG;
    private List<CaseDetail.File> files;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getDownloaded() {
        return downloaded;
    }

    public void setDownloaded(int downloaded) {
        this.downloaded = downloaded;
    }

    public String getSimaG() {
        return simaG;
    }

    public void setSimaG(String simaG) {
        this.simaG = simaG;
    }

    public List<CaseDetail.File> getFiles() {
        return files;
    }

    public void setFiles(List<CaseDetail.File> files) {
        this.files = files;
    }
}
