/*
 * Checks the notice list and detail screens against notices seeded on the test server: unread
 * marks and date rows, opening a notice and finding it read afterwards, paging in fifteens, and
 * the toasts when a notice has no id or is not found. RecyclerViews are measured and laid out by
 * hand because the tests read their child views, which exist only after layout.
 */
package com.weibo.wbalk.account;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonParser;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.mvp.model.entity.UserInfo;
import com.weibo.wbalk.mvp.ui.activity.MessageDetailActivity;
import com.weibo.wbalk.mvp.ui.activity.MessageListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MessageTest extends AccountTestCase {

    @Test
    public void aNoticeOpensFromTheListAndIsReadAfterwards() {
        server.store().put("user", JsonParser.parseString("{\"id\": 910, \"uid\": \"910\", \"phone\": \"13400134010\"}"));
        server.store().put("notice", JsonParser.parseString("{\"id\": 7, \"title\": \"周刊更新\", \"summary\": \"第1期周刊已发布\", \"date\": \"2024-03-18\", \"read\": 0, \"text\": \"<p>正文</p>\"}"));
        // Both notices are unread and share one date; only the first carries body text.
        server.store().put("notice", JsonParser.parseString("{\"id\": 8, \"title\": \"欢迎使用\", \"summary\": \"新功能上线\", \"date\": \"2024-03-18\", \"read\": 0}"));
        signIn("13400134010");
        // the My tab's message entry starts the list by its class
        ActivityController<MessageListActivity> controller = Robolectric.buildActivity(MessageListActivity.class).setup();
        MessageListActivity list = controller.get();
        RecyclerView notices = list.findViewById(R.id.rv_message);
        waitFor("the notices", () -> data(notices).size() == 2);
        notices.measure(0, 0);
        // Without measure and layout the RecyclerView has no children and getChildAt would return
        // null.
        notices.layout(0, 0, 1080, 1920);
        View first = notices.getChildAt(0);

        assertEquals("周刊更新", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.is_read).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.cv_date).getVisibility());
        // The second notice has the same date as the first, and its date row is gone while the
        // first shows it.
        assertEquals(View.GONE, notices.getChildAt(1).findViewById(R.id.cv_date).getVisibility());
        click(first);
        MessageDetailActivity detail = followStartedActivity(MessageDetailActivity.class);
        TextView title = detail.findViewById(R.id.tv_title);
        waitFor("the notice", () -> "周刊更新".equals(title.getText().toString()));
        assertEquals("2024-03-18", ((TextView) detail.findViewById(R.id.tv_date)).getText().toString());
        // The detail is fetched by the id of the clicked notice, 7.
        assertEquals("7", requests("notice/detail").get(0).params.get("id"));

        // back on the list, which loads again on resume: the notice is read
        controller.pause().resume();
        // The first notice/list request came from setup, so a count of 2 is the reload after
        // resume.
        waitFor("the list again", () -> requests("notice/list").size() == 2);
        waitFor("the notice read", () -> {
            // Laid out again on each poll so the rows are rebound to the reloaded data.
            notices.layout(0, 0, 1080, 1920);
            return notices.getChildAt(0).findViewById(R.id.is_read).getVisibility() != View.VISIBLE;
        });
        assertEquals(View.VISIBLE, notices.getChildAt(0).findViewById(R.id.cv_date).getVisibility());
        // The second notice, never opened, still shows its unread mark.
        assertEquals(View.VISIBLE, notices.getChildAt(1).findViewById(R.id.is_read).getVisibility());
    }

    @Test
    public void noticesComeInPagesOfFifteen() {
        server.store().put("user", JsonParser.parseString("{\"id\": 911, \"uid\": \"911\", \"phone\": \"13400134011\"}"));
        signIn("13400134011");
        // Sixteen notices make one full page of 15 and a second page holding one.
        for (int id = 1; id <= 16; id++) {
            server.store().put("notice", JsonParser.parseString("{\"id\": " + id + ", \"title\": \"通知" + id + "\", \"date\": \"2024-03-18\"}"));
        }
        MessageListActivity list = launch(MessageListActivity.class);
        RecyclerView notices = list.findViewById(R.id.rv_message);
        waitFor("the first page", () -> data(notices).size() == 15);
        // Scrolling to position 15, just past the first page, and laying out makes the list ask
        // for the next page.
        notices.scrollToPosition(15);
        notices.measure(0, 0);
        notices.layout(0, 0, 1080, 1920);
        waitFor("the second page", () -> data(notices).size() == 16);

        // The second notice/list request asks for page "2".
        assertEquals("2", requests("notice/list").get(1).params.get("pg"));
    }

    @Test
    public void aNoticeWithoutIdOrGoneIsToldAndTheFirstCloses() {
        StaticDataManager.getInstance().userInfo = new UserInfo(); // the guest that the splash screen keeps
        ARouter.getInstance().build("/notice/view").navigation(RuntimeEnvironment.getApplication());
        // With no id extra the screen shows the failure toast and finishes at once.
        MessageDetailActivity noId = followStartedActivity(MessageDetailActivity.class);
        assertEquals("获取消息失败", ShadowToast.getTextOfLatestToast());
        assertTrue(noId.isFinishing());

        // Id 99 is not among any seeded notices, so the detail screen ends with the not-found
        // toast.
        ARouter.getInstance().build("/notice/view").withInt("id", 99).navigation(RuntimeEnvironment.getApplication());
        followStartedActivity(MessageDetailActivity.class);
        waitFor("the answer", () -> "没有找到".equals(ShadowToast.getTextOfLatestToast()));
    }
}
