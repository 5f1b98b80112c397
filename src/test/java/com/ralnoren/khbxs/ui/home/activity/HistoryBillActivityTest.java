/*
 * Signs in through Plans, creates three orders on the backend (a free plan, then two WeChat pay
 * orders) and marks the last one paid in the server's state. The mine tab's my-order row must then
 * open a history bill listing the three orders in reverse order of creation, each with plan, price
 * and state, and the first row with its order number and validity dates. The VIP hub, once its
 * order panel shows, opens a history bill that holds only the paid order.
 */
package com.ralnoren.khbxs.ui.home.activity;

import static com.ralnoren.khbxs.ui.home.activity.Plans.text;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.TestSupport;
import com.ralnoren.khbxs.api.ApiManager;
import com.ralnoren.khbxs.api.ApiService;
import com.ralnoren.khbxs.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;

import server.Server;

/** The history bill lists the orders with their states, from the mine tab's my-order row and from the hub. */
@RunWith(RobolectricTestRunner.class)
public class HistoryBillActivityTest {
    private ActivityController<MainActivity> main;

    @After
    public void tearDown() {
        if (main != null) {
            main.pause().stop().destroy();
        }
        TestSupport.reset();
    }

    @Test
    public void ordersWithTheirStatesFromSettingsAndFromTheHub() {
        String token = Plans.signIn();
        ApiService api = ApiManager.getApiService();
        api.buyFreePlan(token, "P11", "1").toBlocking().first();
        api.getWeChatPayInfo(token, "[\"P12\"]", "3", "2").toBlocking().first();
        api.getWeChatPayInfo(token, "[\"P13\"]", "3", "1").toBlocking().first();
        // Index 2 is the third order created, for P13, which the bill shows in row 0.
        JsonObject paid = Server.state().orders.get(2);
        // After this both the P13 order and the free one read as paid; the P12 order stays unpaid.
        paid.addProperty("order_type", 2); // paid by the test alone: the stand-in never pays

        main = TestSupport.openTab(4);
        main.get().findViewById(R.id.tv_my_order).performClick();
        HistoryBillActivity bills = Plans.start(HistoryBillActivity.class).get();
        RecyclerView list = bills.findViewById(R.id.recycle_list);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 3);
        // Paid plans show their price followed by a slash and the year_ string; the free plan
        // shows "免费" instead.
        String year = "/" + bills.getString(R.string.year_);
        row(list, 0, "会议企业版:", "¥299.0" + year, "支付成功");
        row(list, 1, "会议专业版:", "¥990.0" + year, "订单未支付");
        row(list, 2, "会议免费版:", "免费", "支付成功");
        // Dates are the first ten characters of the server's start and end times with dashes
        // turned into dots, joined by a dash in the validity text.
        String day = paid.get("StartTime").getAsString().substring(0, 10).replace('-', '.');
        assertEquals(bills.getString(R.string.bill_num) + ": " + paid.get("order_id").getAsString(),
                text(TestSupport.row(list, 0), R.id.tv_plan_id));
        assertEquals(bills.getString(R.string.period_validity) + ": " + day + "-"
                + paid.get("EndTime").getAsString().substring(0, 10).replace('-', '.'),
                text(TestSupport.row(list, 0), R.id.tv_validity_period));

        VIPServiceActivity hub = Plans.hub().get();
        // The hub's history bill link is tapped only after its order panel becomes visible.
        TestSupport.await(() -> hub.findViewById(R.id.ll_order).getVisibility() == View.VISIBLE);
        hub.findViewById(R.id.tv_history_bill).performClick();
        RecyclerView current = Plans.start(HistoryBillActivity.class).get().findViewById(R.id.recycle_list);
        // The hub's bill holds just one row, the paid enterprise order.
        assertEquals(1, current.getAdapter().getItemCount());
        row(current, 0, "会议企业版:", "¥299.0" + year, "支付成功");
    }

    /**
     * Checks the plan name, price and state texts of the row at that position.
     */
    private static void row(RecyclerView list, int position, String plan, String money, String state) {
        View row = TestSupport.row(list, position);
        assertEquals(plan, text(row, R.id.tv_plan_name));
        assertEquals(money, text(row, R.id.tv_money));
        assertEquals(state, text(row, R.id.tv_state));
    }
}
