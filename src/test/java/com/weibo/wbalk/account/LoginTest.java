/*
 * Drives the phone-and-SMS-code login screen end to end against the test server. The phone is
 * typed, next is pressed and the four code boxes are filled. Outcomes are read from the shared
 * StaticDataManager, from toasts, from the server's request log and from LoginEvent objects
 * collected off EventBus under the "login" tag. Each test starts signed out and registered for
 * those events, and is unregistered afterwards.
 */
package com.weibo.wbalk.account;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.mvp.model.entity.LoginEvent;
import com.weibo.wbalk.mvp.model.entity.UserInfo;
import com.weibo.wbalk.mvp.ui.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AccountTestCase {
    private static final String PHONE = "13800138000";
    /**
     * Filled by onLogin and asserted on by size and first entry; JUnit creates a new test instance
     * per method, so it starts empty in every test.
     */
    private final List<LoginEvent> results = new ArrayList<>();

    @Subscriber(tag = "login")
    void onLogin(LoginEvent event) {
        results.add(event);
    }

    /**
     * StaticDataManager is a singleton shared across tests, so its login flag and user are reset
     * here before the screen reads them.
     */
    @Before
    public void signedOut() {
        StaticDataManager.getInstance().isLogin = false;
        StaticDataManager.getInstance().userInfo = new UserInfo();
        // Registration comes before the screen opens, so a LoginEvent posted at any point in the
        // test reaches results.
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        // Without this the default EventBus would keep finished test instances registered and
        // still deliver events to them.
        EventBus.getDefault().unregister(this);
    }

    private LoginActivity openLogin() {
        Application app = RuntimeEnvironment.getApplication();
        // The "eventbus" extra names the caller; the test expects the same name back as the
        // result's from value.
        ARouter.getInstance().build("/native/login").withParcelable("eventbus", new LoginEvent("PhotoAlbumActivity")).navigation(app);
        return followStartedActivity(LoginActivity.class);
    }

    private void requestCode(LoginActivity login) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        login.findViewById(R.id.next).performClick();
        // Returns once the second step is visible, so server.lastCode can then read the code
        // issued for PHONE.
        waitFor("the code step", () -> login.findViewById(R.id.second_step).getVisibility() == View.VISIBLE);
    }

    @Test
    public void smsCodeSignsInAndPostsTheResult() {
        LoginActivity login = openLogin();
        requestCode(login);
        String code = server.lastCode(PHONE);
        int[] boxes = {R.id.num1, R.id.num2, R.id.num3, R.id.num4};
        // Each box takes one character of the four-digit code; for example "4821" puts "4" in num1
        // through "1" in num4.
        for (int i = 0; i < 4; i++) {
            ((EditText) login.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        waitFor("the sign-in and its result", () -> login.isFinishing() && !results.isEmpty());

        assertTrue(StaticDataManager.getInstance().isLogin);
        assertEquals(PHONE, StaticDataManager.getInstance().userInfo.getPhone());
        assertEquals(1, results.size());
        assertTrue(results.get(0).getState());
        assertEquals("PhotoAlbumActivity", results.get(0).getFrom());
    }

    @Test
    public void wrongCodeIsRefusedAndReported() {
        LoginActivity login = openLogin();
        requestCode(login);
        // Picks a code that surely differs from the real one: "1111" when the real code is "0000",
        // otherwise "0000".
        String wrong = server.lastCode(PHONE).equals("0000") ? "1111" : "0000";
        int[] boxes = {R.id.num1, R.id.num2, R.id.num3, R.id.num4};
        for (int i = 0; i < 4; i++) {
            ((EditText) login.findViewById(boxes[i])).setText(wrong.substring(i, i + 1));
        }
        waitFor("the refusal", () -> !results.isEmpty());

        assertFalse(results.get(0).getState());
        assertFalse(StaticDataManager.getInstance().isLogin);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyAnElevenDigitNumberStartingWithOneGetsACode() {
        LoginActivity login = openLogin();
        EditText phone = login.findViewById(R.id.et_phone);
        // Seven digits are too short, so next stays disabled.
        phone.setText("1380013");
        assertFalse(login.findViewById(R.id.next).isEnabled());
        // Eleven digits starting with 2 enable next, but pressing it only shows the invalid-number
        // toast and sends no passport/sendmsg request.
        phone.setText("23800138000");
        login.findViewById(R.id.next).performClick();
        idle();

        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(requests("passport/sendmsg").isEmpty());
    }

    @Test
    public void codeCanBeResentOnlyAfterTheCountDown() {
        LoginActivity login = openLogin();
        requestCode(login);
        TextView countDown = login.findViewById(R.id.count_down);
        assertTrue(countDown.getText().toString().startsWith("重新发送("));
        // A click while the countdown runs sends nothing; the count below reaches 2 only from
        // requestCode's send and the click after the countdown.
        countDown.performClick();
        // Advances the main looper clock by 61 seconds, enough for the countdown to end and the
        // label to lose its bracketed number.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新发送", countDown.getText().toString());
        countDown.performClick();
        waitFor("the second code", () -> requests("passport/sendmsg").size() == 2);

        assertTrue(countDown.getText().toString().startsWith("重新发送("));
    }
}
