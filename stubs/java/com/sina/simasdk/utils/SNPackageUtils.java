// Stands in for the SIMA analytics SDK (com.sina.simasdk): the application context the SDK was started with.
package com.sina.simasdk.utils;

import android.content.Context;

public final class SNPackageUtils {
    private static Context context;

    private SNPackageUtils() {
    }

    public static void setContext(Context context) {
        SNPackageUtils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
