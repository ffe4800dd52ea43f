/*
 * Tests the coin top-up screen. openCheckout signs in, stores two prices, opens the screen and
 * selects the second price; each test then pays through Alipay or WeChat and expects an unpaid
 * order on the test server. The WeChat order number is kept in the shared data manager, so it is
 * cleared first and later compared with the stored recharge order.
 */
package com.weibo.wbalk.course;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.weibo.wbalk.R;
import com.weibo.wbalk.app.StaticDataManager;
import com.weibo.wbalk.mvp.ui.activity.CheckoutActivity;
import com.weibo.wbalk.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CheckoutTest extends CourseTestCase {

    private CheckoutActivity openCheckout() {
        StaticDataManager.getInstance().wechatOrderNo = null;
        server.store().put("price", "{\"id\": 1, \"price\": \"6\", \"ecash\": 60}");
        server.store().put("price", "{\"id\": 2, \"price\": \"30\", \"ecash\": 300}");
        signIn("13800000001");
        ARouter.getInstance().build("/my/ecash").navigation(RuntimeEnvironment.getApplication());
        CheckoutActivity checkout = followStartedActivity(CheckoutActivity.class);
        RecyclerView prices = checkout.findViewById(R.id.rv_checkout);
        waitFor("the prices", () -> prices.getAdapter().getItemCount() == 2);
        // Laying the list out binds its rows, so the holder at position 1 (price 30, id 2) can be
        // clicked.
        prices.measure(0, 0);
        prices.layout(0, 0, 1080, 1920);
        prices.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_checkout_parent).performClick();
        return checkout;
    }

    @Test
    public void alipayTopUpEndsUnpaid() {
        CheckoutActivity checkout = openCheckout();

        checkout.findViewById(R.id.tv_alipay).performClick();

        waitFor("Alipay's answer", () -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = server.store().list("recharge").get(0);
        // price_id 2 shows that the row selected in openCheckout reached the order.
        assertEquals("2", order.get("price_id").getAsString());
        // trade_status 1 is the value the test expects for an order left unpaid after the cancel.
        assertEquals(1, order.get("trade_status").getAsInt());
    }

    @Test
    public void wechatTopUpEndsUnpaid() {
        CheckoutActivity checkout = openCheckout();
        checkout.findViewById(R.id.tv_wechat_pay).performClick();
        waitFor("the order", () -> StaticDataManager.getInstance().wechatOrderNo != null);
        String orderNo = server.store().list("recharge").get(0).get("order_no").getAsString();
        assertEquals(orderNo, StaticDataManager.getInstance().wechatOrderNo);

        // WeChat reports the payment done to its entry screen; the server's check decides.
        WXPayEntryActivity entry = launch(WXPayEntryActivity.class);
        // A response carrying ERR_OK is built by hand and passed straight to onResp.
        PayResp done = new PayResp();
        done.errCode = BaseResp.ErrCode.ERR_OK;
        entry.onResp(done);

        waitFor("the order check", () -> "等待确认支付结果".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(entry.isFinishing());
        // The order check must send the same order number that was kept for WeChat.
        assertEquals(orderNo, server.requests().stream().filter(r -> r.path.endsWith("recharge/checkorder"))
                .findFirst().get().params.get("order_no"));
    }
}
