/*
 * Exercises the weekly issue screen opened by route. The tests cover the issue's number and its
 * cases, a tap on a video blog, picking an earlier issue from the history dialog, and an email
 * subscription confirmed with a code that the test server records. Items are stored first, and
 * their generated ids are spliced into the weekly record's arrays, so the issue refers to them by
 * id.
 */
package com.weibo.wbalk.content;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.ui.activity.CreativeBlogDetailActivity;
import com.weibo.wbalk.mvp.ui.activity.WeeklyDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class WeeklyDetailTest extends ContentTestCase {

    @Test
    public void weeklyLinkShowsTheIssueWithItsCases() {
        // put returns the stored object; its generated id is read as a string and written into the
        // weekly record's case array.
        String caseId = server.store().put("case", "{\"name\": \"周刊案例\", \"brand\": {\"name\": \"某汽车\"}, \"files\": []}").get("id").getAsString();
        int id = server.store().put("weekly", "{\"sequence\": 7, \"sequence_str\": \"7\", \"release_time\": \"2024-03-18 09:00:00\","
                + " \"case\": [" + caseId + "], \"article\": [], \"kjbt\": [], \"blog\": []}").get("id").getAsInt();

        route("/weekly/view?id=" + id);
        WeeklyDetailActivity activity = followStartedActivity(WeeklyDetailActivity.class);

        TextView phase = activity.findViewById(R.id.tv_phase_count);
        // contentEquals compares the label's CharSequence directly, so the check works whatever
        // text type the view holds.
        waitFor("the issue", () -> "7".contentEquals(phase.getText()));
        RecyclerView cases = activity.findViewById(R.id.rv_case);
        waitFor("its case", () -> cases.getAdapter().getItemCount() == 1);
    }

    @Test
    public void tappingAVideoBlogWhoseGuidanceHasNoVideoOpensItsDetail() {
        // The blog has a video, but its marketing guidance lists none; the tap is expected to open
        // the blog detail screen.
        String blogId = server.store().put("originality", "{\"text\": \"新车视频\", \"type_first\": \"超级粉丝通\", \"type_second\": \"视频大card\","
                + " \"marketing_guidance\": [{\"text\": \"预约试驾\", \"video_list\": []}], \"video_list\": [{\"video_token\": \"t1\"}]}").get("id").getAsString();
        int id = server.store().put("weekly", "{\"sequence_str\": \"7\", \"case\": [], \"article\": [], \"kjbt\": [], \"blog\": [" + blogId + "]}").get("id").getAsInt();

        route("/weekly/view?id=" + id);
        WeeklyDetailActivity activity = followStartedActivity(WeeklyDetailActivity.class);
        RecyclerView blogs = activity.findViewById(R.id.rv_blog);
        // Both the count and a bound holder are awaited, because the holder at position 0 is
        // clicked next.
        waitFor("its blog", () -> blogs.getAdapter().getItemCount() == 1 && blogs.findViewHolderForAdapterPosition(0) != null);
        blogs.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CreativeBlogDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void anEarlierIssueIsChosenFromTheHistory() {
        int[] ids = new int[2];
        for (int i = 0; i < 2; i++) {
            // i gives issues 7 and 8; the route below opens the later one, issue 8.
            ids[i] = server.store().put("weekly", "{\"sequence_str\": \"" + (7 + i) + "\", \"release_time\": \"2024-03-1" + i + " 09:00:00\","
                    + " \"case\": [], \"article\": [], \"kjbt\": [], \"blog\": []}").get("id").getAsInt();
        }
        route("/weekly/view?id=" + ids[1]);
        WeeklyDetailActivity activity = followStartedActivity(WeeklyDetailActivity.class);
        TextView phase = activity.findViewById(R.id.tv_phase_count);
        waitFor("the issue", () -> "8".contentEquals(phase.getText()));
        // The click is repeated inside the wait because the date row may not open the dialog until
        // the issue has loaded; the wait ends once a dialog has been shown.
        waitFor("the history", () -> {
            activity.findViewById(R.id.rl_date).performClick();
            return ShadowDialog.getLatestDialog() != null;
        });
        RecyclerView issues = ShadowDialog.getLatestDialog().findViewById(R.id.rv_weekly);
        issues.measure(0, 0);
        issues.layout(0, 0, 1080, 1920);
        // The first history row is expected to be issue 7, so tapping it changes the shown number
        // from 8 to 7.
        issues.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor("the earlier issue", () -> "7".contentEquals(phase.getText()));
    }

    @Test
    public void aSignedInUserSubscribesWithTheCodeSentToTheEmail() {
        signIn("13800138000");
        int id = server.store().put("weekly", "{\"sequence_str\": \"7\", \"case\": [], \"article\": [], \"kjbt\": [], \"blog\": []}").get("id").getAsInt();
        route("/weekly/view?id=" + id);
        WeeklyDetailActivity activity = followStartedActivity(WeeklyDetailActivity.class);
        TextView subscribe = activity.findViewById(R.id.btn_subscribe);
        // Waits for the unsubscribed label so the click below acts on the loaded state.
        waitFor("the subscription state", () -> "+ 订阅".contentEquals(subscribe.getText()));

        subscribe.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_email)).setText("reader@example.com");
        dialog.findViewById(R.id.tv_get_verify).performClick();
        // The code is read back from the test server's record for this address rather than from
        // any mail.
        waitFor("the code", () -> server.lastCode("reader@example.com") != null);
        ((EditText) dialog.findViewById(R.id.et_verify_code)).setText(server.lastCode("reader@example.com"));
        dialog.findViewById(R.id.tv_subscribe).performClick();
        waitFor("the subscription", () -> "已订阅".contentEquals(subscribe.getText()));
        // The stored subscription row keeps the typed address.
        assertEquals("reader@example.com", server.store().list("weekly_subscription").get(0).get("email").getAsString());
    }
}
