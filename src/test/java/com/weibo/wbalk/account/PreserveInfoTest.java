/*
 * Covers the consultation form opened by route with a source tag and product id 5. A guest fills
 * in the form, picks a job and a company type from list dialogs, asks for a phone code and
 * submits; a signed-in user submits only what the profile holds; and a user who leaves while a
 * request's answer is queued sees neither a toast nor a popup. openConsult follows the started
 * activity, while openConsultToLeave builds it in a controller so that tapAndLeaveOnceAnswered can
 * pause, stop and destroy it at a chosen moment.
 */
package com.weibo.wbalk.account;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.mvp.model.entity.UserInfo;
import com.weibo.wbalk.mvp.ui.activity.PreserveInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class PreserveInfoTest extends AccountTestCase {

    /**
     * Runs before each test, so every test starts from the same stored sample data.
     */
    @Before
    public void jobList() {
        sampleData();
    }

    private PreserveInfoActivity openConsult() {
        // The from and id extras reach the server as the consultation's from and product_id
        // fields, as the tests assert.
        ARouter.getInstance().build("/native/PreserveInfoActivity").withString("from", "hotpoint_detail").withInt("id", 5)
                .navigation(RuntimeEnvironment.getApplication());
        return followStartedActivity(PreserveInfoActivity.class);
    }

    /** Opens the screen as openConsult does, kept in a controller so that the test can leave it. */
    private ActivityController<PreserveInfoActivity> openConsultToLeave() {
        ARouter.getInstance().build("/native/PreserveInfoActivity").withString("from", "hotpoint_detail").withInt("id", 5)
                .navigation(RuntimeEnvironment.getApplication());
        // getNextStartedActivity takes the intent that ARouter just started, so this activity gets
        // the same extras as the one from openConsult.
        return Robolectric.buildActivity(PreserveInfoActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
    }

    /** Taps the button and leaves the screen once the server's answer waits on the main thread, before the screen has taken it. */
    private void tapAndLeaveOnceAnswered(ActivityController<PreserveInfoActivity> consult, int button) throws InterruptedException {
        // Idling first finishes earlier main-thread work, so after the click the only queued tasks
        // are the tap's own and, later, the answer.
        idle();
        consult.get().findViewById(button).performClick();
        // Runs only what the tap itself posted (ButterKnife taking clicks again), which comes before any answer.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // Waits up to 10 seconds, in 20 ms sleeps, until a task appears on the idle main looper;
        // that first task is the answer, and it is left unrun. If the time runs out, the screen is
        // left with nothing queued.
        long end = System.currentTimeMillis() + 10_000;
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // The activity is destroyed while the answer is still queued; the idle that follows runs
        // the answer against the destroyed screen, which must then show nothing.
        consult.pause().stop().destroy();
        idle();
    }

    /**
     * Opens the field's picker dialog, lays out its list so that rows exist, and taps the row at
     * the given index.
     */
    private void choose(PreserveInfoActivity screen, int field, int row) {
        click(screen.findViewById(field));
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(row).performClick();
    }

    @Test
    public void aGuestConsultsWithThePhoneCode() {
        // A guest with an empty UserInfo, so the form starts blank and the phone-code path is
        // used.
        StaticDataManager.getInstance().isLogin = false;
        StaticDataManager.getInstance().userInfo = new UserInfo();
        PreserveInfoActivity screen = openConsult();
        ((EditText) screen.findViewById(R.id.et_name)).setText("韩梅梅");
        ((EditText) screen.findViewById(R.id.et_company)).setText("某某广告");
        // The job row at index 2 is shown by name on the screen but is sent by its id, as the
        // assertions below check.
        choose(screen, R.id.et_job, 2);
        choose(screen, R.id.et_company_type, 1);
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13200132000");
        click(screen.findViewById(R.id.tv_get_verify));
        // The server keeps the last code sent to each phone, and the test reads it back to type it
        // in.
        waitFor("the code", () -> server.lastCode("13200132000") != null);
        ((EditText) screen.findViewById(R.id.et_verify)).setText(server.lastCode("13200132000"));
        click(screen.findViewById(R.id.btn_submit));
        // A stored consultation shows that the submission reached the server.
        waitFor("the consultation", () -> !server.store().list("consult").isEmpty());

        assertEquals("文案策划", ((TextView) screen.findViewById(R.id.et_job)).getText().toString());
        JsonObject consult = server.store().list("consult").get(0);
        assertEquals("330201", consult.get("post_id").getAsString());
        // The company-type row at index 1 is sent as id "2".
        assertEquals("2", consult.get("company_type").getAsString());
        assertEquals("5", consult.get("product_id").getAsString());
    }

    @Test
    public void aSignedInUserConsultsWithWhatTheProfileHolds() {
        // The profile supplies the name, the company, and post and company-type objects with both
        // an id and a name; submitting without typing anything shows that the form is filled from
        // them.
        server.store().put("user", JsonParser.parseString("{\"id\": 700, \"uid\": \"700\", \"phone\": \"13100131000\", \"name\": \"李雷\","
                + " \"company\": \"某某媒介\", \"post_id\": {\"id\": \"210101\", \"name\": \"总监\"}, \"company_type\": {\"id\": \"3\", \"name\": \"媒介公司\"}}"));
        signIn("13100131000");
        PreserveInfoActivity screen = openConsult();
        click(screen.findViewById(R.id.btn_submit));
        waitFor("the consultation", () -> !server.store().list("consult").isEmpty());

        JsonObject consult = server.store().list("consult").get(0);
        assertEquals("李雷", consult.get("name").getAsString());
        // The post is sent by the id taken from the profile's post object.
        assertEquals("210101", consult.get("post_id").getAsString());
        assertEquals("hotpoint_detail", consult.get("from").getAsString());
    }

    @Test
    public void aGuestWhoLeavesBeforeTheCodeIsSentHearsNoMoreFromTheScreen() throws InterruptedException {
        StaticDataManager.getInstance().isLogin = false;
        StaticDataManager.getInstance().userInfo = new UserInfo();
        ActivityController<PreserveInfoActivity> consult = openConsultToLeave();
        ((EditText) consult.get().findViewById(R.id.et_phone)).setText("13200132000");
        tapAndLeaveOnceAnswered(consult, R.id.tv_get_verify);

        // The code request still reached the server, but no toast appeared after the screen was
        // left.
        assertNotNull(server.lastCode("13200132000"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aUserWhoLeavesBeforeTheConsultationIsSavedIsShownNoClosingNote() throws InterruptedException {
        server.store().put("user", JsonParser.parseString("{\"id\": 700, \"uid\": \"700\", \"phone\": \"13100131000\", \"name\": \"李雷\","
                + " \"company\": \"某某媒介\", \"post_id\": {\"id\": \"210101\", \"name\": \"总监\"}, \"company_type\": {\"id\": \"3\", \"name\": \"媒介公司\"}}"));
        signIn("13100131000");
        ActivityController<PreserveInfoActivity> consult = openConsultToLeave();
        tapAndLeaveOnceAnswered(consult, R.id.btn_submit);

        // Exactly one consultation is saved, yet no popup window was opened.
        assertEquals(1, server.store().list("consult").size());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }
}
