package com.weibo.wbalk.c;

import android.widget.TextView;

import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.ui.activity.CaseDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CaseDetailTest extends CTestCase {

    @Test
    public void caseLinkShowsTheCaseAndPraiseTogglesForASignedInUser() {
        signIn("13800138000");
        int id = server.store().put("case", "{\"activityName\": \"春季发布\", \"praises\": 3, \"brand\": {\"name\": \"某汽车\"},"
                + " \"company\": {\"name\": \"某汽车公司\"}, \"files\": [], \"tags\": [], \"awards\": [], \"industry\": [], \"products\": []}").get("id").getAsInt();

        route("/case/view?id=" + id);
        CaseDetailActivity activity = followStartedActivity(CaseDetailActivity.class);

        TextView title = activity.findViewById(R.id.tv_title);
        waitFor("the case", () -> "春季发布".contentEquals(title.getText()));
        TextView praises = activity.findViewById(R.id.tv_praise);
        assertEquals("3", praises.getText().toString());
        activity.findViewById(R.id.iv_praise).performClick();
        waitFor("the praise", () -> "4".contentEquals(praises.getText()));
        idle();
        activity.findViewById(R.id.iv_praise).performClick();
        waitFor("the praise taken back", () -> "3".contentEquals(praises.getText()));
    }
}
