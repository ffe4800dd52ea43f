// Stands in for the Umeng share SDK (com.umeng.socialize): no share platform is there, so every call ends in this error.
package com.umeng.socialize;

import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

final class PlatformMissing {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private PlatformMissing() {
    }

    /** The error the listeners get: code 2008, the platform's app is not installed. */
    static Throwable error(SHARE_MEDIA platform) {
        return new Throwable("2008: " + (platform == null ? "platform" : platform.getName()) + " is not installed");
    }

    /** Listener callbacks run on the main thread, after the call that started them has returned. */
    static void post(Runnable callbacks) {
        MAIN.post(callbacks);
    }
}
