package com.weibo.wbalk.app;

import android.content.Context;
import android.text.TextUtils;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.weibo.wbalk.mvp.model.api.Api;

import java.util.List;

/**
 * The app's MVPArms configuration, named in the manifest meta-data with the value "ConfigModule":
 * the API base URL, the global request/response handler, the error listener and the app's
 * lifecycle hooks.
 */
public final class GlobalConfiguration implements ConfigModule {
    /** System property naming the API server to use instead of the built-in hosts, e.g. http://127.0.0.1:18080 */
    private static final String SERVER_PROPERTY = "alk.server";

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        applyServerSetting();
        builder.baseurl(Api.APP_DOMAIN)
                .globalHttpHandler(new GlobalHttpHandlerImpl(context))
                .responseErrorListener(new ResponseErrorListenerImpl());
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        lifecycles.add(new AppLifecyclesImpl());
    }

    /**
     * Points every Api host at the server named by alk.server; without it nothing changes. Runs at
     * start and again after StaticDataManager.initScheme, which sets the H5 and tools hosts from
     * the server's app-start answer.
     */
    static void applyServerSetting() {
        String server = System.getProperty(SERVER_PROPERTY);
        if (TextUtils.isEmpty(server)) {
            return;
        }
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        Api.APP_DOMAIN = server + "/appapi/";
        Api.H5_REQUEST = server + "/appapi";
        Api.Reappear_DOMAIN = server;
        Api.H5_DOMAIN = server;
        Api.TLS_DOMAIN = server;
    }
}
