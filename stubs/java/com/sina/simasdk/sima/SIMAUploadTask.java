// Stands in for the SIMA analytics SDK (com.sina.simasdk): the upload to an analytics server that can't be had; it keeps the batch, sends nothing and reports it not uploaded, so the events stay cached.
package com.sina.simasdk.sima;

import com.sina.simasdk.event.SNBaseEvent;

import java.util.ArrayList;
import java.util.List;

public class SIMAUploadTask implements Runnable {
    public interface OnSIMAUploadListener {
        void onUploadResult(boolean uploaded);
    }

    private final List<SNBaseEvent> batch;
    private final OnSIMAUploadListener listener;

    public SIMAUploadTask(List<SNBaseEvent> batch, OnSIMAUploadListener listener) {
        this.batch = new ArrayList<>(batch);
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onUploadResult(false);
        }
    }
}
