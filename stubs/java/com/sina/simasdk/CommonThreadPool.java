// Stands in for the SIMA analytics SDK (com.sina.simasdk): the background thread that gathers device info off the caller's thread.
package com.sina.simasdk;

import com.sina.simasdk.cache.manager.NamedThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CommonThreadPool {
    private static ExecutorService executor;

    private CommonThreadPool() {
    }

    public static synchronized ExecutorService get() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("simaCommon"));
        }
        return executor;
    }
}
