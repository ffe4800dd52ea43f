/*
 * Drives the trade list, opened through a scheme route once the app-start answer supplies the
 * domains, and checks its two tabs against records put into the fake server's store. The helpers
 * are used in order: openTradeList routes and follows the started activity, rows waits for one
 * tab's list to reach a count and lays it out, and text reads a field from a row that has been
 * laid out. The row counts expect another user's top-up and the unpaid purchase to be absent.
 */
package com.weibo.wbalk.course;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.mvp.ui.activity.OrderListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OrderListTest extends CourseTestCase {

    private OrderListActivity openTradeList() {
        server.store().put("appstart", "{\"domains\": [\"127.0.0.1\"], \"schema\": {}}");
        // Clearing the domains first means the wait below can pass only once this route's
        // app-start answer has set them again, not on a value left from an earlier test.
        StaticDataManager.getInstance().setDomains(null);
        StaticDataManager.getInstance().schemeRoute(RuntimeEnvironment.getApplication(), "https://127.0.0.1/trade/list");
        waitFor("the app-start answer", () -> StaticDataManager.getInstance().getDomains() != null);
        return followStartedActivity(OrderListActivity.class);
    }

    /** The tab's list once it holds the given number of rows, laid out. */
    private RecyclerView rows(OrderListActivity trades, int tab, int count) {
        // The tab number is also used as the index into the fragment manager's list, so this
        // relies on the pages being added in tab order.
        Fragment page = trades.getSupportFragmentManager().getFragments().get(tab);
        RecyclerView list = page.getView().findViewById(R.id.rv_order);
        waitFor("the rows", () -> list.getAdapter().getItemCount() == count);
        // A zero spec is UNSPECIFIED. Measuring and laying out binds the view holders that
        // findViewHolderForAdapterPosition returns, and that lookup gives null for rows never laid
        // out.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Expects a list that has gone through rows. A row with no bound holder makes the lookup null,
     * and the chained call then throws a NullPointerException.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void topUpsShowTheirStatusAndPurchasesOnlyThePaidOnes() {
        String uid = String.valueOf(signIn("13800000001").getId());
        // This user has a status 1 and a status 2 top-up, and uid 999 has one more. The expected
        // two rows therefore leave the other user's out and keep the stored order, A1 then A2.
        server.store().put("recharge", "{\"uid\": \"" + uid + "\", \"order_no\": \"A1\", \"pay_amount\": \"30\", \"ecash\": 300, \"trade_status\": 1}");
        server.store().put("recharge", "{\"uid\": \"" + uid + "\", \"order_no\": \"A2\", \"pay_amount\": \"6\", \"ecash\": 60, \"trade_status\": 2}");
        server.store().put("recharge", "{\"uid\": \"999\", \"order_no\": \"B1\", \"pay_amount\": \"6\", \"ecash\": 60, \"trade_status\": 2}");
        // The course purchase has status 2 and the exam purchase status 1, and the purchases tab
        // expects only the course.
        server.store().put("consume", "{\"uid\": \"" + uid + "\", \"name\": \"社交营销入门\", \"type\": \"college_course\", \"ecash\": 30, \"trade_status\": 2}");
        server.store().put("consume", "{\"uid\": \"" + uid + "\", \"name\": \"营销认证\", \"type\": \"college_exam\", \"ecash\": 20, \"trade_status\": 1}");

        OrderListActivity trades = openTradeList();

        assertEquals("充值", ((TabLayout) trades.findViewById(R.id.tl_orders)).getTabAt(0).getText().toString());
        RecyclerView topUps = rows(trades, 0, 2);
        assertEquals("订单号：A1", text(topUps, 0, R.id.tv_pay_id));
        assertEquals("待支付", text(topUps, 0, R.id.tv_pay_status));
        assertEquals("成功", text(topUps, 1, R.id.tv_pay_status));
        // The shown amount comes from ecash 60, not from pay_amount 6.
        assertEquals("+60 金币", text(topUps, 1, R.id.tv_cost));
        RecyclerView purchases = rows(trades, 1, 1);
        assertEquals("社交营销入门", text(purchases, 0, R.id.tv_name));
        assertEquals("-30 金币", text(purchases, 0, R.id.tv_cost));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("consume/my") && "1000".equals(r.params.get("pz"))));
    }

    @Test
    public void noRecordsShowTheEmptyPage() {
        signIn("13800000001");

        OrderListActivity trades = openTradeList();

        View page = trades.getSupportFragmentManager().getFragments().get(0).getView();
        waitFor("the empty page", () -> page.findViewById(R.id.ll_load_no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.rv_order)).getAdapter().getItemCount());
    }
}
