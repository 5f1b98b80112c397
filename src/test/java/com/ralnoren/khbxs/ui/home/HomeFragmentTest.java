/*
 * Tests the home tab's company-meeting entry through HomeTab, which starts the backend, signs the
 * user in and connects to the meeting server. The first test checks the meeting number as shown,
 * that a tap starts the meeting screen and adds the user to that meeting, and that with no active
 * network a second tap shows the no_net toast. The second test has an owner account add this user
 * as a member before the member signs in, enters the owner first, and checks that the member joins
 * the owner's meeting after it.
 */
package com.ralnoren.khbxs.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.fenronix.khb.ui.host.KhbActivity;
import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.TestSupport;
import com.ralnoren.khbxs.api.ApiManager;
import com.ralnoren.khbxs.api.ApiService;
import com.ralnoren.khbxs.base.CommonData;
import com.ralnoren.khbxs.bean.common.LoginDataBean;
import com.ralnoren.khbxs.bean.common.UserInfoBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The home tab's company meeting: its number shown, a tap enters it; with no network only the no_net toast. A member
 * the owner added enters it beside the owner (with its own room's password, as the card sends).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private HomeTab home;

    @After
    public void tearDown() {
        home.close();
    }

    @Test
    public void joinCompanyMeetingEntersIt() {
        home = new HomeTab("13800000009");
        String conf = home.self.getCompany_conf();
        View tab = home.main.get().findViewById(R.id.frame_main);
        // The number is shown as three digits, three digits and the rest, joined by dashes; for
        // example 123456789 becomes 123-456-789.
        assertEquals(conf.substring(0, 3) + "-" + conf.substring(3, 6) + "-" + conf.substring(6),
                ((TextView) tab.findViewById(R.id.tv_conf_id)).getText().toString());

        tab.findViewById(R.id.tv_join_meeting).performClick();
        // The meeting server's answers and the main looper must run before the started meeting
        // screen can be found.
        HomeTab.flush();
        HomeTab.next(KhbActivity.class);
        assertTrue(home.meetings.getMembers(Long.parseLong(conf)).contains(Long.parseLong(home.self.getUid())));

        ConnectivityManager cm = (ConnectivityManager) TestSupport.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the app sees no network, so the next tap must not join.
        shadowOf(cm).setActiveNetworkInfo(null);
        tab.findViewById(R.id.tv_join_meeting).performClick();
        HomeTab.flush();
        assertEquals(TestSupport.app().getString(R.string.no_net), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void memberEntersOwnersCompanyMeeting() {
        LoginDataBean[] owner = new LoginDataBean[1];
        // This runs inside HomeTab's constructor after the backend starts and before the member
        // logs in, so the member's account exists only as the owner added it; the owner array
        // carries the owner's login out of the lambda.
        home = new HomeTab("13800000010", member -> {
            TestSupport.register("13800000009");
            ApiService api = ApiManager.getApiService();
            owner[0] = api.login(1, "", "13800000009", TestSupport.PASSWORD, CommonData.OEM_ID).toBlocking().first();
            api.addMember(owner[0].getToken(), 1, "Member", member, TestSupport.PASSWORD, CommonData.OEM_ID).toBlocking().first();
        });
        UserInfoBean ownerInfo = owner[0].getUserInfoBean();
        long conf = Long.parseLong(ownerInfo.getCompany_conf());
        // The owner enters its own company meeting first with its normal password, and enter must
        // return 0.
        assertEquals(0, home.meetings.newMember("Owner", Long.parseLong(ownerInfo.getUid())).enter(conf, ownerInfo.getNormal_password()));

        HomeTab.tap(home.main.get(), R.id.tv_join_meeting);
        HomeTab.next(KhbActivity.class);
        // The member list reads owner then member, so the member joined the same meeting after the
        // owner.
        assertEquals(Arrays.asList(Long.parseLong(ownerInfo.getUid()), Long.parseLong(home.self.getUid())), home.meetings.getMembers(conf));
    }
}
