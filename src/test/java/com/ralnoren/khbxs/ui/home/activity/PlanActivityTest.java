/*
 * Opens the plan screen from the member-services hub and checks that PlanActivity makes one tab
 * and one PlanDetailFragment per plan the backend lists. Each page is found by the serial in its
 * listBean argument. The selected tab decides where buy leads. With the professional plan
 * selected, OrderOverviewActivity opens with that plan's name, serial and type. With the free plan
 * selected, VIPActivity opens with a list of plans.
 */
package com.ralnoren.khbxs.ui.home.activity;

import static com.ralnoren.khbxs.ui.home.activity.Plans.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.ImageView;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.TestSupport;
import com.ralnoren.khbxs.bean.pay.PlanListBean;
import com.ralnoren.khbxs.ui.home.PlanDetailFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

import server.Server;

/** The hub's look-plan opens one tab and one detail page (cover image, detail images) per plan. */
@RunWith(RobolectricTestRunner.class)
public class PlanActivityTest {
    @After
    public void tearDown() {
        TestSupport.reset();
    }

    @Test
    public void onePagePerPlanWithCoverAndDetailAndBuyOpensTheRightScreen() {
        Plans.signIn();
        Plans.hub().get().findViewById(R.id.tv_look_plan).performClick();
        PlanActivity plan = Plans.start(PlanActivity.class).get();
        assertEquals(plan.getString(R.string.video_meeting), text(plan, R.id.header_tv_title));
        TabLayout tabs = plan.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("会议免费版", tabs.getTabAt(0).getText().toString());
        assertEquals("会议专业版", tabs.getTabAt(1).getText().toString());
        // The second tab starts selected, so the first buy below acts on plan P12.
        assertEquals(1, tabs.getSelectedTabPosition());

        PlanDetailFragment pro = page(plan, "P12");
        assertNotNull(page(plan, "P11"));
        // the plan's cover, loaded from the stand-in, replaces the placeholder
        ImageView cover = pro.getView().findViewById(R.id.iv_title);
        // A non-null check alone would also pass on the image_err placeholder, so the drawable's
        // resource id is compared as well.
        TestSupport.await(() -> cover.getDrawable() != null
                && shadowOf(cover.getDrawable()).getCreatedFromResId() != R.drawable.image_err);
        ShadowWebView.LoadDataWithBaseURL detail =
                shadowOf((WebView) pro.getView().findViewById(R.id.web)).getLastLoadDataWithBaseURL();
        // The detail page is loaded as HTML data whose image src must point at the server's url;
        // the data itself is the failure message, so a mismatch prints the whole markup.
        assertTrue(detail.data, detail.data.contains("src=\"" + Server.url() + "img/plan2_detail.png\""));

        Plans.tap(plan, R.id.tv_go_buy);
        Intent order = TestSupport.started(OrderOverviewActivity.class);
        assertEquals("会议专业版", order.getStringExtra("name"));
        assertEquals("P12", order.getStringExtra("serial"));
        assertEquals("1", order.getStringExtra("type"));

        // Once the free plan's tab is selected, buy leads to VIPActivity instead of the order
        // overview.
        tabs.getTabAt(0).select();
        Plans.tap(plan, R.id.tv_go_buy);
        // The datas extra holds a serializable list of plan beans, expected to start with P11 and
        // then P13.
        List<?> vip = (List<?>) TestSupport.started(VIPActivity.class).getSerializableExtra("datas");
        assertEquals("P11", ((PlanListBean.ListBean) vip.get(0)).getSerial());
        assertEquals("P13", ((PlanListBean.ListBean) vip.get(1)).getSerial());
    }

    /**
     * Matches fragments by the listBean argument each page was created with; returns null when no
     * page holds that serial.
     */
    private static PlanDetailFragment page(PlanActivity plan, String serial) {
        for (Fragment f : plan.getSupportFragmentManager().getFragments()) {
            PlanListBean.ListBean bean = (PlanListBean.ListBean) f.getArguments().getSerializable("listBean");
            if (serial.equals(bean.getSerial())) {
                return (PlanDetailFragment) f;
            }
        }
        return null;
    }
}
