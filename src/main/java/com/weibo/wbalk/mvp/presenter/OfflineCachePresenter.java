/*
 * Drives the offline cache download list. It starts downloads through DownloadManager and clears
 * stale records through LocalDataSourceManager. To remove a single entry, it coordinates the
 * view's adapter, FileDownloader, the local record store and the file system. The model and view
 * arrive through the constructor, and mRxErrorHandler is set afterwards by injection.
 */
package com.weibo.wbalk.mvp.presenter;

import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.liulishuo.filedownloader.FileDownloader;
import com.weibo.wbalk.app.utils.DownloadManager;
import com.weibo.wbalk.mvp.contract.OfflineCacheContract;
import com.weibo.wbalk.mvp.model.api.LocalDataSourceManager;
import com.weibo.wbalk.mvp.model.entity.CaseDetail;
import com.weibo.wbalk.mvp.model.entity.DownloadTaskEntity;
import com.weibo.wbalk.mvp.ui.adapter.OfflineCacheAdapter;
import com.weibo.wbalk.widget.MyDownloadListener;

import java.io.File;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class OfflineCachePresenter extends BasePresenter<OfflineCacheContract.Model, OfflineCacheContract.View> {
    @Inject
    RxErrorHandler mRxErrorHandler;

    @Inject
    public OfflineCachePresenter(OfflineCacheContract.Model model, OfflineCacheContract.View rootView) {
        super(model, rootView);
    }


    /**
     * Delegates straight to the DownloadManager singleton; progress and completion reach the
     * caller only through the listener passed in.
     */
    public void download(CaseDetail.File file, MyDownloadListener fileDownloadListener) {
        DownloadManager.getInstance().startDownloadTask(file, fileDownloadListener);
    }

    /**
     * 清除无效文件
     */
    public void removeInvalidFile() {
        LocalDataSourceManager.getInstance().removeDownloadTask();
    }

    /**
     * position must be a valid index into the adapter's current data, otherwise get throws before
     * anything is cleared.
     */
    public boolean removeDownloadTask(int position) {

        OfflineCacheAdapter adapter = mRootView.getAdapter();
        // The entity is read before its row is removed, because its id and path are still needed
        // for the downloader, the local record and the file deletion below.
        DownloadTaskEntity entity = adapter.getData().get(position);//获取列表数据
        FileDownloader.getImpl().clear(entity.getId(), entity.getPath());//清除
        adapter.getData().remove(position);
        adapter.notifyItemRemoved(position);//刷新改变的item
        LocalDataSourceManager.getInstance().removeDownloadTask(entity);//清除本地下载记录

        // The return value reports only whether a file was deleted. A false result still means the
        // list row and the local record are already gone.
        if (!TextUtils.isEmpty(entity.getPath())) {
            File file = new File(entity.getPath());
            return file.delete();//清除文件
        } else {
            if (!TextUtils.isEmpty(entity.getPath() + ".temp")) {
                File file = new File(entity.getPath() + ".temp");
                return file.delete();//清除文件
            }
        }
        return false;
    }


}
