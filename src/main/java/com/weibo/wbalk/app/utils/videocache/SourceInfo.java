package com.weibo.wbalk.app.utils.videocache;

/**
 * What is known of a remote file: its total length in bytes (-1 while unknown) and its mime type
 * (null while unknown).
 */
public class SourceInfo {

    public final String url;
    public final long length;
    public final String mime;

    public SourceInfo(String url, long length, String mime) {
        this.url = url;
        this.length = length;
        this.mime = mime;
    }

    @Override
    public String toString() {
        return "SourceInfo{url='" + url + "', length=" + length + ", mime='" + mime + "'}";
    }
}
