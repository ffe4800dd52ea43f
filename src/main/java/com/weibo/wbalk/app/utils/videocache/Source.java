/*
 * Byte-source contract: report length, open at an offset, read into buffers, close.
 */
package com.weibo.wbalk.app.utils.videocache;

public interface Source {
    long length() throws ProxyCacheException;

    void open(long offset) throws ProxyCacheException;

    int read(byte[] buffer) throws ProxyCacheException;

    void close() throws ProxyCacheException;
}
