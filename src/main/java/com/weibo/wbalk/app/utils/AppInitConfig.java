package com.weibo.wbalk.app.utils;

import android.content.Context;

import com.jess.arms.utils.DataHelper;
import com.liulishuo.filedownloader.FileDownloader;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.weibo.wbalk.BuildConfig;

import timber.log.Timber;

/**
 * The start-up work that may only run once the user has accepted the privacy notice: logging, the
 * downloader, the statistics SDK and push registration.
 */
public class AppInitConfig {

    private final Context mContext;

    public AppInitConfig(Context context) {
        mContext = context.getApplicationContext();
    }

    public void appInit() {
        if (BuildConfig.LOG_DEBUG) {
            Timber.plant(new Timber.DebugTree());
        }
        // The download root (ALKUtils.getDefaultSaveRootPath) reads the context kept by setup.
        FileDownloader.setup(mContext);
        // Same app key and channel as the pre-init in AlkApplication.
        UMConfigure.init(mContext, "UMENG_APP_KEY_PLACEHOLDER", ALKUtils.getChannelId(mContext),
                UMConfigure.DEVICE_TYPE_PHONE, null);
        PushAgent.getInstance(mContext).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // Sent with every API request as the "device-token" header.
                DataHelper.setStringSF(mContext, "deviceToken", deviceToken);
            }

            @Override
            public void onFailure(String code, String message) {
                Timber.e("push register failed: %s %s", code, message);
            }
        });
    }
}
