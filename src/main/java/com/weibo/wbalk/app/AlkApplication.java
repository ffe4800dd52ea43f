/*
 * Sets up process-wide services in a fixed order. attachBaseContext creates an AppDelegate before
 * onCreate runs. onCreate then publishes the static instance, forwards to the delegate,
 * initialises the local data source, restores login state, and sets up the router, theme, icon
 * font, AutoSize and the analytics pre-init. It runs AppInitConfig only while the "firstPrivate"
 * flag reads false. The class also lazily builds a video-cache proxy and hands the framework the
 * delegate's AppComponent.
 */
package com.weibo.wbalk.app;

import android.content.Context;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.App;
import com.jess.arms.base.delegate.AppDelegate;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.Preconditions;
import com.mikepenz.iconics.Iconics;
import com.umeng.commonsdk.UMConfigure;
import com.weibo.wbalk.app.utils.ALKFileNameGenerator;
import com.weibo.wbalk.app.utils.ALKFont;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.app.utils.AppInitConfig;
import com.weibo.wbalk.app.utils.ThemeHelper;
import com.weibo.wbalk.app.utils.videocache.HttpProxyCacheServer;
import com.weibo.wbalk.mvp.model.api.LocalDataSourceManager;
import com.weibo.wbalk.mvp.model.api.RealmDBHelper;

import me.jessyan.autosize.AutoSize;

public class AlkApplication extends MultiDexApplication implements App {
    private HttpProxyCacheServer proxyCacheServer;
    private AppLifecycles mAppDelegate;
    private static AlkApplication sInstance;

    public static AlkApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be assigned before initARouterWithDebug, which passes sInstance to ARouter.init and
        // RouteTable.register; otherwise both would receive null.
        sInstance = this;
        // attachBaseContext runs before onCreate and creates the delegate, so this check only
        // guards an unusual ordering.
        if (mAppDelegate != null)
            this.mAppDelegate.onCreate(this);
        LocalDataSourceManager.getInstance().init(new RealmDBHelper());
        // Reads the stored user info into StaticDataManager before any later step can look at the
        // login state.
        initData();

        initARouterWithDebug(false);
        ThemeHelper.applyTheme("light");
        registerFont();
        AutoSize.initCompatMultiProcess(this);
        AutoSize.checkAndInit(this);
        UMConfigure.preInit(getApplicationContext(), "UMENG_APP_KEY_PLACEHOLDER", ALKUtils.getChannelId(getApplicationContext()));
        // Further SDK setup runs only when this stored flag reads false; once it is true, only the
        // pre-init above happens here.
        if (!DataHelper.getBooleanSF(getApplicationContext(), "firstPrivate")) {

            AppInitConfig appInitConfig = new AppInitConfig(getApplicationContext());
            appInitConfig.appInit();
        }
    }

    private void initARouterWithDebug(boolean isDebug) {
        if (isDebug) {           // 这两行必须写在init之前，否则这些配置在init过程中将无效
            ARouter.openDebug();
            ARouter.openLog();
        }
        ARouter.init(sInstance);
        RouteTable.register(sInstance);

    }

    /**
     * Uses the Application reached through the given context, not necessarily this instance. The
     * proxy is built on the first call and cached in that Application's field, so later calls
     * return the same server.
     */
    public HttpProxyCacheServer getProxy(Context context) {
        AlkApplication app = (AlkApplication) context.getApplicationContext();
        return app.proxyCacheServer == null ? (app.proxyCacheServer = app.newProxy()) : app.proxyCacheServer;
    }

    /**
     * The cache is capped at 20 files, and ALKFileNameGenerator chooses each cached file's name.
     */
    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer.Builder(this)
                .fileNameGenerator(new ALKFileNameGenerator())// 自定义缓存文件名
                .maxCacheFilesCount(20)
                .build();
    }

    private void registerFont() {

        Iconics.registerFont(ALKFont.INSTANCE);
    }

    private void initData() {
        StaticDataManager.getInstance().userInfo = StaticDataManager.getInstance().getUserInfo(this);
        // A user counts as logged in only when user info exists and has a non-empty user token. A
        // record holding just a guest token leaves isLogin false.
        if (StaticDataManager.getInstance().userInfo != null && !TextUtils.isEmpty(StaticDataManager.getInstance().userInfo.getUserToken())) {
            StaticDataManager.getInstance().isLogin = true;
        } else {
            StaticDataManager.getInstance().isLogin = false;
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The delegate is created once and reused; the null check stops a repeated attach from
        // replacing it.
        if (mAppDelegate == null)
            this.mAppDelegate = new AppDelegate(base);
        this.mAppDelegate.attachBaseContext(base);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (mAppDelegate != null)
            this.mAppDelegate.onTerminate(this);
    }

    @Override
    public AppComponent getAppComponent() {
        // Throws if called before attachBaseContext has created the delegate, or if the delegate
        // does not implement App.
        Preconditions.checkNotNull(mAppDelegate, "%s cannot be null", AppDelegate.class.getName());
        Preconditions.checkState(mAppDelegate instanceof App, "%s must be implements %s", mAppDelegate.getClass().getName(), App.class.getName());
        return ((App) mAppDelegate).getAppComponent();
    }
}
