/*
 * Framework lifecycle hook: on application creation it logs, sets Glide's memory category to LOW
 * and initialises Realm; the attach and terminate hooks do nothing.
 */
package com.weibo.wbalk.app;

import android.app.Application;
import android.content.Context;

import com.bumptech.glide.MemoryCategory;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.http.imageloader.glide.GlideArms;

import io.realm.Realm;

import timber.log.Timber;

public class AppLifecyclesImpl implements AppLifecycles {

    @Override
    public void attachBaseContext(Context base) {
    }

    @Override
    public void onCreate(Application application) {
        Timber.e("onCreate");
        GlideArms.get(application).setMemoryCategory(MemoryCategory.LOW);
        // Realm.init must run before any Realm instance is opened in the process.
        Realm.init(application);
    }

    @Override
    public void onTerminate(Application application) {

    }
}
