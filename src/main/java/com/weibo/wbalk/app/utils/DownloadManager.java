package com.weibo.wbalk.app.utils;

import android.text.TextUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.mvp.model.api.LocalDataSourceManager;
import com.weibo.wbalk.mvp.model.entity.CaseDetail;
import com.weibo.wbalk.mvp.model.entity.DownloadTaskEntity;
import com.weibo.wbalk.widget.MyDownloadListener;

import java.io.File;

/**
 * Offline-cache downloads through FileDownloader. A file is saved as its name under the default
 * save root, and each download is recorded as a DownloadTaskEntity keyed by that path; the offline
 * cache screens read the live state back with FileDownloader.getStatus(id, path).
 */
public class DownloadManager {

    public static DownloadManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final DownloadManager INSTANCE = new DownloadManager();
    }

    /**
     * Starts, or resumes from its partial file, the download of file.getDownloadUrl(). The record
     * is written only the first time a path is downloaded, so a restart from a record rebuilt by
     * formatTask keeps the stored postfix.
     */
    public void startDownloadTask(CaseDetail.File file, FileDownloadListener listener) {
        String path = ALKUtils.getDefaultSaveRootPath() + File.separator + file.getName();
        BaseDownloadTask task = FileDownloader.getImpl().create(file.getDownloadUrl())
                .setPath(path)
                .setListener(listener);
        // The download URL is on the API server, which reads the same token headers as the API
        // calls.
        if (StaticDataManager.getInstance().userInfo != null) {
            if (!TextUtils.isEmpty(StaticDataManager.getInstance().userInfo.getUserToken())) {
                task.addHeader("user-token", StaticDataManager.getInstance().userInfo.getUserToken());
            } else if (!TextUtils.isEmpty(StaticDataManager.getInstance().userInfo.getGuestToken())) {
                task.addHeader("guest-token", StaticDataManager.getInstance().userInfo.getGuestToken());
            }
        }
        if (LocalDataSourceManager.getInstance().getSingleDownloadTask(path) == null) {
            LocalDataSourceManager.getInstance().insertDownloadTask(new DownloadTaskEntity()
                    .setId(task.getId())
                    .setPath(path)
                    .setUrl(file.getDownloadUrl())
                    .setName(file.getName())
                    .setSize(file.getSize())
                    .setFileId(file.getId())
                    .setPostfix(file.getPostfix()));
        }
        task.start();
    }

    /**
     * Pauses the task of entity. The listener replaces the task's current one first, so the pause
     * is reported to it and not to a row that may have been rebound since.
     */
    public void pauseDownloadTask(DownloadTaskEntity entity, FileDownloadListener listener) {
        FileDownloader.getImpl().replaceListener(entity.getId(), listener);
        FileDownloader.getImpl().pause(entity.getId());
    }

    /**
     * Rebuilds from a stored record the file that startDownloadTask needs to resume it.
     */
    public CaseDetail.File formatTask(DownloadTaskEntity entity) {
        CaseDetail.File file = new CaseDetail.File();
        file.setDownloadUrl(entity.getUrl());
        file.setName(entity.getName());
        file.setSize(entity.getSize());
        file.setId(entity.getFileId());
        return file;
    }

    /**
     * The listener for downloads that no screen is watching: it logs, and toasts on completion
     * and failure.
     */
    public FileDownloadListener createDownloadListener() {
        return new MyDownloadListener();
    }
}
