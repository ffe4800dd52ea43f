/*
 * Drives the main tab screen end to end under Robolectric, against the server that AppTestCase
 * provides. Each test first puts JSON rows into the server's store. Then start() goes through the
 * splash, with the privacy notice and the job choice already settled, and follows the
 * MainTabActivity it starts. Tests lay views out by hand with laidOut so RecyclerViews bind their
 * rows, and poll with waitFor until server answers reach the views. They then click entries and
 * check, through opens, which screen each click started and with which extras. Sign-in state lives
 * in the StaticDataManager singleton, which signOut resets after each test.
 */
package com.weibo.wbalk.start;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.DataHelper;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.weibo.wbalk.AppTestCase;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.AppInitConfig;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.mvp.model.entity.CaseItemInfo;
import com.weibo.wbalk.mvp.model.entity.UserInfo;
import com.weibo.wbalk.mvp.ui.activity.ArticleActivity;
import com.weibo.wbalk.mvp.ui.activity.CheckoutActivity;
import com.weibo.wbalk.mvp.ui.activity.CollegeListActivity;
import com.weibo.wbalk.mvp.ui.activity.CourseDetailActivity;
import com.weibo.wbalk.mvp.ui.activity.CoursePurchasedActivity;
import com.weibo.wbalk.mvp.ui.activity.HotADActivity;
import com.weibo.wbalk.mvp.ui.activity.HotPointListActivity;
import com.weibo.wbalk.mvp.ui.activity.JobChooseActivity;
import com.weibo.wbalk.mvp.ui.activity.LoginActivity;
import com.weibo.wbalk.mvp.ui.activity.MainTabActivity;
import com.weibo.wbalk.mvp.ui.activity.MessageListActivity;
import com.weibo.wbalk.mvp.ui.activity.MyDownLoadActivity;
import com.weibo.wbalk.mvp.ui.activity.MyFavoriteAndPraiseActivity;
import com.weibo.wbalk.mvp.ui.activity.RankListActivity;
import com.weibo.wbalk.mvp.ui.activity.SearchActivity;
import com.weibo.wbalk.mvp.ui.activity.SettingActivity;
import com.weibo.wbalk.mvp.ui.activity.SplashActivity;
import com.weibo.wbalk.mvp.ui.fragment.CompetitiveCaseListFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main tabs, reached from the launcher: the home page with the server's modules, the tab bar, the upgrade popup. */
public class MainTabTest extends AppTestCase {
    /**
     * The Robolectric application. It serves as the context for intents and preferences, and
     * through shadowOf it tells which activity was last started or which popup was last shown.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs after every test. The StaticDataManager singleton outlives the test instance, so
     * clearing isLogin and userInfo here keeps one test's signed-in user from carrying into the
     * next test's start-up.
     */
    @After
    public void signOut() {
        StaticDataManager.getInstance().isLogin = false;
        StaticDataManager.getInstance().userInfo = null;
    }

    /** A returning user who chose a job before (the app's start ran AppInitConfig): the splash leads straight to the main tabs. */
    private MainTabActivity start() {
        // Delegates with a plain launcher intent that has no extras, so no scheme_url link is
        // followed after the main tabs open.
        return start(new Intent(app, SplashActivity.class));
    }

    /**
     * Callers must put their own rows into the store before calling, because the start-up and the
     * first screens fetch them during the launch below. The preferences set here mark the privacy
     * notice as already answered (firstPrivate false) and a job list as already chosen. That is
     * what lets the splash go on to the main tabs rather than to the notice or to the job choice.
     */
    private MainTabActivity start(Intent splash) {
        server.store().put("appstart", "{\"domains\": [\"127.0.0.1\"], \"schema\": {}}");
        server.store().put("working_list", "{\"post_list\": [{\"id\": \"210101\", \"name\": \"总监\"}]}");
        DataHelper.setBooleanSF(app, "firstPrivate", false);
        DataHelper.setIntergerSF(app, "ispop", 0);
        DataHelper.setIntergerSF(app, "SELECT_JOB_LIST", 1);
        // AppInitConfig runs before the splash is launched, so whatever it sets up is already in
        // place when the splash starts.
        new AppInitConfig(app).appInit();
        // the downloader's service, which the app runs in a process of its own, answers here from the app's process
        IBinder downloads = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get().onBind(new Intent());
        // Registers that binder for the separate-process service's component, so a bindService for
        // it connects here and gets this binder. It is set before the launch so that it is in
        // place for anything the launch binds.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class), downloads);
        launch(SplashActivity.class, splash);
        // Polls until the splash has started its next activity. followStartedActivity is then
        // given MainTabActivity as the expected class for that start.
        waitFor("the main tabs", () -> shadowOf(app).peekNextStartedActivity() != null);
        return followStartedActivity(MainTabActivity.class);
    }

    /**
     * Measures and lays out the view at an exact 1080 by 1920 size and returns the same view for
     * chaining. A RecyclerView creates and binds its child rows only during layout, so without
     * this the findViewById and findViewHolderForAdapterPosition calls would find no rows. Tests
     * call it again inside waitFor polls because adapters filled later need a new pass.
     */
    private static <V extends View> V laidOut(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    @Test
    public void theLaunchOpensTheHomeTabWithTheServersModulesWhoseEntriesOpenTheirScreens() {
        // One navigation entry whose link points at the course list, and one module row whose
        // module_name the home page is expected to show as the hot section's subheading.
        server.store().put("navigation", "{\"id\": 1, \"title\": \"精品课程\", \"link\": \"https://127.0.0.1/course/list\"}");
        server.store().put("module", "{\"key\": \"10003\", \"module_name\": \"今日热点\", \"is_show\": true}");
        MainTabActivity main = start();

        RecyclerView home = main.findViewById(R.id.rv_home);
        // The header grid sits inside one of the home list's rows, so each poll lays the list out
        // again and looks the grid up afresh. The poll ends once the grid's adapter holds the
        // single navigation entry.
        waitFor("the home navigation", () -> {
            RecyclerView grid = laidOut(home).findViewById(R.id.rv_header_grid);
            return grid != null && grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1;
        });
        // One more layout of the grid itself, so its first row exists as child 0.
        RecyclerView grid = laidOut(home.findViewById(R.id.rv_header_grid));
        View entry = grid.getChildAt(0);
        assertEquals("精品课程", ((TextView) entry.findViewById(R.id.tv_home_grid)).getText().toString());
        entry.performClick();
        // getNextStartedActivity also removes the intent it returns, so each later check sees only
        // the start caused by its own click.
        assertEquals(CollegeListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        View hot = home.findViewById(R.id.ll_all_hot);
        // Climbs from the view-all button to the first ancestor that also holds a subheading,
        // which is the hot module's own section. The title checked below then belongs to that
        // module and not to another section reusing the same id. If no ancestor has one, the loop
        // ends in an exception at the top of the tree.
        while (hot.findViewById(R.id.tv_home_subheading) == null) {
            hot = (View) hot.getParent();
        }
        TextView hotTitle = hot.findViewById(R.id.tv_home_subheading);
        waitFor("the modules' titles", () -> "今日热点".contentEquals(hotTitle.getText()));
        hot.findViewById(R.id.ll_all_hot).performClick();
        assertEquals(HotPointListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        idle();
        main.findViewById(R.id.et_search).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theHomeModulesShowTheServersDataAndOpenTheirScreens() {
        // One recommended case, three recommended articles (the loop adds three rows under the
        // same key), a weekly issue numbered 12, one creative with a far-future update time, and
        // one course with id 7 that is recommended for the index.
        server.store().put("case", "{\"activity_name\": \"春季发布\", \"banner\": \"\", \"brand\": {\"name\": \"某汽车\"}, \"recommend\": 1}");
        for (int i = 1; i <= 3; i++) {
            server.store().put("article", "{\"title\": \"文章" + i + "\", \"thumbnail\": \"\", \"recommend\": 1}");
        }
        server.store().put("weekly", "{\"sequence_str\": \"12\", \"release_time\": \"2024-03-18 09:00:00\", \"case\": [1]}");
        server.store().put("originality", "{\"id\": \"1\", \"text\": \"新车上市\", \"hot_type\": 2, \"update_time\": \"2099-01-01\"}");
        server.store().put("college_course", "{\"id\": 7, \"name\": \"社交营销入门\", \"index_recommend\": 1}");
        MainTabActivity main = start();
        RecyclerView home = main.findViewById(R.id.rv_home);
        // Waits for every module at once: the adapters of the case, course and article lists; the
        // red count of 1 coming from the single creative; the view-all text carrying the case
        // count 1; and the issue number 12 in the weekly label.
        waitFor("the home modules", () -> laidOut(home).findViewById(R.id.rv_caselist) != null
                && ((RecyclerView) home.findViewById(R.id.rv_caselist)).getAdapter() != null
                && ((RecyclerView) home.findViewById(R.id.rv_course)).getAdapter() != null
                && ((RecyclerView) home.findViewById(R.id.rv_article)).getAdapter() != null
                && "1".contentEquals(((TextView) home.findViewById(R.id.tv_red)).getText())
                && "查看全部 1".contentEquals(((TextView) home.findViewById(R.id.tv_all)).getText())
                && "第 12 期".contentEquals(((TextView) home.findViewById(R.id.tv_num)).getText()));
        // A final layout pass, so rows bound after the last poll are present for
        // findViewHolderForAdapterPosition.
        laidOut(home);

        // the rank rows: deep interpretations (articles) first, then the editors' picks (cases)
        RecyclerView rank = home.findViewById(R.id.rv_caselist);
        // Each opens call consumes its own started intent. The type extra is how the single
        // RankListActivity tells the two rankings apart.
        assertEquals("article", opens(rank.findViewHolderForAdapterPosition(1).itemView, RankListActivity.class).getStringExtra("type"));
        assertEquals("case", opens(rank.findViewHolderForAdapterPosition(2).itemView, RankListActivity.class).getStringExtra("type"));
        // tv_all may carry no listener itself, so clickable climbs to the nearest parent that
        // answers clicks before opens clicks it.
        opens(clickable(home.findViewById(R.id.tv_all)), HotADActivity.class);
        RecyclerView courses = home.findViewById(R.id.rv_course);
        // The course row at adapter position 1 passes the course id 7 as an int extra. The default
        // 0 given to getIntExtra would show up if the extra were missing.
        assertEquals(7, opens(courses.findViewHolderForAdapterPosition(1).itemView, CourseDetailActivity.class).getIntExtra("id", 0));
        opens(home.findViewById(R.id.ll_all_article), ArticleActivity.class);
        // The red count switches the pager to page 3 instead of starting a screen, so no started
        // intent is read here.
        clickable(home.findViewById(R.id.tv_red)).performClick();
        assertEquals(3, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
    }

    @Test
    public void theCreativeProgressShowsTheUpdatedInRedAndTheUnreadInBlue() {
        // Two creatives: one with a far-future update time, one with a past one. The asserts
        // expect a red count of 1, the one counted as updated, and a blue count of 2, both being
        // unread.
        server.store().put("originality", "{\"id\": \"1\", \"text\": \"新车上市\", \"update_time\": \"2099-01-01\"}");
        server.store().put("originality", "{\"id\": \"2\", \"text\": \"春季新品\", \"update_time\": \"2020-01-01\"}");
        RecyclerView home = start().findViewById(R.id.rv_home);
        // The header views exist only after a layout pass, so the lookup runs on a freshly
        // laid-out list each poll.
        waitFor("the creative progress", () -> laidOut(home).findViewById(R.id.tv_red) != null
                && ((TextView) home.findViewById(R.id.tv_red)).length() > 0);
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_red)).getText().toString());
        assertEquals("2", ((TextView) home.findViewById(R.id.tv_blue)).getText().toString());
    }

    @Test
    public void aFullProfileSwitchesItsIndustriesFromTheHomePage() {
        server.store().put("industry", "{\"id\": 1, \"name\": \"汽车\"}");
        server.store().put("industry", "{\"id\": 2, \"name\": \"美妆\"}");
        // This user has related_industry_recomm set and also a post and a company type. The
        // asserts expect the home notice to offer switching industries; in the next test, a user
        // without post_id is sent to choose a job instead.
        server.store().put("user", "{\"phone\": \"13800000004\", \"related_industry_recomm\": 1, \"related_industry\": \"1\","
                + " \"post_id\": {\"id\": \"210101\", \"name\": \"总监\"}, \"company_type\": {\"id\": \"1\", \"name\": \"品牌方\"}}");
        UserInfo user = new UserInfo();
        // The token comes from the server's own sign-in. Putting it in StaticDataManager before
        // start() means the app starts out already holding this user.
        user.setUserToken(server.signIn("13800000004"));
        StaticDataManager.getInstance().userInfo = user;
        MainTabActivity main = start();
        RecyclerView home = laidOut((RecyclerView) main.findViewById(R.id.rv_home));
        TextView go = home.findViewById(R.id.tv_notice_go);
        assertEquals("切换关注行业", go.getText().toString());
        go.performClick();

        // The industry chooser is the latest dialog. It is laid out so that its two rows, one per
        // stored industry, exist. Clicking position 1 adds the second industry, id 2, to the
        // already related 1.
        RecyclerView choices = laidOut((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_first_choose));
        assertEquals(2, choices.getAdapter().getItemCount());
        choices.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.commit).performClick();
        // The commit must reach the server: its only user row ends with related_industry 1,2, the
        // old value plus the one clicked.
        waitFor("the industries saved", () -> "1,2".equals(server.store().list("user").get(0).get("related_industry").getAsString()));
    }

    @Test
    public void aProfileWithoutAJobIsSentToChooseOneFromTheHomePage() {
        // Same recommendation flag and industry as the previous test, but no post_id. This is the
        // case in which the notice reads as a call to complete the profile and opens the job
        // choice.
        server.store().put("user", "{\"phone\": \"13800000005\", \"related_industry_recomm\": 1, \"related_industry\": \"1\"}");
        UserInfo user = new UserInfo();
        user.setUserToken(server.signIn("13800000005"));
        StaticDataManager.getInstance().userInfo = user;
        RecyclerView home = laidOut((RecyclerView) start().findViewById(R.id.rv_home));
        TextView go = home.findViewById(R.id.tv_notice_go);
        assertEquals("去完善", go.getText().toString());
        opens(go, JobChooseActivity.class);
    }

    /** The view, or the nearest of its parents, that answers clicks. */
    private static View clickable(View view) {
        // Recurses up the parent chain. If nothing up to the top of the view tree has a listener,
        // it fails with an exception instead of returning.
        return view.hasOnClickListeners() ? view : clickable((View) view.getParent());
    }

    @Test
    public void theMyTabAsksToSignInThenShowsTheUser() {
        server.store().put("user", "{\"phone\": \"13800000002\", \"name\": \"王小明\", \"gold\": 120}");
        MainTabActivity main = start();
        // The discover tab needs no sign-in, so clicking it just moves the pager to page 3.
        main.findViewById(R.id.ll_discover_bottom).performClick();
        assertEquals(3, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
        idle();

        // Signed out, the my tab starts the login screen and the pager stays on page 3.
        main.findViewById(R.id.ll_my_bottom).performClick();
        LoginActivity login = followStartedActivity(LoginActivity.class);
        assertEquals(3, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000002");
        login.findViewById(R.id.next).performClick();
        waitFor("the code step", () -> login.findViewById(R.id.second_step).getVisibility() == View.VISIBLE);
        // The server remembers the code it sent to that phone. Each of the code's first four
        // characters goes into its own box; substring throws if the code is shorter than four. No
        // button is clicked after the last box, so entering the code alone must complete the
        // sign-in.
        String code = server.lastCode("13800000002");
        int[] boxes = {R.id.num1, R.id.num2, R.id.num3, R.id.num4};
        for (int i = 0; i < 4; i++) {
            ((EditText) login.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }

        // After sign-in the pager moves to page 4, and the name and gold from the server's user
        // row are filled in.
        waitFor("the my tab", () -> ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem() == 4);
        TextView name = main.findViewById(R.id.tv_user_name);
        waitFor("the user", () -> "王小明".contentEquals(name.getText()));
        assertEquals("120", ((TextView) main.findViewById(R.id.tv_point)).getText().toString());
    }

    @Test
    public void anOptionalUpgradeIsOfferedAndBackTwiceLeaves() {
        // Base 3.0.0 and last 3.5.0 differ, and this test expects an optional upgrade with a close
        // button. info.url points at a file on the test server.
        server.store().put("app_update", "{\"versions\": {\"base\": \"3.0.0\", \"last\": \"3.5.0\"},"
                + " \"info\": {\"version\": \"3.5.0\", \"url\": \"" + server.url() + "/files/alk.apk\", \"note\": \"新增案例筛选\"}}");
        MainTabActivity main = start();
        waitFor("the upgrade popup", () -> shadowOf(app).getLatestPopupWindow() != null);
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals("发现新版本（3.5.0）", ((TextView) pop.findViewById(R.id.tv_version_code)).getText().toString());
        assertEquals("新增案例筛选", ((TextView) pop.findViewById(R.id.tv_upgrade_content)).getText().toString());
        pop.findViewById(R.id.rl_upgrade_close).performClick();
        // getLatestPopupWindow still returns the closed popup, so isShowing is what proves that it
        // was closed.
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());

        // The first back press only shows the toast and keeps the activity. The second one
        // finishes it.
        main.onBackPressed();
        assertEquals("再次返回退出Social案例", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aForcedUpgradeCannotBeClosedNorLeft() {
        // Base and last are both 3.5.0, and this test expects a forced upgrade. The close button
        // is INVISIBLE, two back presses neither finish the activity nor dismiss the popup.
        server.store().put("app_update", "{\"versions\": {\"base\": \"3.5.0\", \"last\": \"3.5.0\"},"
                + " \"info\": {\"version\": \"3.5.0\", \"url\": \"" + server.url() + "/files/alk.apk\", \"note\": \"\"}}");
        MainTabActivity main = start();
        waitFor("the upgrade popup", () -> shadowOf(app).getLatestPopupWindow() != null);
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals(View.INVISIBLE, pop.findViewById(R.id.rl_upgrade_close).getVisibility());
        main.onBackPressed();
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
    }

    @Test
    public void aForcedUpgradeToATwoDigitVersionIsOffered() {
        // A version part with two digits, 10, in base, last and the offered version. Compared as
        // plain text, 3.10.0 would sort below 3.5.0, yet the popup must still be shown, forced,
        // with that version in its title.
        server.store().put("app_update", "{\"versions\": {\"base\": \"3.10.0\", \"last\": \"3.10.0\"},"
                + " \"info\": {\"version\": \"3.10.0\", \"url\": \"" + server.url() + "/files/alk.apk\", \"note\": \"\"}}");
        start();
        waitFor("the upgrade popup", () -> shadowOf(app).getLatestPopupWindow() != null);
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals("发现新版本（3.10.0）", ((TextView) pop.findViewById(R.id.tv_version_code)).getText().toString());
        assertEquals(View.INVISIBLE, pop.findViewById(R.id.rl_upgrade_close).getVisibility());
    }

    @Test
    public void theCaseTabPagesItsListAndFiltersIt() {
        // Twelve cases, of which numbers 5 and 10 (i % 5 == 0) are awarded. The awarded filter
        // below must leave exactly those two, with number 5 first.
        for (int i = 1; i <= 12; i++) {
            server.store().put("case", "{\"activity_name\": \"案例" + i + "\", \"isaward\": " + (i % 5 == 0 ? 1 : 0)
                    + ", \"brand\": {\"id\": 1, \"name\": \"某品牌\"}, \"file_count\": 1, \"start_time\": \"2024-03-10\"}");
        }
        MainTabActivity main = start();
        main.findViewById(R.id.ll_case_bottom).performClick();
        // The list is taken from the CompetitiveCaseListFragment's own view, because the home page
        // also has a view with the id rv_caselist.
        RecyclerView list = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CompetitiveCaseListFragment).findFirst().get().requireView().findViewById(R.id.rv_caselist);
        // The first page holds 10 of the 12 cases. Scrolling to the last row must load the other 2
        // as a second page. The filter groups are awaited in the same poll, before the drawer is
        // opened.
        waitFor("the first page", () -> list.getAdapter() != null && cases(list).size() == 10);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor("the second page and the filters", () -> cases(list).size() == 12
                && ((ViewGroup) main.findViewById(R.id.ll_filter_view)).getChildCount() > 0);

        // the filter drawer slides in on draw passes, which Robolectric leaves out; its views answer clicks all the same
        main.findViewById(R.id.ll_filter_right).performClick();
        ViewGroup filters = main.findViewById(R.id.ll_filter_view);
        // Child 1 of the filter view is the feature tag group, and index 3 inside it is the
        // awarded tag. These indexes follow the order in which the filters are built, so the test
        // breaks if that order changes.
        assertEquals("特征标签", ((TextView) filters.getChildAt(1).findViewById(R.id.tv_filter_title)).getText().toString());
        ViewGroup features = filters.getChildAt(1).findViewById(R.id.fl_content);
        assertEquals("获奖案例", ((TextView) features.getChildAt(3).findViewById(R.id.tv_filter_tag)).getText().toString());
        features.getChildAt(3).findViewById(R.id.rl_filter_tag).performClick();
        // Confirming applies the ticked tag, and the reloaded list must hold only the two awarded
        // cases.
        main.findViewById(R.id.btn_confirm).performClick();
        waitFor("the awarded cases", () -> cases(list).size() == 2);
        assertEquals("案例5", ((CaseItemInfo) cases(list).get(0)).getActivity_name());
    }

    @Test
    public void aSignedInInternalUsersMyTabOpensItsEntriesAndTheAuthorityPopup() {
        // A user row with role 2 and an empty related_industry. The bottom bar is expected to show
        // the internal document tab for this user.
        server.store().put("user", "{\"phone\": \"13800000003\", \"name\": \"李内部\", \"role\": \"2\", \"gold\": 35, \"related_industry\": \"\"}");
        UserInfo user = new UserInfo();
        user.setUserToken(server.signIn("13800000003"));
        StaticDataManager.getInstance().userInfo = user;
        MainTabActivity main = start();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_internal_document_bottom).getVisibility());
        main.findViewById(R.id.ll_my_bottom).performClick();
        TextView name = main.findViewById(R.id.tv_user_name);
        waitFor("the user", () -> "李内部".contentEquals(name.getText()));
        assertEquals("35", ((TextView) main.findViewById(R.id.tv_point)).getText().toString());

        // Favorites and praise share one screen, told apart by the type extra.
        assertEquals("myFavorite", opens(main.findViewById(R.id.ll_collect), MyFavoriteAndPraiseActivity.class).getStringExtra("type"));
        assertEquals("myPraise", opens(main.findViewById(R.id.ll_praise), MyFavoriteAndPraiseActivity.class).getStringExtra("type"));
        opens(main.findViewById(R.id.rl_setting), SettingActivity.class);
        opens(main.findViewById(R.id.tv_my_download_all), MyDownLoadActivity.class);
        opens(main.findViewById(R.id.ll_courses), CoursePurchasedActivity.class);
        opens(main.findViewById(R.id.ll_ecash), CheckoutActivity.class);
        opens(main.findViewById(R.id.rl_message), MessageListActivity.class);
        // The authority entry shows a popup rather than starting a screen, so opens cannot be used
        // here. isShown is true only when the image and all of its parents are visible.
        main.findViewById(R.id.rl_authority).performClick();
        assertTrue(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.iv_authority_pop).isShown());
    }

    @Test
    public void aLinkGivenToTheSplashOpensItsScreenOverTheMainTabs() {
        // The scheme_url extra given to the splash must reach the main tabs' intent.
        // MainTabActivity then starts that link's screen, CollegeListActivity, over itself.
        MainTabActivity main = start(new Intent(app, SplashActivity.class).putExtra("scheme_url", "https://127.0.0.1/course/list"));
        assertEquals("https://127.0.0.1/course/list", main.getIntent().getStringExtra("scheme_url"));
        assertEquals(CollegeListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Clicks the view and returns the intent of the screen it started, which must be of the given class. */
    private Intent opens(View view, Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so back-to-back opens calls each
        // see only their own click's start. A click that starts nothing gives null, and
        // getComponent then throws before the assert.
        view.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        idle();
        return started;
    }

    /**
     * Reads the adapter's data list rather than its rows, so it counts loaded items whether or not
     * they are laid out. The cast fails if the list's adapter is not a BaseQuickAdapter.
     */
    private static java.util.List<?> cases(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }
}
