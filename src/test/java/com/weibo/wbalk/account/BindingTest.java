/*
 * Each test first signs a fixed phone number in, then drives the account binding screens. It
 * covers binding an email from the binding screen, the email screen's checks on empty and
 * malformed input, and a binding row whose app is not installed, and it checks which requests the
 * server received.
 */
package com.weibo.wbalk.account;

import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.ui.activity.EmailBindActivity;
import com.weibo.wbalk.mvp.ui.activity.SettingBindActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BindingTest extends AccountTestCase {
    private static final String PHONE = "13600136000";

    @Before
    public void signedIn() {
        signIn(PHONE);
    }

    /**
     * Navigates by the route the app uses and launches the activity that the route started. The
     * screen shows the signed-in phone number, as the first test checks.
     */
    private SettingBindActivity openBinding() {
        ARouter.getInstance().build("/my/bind").navigation(RuntimeEnvironment.getApplication());
        return followStartedActivity(SettingBindActivity.class);
    }

    @Test
    public void emailIsBoundFromTheBindingScreen() {
        SettingBindActivity binding = openBinding();
        assertEquals(PHONE, ((TextView) binding.findViewById(R.id.phone)).getText().toString());
        binding.findViewById(R.id.rl_bind_mail).performClick();
        EmailBindActivity email = followStartedActivity(EmailBindActivity.class);
        ((EditText) email.findViewById(R.id.et_email)).setText("lilei@example.com");
        email.findViewById(R.id.rl_confirm).performClick();
        // Saving goes to the server on other threads, and the email screen finishes only after
        // that, so the test runs the main thread until it does.
        waitFor("the email saved", email::isFinishing);

        assertEquals("lilei@example.com", requests("user/save").get(0).params.get("email"));
        // The binding screen, still open beneath, shows the new address without being launched
        // again.
        assertEquals("lilei@example.com", ((TextView) binding.findViewById(R.id.tv_mail)).getText().toString());
    }

    @Test
    public void emailScreenChecksTheAddressClearsItAndGoesBack() {
        EmailBindActivity email = launch(EmailBindActivity.class);
        EditText input = email.findViewById(R.id.et_email);
        // click runs the main thread after each press, which these repeated presses need before
        // the next one is taken.
        click(email.findViewById(R.id.rl_confirm));
        assertEquals("邮箱不能为空！", ShadowToast.getTextOfLatestToast());
        input.setText("lilei@");
        click(email.findViewById(R.id.rl_confirm));
        assertEquals("请输入正确格式的邮箱！", ShadowToast.getTextOfLatestToast());
        click(email.findViewById(R.id.btn_clear));
        assertEquals("", input.getText().toString());
        email.findViewById(R.id.rl_back).performClick();

        assertTrue(email.isFinishing());
        // The rejected inputs never reached the server.
        assertTrue(requests("user/save").isEmpty());
    }

    @Test
    public void weChatBindingReportsTheAppMissing() {
        SettingBindActivity binding = openBinding();
        binding.findViewById(R.id.rl_bind_wechat).performClick();
        waitFor("the report", () -> "暂时没有安装微信，请安装后绑定".equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(requests("passport/bindWx").isEmpty());
    }
}
