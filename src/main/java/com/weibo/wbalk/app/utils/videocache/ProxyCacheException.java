/*
 * Checked exception for proxy-cache failures; every constructor appends the fixed LIBRARY_VERSION
 * suffix to its message.
 */
package com.weibo.wbalk.app.utils.videocache;

public class ProxyCacheException extends Exception {

    private static final String LIBRARY_VERSION = ". Version: 3.4.1";

    public ProxyCacheException(String detailMessage) {
        super(detailMessage + LIBRARY_VERSION);
    }

    public ProxyCacheException(String detailMessage, Throwable throwable) {
        super(detailMessage + LIBRARY_VERSION, throwable);
    }

    public ProxyCacheException(Throwable throwable) {
        // With only a cause, the message is a fixed generic text plus the suffix, not the cause's
        // own message.
        super("No explanation error" + LIBRARY_VERSION, throwable);
    }
}
