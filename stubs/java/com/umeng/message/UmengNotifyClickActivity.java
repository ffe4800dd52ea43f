// Stands in for the Umeng push SDK (com.umeng.message): the screen a vendor push click opens; it hands its intent to onMessage once created.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengNotifyClickActivity extends Activity {
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (savedInstanceState == null) {
            onMessage(getIntent());
        }
    }

    public void onMessage(Intent intent) {
    }
}
