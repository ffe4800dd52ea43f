package com.weibo.wbalk.a;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.DataHelper;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.weibo.wbalk.AppTestCase;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.AppInitConfig;
import com.weibo.wbalk.mvp.ui.activity.MainTabActivity;
import com.weibo.wbalk.mvp.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The main tabs, reached from the launcher: the home page with the server's modules, the tab bar, the upgrade popup. */
public class MainTabTest extends AppTestCase {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A returning user who chose a job before (the app's start ran AppInitConfig): the splash leads straight to the main tabs. */
    private MainTabActivity start() {
        server.store().put("appstart", "{\"domains\": [\"127.0.0.1\"], \"schema\": {}}");
        server.store().put("working_list", "{\"post_list\": [{\"id\": \"210101\", \"name\": \"总监\"}]}");
        DataHelper.setBooleanSF(app, "firstPrivate", false);
        DataHelper.setIntergerSF(app, "ispop", 0);
        DataHelper.setIntergerSF(app, "SELECT_JOB_LIST", 1);
        new AppInitConfig(app).appInit();
        // the downloader's service, which the app runs in a process of its own, answers here from the app's process
        IBinder downloads = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get().onBind(new Intent());
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class), downloads);
        launch(SplashActivity.class);
        waitFor("the main tabs", () -> shadowOf(app).peekNextStartedActivity() != null);
        return followStartedActivity(MainTabActivity.class);
    }

    private static <V extends View> V laidOut(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    @Test
    public void theLaunchOpensTheHomeTabWithTheServersModules() {
        server.store().put("navigation", "{\"id\": 1, \"title\": \"案例库\", \"link\": \"https://127.0.0.1/case/list\"}");
        server.store().put("module", "{\"key\": \"10002\", \"module_name\": \"精选文章\", \"is_show\": true}");
        MainTabActivity main = start();

        RecyclerView home = main.findViewById(R.id.rv_home);
        waitFor("the home navigation", () -> {
            RecyclerView grid = laidOut(home).findViewById(R.id.rv_header_grid);
            return grid != null && grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1;
        });
        RecyclerView grid = laidOut(home.findViewById(R.id.rv_header_grid));
        assertEquals("案例库", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_home_grid)).getText().toString());
    }
}
