// Stands in for the SIMA analytics SDK (com.sina.simasdk): the SIMA logger; it hands events and batches to SIMAUploadTask.
package com.sina.simasdk.sima;

import com.sina.simasdk.ISNLogger;
import com.sina.simasdk.event.SNBaseEvent;

import java.util.Collections;
import java.util.List;

public class SIMALogger implements ISNLogger {
    private static final SIMALogger INSTANCE = new SIMALogger();

    private SIMALogger() {
    }

    public static SIMALogger getInstance() {
        return INSTANCE;
    }

    @Override
    public void init() {
    }

    @Override
    public String getName() {
        return "SIMA";
    }

    @Override
    public void send(SNBaseEvent event) {
        send(Collections.singletonList(event), null);
    }

    @Override
    public void send(List<SNBaseEvent> events) {
        send(events, null);
    }

    @Override
    public void send(List<SNBaseEvent> events, SIMAUploadTask.OnSIMAUploadListener listener) {
        new SIMAUploadTask(events, listener).run();
    }

    @Override
    public void onSessionChange(boolean isStart) {
    }
}
