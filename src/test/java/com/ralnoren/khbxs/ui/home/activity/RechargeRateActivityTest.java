/*
 * Opens the traffic purchase screen from the member-services hub, checks its price list, switches
 * between the two payment options and buys. One order is then expected in Server.state().orders.
 * The chosen option is read back from each option's icon by drawable resource id. After each tap,
 * exactly one of the two icons shows icon_checked.
 */
package com.ralnoren.khbxs.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.Server;

/** Buy traffic from the hub: WeChat or Alipay is chosen, buy asks the stand-in for pay info (nothing is paid). */
@RunWith(RobolectricTestRunner.class)
public class RechargeRateActivityTest {
    @After
    public void tearDown() {
        TestSupport.reset();
    }

    @Test
    public void choosePaymentAndBuyAsksForPayInfo() {
        Plans.signIn();
        Plans.hub().get().findViewById(R.id.tv_recharge_rate).performClick();
        RechargeRateActivity recharge = Plans.start(RechargeRateActivity.class).get();
        // The price list holds nine entries as soon as the screen is set up.
        assertEquals(9, ((RecyclerView) recharge.findViewById(R.id.recycle_list)).getAdapter().getItemCount());

        Plans.tap(recharge, R.id.rl_alipay);
        assertEquals(R.drawable.icon_checked, icon(recharge, R.id.iv_alipay));
        assertEquals(R.drawable.icon_checked_default, icon(recharge, R.id.iv_weixin_pay));
        // Switching back to WeChat before buying means the order below is placed with WeChat
        // chosen.
        Plans.tap(recharge, R.id.rl_weixin);
        assertEquals(R.drawable.icon_checked_default, icon(recharge, R.id.iv_alipay));
        assertEquals(R.drawable.icon_checked, icon(recharge, R.id.iv_weixin_pay));

        Plans.tap(recharge, R.id.tv_go_buy);
        List<JsonObject> orders = Server.state().orders;
        // The order request runs after the tap returns, so the list is polled until it holds one
        // order.
        TestSupport.await(() -> orders.size() == 1);
        assertEquals(0, orders.get(0).get("order_type").getAsInt());
    }

    private static int icon(RechargeRateActivity screen, int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
