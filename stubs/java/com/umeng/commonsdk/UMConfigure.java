// Stands in for the Umeng common SDK (com.umeng.commonsdk): set-up calls are accepted and do nothing more.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }
}
