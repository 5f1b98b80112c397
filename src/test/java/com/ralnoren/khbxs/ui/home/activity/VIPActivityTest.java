/*
 * Drives plan purchases through the Plans helpers and the local Server. The hub's first plan leads
 * to VIPActivity, where the free plan is bought at once and then shown by the hub as the current
 * order. Picking a paid option instead sends an order to the server and a WeChat pay request that
 * is refused, which leaves the order unpaid. CommonData.out_trade_no holds the id of the order
 * sent for payment and is cleared after each test, together with TestSupport's state.
 */
package com.ralnoren.khbxs.ui.home.activity;

import static com.ralnoren.khbxs.ui.home.activity.Plans.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.TestSupport;
import com.ralnoren.khbxs.base.CommonData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import server.Server;

/** The VIP page buys the free plan, which the hub then shows; a paid plan goes to WeChat unpaid. */
@RunWith(RobolectricTestRunner.class)
public class VIPActivityTest {
    @After
    public void tearDown() {
        // out_trade_no is static, so it must be reset here, or the next test's wait for it to
        // become non-null would pass at once.
        CommonData.out_trade_no = null;
        TestSupport.reset();
    }

    @Test
    public void freePlanBecomesTheCurrentOrder() {
        Plans.signIn();
        ActivityController<VIPServiceActivity> hub = Plans.hub();
        RecyclerView plans = hub.get().findViewById(R.id.rv_plan);
        TestSupport.row(plans, 0).performClick();
        hub.get().findViewById(R.id.tv_go_buy).performClick();
        // The hub is paused while VIPActivity runs and resumed after the purchase; the wait below
        // shows that the resumed hub then displays the new order.
        hub.pause();
        VIPActivity vip = Plans.start(VIPActivity.class).get();
        // The plan name is the video-meeting label joined by a dash to the name of the first plan.
        assertEquals(hub.get().getString(R.string.video_meeting) + "-会议免费版", text(vip, R.id.tv_plan_name));
        assertEquals("免费", text(vip, R.id.tv_final_money));

        vip.findViewById(R.id.tv_pay).performClick();
        TestSupport.await(vip::isFinishing);
        List<JsonObject> orders = Server.state().orders;
        // Exactly one order is recorded, with plan serial P11.
        assertEquals(1, orders.size());
        assertEquals("P11", orders.get(0).get("PlanSerial").getAsString());
        hub.resume();
        TestSupport.await(() -> "当前计划-会议免费版:".equals(text(hub.get(), R.id.tv_order_name)));
        assertEquals("免费", text(hub.get(), R.id.tv_order_money));
    }

    @Test
    public void paidPlanSendsTheWeChatPayRequestAndStaysUnpaid() {
        Plans.signIn();
        VIPServiceActivity hub = Plans.hub().get();
        TestSupport.row(hub.findViewById(R.id.rv_plan), 0).performClick();
        hub.findViewById(R.id.tv_go_buy).performClick();
        VIPActivity vip = Plans.start(VIPActivity.class).get();
        // Row 1 of VIPActivity's options is a priced one, and the final price updates to its
        // 2990.0 amount.
        TestSupport.row(vip.findViewById(R.id.rv), 1).performClick();
        assertEquals("¥2990.0", text(vip, R.id.tv_final_money));

        vip.findViewById(R.id.tv_pay).performClick();
        TestSupport.await(() -> CommonData.out_trade_no != null);
        JsonObject order = Server.state().orders.get(0);
        // The order id stored by the server is the one the app kept in out_trade_no; plan serial
        // P13, order_type 0 and the 2990.0 total match the chosen option.
        assertEquals(order.get("order_id").getAsString(), CommonData.out_trade_no);
        assertEquals("P13", order.get("PlanSerial").getAsString());
        assertEquals(2990.0, order.get("total").getAsDouble(), 0);
        assertEquals(0, order.get("order_type").getAsInt());
        // Plans reports that the WeChat pay request was refused, so no payment completes.
        assertTrue(Plans.payReqRefused());
    }
}
