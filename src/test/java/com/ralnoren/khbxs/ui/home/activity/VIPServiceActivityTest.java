/*
 * Buys the free plan P11 over the API, then opens the member-services hub from the mine tab. The
 * meeting type must list two plans with their prices and show the bought plan as the current
 * order. Switching to the live type must swap the plan list and, with no live order, hide the
 * order block and show the empty note. The main activity is kept in a field so tearDown can take
 * it through pause, stop and destroy.
 */
package com.ralnoren.khbxs.ui.home.activity;

import static com.ralnoren.khbxs.ui.home.activity.Plans.text;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.TestSupport;
import com.ralnoren.khbxs.api.ApiManager;
import com.ralnoren.khbxs.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The member-services hub from the mine tab's my-plan row: each type's plans and current order. */
@RunWith(RobolectricTestRunner.class)
public class VIPServiceActivityTest {
    private ActivityController<MainActivity> main;

    @After
    public void tearDown() {
        // main is still null if the test fails before the tab opens, so it is torn down only when
        // set.
        if (main != null) {
            main.pause().stop().destroy();
        }
        TestSupport.reset();
    }

    @Test
    public void hubShowsEachTypesPlansAndCurrentOrderOrTheEmptyNote() {
        String token = Plans.signIn();
        ApiManager.getApiService().buyFreePlan(token, "P11", "1").toBlocking().first();
        // Tab index 4 is the one holding tv_my_plan, the row that opens the hub.
        main = TestSupport.openTab(4);
        main.get().findViewById(R.id.tv_my_plan).performClick();
        VIPServiceActivity hub = Plans.start(VIPServiceActivity.class).get();
        RecyclerView plans = hub.findViewById(R.id.rv_plan);
        // The plan list and the order are filled in after loading, so the test waits for two plans
        // and the order name together before checking either.
        TestSupport.await(() -> plans.getAdapter().getItemCount() == 2
                && "当前计划-会议免费版:".equals(text(hub, R.id.tv_order_name)));
        assertEquals("会议免费版", text(TestSupport.row(plans, 0), R.id.tv_plan_name));
        assertEquals("会议专业版", text(TestSupport.row(plans, 1), R.id.tv_plan_name));
        assertEquals("免费", text(TestSupport.row(plans, 0), R.id.tv_money));
        assertEquals("99.0", text(TestSupport.row(plans, 1), R.id.tv_money));
        assertEquals(View.GONE, hub.findViewById(R.id.tv_order_empty).getVisibility());
        // The order block shows the bought plan's attendee count and price.
        assertEquals("10名", text(hub, R.id.tv_order_num));
        assertEquals("免费", text(hub, R.id.tv_order_money));
        assertEquals(hub.getString(R.string.attendees), text(hub, R.id.tv_type));

        hub.findViewById(R.id.rb_video_live).performClick();
        // ll_order turns INVISIBLE rather than GONE, while the empty note turns VISIBLE; the wait
        // also checks that row 1 now carries the live type's plan name, so the list reloaded.
        TestSupport.await(() -> hub.findViewById(R.id.ll_order).getVisibility() == View.INVISIBLE
                && "直播专业版".equals(text(TestSupport.row(plans, 1), R.id.tv_plan_name)));
        assertEquals(View.VISIBLE, hub.findViewById(R.id.tv_order_empty).getVisibility());
    }
}
