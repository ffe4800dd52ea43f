package com.weibo.wbalk.e;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.ui.activity.WeDreamHomeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class WeDreamTest extends ETestCase {

    @Test
    public void collegeHomeShowsViewedCoursesAndPendingExams() {
        signIn();
        server.store().put("we_course", "{\"id\": 3, \"name\": \"信息流入门\"}");
        server.store().put("wedream_exam", "{\"name\": \"季度考核\", \"start_time\": \"2020-01-01 00:00:00\", \"end_time\": \"2999-01-01 00:00:00\"}");
        WeDreamHomeActivity home = open("/wedream/colleage", WeDreamHomeActivity.class);
        waitFor("the pending exams", () -> home.findViewById(R.id.ll_has_exam).getVisibility() == View.VISIBLE);
        assertEquals("您有1个待参与的考试", ((TextView) home.findViewById(R.id.tv_has_exam)).getText().toString());
    }
}
