package com.weibo.wbalk.content;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.weibo.wbalk.AppTestCase;
import com.google.gson.Gson;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.mvp.model.entity.UserInfo;

import org.junit.Before;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;

import static org.robolectric.Shadows.shadowOf;

/** Links opened as the app opens them, through StaticDataManager.schemeRoute. */
abstract class ContentTestCase extends AppTestCase {

    /** Routes a link of the app's own H5 host (the test server) and waits for the screen it starts. */
    protected void route(String pathAndQuery) {
        server.store().put("appstart", "{\"domains\": [\"127.0.0.1\"], \"schema\": {}}");
        StaticDataManager.getInstance().setDomains(null);
        StaticDataManager.getInstance().schemeRoute(RuntimeEnvironment.getApplication(), server.url() + pathAndQuery);
        waitFor("a screen for " + pathAndQuery, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    /** Routes a link as the app does once its start answer (the test server's domain, no scheme rules) is in. */
    protected void routeStarted(String pathAndQuery) {
        StaticDataManager.getInstance().setDomains(Collections.singletonList("127.0.0.1"));
        StaticDataManager.getInstance().setSchemeMap(new HashMap<>());
        StaticDataManager.getInstance().schemeRoute(RuntimeEnvironment.getApplication(), server.url() + pathAndQuery);
        idle();
    }

    /** Shows a fragment as its host screen does: added to a running activity, visible and resumed. */
    protected <T extends Fragment> T host(T fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    /** Signs the phone number in on the server and keeps the user and token as the login screen does. */
    protected void signIn(String phone) {
        String token = server.signIn(phone);
        UserInfo user = new Gson().fromJson(server.store().find("user", u -> phone.equals(u.get("phone").getAsString())).get(0), UserInfo.class);
        user.setUserToken(token);
        StaticDataManager.getInstance().isLogin = true;
        StaticDataManager.getInstance().setUserinfo(RuntimeEnvironment.getApplication(), user);
    }

    /** Each test starts as a guest, as the app's start leaves it. */
    @Before
    public void signOut() {
        StaticDataManager.getInstance().isLogin = false;
        StaticDataManager.getInstance().setUserinfo(RuntimeEnvironment.getApplication(), new UserInfo());
    }
}
