/*
 * Builds the intent that a message from WeChat carries into WXEntryActivity: a ShowMessageFromWX
 * request whose message extension holds a JSON link, written into a bundle, plus the sender
 * extras. Creating the activity is expected to start SplashActivity with that link as scheme_url
 * and to finish the entry activity.
 */
package com.weibo.wbalk.account;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.weibo.wbalk.mvp.ui.activity.SplashActivity;
import com.weibo.wbalk.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WXEntryTest extends AccountTestCase {

    @Test
    public void aMessageFromWeChatOpensTheAppAtItsLink() {
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage();
        // The extension is JSON with a url field; the test expects that url to be passed on
        // unchanged.
        req.message.messageExt = "{\"url\": \"alk://case/view?id=3\"}";
        Bundle extras = new Bundle();
        // toBundle writes the request into the extras so that the activity can read it back from
        // its intent.
        req.toBundle(extras);
        // what WeChat adds to a call into the app: its token and the SDK's checksum of the sender
        String content = "weixin://sendreq", from = "com.tencent.mm";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1).putExtra("_mmessage_appPackage", from)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, from));
        // Only create() runs, so both the forward and the finish happen during creation.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("alk://case/view?id=3", started.getStringExtra("scheme_url"));
        assertTrue(entry.isFinishing());
    }
}
