package com.weibo.wbalk.b;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.ALKUtils;
import com.weibo.wbalk.app.utils.AppInitConfig;
import com.weibo.wbalk.mvp.model.api.LocalDataSourceManager;
import com.weibo.wbalk.mvp.model.entity.DownloadTaskEntity;
import com.weibo.wbalk.mvp.ui.activity.OfflineCacheActivity;
import com.weibo.wbalk.mvp.ui.activity.OfflineCacheUnknownFileActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class OfflineCacheTest extends BTestCase {

    @Test
    public void aDownloadedFileIsListedAndOpens() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // the downloader's service, which the app runs in a process of its own, answers here from the app's process
        IBinder downloads = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get().onBind(new Intent());
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class), downloads);
        new AppInitConfig(app).appInit();
        File file = new File(ALKUtils.getDefaultSaveRootPath(), "方案.pdf");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[1024]);
        }
        String url = server.url() + "/files/plan.pdf";
        LocalDataSourceManager.getInstance().insertDownloadTask(new DownloadTaskEntity()
                .setId(FileDownloadUtils.generateId(url, file.getPath())).setPath(file.getPath()).setUrl(url)
                .setName("方案.pdf").setSize("1K").setFileId(12).setPostfix("pdf"));
        ARouter.getInstance().build("/native/OfflineCacheActivity").navigation(RuntimeEnvironment.getApplication());
        OfflineCacheActivity cache = followStartedActivity(OfflineCacheActivity.class);
        RecyclerView files = cache.findViewById(R.id.rv_download);
        files.measure(0, 0);
        files.layout(0, 0, 1080, 1920);
        View row = files.getChildAt(0);

        assertEquals("文件大小：1K", ((TextView) row.findViewById(R.id.tv_size)).getText().toString());
        row.findViewById(R.id.tv_open).performClick();
        OfflineCacheUnknownFileActivity opened = followStartedActivity(OfflineCacheUnknownFileActivity.class);
        assertEquals("方案.pdf", ((TextView) opened.findViewById(R.id.tv_unkonwn_filename)).getText().toString());
    }
}
