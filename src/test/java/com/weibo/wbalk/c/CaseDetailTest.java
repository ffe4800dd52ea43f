package com.weibo.wbalk.c;

import android.widget.TextView;

import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.ui.activity.CaseDetailActivity;
import com.weibo.wbalk.server.ApiServer;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CaseDetailTest extends CTestCase {

    @Test
    public void caseLinkShowsTheCaseAndPraiseTogglesForASignedInUser() {
        // The first sample case: 春季发布 with 3 praises, its company, brand, tags and a file.
        server.store().load(ApiServer.sampleData());
        signIn("13800138000");

        route("/case/view?id=1");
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
