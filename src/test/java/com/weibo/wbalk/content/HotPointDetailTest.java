/*
 * Opens a hot point's detail through its link and checks the title and the period text. It also
 * checks that a link without an id starts no screen.
 */
package com.weibo.wbalk.content;

import android.widget.TextView;

import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.ui.activity.HotPointDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class HotPointDetailTest extends ContentTestCase {

    @Test
    public void hotPointLinkShowsTheHotPointAndItsPeriodByTenDays() {
        // Under the rule stated below, a start on 20 Aug gives 8月下旬 and an end on 10 Sep gives
        // 9月上旬.
        int id = server.store().put("hotpoint", "{\"title\": \"开学季\", \"files\": [],"
                + " \"start_time\": \"2024-08-20 00:00:00\", \"end_time\": \"2024-09-10 00:00:00\"}").get("id").getAsInt();

        route("/hotpoint/view?id=" + id);
        HotPointDetailActivity activity = followStartedActivity(HotPointDetailActivity.class);

        TextView title = activity.findViewById(R.id.title);
        waitFor("the hot point", () -> "开学季".contentEquals(title.getText()));
        // Days before the 15th are the first third of a month (上旬), later ones the last (下旬).
        assertEquals("项目周期：8月下旬~9月上旬", ((TextView) activity.findViewById(R.id.tv_duration)).getText().toString());
    }

    @Test
    public void aHotPointLinkWithoutAnIdOpensNothing() {
        // routeStarted only idles instead of waiting for a screen, since none should start; route
        // would wait for one.
        routeStarted("/hotpoint/view");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}
