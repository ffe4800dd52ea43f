/*
 * Binds each offline-download row to the live state of its FileDownloader task. convert reads the
 * task's status by id and path, and looks up the in-process task by id. It lays out the row for
 * that state and attaches a listener from getDownloadListener that keeps updating the same holder
 * as callbacks arrive. Paused, failed and unstarted rows are started again through DownloadManager
 * with a listener that pauses them at once, so their saved progress can be drawn. Running rows get
 * a new listener on their existing task. The entity stored as the item view's tag lets each
 * callback check that the recycled holder still shows its row.
 */
package com.weibo.wbalk.mvp.ui.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadList;
import com.liulishuo.filedownloader.FileDownloader;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.DownloadManager;
import com.weibo.wbalk.mvp.model.entity.CaseDetail;
import com.weibo.wbalk.mvp.model.entity.DownloadTaskEntity;
import com.weibo.wbalk.widget.MyDownloadListener;
import com.weibo.wbalk.widget.RateTextCircularProgressBar;

import java.util.List;

public class OfflineCacheAdapter extends BaseQuickAdapter<DownloadTaskEntity, BaseViewHolder> {
    public OfflineCacheAdapter(int layoutResId, List<DownloadTaskEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadTaskEntity item) {
        RateTextCircularProgressBar progressBar = helper.getView(R.id.circle_progress);
        // isBound compares against this tag by reference, so once a recycled holder is rebound to
        // another item, listeners made for its earlier binding stop writing to it.
        helper.itemView.setTag(R.id.circle_progress, item);
        // The switch below handles -2, -1, 1, 2, 3, -3, 0 and 6 as marked. Any other status value
        // matches no case, and the row's visibilities stay as the holder last had them.
        byte status = FileDownloader.getImpl().getStatus(item.getId(), item.getPath());
        // Null when the status comes from the download service for a task this process does not
        // hold.
        BaseDownloadTask.IRunningTask runningTask = FileDownloadList.getImpl().get(item.getId());
        // Built for every status but used only by the branches that hand the entry to
        // DownloadManager again.
        CaseDetail.File file = new CaseDetail.File();
        file.setDownloadUrl(item.getUrl());
        file.setName(item.getName());
        file.setSize(item.getSize());
        file.setId(item.getFileId());
        switch (status) {
            case -2:// 暂停
            case -1:// 失败
                helper.setVisible(R.id.tv_pause, true)
                        .setGone(R.id.tv_size, false)
                        .setGone(R.id.tv_speed, false)
                        .setGone(R.id.tv_progress, false)
                        .setGone(R.id.tv_open, false)
                        .setVisible(R.id.circle_progress, true);
                progressBar.setImageResource(R.mipmap.ic_download_paused);
                // The listener is made with paused=true, so when pending() fires it pauses the
                // task and draws the saved progress. This runs on every bind of a paused or failed
                // row.
                DownloadManager.getInstance().startDownloadTask(file, getDownloadListener(helper, item, true));
                break;
            case 1:// 等待中
                helper.setGone(R.id.tv_pause, false)
                        .setVisible(R.id.tv_size, true)
                        .setGone(R.id.tv_speed, false)
                        .setGone(R.id.tv_progress, false)
                        .setGone(R.id.tv_open, false)
                        .setVisible(R.id.circle_progress, true)
                        .setText(R.id.tv_size, "等待中");
                progressBar.setImageResource(R.mipmap.ic_download_resumed);
                // Only a task held in this process can take a new listener. Without one, the row
                // keeps its waiting layout until it is bound again.
                if (runningTask != null) {
                    runningTask.getOrigin().setListener(getDownloadListener(helper, item, false));
                }
                break;
            case 2:// 连接
            case 3:// 进行中
                progressBar.setImageResource(R.mipmap.ic_download_resumed);
                // setListener replaces the task's current listener, so its callbacks now write to
                // the holder showing this entity.
                if (runningTask != null) {
                    runningTask.getOrigin().setListener(getDownloadListener(helper, item, false));
                }
                helper.setGone(R.id.tv_pause, false)
                        .setGone(R.id.tv_speed, true)
                        .setGone(R.id.tv_progress, true)
                        .setGone(R.id.tv_size, false)
                        .setVisible(R.id.circle_progress, true);
                break;
            case -3:// 完成
                // The size shown here is the entity's size, unlike completed(), which shows the
                // task's byte total.
                helper.setVisible(R.id.tv_open, true)
                        .setVisible(R.id.tv_size, true)
                        .setGone(R.id.circle_progress, false)
                        .setGone(R.id.tv_pause, false)
                        .setGone(R.id.tv_speed, false)
                        .setGone(R.id.tv_progress, false)
                        .setText(R.id.tv_size, "文件大小：" + item.getSize());
                break;
            case 0:// 未开始
                // Unstarted rows get the same layout and restart as paused and failed ones.
                helper.setVisible(R.id.tv_pause, true)
                        .setGone(R.id.tv_size, false)
                        .setGone(R.id.tv_speed, false)
                        .setGone(R.id.tv_progress, false)
                        .setGone(R.id.tv_open, false)
                        .setVisible(R.id.circle_progress, true);
                progressBar.setImageResource(R.mipmap.ic_download_paused);
                DownloadManager.getInstance().startDownloadTask(file, getDownloadListener(helper, item, true));
                break;
            case 6:// 已开始
                // Status 6 gets the same icon, listener and layout as connected and in-progress
                // rows.
                progressBar.setImageResource(R.mipmap.ic_download_resumed);
                if (runningTask != null) {
                    runningTask.getOrigin().setListener(getDownloadListener(helper, item, false));
                }
                helper.setGone(R.id.tv_pause, false)
                        .setGone(R.id.tv_speed, true)
                        .setGone(R.id.tv_progress, true)
                        .setGone(R.id.tv_size, false)
                        .setVisible(R.id.circle_progress, true);
                break;
        }
        // These run for every status, including ones the switch skips. Clicks on the circle and
        // the open text, and long clicks on the row, go to the adapter's child listeners.
        helper.setText(R.id.tv_file_name, item.getName())
                .addOnClickListener(R.id.circle_progress)
                .addOnLongClickListener(R.id.ll_download_parent)
                .addOnClickListener(R.id.tv_open);
    }

    /**
     * True only while the holder's tag is this exact entity object, so an equal but distinct
     * entity after a data reload counts as unbound.
     */
    private boolean isBound(BaseViewHolder helper, DownloadTaskEntity entity) {
        return helper.itemView.getTag(R.id.circle_progress) == entity;
    }

    /**
     * The listener writes straight into helper while helper is still bound to entity. paused=true
     * means the task was started only to read its progress: it is paused in pending(), and the
     * speed and MB texts are not updated.
     */
    private MyDownloadListener getDownloadListener(BaseViewHolder helper, DownloadTaskEntity entity, boolean paused) {
        // Fetched once when the listener is made; later callbacks reach this view only after
        // passing isBound.
        RateTextCircularProgressBar progressBar = helper.getView(R.id.circle_progress);
        return new MyDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                super.pending(task, soFarBytes, totalBytes);
                if (paused) {
                    // The pause comes before the bound check, so the task stops even when the
                    // holder already shows another row.
                    task.pause();// 以暂停状态显示的任务，启动后立即暂停
                    if (!isBound(helper, entity)) return;
                    // Equal nonzero counts mean the file is already complete on disk, so the size
                    // line is shown instead of the pause prompt.
                    if (totalBytes > 0 && soFarBytes == totalBytes) {
                        // 下载完成
                        helper.setVisible(R.id.tv_size, true)
                                .setGone(R.id.tv_speed, false)
                                .setGone(R.id.tv_progress, false)
                                .setGone(R.id.tv_pause, false)
                                .setText(R.id.tv_size, "文件大小：" + entity.getSize());
                    } else {
                        helper.setVisible(R.id.tv_pause, true)
                                .setGone(R.id.tv_size, false)
                                .setGone(R.id.tv_speed, false)
                                .setGone(R.id.tv_progress, false)
                                .setVisible(R.id.circle_progress, true);
                    }
                    // Whole percentage, truncated: 30 of 120 bytes gives (30 * 1.0 / 120) * 100 =
                    // 25. Drawn after the layout in both branches.
                    progressBar.setProgress((int) ((soFarBytes * 1.0 / totalBytes) * 100));
                }
            }

            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                super.connected(task, etag, isContinue, soFarBytes, totalBytes);
                // The transfer is under way, so the speed and byte texts replace the pause prompt
                // and size line.
                if (!isBound(helper, entity)) return;
                helper.setGone(R.id.tv_pause, false)
                        .setGone(R.id.tv_speed, true)
                        .setGone(R.id.tv_progress, true)
                        .setGone(R.id.tv_size, false)
                        .setVisible(R.id.circle_progress, true);
                progressBar.setImageResource(R.mipmap.ic_download_resumed);
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                super.progress(task, soFarBytes, totalBytes);
                if (!isBound(helper, entity)) return;
                // The bar updates for every task, while the speed and byte texts update only for
                // tasks not started just to read progress. Integer division drops partial
                // megabytes: 5,500,000 of 12,000,000 bytes shows 5MB/11MB.
                progressBar.setProgress((int) ((soFarBytes * 1.0 / totalBytes) * 100));
                if (!paused) {
                    helper.setText(R.id.tv_speed, task.getSpeed() + "KB/S")
                            .setText(R.id.tv_progress, (soFarBytes / 1024 / 1024) + "MB/" + (totalBytes / 1024 / 1024) + "MB");
                }
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                super.completed(task);
                if (!isBound(helper, entity)) return;
                // The size comes from the task's byte total in whole megabytes rather than from
                // the entity.
                helper.setVisible(R.id.tv_open, true)
                        .setGone(R.id.circle_progress, false)
                        .setGone(R.id.tv_pause, false)
                        .setGone(R.id.tv_speed, false)
                        .setGone(R.id.tv_progress, false)
                        .setVisible(R.id.tv_size, true)
                        .setText(R.id.tv_size, "文件大小：" + (task.getSmallFileTotalBytes() / 1024 / 1024) + "MB");
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                super.paused(task, soFarBytes, totalBytes);
                if (!isBound(helper, entity)) return;
                // Only the bar changes; the layout stays as pending() or the last callback left
                // it.
                progressBar.setProgress((int) ((soFarBytes * 1.0 / totalBytes) * 100));
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                super.error(task, e);
                if (!isBound(helper, entity)) return;
                // A failed download falls back to the pause prompt and paused icon, matching
                // status -1 at bind time.
                helper.setVisible(R.id.tv_pause, true)
                        .setGone(R.id.tv_size, false)
                        .setGone(R.id.tv_speed, false)
                        .setGone(R.id.tv_progress, false)
                        .setVisible(R.id.circle_progress, true);
                progressBar.setImageResource(R.mipmap.ic_download_paused);
            }

            @Override
            protected void warn(BaseDownloadTask task) {
                super.warn(task);
            }
        };
    }
}
