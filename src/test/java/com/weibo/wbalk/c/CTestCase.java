package com.weibo.wbalk.c;

import com.weibo.wbalk.AppTestCase;
import com.weibo.wbalk.app.StaticDataManager;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Part C's tests: links opened as the app opens them, through StaticDataManager.schemeRoute. */
abstract class CTestCase extends AppTestCase {

    /** Routes a link of the app's own H5 host (the test server) and waits for the screen it starts. */
    protected void route(String pathAndQuery) {
        server.store().put("appstart", "{\"domains\": [\"127.0.0.1\"], \"schema\": {}}");
        StaticDataManager.getInstance().setDomains(null);
        StaticDataManager.getInstance().schemeRoute(RuntimeEnvironment.getApplication(), server.url() + pathAndQuery);
        waitFor("a screen for " + pathAndQuery, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }
}
