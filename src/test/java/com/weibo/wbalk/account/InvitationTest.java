/*
 * Checks the invitation screen against records seeded on the test server for the signed-in user:
 * one invitation and one gold-log entry. The screen is opened by its router path, and the test
 * waits until both the QR image and the invite count have loaded before reading any numbers.
 */
package com.weibo.wbalk.account;

import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.ui.activity.InvitationActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class InvitationTest extends AccountTestCase {

    /**
     * Every value is stored as a string through String.valueOf, so 77 is kept as "77" and "invite"
     * stays "invite".
     */
    private static JsonObject record(String uid, String key, Object value) {
        JsonObject x = new JsonObject();
        x.addProperty("uid", uid);
        x.addProperty(key, String.valueOf(value));
        return x;
    }

    @Test
    public void invitationShowsTheInvitesTheirGoldAndTheQrCode() {
        String uid = signIn("13500135000").getUid();
        server.store().put("invitation", record(uid, "invitee", 77));
        JsonObject gold = record(uid, "type", "invite");
        // Added after record so that change stays the number 30 rather than a string.
        gold.addProperty("change", 30);
        server.store().put("gold_log", gold);
        ARouter.getInstance().build("/my/invite").navigation(RuntimeEnvironment.getApplication());
        InvitationActivity invitation = followStartedActivity(InvitationActivity.class);
        ImageView qrcode = invitation.findViewById(R.id.iv_qrcode);
        TextView count = invitation.findViewById(R.id.invite_count);
        waitFor("the QR code and the gold", () -> qrcode.getDrawable() != null && count.length() > 0);

        // One invitation record gives a count of "1"; the invitee value 77 is not what the count
        // shows.
        assertEquals("1", count.getText().toString());
        assertEquals("30", ((TextView) invitation.findViewById(R.id.gold)).getText().toString());
    }
}
