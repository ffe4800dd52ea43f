package com.weibo.wbalk.b;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.mvp.ui.activity.MyInformationActivity;
import com.weibo.wbalk.server.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MyInformationTest extends BTestCase {
    private static final String PHONE = "13900139000";
    private String token;

    @Before
    public void signedIn() {
        sampleData();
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
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_content)).setText("李雷");
        sheet.findViewById(R.id.btn_submit).performClick();
        waitFor("the saved name", () -> text(screen, R.id.tv_name).equals("李雷"));

        ApiServer.Request save = requests("user/save").get(0);
        assertEquals("李雷", save.params.get("name"));
        assertEquals(token, save.userToken);
    }

    @Test
    public void logOutLeavesAGuestAndEndsTheServerSession() {
        MyInformationActivity screen = openProfile();
        screen.findViewById(R.id.btn_logout).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor("the screen to close", screen::isFinishing);

        assertFalse(StaticDataManager.getInstance().isLogin);
        assertEquals("", StaticDataManager.getInstance().userInfo.getUserToken());
        assertTrue(token.equals(requests("passport/logout").get(0).userToken));
    }
}
