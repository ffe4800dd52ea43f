package com.weibo.wbalk.c;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weibo.wbalk.AppTestCase;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.ALKConstants;
import com.weibo.wbalk.mvp.ui.activity.HotPointListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class HotPointListTest extends AppTestCase {

    @Test
    public void hotPointListShowsTheServersHotPoints() {
        server.store().put("hotpoint", "{\"title\": \"春节营销\", \"cover\": \"\", \"release_time\": \"2024-01-02 10:00:00\", \"start_time\": \"2024-02-01 00:00:00\", \"end_time\": \"2024-02-20 00:00:00\"}");
        server.store().put("hotpoint", "{\"title\": \"开学季\", \"cover\": \"\", \"release_time\": \"2024-02-02 10:00:00\", \"start_time\": \"2024-09-01 00:00:00\", \"end_time\": \"2024-09-10 00:00:00\"}");

        ARouter.getInstance().build(ALKConstants.AROUTER.HotPointListActivity).navigation(RuntimeEnvironment.getApplication());
        HotPointListActivity activity = followStartedActivity(HotPointListActivity.class);

        RecyclerView list = activity.findViewById(R.id.rv_hot_point);
        waitFor("the hot points", () -> list.getAdapter().getItemCount() == 3);
        // The first row is the sort header, then the hot points, newest release first.
        TextView title = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_hot_point_title);
        assertEquals("开学季", title.getText().toString());
        assertEquals("release", server.requests().get(server.requests().size() - 1).params.get("order"));
    }
}
