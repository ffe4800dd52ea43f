/*
 * Buys courses through the course detail page and checks the purchase page's price, discount and
 * coin check, as well as the claim of a free course. buyCourse stores a user with the given coins
 * and course 5, priced 30 down from 50. It then signs in, opens the course by route, and follows
 * the buy button to the purchase page once both prices show. A paid purchase leaves the consume
 * record at status 1 with no buy mark. Too few coins hide the purchase button and offer a
 * recharge.
 */
package com.weibo.wbalk.course;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weibo.wbalk.R;
import com.weibo.wbalk.mvp.ui.activity.CollegePurchaseActivity;
import com.weibo.wbalk.mvp.ui.activity.CourseDetailActivity;
import com.weibo.wbalk.mvp.ui.activity.CoursePurchasedActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PurchaseTest extends CourseTestCase {

    private CollegePurchaseActivity buyCourse(int ecash) {
        // The user's ecash is the coin balance set against the price of 30: 100 covers it and 10
        // does not.
        server.store().put("user", "{\"phone\": \"13800000001\", \"ecash\": " + ecash + "}");
        server.store().put("college_course", "{\"id\": 5, \"title\": \"社交营销入门\", \"banner\": \"b.jpg\", \"price\": 30, \"price_origin\": 50}");
        signIn("13800000001");
        ARouter.getInstance().build("/course/detail").withInt("id", 5).navigation(RuntimeEnvironment.getApplication());
        CourseDetailActivity course = followStartedActivity(CourseDetailActivity.class);
        // Waiting on the price text makes sure the course answer is shown before the buy button is
        // clicked.
        waitFor("the course", () -> "30 金币".contentEquals(((TextView) course.findViewById(R.id.tv_top_price)).getText()));
        course.findViewById(R.id.ll_buy).performClick();
        CollegePurchaseActivity purchase = followStartedActivity(CollegePurchaseActivity.class);
        waitFor("the price", () -> "30".contentEquals(((TextView) purchase.findViewById(R.id.tv_cost)).getText()));
        return purchase;
    }

    @Test
    public void paidCoursePurchaseEndsUnpaid() {
        CollegePurchaseActivity purchase = buyCourse(100);
        // The discount is price_origin 50 minus price 30, which is 20.
        assertEquals("（已优惠20）", ((TextView) purchase.findViewById(R.id.tv_discount)).getText().toString());

        purchase.findViewById(R.id.tv_purchase).performClick();

        waitFor("the answer", () -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        // No mark of kind buy is stored, and the only consume record stays at trade_status 1, the
        // same status the trade list shows as unpaid.
        assertTrue(server.store().find("mark", m -> "buy".equals(m.get("kind").getAsString())).isEmpty());
        assertEquals(1, server.store().list("consume").get(0).get("trade_status").getAsInt());
        assertTrue(!purchase.isFinishing());
    }

    @Test
    public void freeCourseClaimedIsBoughtAndListedInMyCourses() {
        // A price of 0 turns the buy label into the free claim. Clicking it buys the course in
        // place: the top price reads as bought, the bottom bar is hidden and my courses lists one
        // course.
        server.store().put("college_course", "{\"id\": 6, \"title\": \"免费入门课\", \"price\": 0}");
        signIn("13800000001");
        ARouter.getInstance().build("/course/detail").withInt("id", 6).navigation(RuntimeEnvironment.getApplication());
        CourseDetailActivity course = followStartedActivity(CourseDetailActivity.class);
        waitFor("the course", () -> "免费领取课程".contentEquals(((TextView) course.findViewById(R.id.tv_buy)).getText()));

        course.findViewById(R.id.ll_buy).performClick();

        waitFor("the course bought", () -> "已购买".contentEquals(((TextView) course.findViewById(R.id.tv_top_price)).getText()));
        assertEquals(View.GONE, course.findViewById(R.id.rl_bottom).getVisibility());
        ARouter.getInstance().build("/my/course").navigation(RuntimeEnvironment.getApplication());
        CoursePurchasedActivity mine = followStartedActivity(CoursePurchasedActivity.class);
        RecyclerView courses = mine.findViewById(R.id.rv_course);
        waitFor("my courses", () -> courses.getAdapter().getItemCount() == 1);
    }

    @Test
    public void tooFewCoinsOffersRecharge() {
        CollegePurchaseActivity purchase = buyCourse(10);

        assertEquals(View.GONE, purchase.findViewById(R.id.tv_purchase).getVisibility());
        // The gold text shows the balance of 10 followed by the too-few-coins note.
        assertEquals("10（金币不足）", ((TextView) purchase.findViewById(R.id.tv_gold)).getText().toString());
        purchase.findViewById(R.id.tv_recharge).performClick();
        // Only the class of the started intent is checked; the checkout page is not followed.
        assertEquals("com.weibo.wbalk.mvp.ui.activity.CheckoutActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
