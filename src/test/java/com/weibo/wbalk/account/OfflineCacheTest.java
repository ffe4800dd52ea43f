/*
 * Exercises the offline cache screen in three ways: files written straight into the download
 * folder and recorded as download tasks appear as rows that open and can be deleted, and a
 * download started through DownloadManager against the test server is listed while it runs and
 * ends with the server's bytes on disk. The downloaded helper makes each pre-existing file: 1024
 * zero bytes plus a matching DownloadTaskEntity whose id comes from FileDownloadUtils.generateId
 * on the same url and path, the id FileDownloader computes for that pair.
 */
package com.weibo.wbalk.account;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.app.utils.DownloadManager;
import com.weibo.wbalk.mvp.model.api.Api;
import com.weibo.wbalk.mvp.model.api.LocalDataSourceManager;
import com.weibo.wbalk.mvp.model.entity.CaseDetail;
import com.weibo.wbalk.mvp.model.entity.DownloadTaskEntity;
import com.weibo.wbalk.mvp.ui.activity.OfflineCacheActivity;
import com.weibo.wbalk.mvp.ui.activity.OfflineCacheUnknownFileActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Random;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OfflineCacheTest extends AccountTestCase {

    @Test
    public void aDownloadedFileIsListedAndOpens() throws IOException {
        startDownloader();
        downloaded("方案.pdf", 12);
        ARouter.getInstance().build("/native/OfflineCacheActivity").navigation(RuntimeEnvironment.getApplication());
        OfflineCacheActivity cache = followStartedActivity(OfflineCacheActivity.class);
        RecyclerView files = cache.findViewById(R.id.rv_download);
        // Measuring and laying out the list creates its rows; with a single record, that record is
        // row 0.
        files.measure(0, 0);
        files.layout(0, 0, 1080, 1920);
        View row = files.getChildAt(0);

        // The size text comes from the record's stored "1K" with the screen's prefix.
        assertEquals("文件大小：1K", ((TextView) row.findViewById(R.id.tv_size)).getText().toString());
        // Tapping open on this pdf is expected to start OfflineCacheUnknownFileActivity, which
        // shows the file's name.
        row.findViewById(R.id.tv_open).performClick();
        OfflineCacheUnknownFileActivity opened = followStartedActivity(OfflineCacheUnknownFileActivity.class);
        assertEquals("方案.pdf", ((TextView) opened.findViewById(R.id.tv_unkonwn_filename)).getText().toString());
    }

    @Test
    public void aFileDeletedFromItsContextMenuLeavesTheListTheRecordsAndTheDisk() throws IOException {
        startDownloader();
        File plan = downloaded("方案.pdf", 12);
        // Inserted after the plan, this record is the newer of the two.
        File report = downloaded("报告.pdf", 13);
        ARouter.getInstance().build("/native/OfflineCacheActivity").navigation(RuntimeEnvironment.getApplication());
        OfflineCacheActivity cache = followStartedActivity(OfflineCacheActivity.class);
        RecyclerView files = cache.findViewById(R.id.rv_download);
        files.measure(0, 0);
        files.layout(0, 0, 1080, 1920);
        // newest first: the report is the first row, the plan the second
        files.getChildAt(1).findViewById(R.id.ll_download_parent).performLongClick();
        // The long click opens the row's context menu; the delete item is then handed to the
        // activity directly, as a tap on that entry would be.
        cache.onContextItemSelected(new RoboMenuItem(R.id.delete));
        // A second layout rebinds the list after the removal, so getChildAt(0) is the remaining
        // row.
        files.layout(0, 0, 1080, 1920);

        // The deletion is checked in every place the file lived: the adapter, the disk, and the
        // local download-task records, while the other file stays untouched.
        assertEquals(1, files.getAdapter().getItemCount());
        assertEquals("报告.pdf", ((TextView) files.getChildAt(0).findViewById(R.id.tv_file_name)).getText().toString());
        assertFalse(plan.exists());
        assertTrue(report.exists());
        assertEquals(1, LocalDataSourceManager.getInstance().getDownloadTasks().size());
    }

    @Test
    public void aFileCachedFromTheServerHoldsItsBytesAndShowsTheirSize() throws IOException {
        startDownloader();
        signIn("13400134050");
        // A 2 MB payload filled from a fixed seed is identical on every run, and comparing it byte
        // for byte at the end catches a truncated or corrupted download.
        byte[] report = new byte[2 * 1024 * 1024];
        new Random(22).nextBytes(report);
        server.putFile("/files/结案报告.pdf", report);
        // The case's file entry points at the test server's own path for the bytes.
        server.store().put("case", "{\"id\": 5, \"files\": [{\"id\": 31, \"name\": \"结案报告.pdf\", \"postfix\": \"pdf\", \"url\": \"" + server.url() + "/files/结案报告.pdf\"}]}");
        CaseDetail.File file = new CaseDetail.File();
        file.setId(31);
        file.setName("结案报告.pdf");
        // The download url names case 5 and file 31, the same ids as the stored case and its file
        // entry.
        file.setDownloadUrl(Api.APP_DOMAIN + "download/file?type=case&id=5&fid=31");
        // The saved path is the default save root plus the file name; it is used both to look up
        // the downloader's status and to read the result.
        File saved = new File(ALKUtils.getDefaultSaveRootPath(), "结案报告.pdf");
        RecyclerView files;
        // started as the case's download sheet starts it; the server answers once its store is free again,
        // so the cache lists the download while it runs
        synchronized (server.store()) {
            DownloadManager.getInstance().startDownloadTask(file, DownloadManager.getInstance().createDownloadListener());
            // FileDownloader tracks a task by url and path together, so the same pair is used to
            // ask for its status.
            waitFor("the download to start", () -> FileDownloader.getImpl().getStatus(file.getDownloadUrl(), saved.getPath()) == FileDownloadStatus.started);
            ARouter.getInstance().build("/native/OfflineCacheActivity").navigation(RuntimeEnvironment.getApplication());
            files = followStartedActivity(OfflineCacheActivity.class).findViewById(R.id.rv_download);
            files.measure(0, 0);
            files.layout(0, 0, 1080, 1920);
        }
        // The running download is the only record, so it is row 0.
        TextView size = files.getChildAt(0).findViewById(R.id.tv_size);
        // the downloader hands its callbacks to the main thread in batches 10 ms apart
        waitFor("the download to end", () -> {
            // Each check advances the main looper's clock by that 10 ms step, so a queued batch is
            // delivered; without this the size text would not change.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            // 2 * 1024 * 1024 bytes is shown as "2MB" once the download has finished.
            return "文件大小：2MB".contentEquals(size.getText());
        });
        assertArrayEquals(report, Files.readAllBytes(saved.toPath()));
    }

    /**
     * Writes a 1024-byte file under the default save root and records it as a finished download
     * task with the size text "1K"; fileId sets both the url and the record's file id, and the
     * file is returned so tests can check whether it still exists.
     */
    private File downloaded(String name, int fileId) throws IOException {
        File file = new File(ALKUtils.getDefaultSaveRootPath(), name);
        // The save folder may not exist yet in a fresh test run, so it is created first.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[1024]);
        }
        String url = server.url() + "/files/" + fileId + ".pdf";
        LocalDataSourceManager.getInstance().insertDownloadTask(new DownloadTaskEntity()
                .setId(FileDownloadUtils.generateId(url, file.getPath())).setPath(file.getPath()).setUrl(url)
                .setName(name).setSize("1K").setFileId(fileId).setPostfix("pdf"));
        return file;
    }
}
