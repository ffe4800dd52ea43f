/*
 * Describes one download, with path, url, name, size, two ids and a postfix. It is stored as a
 * Realm object keyed by path, has chaining setters, and converts to Android ContentValues.
 */
package com.weibo.wbalk.mvp.model.entity;

import android.content.ContentValues;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DownloadTaskEntity extends RealmObject {

    /**
     * These are the column keys used by toContentValues; the size key there is written as a
     * literal instead.
     */
    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String URL = "url";
    public static final String PATH = "path";

    /**
     * Realm uses path as the primary key, so two tasks with the same path count as the same
     * record.
     */
    @PrimaryKey
    private String path;
    private String url;
    private String name;
    private String size;
    private int id;
    private int fileId;
    private String postfix;

    public int getFileId() {
        return fileId;
    }

    public DownloadTaskEntity setFileId(int fileId) {
        this.fileId = fileId;
        return this;
    }

    public int getId() {
        return id;
    }

    public DownloadTaskEntity setId(int id) {
        this.id = id;
        return this;
    }


    public String getName() {
        return name;
    }

    public DownloadTaskEntity setName(String name) {
        this.name = name;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public DownloadTaskEntity setUrl(String url) {
        this.url = url;
        return this;
    }


    public String getPath() {
        return path;
    }

    public DownloadTaskEntity setPath(String path) {
        this.path = path;
        return this;
    }

    public String getSize() {
        return size;
    }

    public DownloadTaskEntity setSize(String size) {
        this.size = size;
        return this;
    }

    public String getPostfix() {
        return postfix;
    }

    public DownloadTaskEntity setPostfix(String postfix) {
        this.postfix = postfix;
        return this;
    }

    /**
     * Copies id, name, url, path and size into a new ContentValues, with id as an int and size as
     * a string. fileId and postfix are left out.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(ID, id);
        values.put(NAME, name);
        values.put(URL, url);
        values.put(PATH, path);
        values.put("size", size);
        return values;
    }
}
