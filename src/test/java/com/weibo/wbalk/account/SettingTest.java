/*
 * Drives the settings screens for a user signed in before each test: the about entry, cache
 * clearing together with the recommendation switch, and the push settings with their invite switch
 * and the system notification state. Each switch change is checked through the request the app
 * sends, read back with requests(path) and its params.
 */
package com.weibo.wbalk.account;

import android.app.NotificationManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.mvp.ui.activity.AboutUsActivity;
import com.weibo.wbalk.mvp.ui.activity.PushManagerActivity;
import com.weibo.wbalk.mvp.ui.activity.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingTest extends AccountTestCase {

    @Before
    public void signedIn() {
        signIn("13700137000");
    }

    private SettingActivity openSettings() {
        ARouter.getInstance().build("/setting/center").navigation(RuntimeEnvironment.getApplication());
        return followStartedActivity(SettingActivity.class);
    }

    @Test
    public void aboutOpensFromTheSettings() {
        SettingActivity settings = openSettings();
        assertEquals("设置中心", ((TextView) settings.findViewById(R.id.toolbar_title)).getText().toString());
        settings.findViewById(R.id.ll_about).performClick();

        AboutUsActivity about = followStartedActivity(AboutUsActivity.class);
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void clearingTheCacheDeletesItsFilesAndTheRecommendSwitchIsSaved() throws IOException {
        // A 2048-byte file in the app's cache folder gives the clear action something to delete.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.html");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.ll_cache).performClick();
        // The success toast marks the end of clearing, so the file check waits for it.
        waitFor("the cache to clear", () -> "缓存清理成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cached.exists());

        CompoundButton recommend = settings.findViewById(R.id.sc_recommend);
        // The click is made while the switch reports itself pressed, as it would during a finger
        // tap.
        recommend.setPressed(true);
        recommend.performClick();
        // The saved flag on the in-memory user info turns to 1 once the request returns.
        waitFor("the switch saved", () -> StaticDataManager.getInstance().userInfo.getRelated_industry_recomm() == 1);
        assertEquals("1", requests("user/relatedIndustry").get(0).params.get("related_industry_recomm"));
    }

    @Test
    public void pushSettingsSaveTheInviteSwitch() {
        openSettings().findViewById(R.id.ll_push).performClick();
        PushManagerActivity push = followStartedActivity(PushManagerActivity.class);
        // With system notifications left on, the invite row is visible and its switch starts on.
        assertEquals(View.VISIBLE, push.findViewById(R.id.ll_push_invite_friend).getVisibility());
        CompoundButton invite = push.findViewById(R.id.sc_push_invite_friend);
        assertTrue(invite.isChecked());
        invite.setPressed(true);
        invite.performClick();
        // Exactly one push-setting request is expected for the single tap.
        waitFor("the invite switch saved", () -> requests("user/pushSetting").size() == 1);

        // Turning off the invite switch sends the main switch's state along with it: push_all
        // stays "1" while push_inviter becomes "0".
        assertEquals("1", requests("user/pushSetting").get(0).params.get("push_all"));
        assertEquals("0", requests("user/pushSetting").get(0).params.get("push_inviter"));
    }

    @Test
    public void pushSettingsFollowTheSystemWhenItsNotificationsAreOff() {
        // System notifications are turned off through Robolectric's shadow before the screen
        // opens.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        PushManagerActivity push = launch(PushManagerActivity.class);
        // The screen sends a setting on its own when it opens, with no tap.
        waitFor("the setting sent", () -> requests("user/pushSetting").size() == 1);

        // The request, the main switch and the hidden invite row all follow the system state.
        assertEquals("0", requests("user/pushSetting").get(0).params.get("push_all"));
        assertFalse(((CompoundButton) push.findViewById(R.id.sc_push_all)).isChecked());
        assertEquals(View.GONE, push.findViewById(R.id.ll_push_invite_friend).getVisibility());
    }
}
