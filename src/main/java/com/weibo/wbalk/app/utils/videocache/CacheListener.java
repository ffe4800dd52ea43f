/*
 * Callback that reports how much of a URL's cache file is available.
 */
package com.weibo.wbalk.app.utils.videocache;

import java.io.File;

public interface CacheListener {
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
