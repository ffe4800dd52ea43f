// Stands in for the SIMA analytics SDK (com.sina.simasdk): the system event named for the app list.
package com.sina.simasdk.event;

public class SNAppListEvent extends SIMABaseEvent<SNAppListEvent> {
    public SNAppListEvent() {
        super(SIMAEventConst.APP_LIST_EVENT, SIMAEventConst.SINA_SYS_EVENT);
    }

    @Override
    protected SNAppListEvent getModel() {
        return this;
    }
}
