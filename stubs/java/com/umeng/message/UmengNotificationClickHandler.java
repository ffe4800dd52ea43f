// Stands in for the Umeng push SDK (com.umeng.message): what runs when a push notification is clicked.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public interface UmengNotificationClickHandler {
    void handleMessage(Context context, UMessage msg);
}
