package com.weibo.wbalk.widget.floatingview;

import android.content.Context;

import com.weibo.wbalk.app.AlkApplication;

/**
 * The application context for floating views, which outlive any one screen.
 */
public class EnContext {

    /**
     * Null until the application's onCreate has run.
     */
    public static Context get() {
        return AlkApplication.getInstance();
    }
}
