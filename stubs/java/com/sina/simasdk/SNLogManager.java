// Stands in for the SIMA analytics SDK (com.sina.simasdk): the entry point the app starts the logging with.
package com.sina.simasdk;

import android.content.Context;

import com.sina.simasdk.core.SNLogManagerCore;

public class SNLogManager {
    private SNLogManager() {
    }

    public static boolean initWithParams(Context context, SIMAConfig config) {
        return SNLogManagerCore.getInstance().initWithParams(context, config);
    }
}
