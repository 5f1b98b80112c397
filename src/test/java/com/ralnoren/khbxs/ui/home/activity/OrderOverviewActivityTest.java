/*
 * Reaches the order overview from the member-services hub as a signed-in user, pays, and checks
 * what the backend recorded in Server.state().orders. The first test pays for the default amount
 * and then for the first listed price. A pay request that gets an answer stores the new order's id
 * in the static CommonData.out_trade_no, and each test checks that field against the order list.
 * Plans.payReqRefused reads the WeChat SDK's log to tell whether a PayReq was handed over. The
 * second test signs out before paying, so nothing is recorded.
 */
package com.ralnoren.khbxs.ui.home.activity;

import static com.ralnoren.khbxs.ui.home.activity.Plans.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.TestSupport;
import com.ralnoren.khbxs.api.ApiManager;
import com.ralnoren.khbxs.base.CommonData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Server;

/** The hub's buy opens the order overview; pay asks for WeChat pay info, keeps out_trade_no, sends the PayReq. */
@RunWith(RobolectricTestRunner.class)
public class OrderOverviewActivityTest {
    @After
    public void tearDown() {
        // The field is static and outlives each test; left set, it could make the null check in
        // the refusal test see an id from the previous test.
        CommonData.out_trade_no = null;
        TestSupport.reset();
    }

    @Test
    public void yearlyAndMonthlyPayGoToWeChatAndNothingIsPaid() {
        Plans.signIn();
        Plans.hub().get().findViewById(R.id.tv_go_buy).performClick();
        OrderOverviewActivity overview = Plans.start(OrderOverviewActivity.class).get();
        assertEquals(overview.getString(R.string.video_meeting) + "-会议专业版", text(overview, R.id.tv_plan_name));
        // Before any price row is tapped, the screen shows 990.0, the same total the first pay
        // sends.
        assertEquals("¥990.0", text(overview, R.id.tv_final_money));

        overview.findViewById(R.id.tv_pay).performClick();
        assertEquals("最终支付990.0元", ShadowToast.getTextOfLatestToast());
        // out_trade_no is set only when the pay info comes back, so waiting on it also waits for
        // the order to be recorded.
        TestSupport.await(() -> CommonData.out_trade_no != null);
        List<JsonObject> orders = Server.state().orders;
        assertEquals(orders.get(0).get("order_id").getAsString(), CommonData.out_trade_no);
        assertEquals("P12", orders.get(0).get("PlanSerial").getAsString());
        assertEquals(990.0, orders.get(0).get("total").getAsDouble(), 0);
        assertEquals(0, orders.get(0).get("order_type").getAsInt());
        // With no WeChat app present, the SDK logs a failed sendReq; true here shows a PayReq was
        // built and handed to the SDK.
        assertTrue(Plans.payReqRefused());

        RecyclerView prices = overview.findViewById(R.id.recycle_list);
        // Tapping price row 0 changes the amount from 990.0 to 99.0 before the second pay.
        TestSupport.row(prices, 0).performClick();
        assertEquals("¥99.0", text(overview, R.id.tv_final_money));
        overview.findViewById(R.id.tv_pay).performClick();
        // Waits until a second order exists and its id, not the first one's, sits in out_trade_no,
        // so the checks below read the newer order.
        TestSupport.await(() -> orders.size() == 2 && !CommonData.out_trade_no.equals(orders.get(0).get("order_id").getAsString()));
        assertEquals(orders.get(1).get("order_id").getAsString(), CommonData.out_trade_no);
        assertEquals(99.0, orders.get(1).get("total").getAsDouble(), 0);
        assertEquals(0, orders.get(1).get("order_type").getAsInt());
    }

    @Test
    public void refusedPayInfoShowsTheErrorAndSendsNothing() {
        String token = Plans.signIn();
        Plans.hub().get().findViewById(R.id.tv_go_buy).performClick();
        OrderOverviewActivity overview = Plans.start(OrderOverviewActivity.class).get();
        // The token is logged out through the API, not the screen, so the next pay sends a token
        // the backend refuses.
        ApiManager.getApiService().logout(token).toBlocking().first();

        overview.findViewById(R.id.tv_pay).performClick();
        TestSupport.awaitToast(overview.getString(R.string.error_token));
        assertNull(CommonData.out_trade_no);
        assertEquals(0, Server.state().orders.size());
        // false shows that no PayReq reached the WeChat SDK after the refusal.
        assertFalse(Plans.payReqRefused());
    }
}
