// Stands in for the SIMA analytics SDK (com.sina.simasdk): sends the cached non-instant events once a full batch is cached, and every period.
package com.sina.simasdk.cache.manager;

import com.sina.simasdk.cache.db.table.NonInstantTable;

public final class NonInstantCacheManager {
    private static final EventCacheManager MANAGER = new EventCacheManager(NonInstantTable.getInstance(), true);

    private NonInstantCacheManager() {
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
