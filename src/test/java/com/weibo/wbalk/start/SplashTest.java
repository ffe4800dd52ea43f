/*
 * Tests the splash screen on first launch: with nothing preset, the privacy notice pops up, and
 * only accepting it lets the start-up requests go out and lead on to the job choice. Tests add the
 * start-up rows with startUpData when they need them and launch through launchSplash. They check
 * the server's request log only from the earlier mark onwards, so requests logged before this test
 * started do not count. forgetStartUp then clears what the start-up stored in the shared
 * singletons.
 */
package com.weibo.wbalk.start;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jess.arms.utils.DataHelper;
import com.sina.simasdk.cache.db.table.InstantTable;
import com.sina.simasdk.core.SNLogManagerCore;
import com.sina.simasdk.event.SIMABaseEvent;
import com.sina.simasdk.event.SIMAEventConst;
import com.weibo.wbalk.AppTestCase;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.mvp.model.api.LocalDataSourceManager;
import com.weibo.wbalk.mvp.model.entity.UserInfo;
import com.weibo.wbalk.mvp.ui.activity.JobChooseActivity;
import com.weibo.wbalk.mvp.ui.activity.ProtocolActivity;
import com.weibo.wbalk.mvp.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher: the privacy notice on first launch, its links and its two-step decline, then the start-up requests. */
public class SplashTest extends AppTestCase {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Taken when JUnit builds this test's instance, so asked and the final check of the decline
     * test see only requests made by this test.
     */
    private final int earlier = server.requests().size();

    /** Leaves no industries nor user behind: the start-up keeps them for the next screens. */
    @After
    public void forgetStartUp() {
        // The stored industries are cleared both in the local data source and in
        // StaticDataManager, so the next test's start-up does not begin with this one's list.
        LocalDataSourceManager.getInstance().insertIndustry(new ArrayList<>());
        StaticDataManager.getInstance().setIndustryList(null);
        StaticDataManager.getInstance().setIndustryListSelected(new ArrayList<>());
        StaticDataManager.getInstance().userInfo = null;
        StaticDataManager.getInstance().isLogin = false;
    }

    private void startUpData() {
        server.store().put("appstart", "{\"domains\": [\"127.0.0.1\"], \"schema\": {}}");
        server.store().put("industry", "{\"id\": 1, \"name\": \"汽车\"}");
        server.store().put("working_list", "{\"post_list\": [{\"id\": \"210101\", \"name\": \"总监\"}]}");
    }

    /** Launches the splash as the launcher does; its window gains focus, which shows the notice on first launch. */
    private SplashActivity launchSplash() {
        SplashActivity splash = launch(SplashActivity.class);
        // The focus change is called by hand, so the notice's trigger runs in the test.
        splash.onWindowFocusChanged(true);
        idle();
        return splash;
    }

    /**
     * The app's latest popup, or null when none was shown, which the returning-user test relies
     * on.
     */
    private PopupWindow notice() {
        return shadowOf(app).getLatestPopupWindow();
    }

    private TextView noticeView(int id) {
        return notice().getContentView().findViewById(id);
    }

    private boolean asked(String path) {
        // Matches on the end of the path, so any base path the API has in front does not matter.
        return server.requests().stream().skip(earlier).anyMatch(r -> r.path.endsWith(path));
    }

    /** The session end events the analytics keep for upload. */
    private long sessionEnds() {
        // Asks the queue for its oldest entries, as many as its count, which means all of them,
        // and counts the session end events among them.
        return InstantTable.getInstance().oldest((int) InstantTable.getInstance().count()).values().stream()
                .filter(e -> e instanceof SIMABaseEvent && SIMAEventConst.SESSION_END_EVENT.equals(((SIMABaseEvent<?>) e).getEventName()))
                .count();
    }

    @Test
    public void acceptingTheNoticeRunsTheStartUpAndOpensTheJobChoice() {
        startUpData();
        launchSplash();
        assertTrue(notice().isShowing());
        // No start-up request may go out while the notice is still unanswered.
        assertFalse("nothing is asked before the notice is accepted", asked("common/appstart"));

        noticeView(R.id.tv_positive).performClick();
        waitFor("the next screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        followStartedActivity(JobChooseActivity.class);
        assertTrue(asked("user/info") && asked("common/industry") && asked("common/workingList"));
        // Accepting clears firstPrivate, so a later launch goes past the notice, as in the next
        // test.
        assertFalse(DataHelper.getBooleanSF(app, "firstPrivate"));
    }

    @Test
    public void aReturningUserSkipsTheNotice() {
        startUpData();
        DataHelper.setBooleanSF(app, "firstPrivate", false);
        launchSplash();
        assertNull(notice());
        waitFor("the start-up requests", () -> asked("common/workingList"));
        waitFor("the next screen", () -> shadowOf(app).peekNextStartedActivity() != null);
    }

    @Test
    public void stoppingTheAnalyticsTheSplashStartedKeepsTheSessionEnd() {
        startUpData();
        DataHelper.setBooleanSF(app, "firstPrivate", false);
        launchSplash();
        waitFor("the next screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        long ends = sessionEnds();
        SNLogManagerCore.getInstance().stop();
        // Stopping the analytics the splash started must add exactly one session end event to the
        // queue.
        assertEquals(ends + 1, sessionEnds());
    }

    @Test
    public void aSignedInUserWhoseIndustriesHoldAnEmptyEntryGetsThemSelected() {
        startUpData();
        server.store().put("industry", "{\"id\": 2, \"name\": \"美妆\"}");
        // related_industry 1,,2 has an empty entry between its commas. The selected list must come
        // out as the ids 1 and 2 only.
        server.store().put("user", "{\"phone\": \"13800000006\", \"related_industry\": \"1,,2\"}");
        UserInfo user = new UserInfo();
        user.setUserToken(server.signIn("13800000006"));
        StaticDataManager.getInstance().userInfo = user;
        DataHelper.setBooleanSF(app, "firstPrivate", false);
        DataHelper.setIntergerSF(app, "ispop", 0);
        launchSplash();
        waitFor("the next screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("1 2", StaticDataManager.getInstance().getIndustryListSelected().stream()
                .map(industry -> String.valueOf(industry.getId())).collect(Collectors.joining(" ")));
    }

    @Test
    public void theNoticesLinksOpenTheTwoProtocols() {
        launchSplash();
        TextView content = noticeView(R.id.tv_private_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        // The notice text holds exactly two clickable spans. The first opens the service protocol
        // and the second the privacy protocol, both in ProtocolActivity with different titles.
        assertEquals(2, links.length);
        links[0].onClick(content);
        ProtocolActivity protocol = followStartedActivity(ProtocolActivity.class);
        assertEquals("服务使用协议", ((TextView) protocol.findViewById(R.id.toolbar_title)).getText().toString());
        links[1].onClick(content);
        protocol = followStartedActivity(ProtocolActivity.class);
        assertEquals("用户隐私协议", ((TextView) protocol.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void decliningShowsTheSecondNoticeThenLeaves() {
        SplashActivity splash = launchSplash();
        TextView negative = noticeView(R.id.tv_negative);
        // The first decline keeps the activity open and only swaps in the second notice text and
        // the button label.
        negative.performClick();
        assertEquals("不同意并退出", negative.getText().toString());
        TextView content = noticeView(R.id.tv_private_content);
        assertEquals(app.getString(R.string.private_notice_2), content.getText().toString());
        assertFalse(splash.isFinishing());

        // The second decline finishes the splash and hides the notice. The request count must
        // still equal earlier, so nothing was asked at all.
        negative.performClick();
        assertTrue(splash.isFinishing());
        assertFalse(notice().isShowing());
        assertEquals(earlier, server.requests().size());
    }
}
