/*
 * Checks where web links land. A path with no native screen opens the generic web page over https.
 * Two paths open native screens whose web views load the linked page or a fixed server page. An
 * out-link with no address starts nothing.
 */
package com.weibo.wbalk.content;

import androidx.fragment.app.Fragment;

import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.ui.activity.AdReappearCaseActivity;
import com.weibo.wbalk.mvp.ui.activity.MarketingknowledgeActivity;
import com.weibo.wbalk.mvp.ui.activity.WebviewActivity;
import com.weibo.wbalk.mvp.ui.fragment.CaseRecommendFragment;
import com.weibo.wbalk.widget.dsbridge.DWebView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class WebviewTest extends ContentTestCase {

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
        // Unlike the generic web page, this screen keeps the server's own scheme.
        assertEquals(server.url() + "/sales/screenshots?industry=3", web.getUrl());
    }

    @Test
    public void marketingKnowledgeLinkShowsTheCaseRecommendationsPage() {
        route("/sales/ebsbook");
        MarketingknowledgeActivity activity = followStartedActivity(MarketingknowledgeActivity.class);

        Fragment cases = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CaseRecommendFragment).findFirst().get();
        DWebView web = cases.requireView().findViewById(R.id.webview);
        // The route path and the loaded page differ: ebsbook opens the screen, and its case
        // fragment loads ebscases.
        assertEquals(server.url() + "/sales/ebscases", web.getUrl());
    }

    @Test
    public void anOutLinkWithoutItsAddressOpensNothing() {
        // routeStarted is used because no screen is expected to follow; peek leaves Robolectric's
        // queue of started activities untouched.
        routeStarted("/http/out");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}
