/*
 * Holds the server base addresses as mutable static fields, preset to the non-debug hosts.
 * setBuildConfig has to run before other code reads them. It reassigns each address to a test or
 * non-debug host, resets TLS_DOMAIN to the same value either way, and stores the flag as a
 * preference.
 */
package com.weibo.wbalk.mvp.model.api;

import android.content.Context;

import com.jess.arms.utils.DataHelper;

public class Api {
    public static boolean isDebug;
    /**
     * APP_DOMAIN is H5_REQUEST plus a trailing slash, and setBuildConfig keeps that relation.
     */
    public static String APP_DOMAIN = "https://api.promo-hub.example/appapi" + "/";//后缀站位

    public static String H5_REQUEST = "https://api.promo-hub.example/appapi";
    public static String Reappear_DOMAIN = "https://api.promo-hub.example";
    public static String H5_DOMAIN = "https://appm.promo-hub.example";
    public static String TLS_DOMAIN = "https://tls.promo-hub.example";

    public static void setBuildConfig(Context context, boolean isdebug) {
        APP_DOMAIN = (isdebug ? "http://test.api.promo-hub.example/appapi" : "https://api.promo-hub.example/appapi") + "/";//后缀站位
        H5_REQUEST = isdebug ? "http://test.api.promo-hub.example/appapi" : "https://api.promo-hub.example/appapi";
        Reappear_DOMAIN = isdebug ? "http://test.api.promo-hub.example" : "https://api.promo-hub.example";
        H5_DOMAIN = isdebug ? "http://test.appm.promo-hub.example" : "https://appm.promo-hub.example";
        TLS_DOMAIN = "https://tls.promo-hub.example";
        // The flag is saved as the text "true" or "false" under the key "isdebug", so readers must
        // parse it back.
        DataHelper.setStringSF(context, "isdebug", String.valueOf(isdebug));
    }
}
