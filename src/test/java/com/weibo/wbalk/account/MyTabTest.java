/*
 * Seeds a user with two downloaded cases and two notices, opens the main tab screen on its "my"
 * tab, and checks that the download strip lists the cases newest first and that the badge counts
 * the unread notices. It then stores read marks for both notices and pauses and resumes the same
 * activity, expecting the badge to hide once the tab loads again on resume.
 */
package com.weibo.wbalk.account;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.ui.activity.MainTabActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

public class MyTabTest extends AccountTestCase {

    @Test
    public void theMyTabShowsTheDownloadedCasesAndTheUnreadNoticesUntilRead() {
        server.store().put("user", "{\"id\": 940, \"uid\": \"940\", \"phone\": \"13400134040\"}");
        for (int id = 1; id <= 2; id++) {
            server.store().put("case", "{\"id\": " + id + ", \"activity_name\": \"案例" + id + "\", \"banner\": \"\"}");
            // Each download mark's time is built from its id, so case 2 is the later download;
            // this is what lets the strip's order be checked.
            server.store().put("mark", "{\"uid\": \"940\", \"kind\": \"download\", \"type\": \"case\", \"target\": \"" + id + "\", \"time\": \"2024-05-0" + id + " 10:00:00\"}");
            server.store().put("notice", "{\"id\": " + id + ", \"title\": \"通知" + id + "\"}");
        }
        signIn("13400134040");
        startDownloader();
        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup();
        click(main.get().findViewById(R.id.ll_my_bottom));
        RecyclerView strip = main.get().findViewById(R.id.rv_my_download);
        TextView badge = main.get().findViewById(R.id.tv_count);
        // The adapter is null until the first load, so it is checked before data(strip) is read;
        // the badge turning visible shows that the notice count has arrived.
        waitFor("the downloaded cases and the badge", () -> strip.getAdapter() != null && data(strip).size() == 2 && badge.getVisibility() == View.VISIBLE);
        // Measuring and laying out the strip at a fixed 1080 by 400 size creates its view holders;
        // without this, findViewHolderForAdapterPosition would find no rows.
        strip.measure(0, 0);
        strip.layout(0, 0, 1080, 400);
        // position 0 is the strip's leading gap; the latest download comes first
        assertEquals("案例2", ((TextView) strip.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_my_download_title)).getText().toString());
        assertEquals("案例1", ((TextView) strip.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_my_download_title)).getText().toString());
        // Two notices were stored and none had a read mark, so the badge shows their full count.
        assertEquals("2", badge.getText().toString());

        // the notices read (as their detail marks them), the tab on its next resume
        for (int id = 1; id <= 2; id++) {
            // These marks have no time field, unlike the download marks; only their kind, type and
            // target tie them to each notice.
            server.store().put("mark", "{\"uid\": \"940\", \"kind\": \"read\", \"type\": \"notice\", \"target\": \"" + id + "\"}");
        }
        // Pausing and then resuming the same controller runs onResume again without recreating the
        // views, so the strip and badge references held above stay valid.
        main.pause().resume();
        waitFor("the badge to go", () -> badge.getVisibility() == View.GONE);
    }
}
