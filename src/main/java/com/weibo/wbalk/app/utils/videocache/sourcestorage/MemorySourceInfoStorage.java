package com.weibo.wbalk.app.utils.videocache.sourcestorage;

import com.weibo.wbalk.app.utils.videocache.SourceInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps source infos in memory for the life of the process; the proxy threads share it.
 */
public class MemorySourceInfoStorage implements SourceInfoStorage {

    private final Map<String, SourceInfo> infos = new ConcurrentHashMap<>();

    @Override
    public SourceInfo get(String url) {
        return infos.get(url);
    }

    @Override
    public void put(String url, SourceInfo sourceInfo) {
        infos.put(url, sourceInfo);
    }

    @Override
    public void release() {
        infos.clear();
    }
}
