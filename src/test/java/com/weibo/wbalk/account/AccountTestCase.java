package com.weibo.wbalk.account;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.gson.Gson;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.google.gson.JsonObject;
import com.weibo.wbalk.AppTestCase;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.app.utils.AppInitConfig;
import com.weibo.wbalk.mvp.model.api.LocalDataSourceManager;
import com.weibo.wbalk.mvp.model.entity.CaseArticle;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.model.entity.CaseTopic;
import com.weibo.wbalk.mvp.model.entity.Creative;
import com.weibo.wbalk.mvp.model.entity.JobList;
import com.weibo.wbalk.mvp.model.entity.ProductsInfo;
import com.weibo.wbalk.mvp.model.entity.UserInfo;
import com.weibo.wbalk.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static org.robolectric.Shadows.shadowOf;

/** The requests of the test, the sample data, and a signed-in user kept as the sign-in screen keeps it. */
abstract class AccountTestCase extends AppTestCase {
    private int logStart;
    private UserInfo userBefore;
    private boolean loginBefore;

    @Before
    public void markLog() {
        logStart = server.requests().size();
        userBefore = StaticDataManager.getInstance().userInfo;
        loginBefore = StaticDataManager.getInstance().isLogin;
    }

    /** Leaves the app's kept state (user, industries, download records) as the test found it, for the tests that follow. */
    @After
    public void restoreState() {
        StaticDataManager.getInstance().userInfo = userBefore;
        StaticDataManager.getInstance().isLogin = loginBefore;
        LocalDataSourceManager.getInstance().insertIndustry(new ArrayList<>());
        LocalDataSourceManager.getInstance().removeDownloadTask();
        StaticDataManager.getInstance().setIndustryList(null);
        StaticDataManager.getInstance().setIndustryListSelected(new ArrayList<>());
    }

    /** The requests of this test to paths ending with the given one. */
    protected List<ApiServer.Request> requests(String path) {
        List<ApiServer.Request> all = server.requests();
        return all.subList(logStart, all.size()).stream().filter(r -> r.path.endsWith(path)).collect(Collectors.toList());
    }

    /** Clicks as a user does: ButterKnife's listeners take the next click only after the main thread has run. */
    protected void click(View view) {
        view.performClick();
        idle();
    }

    /** Loads the sample data and the job list that the app's start fetches (common/workingList). */
    protected void sampleData() {
        server.store().load(ApiServer.sampleData());
        StaticDataManager.getInstance().setJobList(new Gson().fromJson(server.store().list("working_list").get(0), JobList.class));
    }

    /** Signs the phone number in on the server and keeps the user and token as LoginPresenter does. */
    protected UserInfo signIn(String phone) {
        String token = server.signIn(phone);
        JsonObject user = server.store().find("user", u -> phone.equals(u.get("phone").getAsString())).get(0);
        UserInfo info = new Gson().fromJson(user, UserInfo.class);
        info.setUserToken(token);
        StaticDataManager.getInstance().isLogin = true;
        StaticDataManager.getInstance().userInfo = info;
        return info;
    }

    /** The start-up work done once the privacy notice is accepted; the downloader's service, which the app runs in a process of its own, answers here from the app's process. */
    protected void startDownloader() {
        Application app = RuntimeEnvironment.getApplication();
        IBinder downloads = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get().onBind(new Intent());
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class), downloads);
        new AppInitConfig(app).appInit();
    }

    /** The items a list's adapter holds. */
    protected static List<?> data(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The id of a listed case, article, topic, product or creative. */
    protected static String id(Object item) {
        return item instanceof CaseItemInfo ? ((CaseItemInfo) item).getId() : item instanceof CaseArticle ? String.valueOf(((CaseArticle) item).getId())
                : item instanceof CaseTopic ? String.valueOf(((CaseTopic) item).getId())
                : item instanceof Creative ? ((Creative) item).getId() : String.valueOf(((ProductsInfo) item).getId());
    }
}
