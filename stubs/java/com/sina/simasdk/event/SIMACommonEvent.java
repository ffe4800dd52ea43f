// Stands in for the SIMA analytics SDK (com.sina.simasdk): the plain event (system or custom) the app builds and sends.
package com.sina.simasdk.event;

import com.sina.simasdk.core.SNLogManagerCore;

public class SIMACommonEvent extends SIMABaseEvent<SIMACommonEvent> {
    public SIMACommonEvent(String eventName, String eventType) {
        super(eventName, eventType);
    }

    @Override
    protected SIMACommonEvent getModel() {
        return this;
    }

    /** Caches the event for upload, as SNLogManagerCore.sendtoAll does. */
    public void sendtoAll() {
        SNLogManagerCore.getInstance().sendtoAll(this);
    }
}
