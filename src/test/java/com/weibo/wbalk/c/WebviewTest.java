package com.weibo.wbalk.c;

import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.ui.activity.AdReappearCaseActivity;
import com.weibo.wbalk.mvp.ui.activity.WebviewActivity;
import com.weibo.wbalk.widget.dsbridge.DWebView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class WebviewTest extends CTestCase {

    @Test
    public void linkWithoutANativeScreenOpensInTheWebPage() {
        route("/topic/act2024?from=home");
        WebviewActivity activity = followStartedActivity(WebviewActivity.class);

        DWebView web = activity.findViewById(R.id.webview);
        // The app's own pages are opened over https.
        assertEquals(server.url().replace("http:", "https:") + "/topic/act2024?from=home", web.getUrl());
    }

    @Test
    public void adReappearLinkOpensItsScreenOnTheLinkedPage() {
        route("/sales/screenshots?industry=3");
        AdReappearCaseActivity activity = followStartedActivity(AdReappearCaseActivity.class);

        DWebView web = activity.findViewById(R.id.webview);
        assertEquals(server.url() + "/sales/screenshots?industry=3", web.getUrl());
    }
}
