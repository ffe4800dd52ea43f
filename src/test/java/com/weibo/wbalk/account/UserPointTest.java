/*
 * Stores a user with 120 gold and three log entries, two for that user and one for another uid,
 * then opens the gold screen through its route. It checks the balance and that only the user's two
 * entries are listed, in stored order, with a gain shown with a plus sign and a loss with its
 * minus sign.
 */
package com.weibo.wbalk.account;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonParser;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.ui.activity.UserPointActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class UserPointTest extends AccountTestCase {

    @Test
    public void goldShowsTheBalanceAndTheUsersLog() {
        server.store().put("user", JsonParser.parseString("{\"id\": 900, \"uid\": \"900\", \"phone\": \"13400134000\", \"gold\": 120}"));
        server.store().put("gold_log", JsonParser.parseString("{\"uid\": \"900\", \"type\": \"每日登录\", \"date\": \"2024-05-01\", \"addgold\": 5}"));
        server.store().put("gold_log", JsonParser.parseString("{\"uid\": \"900\", \"type\": \"下载案例\", \"date\": \"2024-05-02\", \"addgold\": -10}"));
        // This entry belongs to uid 901 and must not be listed; it is what makes the count of 2
        // meaningful.
        server.store().put("gold_log", JsonParser.parseString("{\"uid\": \"901\", \"type\": \"每日登录\", \"date\": \"2024-05-01\", \"addgold\": 5}"));
        signIn("13400134000");
        ARouter.getInstance().build("/my/gold").navigation(RuntimeEnvironment.getApplication());
        UserPointActivity gold = followStartedActivity(UserPointActivity.class);
        RecyclerView log = gold.findViewById(R.id.rv_user_point);
        // Waiting for exactly two rows shows that the other uid's entry was left out.
        waitFor("the gold log", () -> log.getAdapter().getItemCount() == 2);
        // Layout creates the rows so that getChildAt can reach them.
        log.measure(0, 0);
        log.layout(0, 0, 1080, 1920);

        assertEquals("120", ((TextView) gold.findViewById(R.id.tv_point)).getText().toString());
        // A positive addgold is shown with a leading plus, so 5 becomes "+5"; -10 keeps its own
        // sign.
        assertEquals("+5", ((TextView) log.getChildAt(0).findViewById(R.id.tv_num)).getText().toString());
        // The second stored entry for this user is the second row.
        assertEquals("下载案例", ((TextView) log.getChildAt(1).findViewById(R.id.tv_type)).getText().toString());
        assertEquals("-10", ((TextView) log.getChildAt(1).findViewById(R.id.tv_num)).getText().toString());
    }
}
