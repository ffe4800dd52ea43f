package com.weibo.wbalk.widget.dsbridge;

/**
 * Handed to an asynchronous JavaScript API method; complete(value) returns the value to the
 * page's callback.
 */
public interface CompletionHandler<T> {

    void complete(T retValue);
}
