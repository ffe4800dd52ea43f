// Stands in for ProgressManager (me.jessyan.progressmanager): keeps how often progress is reported.
package me.jessyan.progressmanager;

public final class ProgressManager {
    private static final ProgressManager INSTANCE = new ProgressManager();

    private volatile int mRefreshTime;

    private ProgressManager() {
    }

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    /** Milliseconds between progress reports. */
    public void setRefreshTime(int refreshTime) {
        this.mRefreshTime = refreshTime;
    }
}
