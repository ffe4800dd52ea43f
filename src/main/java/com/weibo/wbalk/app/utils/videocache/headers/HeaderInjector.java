/*
 * Supplies extra request headers to attach for a given URL.
 */
package com.weibo.wbalk.app.utils.videocache.headers;

import java.util.Map;

public interface HeaderInjector {
    Map<String, String> addHeaders(String url);
}
