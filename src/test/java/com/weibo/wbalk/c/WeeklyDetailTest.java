package com.weibo.wbalk.c;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.ui.activity.WeeklyDetailActivity;

import org.junit.Test;

public class WeeklyDetailTest extends CTestCase {

    @Test
    public void weeklyLinkShowsTheIssueWithItsCases() {
        String caseId = server.store().put("case", "{\"name\": \"周刊案例\", \"brand\": {\"name\": \"某汽车\"}, \"files\": []}").get("id").getAsString();
        int id = server.store().put("weekly", "{\"sequence\": 7, \"sequence_str\": \"7\", \"release_time\": \"2024-03-18 09:00:00\","
                + " \"case\": [" + caseId + "], \"article\": [], \"kjbt\": [], \"blog\": []}").get("id").getAsInt();

        route("/weekly/view?id=" + id);
        WeeklyDetailActivity activity = followStartedActivity(WeeklyDetailActivity.class);

        TextView phase = activity.findViewById(R.id.tv_phase_count);
        waitFor("the issue", () -> "7".contentEquals(phase.getText()));
        RecyclerView cases = activity.findViewById(R.id.rv_case);
        waitFor("its case", () -> cases.getAdapter().getItemCount() == 1);
    }
}
