/*
 * Opens MyWalletActivity and follows its two entry points: the top-up button, which starts
 * RechargeMoneyActivity, and the header's right icon, which starts WalletCenterActivity. Each
 * target is built from the Intent reported by TestSupport.started and its contents are checked. No
 * server is started in this test.
 */
package com.ralnoren.khbxs.ui.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The wallet opens the top-up grid and, from its header menu, the wallet centre. */
@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {
    @After
    public void tearDown() {
        // ButterKnife takes clicks again once the main looper ran (a static switch; the next test would lose its first)
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void walletOpensTopUpAndWalletCentre() {
        MyWalletActivity wallet = Robolectric.setupActivity(MyWalletActivity.class);
        assertEquals(wallet.getString(R.string.my_wallet), title(wallet.findViewById(R.id.header_tv_title)));

        wallet.findViewById(R.id.tv_recharge_money).performClick();
        RechargeMoneyActivity topUp = Robolectric.buildActivity(RechargeMoneyActivity.class,
                TestSupport.started(RechargeMoneyActivity.class)).setup().get();
        RecyclerView rv = topUp.findViewById(R.id.rv);
        // Measuring and laying out the RecyclerView gives it a size, so it creates view holders;
        // without a layout, findViewHolderForAdapterPosition has no children to return.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        assertEquals(6, rv.getAdapter().getItemCount());
        // Position 5 is the last of the six amounts and shows "5".
        assertEquals("5", title(rv.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.tv_amount)));

        wallet.findViewById(R.id.header_iv_right).performClick();
        WalletCenterActivity centre = Robolectric.buildActivity(WalletCenterActivity.class,
                TestSupport.started(WalletCenterActivity.class)).setup().get();
        assertEquals(centre.getString(R.string.wallet_center), title(centre.findViewById(R.id.header_tv_title)));
    }

    private static String title(android.view.View v) {
        return ((TextView) v).getText().toString();
    }
}
