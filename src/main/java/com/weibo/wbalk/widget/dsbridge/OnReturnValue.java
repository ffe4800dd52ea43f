package com.weibo.wbalk.widget.dsbridge;

/**
 * Receives, on the main thread, what a page function called through DWebView.callHandler
 * returned.
 */
public interface OnReturnValue<T> {

    void onValue(T retValue);
}
