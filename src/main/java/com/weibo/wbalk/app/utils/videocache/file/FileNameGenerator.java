/*
 * Maps a URL to the file name under which its cached data is stored.
 */
package com.weibo.wbalk.app.utils.videocache.file;

public interface FileNameGenerator {
    String generate(String url);
}
