/*
 * Holds the detail of one hot topic as plain fields, with a getter for each and setters that
 * return this so calls can be chained, as in new HotPointDetail().setId(3).setTitle(t). Nothing is
 * checked, parsed or derived: values go in and come out unchanged, and unset fields keep Java
 * defaults, 0 for the ints and null for the strings and the file list.
 */
package com.weibo.wbalk.mvp.model.entity;

import java.util.List;

//热点详情
public class HotPointDetail {

    int id;

    String title;

    /**
     * Kept as a raw int; no constant or check here limits which values are valid.
     */
    int status;

    String keyword;

    String body;

    /**
     * enclosure and cover are kept exactly as received; nothing here parses or checks them.
     */
    String enclosure;
    String cover;
    /**
     * All six time fields are strings, not dates, so comparing or formatting them needs parsing
     * elsewhere; compared directly they only order as text.
     */
    String release_time;
    String start_time;
    String end_time;
    String update_time;
    String create_time;
    /**
     * Reuses the file type nested in CaseDetail; the getter returns the same list object the
     * setter stored, so a change made through one reference shows in every holder.
     */
    List<CaseDetail.File> files;

    public int getId() {
        return id;
    }

    public HotPointDetail setId(int id) {
        this.id = id;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public HotPointDetail setTitle(String title) {
        this.title = title;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public HotPointDetail setStatus(int status) {
        this.status = status;
        return this;
    }

    public String getKeyword() {
        return keyword;
    }

    public HotPointDetail setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public String getBody() {
        return body;
    }

    public HotPointDetail setBody(String body) {
        this.body = body;
        return this;
    }

    public String getEnclosure() {
        return enclosure;
    }

    public HotPointDetail setEnclosure(String enclosure) {
        this.enclosure = enclosure;
        return this;
    }

    public String getCover() {
        return cover;
    }

    public HotPointDetail setCover(String cover) {
        this.cover = cover;
        return this;
    }

    public String getRelease_time() {
        return release_time;
    }

    public HotPointDetail setRelease_time(String release_time) {
        this.release_time = release_time;
        return this;
    }

    public String getStart_time() {
        return start_time;
    }

    public HotPointDetail setStart_time(String start_time) {
        this.start_time = start_time;
        return this;
    }

    public String getEnd_time() {
        return end_time;
    }

    public HotPointDetail setEnd_time(String end_time) {
        this.end_time = end_time;
        return this;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public HotPointDetail setUpdate_time(String update_time) {
        this.update_time = update_time;
        return this;
    }

    public String getCreate_time() {
        return create_time;
    }

    public HotPointDetail setCreate_time(String create_time) {
        this.create_time = create_time;
        return this;
    }

    public List<CaseDetail.File> getFiles() {
        return files;
    }

    public HotPointDetail setFiles(List<CaseDetail.File> files) {
        this.files = files;
        return this;
    }
}
