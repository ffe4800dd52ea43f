package com.weibo.wbalk.wedream;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.jess.arms.utils.ArmsUtils;

import com.weibo.wbalk.AppTestCase;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.mvp.model.api.service.WeDreamPlanetService;
import com.weibo.wbalk.mvp.model.entity.UserInfo;
import com.weibo.wbalk.server.ApiServer;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A signed-in user (the WeDream college is for staff) and the app's scheme routes. */
abstract class WeDreamTestCase extends AppTestCase {

    @Before
    public void signOut() {
        StaticDataManager.getInstance().isLogin = false;
        StaticDataManager.getInstance().setUserinfo(RuntimeEnvironment.getApplication(), new UserInfo());
    }

    /** Signs in as the login screen leaves the app: the user's token stored, isLogin set. */
    protected void signIn() {
        UserInfo user = new UserInfo();
        user.setUserToken(server.signIn("13800138000"));
        user.setId(Integer.parseInt(userId()));
        StaticDataManager.getInstance().setUserinfo(RuntimeEnvironment.getApplication(), user);
        StaticDataManager.getInstance().isLogin = true;
    }

    /** The signed-in user's id, which the records a user owns carry as "uid". */
    protected String userId() {
        return server.store().list("user").get(0).get("id").getAsString();
    }

    /** Opens an app link as a banner, a module or a web page does, and launches the screen it starts. */
    protected <T extends Activity> T open(String path, Class<T> expected) {
        server.store().put("appstart", "{\"domains\": [\"127.0.0.1\"], \"schema\": {}}");
        StaticDataManager.getInstance().setDomains(null);
        StaticDataManager.getInstance().schemeRoute(RuntimeEnvironment.getApplication(), "https://127.0.0.1" + path);
        waitFor("the app-start answer", () -> StaticDataManager.getInstance().getDomains() != null);
        return followStartedActivity(expected);
    }

    /** The last request the server received on this path. */
    protected ApiServer.Request last(String path) {
        ApiServer.Request found = null;
        for (ApiServer.Request r : server.requests()) if (r.path.endsWith(path)) found = r;
        return found;
    }

    /** The app's Retrofit service of this type, as its models obtain it. */
    protected static <S> S service(Class<S> type) {
        return ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager().obtainRetrofitService(type);
    }

    /** Publishes a note as the note screen does. */
    protected static void publishNote() {
        JsonObject note = new JsonObject();
        note.addProperty("content", "先小预算测试再放量");
        service(WeDreamPlanetService.class).notePublish(note).blockingFirst();
    }

    /** Shows a page fragment as its screen does: made by its route with the screen's arguments, then shown. */
    @SuppressWarnings("unchecked")
    protected <F extends Fragment> F show(String route, Bundle args) {
        F page = (F) ARouter.getInstance().build(route).with(args).navigation();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle();
        return page;
    }
}
