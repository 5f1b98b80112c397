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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J9 the home tab's company meeting: its number shown, a tap enters it; with no network only the no_net toast. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private HomeTab home;

    @Before
    public void setUp() {
        home = new HomeTab("13800000009");
    }

    @After
    public void tearDown() {
        home.close();
    }

    @Test
    public void joinCompanyMeetingEntersIt() {
        String conf = home.self.getCompany_conf();
        View tab = home.main.get().findViewById(R.id.frame_main);
        assertEquals(conf.substring(0, 3) + "-" + conf.substring(3, 6) + "-" + conf.substring(6),
                ((TextView) tab.findViewById(R.id.tv_conf_id)).getText().toString());

        tab.findViewById(R.id.tv_join_meeting).performClick();
        HomeTab.flush();
        HomeTab.next(KhbActivity.class);
        assertTrue(home.meetings.getMembers(Long.parseLong(conf)).contains(Long.parseLong(home.self.getUid())));

        ConnectivityManager cm = (ConnectivityManager) TestSupport.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        tab.findViewById(R.id.tv_join_meeting).performClick();
        HomeTab.flush();
        assertEquals(TestSupport.app().getString(R.string.no_net), ShadowToast.getTextOfLatestToast());
    }
}
