/*
 * A FileDownloader callback that logs each stage of a download task through Timber, tagged with
 * the file name. Completion and errors also show a toast. The toast is posted to the main looper
 * so it runs on the UI thread whichever thread delivers the callback, and it uses the application
 * instance so no activity is referenced. Only started, connected and retry call the superclass
 * implementation.
 */
package com.weibo.wbalk.widget;

import android.os.Handler;
import android.os.Looper;

import com.jess.arms.utils.ArmsUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.weibo.wbalk.app.AlkApplication;

import timber.log.Timber;

public class MyDownloadListener extends FileDownloadListener {

  @Override
  protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    // Logs the task URL under the label filePath, next to the file name.
    Timber.i("download:-------------pending-------------%s", task.getFilename() + " filePath = " + task.getUrl());
  }

  @Override
  protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    // The byte counts are concatenated into the message, for example 2048/10240 when a fifth of a
    // 10240-byte file has arrived.
    Timber.i("download:-------------progress-------------" + soFarBytes + "/" + totalBytes + "  " + task.getFilename());
  }

  @Override
  protected void started(BaseDownloadTask task) {
    super.started(task);
    Timber.i("download:-------------started-------------%s", task.getFilename());
  }

  @Override
  protected void connected(BaseDownloadTask task, String etag, boolean isContinue,
      int soFarBytes, int totalBytes) {
    super.connected(task, etag, isContinue, soFarBytes, totalBytes);
    Timber.i("download:-------------connected-------------%s", task.getFilename());
  }

  @Override
  protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
    super.retry(task, ex, retryingTimes, soFarBytes);
    Timber.i("download:-------------retry-------------%s", task.getFilename());
  }

  @Override
  protected void completed(BaseDownloadTask task) {
    Timber.i("download:-------------completed-------------%s", task.getFilename());
    // A new main-looper Handler is created per event. The lambda captures task, so the file name
    // is read when the toast runs.
    new Handler(Looper.getMainLooper()).post(
        () -> ArmsUtils.makeText(AlkApplication.getInstance(), "文件" + task.getFilename() + "已下载完成"));
  }

  @Override
  protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    Timber.i("download:-------------paused-------------%s", task.getFilename());
  }

  @Override
  protected void error(BaseDownloadTask task, Throwable e) {
    // Only the exception message is logged here, not the file name; the toast below supplies the
    // name.
    Timber.i("download:-------------error-------------%s", e.getMessage());
    new Handler(Looper.getMainLooper()).post(
        () -> ArmsUtils.makeText(AlkApplication.getInstance(), "文件" + task.getFilename() + "下载异常"));
  }

  @Override
  protected void warn(BaseDownloadTask task) {
    Timber.i("download:-------------warn-------------%s", task.getFilename());
  }
}
