// Stands in for the SIMA analytics SDK (com.sina.simasdk): sends the cached instant events as soon as one arrives.
package com.sina.simasdk.cache.manager;

import com.sina.simasdk.cache.db.table.InstantTable;

public final class InstantCacheManager {
    private static final EventCacheManager MANAGER = new EventCacheManager(InstantTable.getInstance(), false);

    private InstantCacheManager() {
    }

    public static void start() {
        MANAGER.start();
    }

    public static void setCount(int count) {
        MANAGER.setCount(count);
    }

    public static void setPeriod(int seconds) {
        MANAGER.setPeriod(seconds);
    }

    public static void disallowSend(boolean disallow) {
        MANAGER.disallowSend(disallow);
    }

    public static void send() {
        MANAGER.send();
    }
}
