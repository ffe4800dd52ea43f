package com.weibo.wbalk.content;

import android.app.Dialog;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weibo.wbalk.R;
import com.weibo.wbalk.app.utils.AppInitConfig;
import com.weibo.wbalk.mvp.ui.activity.CaseDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CaseDetailTest extends ContentTestCase {

    /** Opens the case link as the app does and waits for the case's title and its sections' own requests. */
    private CaseDetailActivity openCase(String files, int downloaded) {
        int before = server.requests().size();
        int id = server.store().put("case", "{\"activityName\": \"春季发布\", \"praises\": 3, \"downloaded\": " + downloaded + ", \"brand\": {\"name\": \"某汽车\"},"
                + " \"company\": {\"name\": \"某汽车公司\"}, \"files\": " + files + ", \"tags\": [], \"awards\": [], \"industry\": [], \"products\": []}").get("id").getAsInt();
        route("/case/view?id=" + id);
        CaseDetailActivity activity = followStartedActivity(CaseDetailActivity.class);
        TextView title = activity.findViewById(R.id.tv_title);
        // The H5 creatives, related cases and contract articles have requests of their own: all in before the test's own.
        waitFor("the case", () -> "春季发布".contentEquals(title.getText()) && server.requests().stream().skip(before)
                .filter(r -> r.path.matches(".*/(persisth5|related|contractArticle)")).count() == 3);
        return activity;
    }

    @Test
    public void caseLinkShowsTheCaseAndPraiseTogglesForASignedInUser() {
        signIn("13800138000");
        CaseDetailActivity activity = openCase("[]", 0);

        TextView praises = activity.findViewById(R.id.tv_praise);
        assertEquals("3", praises.getText().toString());
        activity.findViewById(R.id.iv_praise).performClick();
        waitFor("the praise", () -> "4".contentEquals(praises.getText()));
        idle();
        activity.findViewById(R.id.iv_praise).performClick();
        waitFor("the praise taken back", () -> "3".contentEquals(praises.getText()));
    }

    @Test
    public void aGuestIsSentToSignInAndASignedInUserFavoursAndGetsTheFilesAndPreview() {
        // The start-up work done once the privacy notice is accepted (the downloader keeps the files' folder).
        new AppInitConfig(RuntimeEnvironment.getApplication()).appInit();
        CaseDetailActivity activity = openCase("[{\"id\": 1, \"name\": \"结案报告.pdf\", \"postfix\": \"pdf\", \"size\": \"1M\","
                + " \"url\": \"https://img.example/files/1.pdf\", \"preview\": [\"https://img.example/files/1-1.jpg\"]}]", 1);

        activity.findViewById(R.id.iv_favorite).performClick();
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(login.getComponent().getClassName().endsWith("LoginActivity"));

        signIn("13800138000");
        idle();
        activity.findViewById(R.id.iv_favorite).performClick();
        waitFor("the favourite", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("case", server.requests().get(server.requests().size() - 1).params.get("type"));

        // The pdf in the banner opens its preview pages in the album.
        activity.findViewById(R.id.rl_banner_file).performClick();
        Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://img.example/files/1-1.jpg", album.getStringArrayListExtra("image_list").get(0));
        idle();

        // The download sheet lists the case's file; a case bought before costs no points again.
        activity.findViewById(R.id.iv_download).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("已购买", ((TextView) sheet.findViewById(R.id.tv_deduct_point)).getText().toString());
        assertEquals(1, ((RecyclerView) sheet.findViewById(R.id.rv_download)).getAdapter().getItemCount());
    }

    @Test
    public void sharingToWeiboAsksForTheCaseLinkAndTellsWeiboIsMissing() {
        CaseDetailActivity activity = openCase("[]", 0);

        activity.findViewById(R.id.iv_share).performClick();
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        share.getContentView().findViewById(R.id.weibo).performClick();
        // The share stand-in has no Weibo app installed.
        waitFor("the share's answer", () -> "暂时没有安装微博，请安装后分享".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("url/case")));
    }
}
