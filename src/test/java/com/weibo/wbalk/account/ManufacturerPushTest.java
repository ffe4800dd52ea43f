/*
 * Feeds a vendor push click, given as a JSON "body" extra, to the push activity and checks three
 * effects: an open report sent to user/pushStatus, a start of the splash activity carrying the
 * landing page, and the push activity finishing.
 */
package com.weibo.wbalk.account;

import android.content.Intent;

import com.weibo.wbalk.mvp.ui.activity.ManufacturerPushActivity;
import com.weibo.wbalk.mvp.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ManufacturerPushTest extends AccountTestCase {

    @Test
    public void aVendorPushClickReportsTheOpeningAndOpensItsPage() {
        // The numeric pushId 31 and pushSendId 402 in the body reach the server as the strings
        // "31" and "402", with pushType set to "open".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManufacturerPushActivity.class)
                .putExtra("body", "{\"extra\": {\"push_type\": \"case\", \"pushId\": 31, \"pushSendId\": 402, \"landingPage\": \"alk://case/view?id=8\"}}");
        ManufacturerPushActivity push = Robolectric.buildActivity(ManufacturerPushActivity.class, intent).setup().get();
        waitFor("the report", () -> requests("user/pushStatus").size() == 1);

        assertEquals("31", requests("user/pushStatus").get(0).params.get("pushId"));
        assertEquals("402", requests("user/pushStatus").get(0).params.get("pushSendId"));
        assertEquals("open", requests("user/pushStatus").get(0).params.get("pushType"));
        // The landing page is handed on as the scheme_url extra of the splash activity rather than
        // opened directly.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("alk://case/view?id=8", started.getStringExtra("scheme_url"));
        assertTrue(push.isFinishing());
    }
}
