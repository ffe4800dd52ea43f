// Stands in for the SIMA analytics SDK (com.sina.simasdk): names the SDK's background threads (daemons, numbered).
package com.sina.simasdk.cache.manager;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    private final String prefix;
    private final AtomicInteger number = new AtomicInteger(1);

    public NamedThreadFactory(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(r, prefix + "-" + number.getAndIncrement());
        thread.setDaemon(true);
        return thread;
    }
}
