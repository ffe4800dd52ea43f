// Stands in for the SIMA analytics SDK (com.sina.simasdk): hands one cache table's events to the loggers in batches (on request and every period); a batch leaves the table only once uploaded.
package com.sina.simasdk.cache.manager;

import android.os.Handler;
import android.os.Looper;

import com.sina.simasdk.cache.db.table.EventTable;
import com.sina.simasdk.core.SNLogManagerCore;
import com.sina.simasdk.event.SNBaseEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class EventCacheManager {
    private final EventTable table;
    private final boolean fullBatchOnly;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile int count = 20;
    private volatile int periodSeconds = 30;
    private volatile boolean disallowSend;
    private boolean started;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            flush();
            mainHandler.postDelayed(this, periodSeconds * 1000L);
        }
    };

    /** fullBatchOnly: send() waits until count events are cached; the periodic flush sends whatever is there. */
    EventCacheManager(EventTable table, boolean fullBatchOnly) {
        this.table = table;
        this.fullBatchOnly = fullBatchOnly;
    }

    synchronized void start() {
        if (!started) {
            started = true;
            mainHandler.postDelayed(tick, periodSeconds * 1000L);
        }
    }

    void setCount(int count) {
        if (count > 0) {
            this.count = count;
        }
    }

    void setPeriod(int seconds) {
        if (seconds > 0) {
            this.periodSeconds = seconds;
        }
    }

    void disallowSend(boolean disallow) {
        this.disallowSend = disallow;
    }

    void send() {
        if (!fullBatchOnly || table.count() >= count) {
            flush();
        }
    }

    private synchronized void flush() {
        if (disallowSend) {
            return;
        }
        Map<Long, SNBaseEvent> rows = table.oldest(count);
        if (rows.isEmpty()) {
            return;
        }
        long lastId = -1;
        List<SNBaseEvent> batch = new ArrayList<>();
        for (Map.Entry<Long, SNBaseEvent> row : rows.entrySet()) {
            lastId = row.getKey();
            if (row.getValue() != null) {
                batch.add(row.getValue());
            }
        }
        final long uploadedUpTo = lastId;
        if (batch.isEmpty()) {
            table.deleteUpTo(uploadedUpTo); // rows that no longer parse
            return;
        }
        SNLogManagerCore.getInstance().sendtoAll(batch, uploaded -> {
            if (uploaded) {
                table.deleteUpTo(uploadedUpTo);
            }
        });
    }
}
