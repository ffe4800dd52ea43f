// Stands in for the SIMA analytics SDK (com.sina.simasdk): a logger that SNLogManagerCore hands events and batches to.
package com.sina.simasdk;

import com.sina.simasdk.event.SNBaseEvent;
import com.sina.simasdk.sima.SIMAUploadTask;

import java.util.List;

public interface ISNLogger {
    void init();

    String getName();

    void send(SNBaseEvent event);

    void send(List<SNBaseEvent> events);

    void send(List<SNBaseEvent> events, SIMAUploadTask.OnSIMAUploadListener listener);

    void onSessionChange(boolean isStart);
}
