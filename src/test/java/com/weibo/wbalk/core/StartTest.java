/*
 * Checks app start-up under the test. It covers the application class, the API base pointing at
 * the test server, a repository manager from the app component, and routing to a detail screen
 * with its id. It also checks that the app-start answer keeps the web and tools hosts on the test
 * server even when that answer names other hosts.
 */
package com.weibo.wbalk.core;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.utils.ArmsUtils;
import com.weibo.wbalk.AppTestCase;
import com.weibo.wbalk.app.ALKConstants;
import com.weibo.wbalk.app.AlkApplication;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.mvp.model.api.Api;
import com.weibo.wbalk.mvp.ui.activity.ReferenceDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestCase {

    @Test
    public void appStartsAndRouteOpensItsScreen() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AlkApplication);
        assertEquals(server.url() + "/appapi/", Api.APP_DOMAIN);
        assertNotNull(ArmsUtils.obtainAppComponentFromContext(app).repositoryManager());

        ARouter.getInstance().build(ALKConstants.AROUTER.ReferenceDetailActivity)
                .withInt("id", 7).navigation(app);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ReferenceDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(7, started.getIntExtra("id", 0));
    }

    @Test
    public void appStartAnswerLeavesTheAppOnTheServer() {
        server.store().put("appstart", "{\"domains\": [\"127.0.0.1\"], \"schema\": {},"
                + " \"embed_domain\": \"appm.other.example\", \"tools_domain\": \"tls.other.example\"}");
        // The domains are cleared so the wait below can tell when the app-start answer has set
        // them again.
        StaticDataManager.getInstance().setDomains(null);

        StaticDataManager.getInstance().schemeRoute(RuntimeEnvironment.getApplication(), "https://127.0.0.1/topic/list");
        waitFor("the app-start answer", () -> StaticDataManager.getInstance().getDomains() != null);

        assertEquals(server.url(), Api.H5_DOMAIN);
        assertEquals(server.url(), Api.TLS_DOMAIN);
    }
}
