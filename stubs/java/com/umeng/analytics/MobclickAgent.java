// Stands in for the Umeng analytics SDK (com.umeng.analytics): events are accepted and go nowhere.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
    }
}
