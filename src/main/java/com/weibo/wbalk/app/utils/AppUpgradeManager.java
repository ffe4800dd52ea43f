/*
 * Downloads a new APK with FileDownloader and launches the system installer once it completes.
 * doUpdate() is the entry point: it asks before using mobile data, then downloadApk() starts a
 * task or reattaches to a running one, and fileDownloadListener reports progress and triggers
 * installAPKFile(). In forced mode progress goes out as EventBus events tagged "upgrade" and the
 * MainTabActivity is closed after the installer is launched. Otherwise progress is shown in a
 * notification. The listener and install step share uriDownload, which is set only on completion.
 */
package com.weibo.wbalk.app.utils;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.model.entity.AppUpdate;
import com.weibo.wbalk.mvp.ui.activity.MainTabActivity;

import java.io.File;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class AppUpgradeManager {
    private Context mContext;
    private String apkName;
    private String appName;

    private String uriDownload;//已下载的APK路径
    private boolean mIsForce;//是否强制更新 true是 false否

    private AppUpdate appUpdateInfo;

    public AppUpgradeManager(Context context, AppUpdate appUpdate, boolean isForce) {
        mContext = context;
        appUpdateInfo = appUpdate;
        mIsForce = isForce;
        // init() must run before any download because apkName forms the save path; the constructor
        // calls it for that reason.
        init();
    }

    public void init() {
        // A version of 2.1.0 gives "wbalk_v2.1.0.apk".
        apkName = "wbalk" + "_v" + appUpdateInfo.getInfo().getVersion() + ".apk";
        appName = ArmsUtils.getString(mContext, R.string.app_name);
    }


    public void doUpdate() {
        // Returns silently with no toast when the context, the update info or the download URL is
        // missing.
        if (mContext == null || appUpdateInfo == null || TextUtils.isEmpty(appUpdateInfo.getInfo().getUrl()))
            return;
        if (DeviceUtils.isWifiOpen(mContext)){
            downloadApk();
        } else {
            // Without Wi-Fi, the user must confirm a data-usage warning; cancelling only dismisses
            // the dialog and nothing is downloaded.
            new AlertDialog.Builder(mContext, R.style.ALKAlertDialog)
                    .setTitle("流量提醒")
                    .setMessage("您当前使用的不是wifi，更新会产生一些网络流量，是否继续下载？")
                    .setPositiveButton("确定", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        downloadApk();
                    })
                    .setNegativeButton("取消", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                    })
                    .show();
        }
    }


    //下载更新文件
    private void downloadApk() {
        Timber.d("[AppUpgradeManager] downloadApk====");
        if (!DeviceUtils.hasInternet(mContext)) {
            ArmsUtils.makeText(mContext, "无法连接网络，请您检查后重试");
            return;
        }
        // The path is fixed per version, so repeated calls for one version address the same task
        // in FileDownloader.
        String defaultSavePath = ALKUtils.getDefaultSaveRootPath() + File.separator + apkName;
        byte downloadStatus = FileDownloader.getImpl().getStatus(appUpdateInfo.getInfo().getUrl(), defaultSavePath);
        Timber.d("downloadStatus = " + downloadStatus);
        switch (downloadStatus) {
            // These statuses mean no transfer is running for this URL and path, so a fresh queued
            // task is created with this instance's listener.
            case FileDownloadStatus.completed:
            case FileDownloadStatus.paused:
            case FileDownloadStatus.error:
            case FileDownloadStatus.INVALID_STATUS:
            case FileDownloadStatus.pending:
                FileDownloader.getImpl()
                        .create(appUpdateInfo.getInfo().getUrl())
                        .setListener(fileDownloadListener)
                        .setPath(defaultSavePath)
                        .asInQueueTask()
                        .enqueue();
                // Tasks enqueued with asInQueueTask() do not run until the queue is started; false
                // runs the queue in parallel mode.
                FileDownloader.getImpl().start(fileDownloadListener, false);
                break;
            // A transfer is already running, so only the listener is swapped so that this instance
            // receives its callbacks; no second task is created.
            case FileDownloadStatus.connected:
            case FileDownloadStatus.progress:
                FileDownloader.getImpl().replaceListener(appUpdateInfo.getInfo().getUrl(), defaultSavePath, fileDownloadListener);
                break;
            case FileDownloadStatus.started:
                FileDownloader.getImpl().replaceListener(appUpdateInfo.getInfo().getUrl(), defaultSavePath, fileDownloadListener);
                break;
        }
        // The background-download toast shows for any status, including ones that start nothing.
        if (!mIsForce) {
            ArmsUtils.makeText(mContext, "正在后台下载更新");
        }
    }

    FileDownloadListener fileDownloadListener = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes,
                               int totalBytes) {
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes,
                                int totalBytes) {
            // Integer percent, truncated: 512 of 2048 bytes gives 25. A totalBytes of 0 makes the
            // double division non-finite, so the cast gives Integer.MAX_VALUE, or 0 when
            // soFarBytes is also 0.
            int progress = (int) (soFarBytes * 1.0 / totalBytes * 100);
            Timber.e("soFarBytes = " + soFarBytes + "  totalBytes = " + totalBytes);
            Timber.e("[AppUpgradeManager] progress=%d%%", progress);
            String title = appName + "_v" + appUpdateInfo.getInfo().getVersion();
            if (mIsForce) {
                // Forced mode reports on the "upgrade" tag for an on-screen progress view rather
                // than a notification.
                EventBus.getDefault().post(progress, "upgrade");
            } else {
                DownloadNotificationHelper.sendDefaultNotice(mContext, "正在更新", title, progress);
            }
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            Timber.e("completed");
            //下载完成,提示是否安装
            uriDownload = task.getPath();
            installAPKFile();
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes,
                              int totalBytes) {
            Timber.e("paused");
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            Timber.e("error e = %s", e.toString());
            // -1 on the same tag as the 0–100 progress values lets subscribers tell failure apart
            // from progress.
            EventBus.getDefault().post(-1, "upgrade");
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            Timber.e("warn");
        }
    };

    //安装App
    public void installAPKFile() {
        Timber.d("[AppUpgradeManager]" + " installAPKFile====");
        if (TextUtils.isEmpty(uriDownload)) {
            ArmsUtils.makeText(mContext, "App安装文件不存在!");
            return;
        }
        File file = new File(Uri.parse(uriDownload).getPath());
        if (!file.exists()) {
            ArmsUtils.makeText(mContext, "App安装文件不存在!");
            return;
        }
        Intent intent = new Intent();
        // NEW_TASK is needed to start an activity from a context that may not be an Activity;
        // READ_URI_PERMISSION lets the installer read the URI built below.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Uri uri = ALKUtils.getFileUri(mContext, file);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        try {
            // The progress notification is removed before the installer opens, so it does not stay
            // behind.
            DownloadNotificationHelper.cancelNotification(mContext);
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.d("installAPKFile exception:%s", e.toString());
        } finally {
            // In the finally block the forced-mode close runs whether or not the installer
            // started.
            if (mIsForce) {
                MainTabActivity activity = (MainTabActivity) ALKUtils.scanForActivity(mContext);
                if (activity != null) {
                    activity.dismissUpgradePop();
                    activity.killMyself();
                }
            }
        }

    }
}
