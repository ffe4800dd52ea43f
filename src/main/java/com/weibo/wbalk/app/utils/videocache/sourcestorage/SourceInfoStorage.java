/*
 * Keeps SourceInfo records keyed by URL and can release its resources when finished.
 */
package com.weibo.wbalk.app.utils.videocache.sourcestorage;

import com.weibo.wbalk.app.utils.videocache.SourceInfo;

public interface SourceInfoStorage {
    SourceInfo get(String url);

    void put(String url, SourceInfo sourceInfo);

    void release();
}
