/*
 * Exercises the profile screen for a freshly signed-in user: editing name, post and email through
 * sheets, setting the avatar from a cropped picture, and closing the account or the session.
 * Results are checked on the screen, in the shared StaticDataManager, and in the test server's
 * request log and stored records.
 */
package com.weibo.wbalk.account;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.mvp.ui.activity.MyInformationActivity;
import com.weibo.wbalk.server.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyInformationTest extends AccountTestCase {
    private static final String PHONE = "13900139000";
    /**
     * The session token from sign-in, compared with the token the screen's requests carry.
     */
    private String token;

    /**
     * Runs before each test, so every test starts with user 800 stored with a name and post and
     * signed in.
     */
    @Before
    public void signedIn() {
        sampleData();
        server.store().put("user", JsonParser.parseString("{\"id\": 800, \"uid\": \"800\", \"phone\": \"" + PHONE + "\", \"name\": \"用户9000\","
                + " \"post_id\": {\"id\": \"210101\", \"name\": \"总监\"}}"));
        token = signIn(PHONE).getUserToken();
    }

    private MyInformationActivity openProfile() {
        ARouter.getInstance().build("/my/profile").navigation(RuntimeEnvironment.getApplication());
        return followStartedActivity(MyInformationActivity.class);
    }

    private String text(MyInformationActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsTheUserAndSavesANewName() {
        MyInformationActivity screen = openProfile();
        assertEquals("用户9000", text(screen, R.id.tv_name));
        assertEquals(PHONE, text(screen, R.id.tv_phone));

        screen.findViewById(R.id.ll_name).performClick();
        // The name sheet is the latest dialog shown after the click.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_content)).setText("李雷");
        sheet.findViewById(R.id.btn_submit).performClick();
        waitFor("the saved name", () -> text(screen, R.id.tv_name).equals("李雷"));

        ApiServer.Request save = requests("user/save").get(0);
        assertEquals("李雷", save.params.get("name"));
        // The save request carries the token of the session opened in signedIn.
        assertEquals(token, save.userToken);
    }

    @Test
    public void postIsChosenFromTheSheet() {
        MyInformationActivity screen = openProfile();
        // The seeded post name shows before any change.
        assertEquals("总监", text(screen, R.id.tv_post));
        screen.findViewById(R.id.ll_post).performClick();
        RecyclerView posts = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        posts.measure(0, 0);
        posts.layout(0, 0, 1080, 1920);
        // The second row of the post sheet saves the name "经理" with post id "310103".
        posts.getChildAt(1).performClick();
        waitFor("the saved post", () -> text(screen, R.id.tv_post).equals("经理"));

        assertEquals("310103", requests("user/save").get(0).params.get("post_id"));
    }

    @Test
    public void emailIsBoundWithTheMailedCode() {
        MyInformationActivity screen = openProfile();
        screen.findViewById(R.id.ll_email).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_email)).setText("hanmeimei@example.com");
        sheet.findViewById(R.id.tv_get_verify).performClick();
        // The toast marks the code as sent, so server.lastCode can then return it for the typed
        // email.
        waitFor("the code mailed", () -> "验证码发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) sheet.findViewById(R.id.et_verify_code)).setText(server.lastCode("hanmeimei@example.com"));
        sheet.findViewById(R.id.tv_bind).performClick();
        waitFor("the bound email", () -> text(screen, R.id.tv_email).equals("hanmeimei@example.com"));

        // A successful bind also closes the sheet.
        assertFalse(sheet.isShowing());
    }

    @Test
    public void aCroppedPictureBecomesTheAvatar() throws IOException {
        // The storage permission is granted before the tap; the test then expects the screen to
        // have started a picker for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyInformationActivity screen = openProfile();
        screen.findViewById(R.id.iv_avatar).performClick();
        // The picker intent is kept so its result can be delivered back to the screen.
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        File cropped = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crop.jpg");
        Files.write(cropped.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        // The media is marked as cut, with the three-byte file as its cut path, standing for the
        // picker's result.
        media.setCut(true);
        media.setCutPath(cropped.getPath());
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        waitFor("the new avatar", () -> StaticDataManager.getInstance().userInfo.getUser_avatar() != null);

        String avatar = server.store().get("user", 800).get("user_avatar").getAsString();
        // The stored avatar is a URL under the test server's /files/ path, and the same URL
        // reaches the local user.
        assertTrue(avatar.startsWith(server.url() + "/files/"));
        assertEquals(avatar, StaticDataManager.getInstance().userInfo.getUser_avatar());
    }

    @Test
    public void logOffNeedsThePolicyTickedAndDeletesTheAccount() {
        MyInformationActivity screen = openProfile();
        screen.findViewById(R.id.tv_logoff).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        // The log-off button stays disabled until the policy box is ticked.
        assertFalse(notice.findViewById(R.id.btn_logoff).isEnabled());
        ((CheckBox) notice.findViewById(R.id.cb_policy)).setChecked(true);
        // Pressing log-off opens an alert whose negative button goes ahead with deleting the
        // account.
        notice.findViewById(R.id.btn_logoff).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor("the screen to close", screen::isFinishing);

        assertFalse(StaticDataManager.getInstance().isLogin);
        // User record 800 is gone from the server store.
        assertNull(server.store().get("user", 800));
    }

    @Test
    public void logOutLeavesAGuestAndEndsTheServerSession() {
        MyInformationActivity screen = openProfile();
        screen.findViewById(R.id.btn_logout).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Here too the negative button is the one that confirms.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor("the screen to close", screen::isFinishing);

        assertFalse(StaticDataManager.getInstance().isLogin);
        // The guest left behind has an empty token, while the logout request below still carried
        // the old one.
        assertEquals("", StaticDataManager.getInstance().userInfo.getUserToken());
        assertTrue(token.equals(requests("passport/logout").get(0).userToken));
    }
}
