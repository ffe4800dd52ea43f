/*
 * Checks the hot point list screen opened through its ARouter path, and the internal list fragment
 * hosted the way its screen builds it. Both read hot points stored on the test server. The public
 * list puts a sort header row first and asks for release order, so the newer release lands at
 * adapter position 1. The internal list is run signed in, and tapping an item opens a detail that
 * loads through hotpoint/detail.
 */
package com.weibo.wbalk.content;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.ALKConstants;
import com.weibo.wbalk.app.utils.FragmentUtils;
import com.weibo.wbalk.mvp.ui.activity.HotPointDetailActivity;
import com.weibo.wbalk.mvp.ui.activity.HotPointListActivity;
import com.weibo.wbalk.mvp.ui.fragment.HotPointListInternalFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HotPointListTest extends ContentTestCase {

    @Test
    public void hotPointListShowsTheServersHotPoints() {
        // The two hot points were released a month apart, and 开学季 (released 2024-02-02) is the
        // newer one.
        server.store().put("hotpoint", "{\"title\": \"春节营销\", \"cover\": \"\", \"release_time\": \"2024-01-02 10:00:00\", \"start_time\": \"2024-02-01 00:00:00\", \"end_time\": \"2024-02-20 00:00:00\"}");
        server.store().put("hotpoint", "{\"title\": \"开学季\", \"cover\": \"\", \"release_time\": \"2024-02-02 10:00:00\", \"start_time\": \"2024-09-01 00:00:00\", \"end_time\": \"2024-09-10 00:00:00\"}");

        ARouter.getInstance().build(ALKConstants.AROUTER.HotPointListActivity).navigation(RuntimeEnvironment.getApplication());
        HotPointListActivity activity = followStartedActivity(HotPointListActivity.class);

        RecyclerView list = activity.findViewById(R.id.rv_hot_point);
        // Three rows: the header and the two hot points.
        waitFor("the hot points", () -> list.getAdapter().getItemCount() == 3);
        // The first row is the sort header, then the hot points, newest release first.
        TextView title = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_hot_point_title);
        assertEquals("开学季", title.getText().toString());
        // The list's latest request asks for order "release".
        assertEquals("release", server.requests().get(server.requests().size() - 1).params.get("order"));
    }

    @Test
    public void theInternalListOpensAHotPointWithItsInternalDetail() {
        signIn("13800138000");
        server.store().put("hotpoint", "{\"title\": \"春节营销\", \"cover\": \"\", \"files\": [], \"release_time\": \"2024-01-02 10:00:00\", \"start_time\": \"2024-02-01 00:00:00\", \"end_time\": \"2024-02-20 00:00:00\"}");

        // A page of the internal documents screen, as it builds it.
        HotPointListInternalFragment internal = host(FragmentUtils.getHotPointListInternalFragment());
        RecyclerView list = internal.requireView().findViewById(R.id.rv_hot_point);
        waitFor("the hot point", () -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        // Measuring the list and laying it out at 1080 by 1920 creates row view holders, which
        // findViewHolderForAdapterPosition needs in order to return one.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The record's position comes after the header rows.
        list.findViewHolderForAdapterPosition(((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount()).itemView.performClick();

        HotPointDetailActivity detail = followStartedActivity(HotPointDetailActivity.class);
        TextView title = detail.findViewById(R.id.title);
        waitFor("the hot point", () -> "春节营销".contentEquals(title.getText()));
        // The detail screen must have loaded its hot point through a hotpoint/detail request.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("hotpoint/detail")));
    }
}
