/*
 * Drives the main screen against the backend the test starts. After sign-in and a stored nickname,
 * opening MainActivity must log the agent in to the meeting server, open the user-info collection
 * screen, cache the user info and show an update dialog whose dismissal stores a version. The test
 * then walks the bottom tabs. Last, it reopens the screen after a company name is set and expects
 * neither screen nor dialog. The controller is a field so tearDown destroys whichever instance is
 * still open.
 */
package com.ralnoren.khbxs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.TestSupport;
import com.ralnoren.khbxs.api.ApiManager;
import com.ralnoren.khbxs.ui.book.NewContactFragment;
import com.ralnoren.khbxs.ui.find.featured.FeaturedListFragment;
import com.ralnoren.khbxs.ui.home.HomeFragment;
import com.ralnoren.khbxs.ui.message.MessageFragment;
import com.ralnoren.khbxs.ui.setting.SettingFragment;
import com.ralnoren.khbxs.ui.setting.item.CollectUserInfoActivity;
import com.ralnoren.khbxs.utils.KhbAgentManager;
import com.ralnoren.khbxs.utils.SpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The main screen after logging in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = (Application) TestSupport.app();
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        // Runs the lifecycle down first, then clears the state TestSupport keeps between tests; if
        // the test failed before assigning controller, this line throws a NullPointerException.
        controller.pause().stop().destroy();
        TestSupport.reset();
    }

    @Test
    public void mainLogsInTheAgentFetchesUserInfoOffersUpdateAndSwitchesTabs() {
        TestSupport.startServer();
        String token = TestSupport.signIn("13900000051");
        ApiManager.getApiService().setUserInfo(token, "Ann", "", "", "", "").toBlocking().first();
        SpUtils.saverConfServerPort(app, "127.0.0.1", "1"); // the meeting server an earlier list named
        TestSupport.grantConfPermissions();
        TestSupport.awaitStarted();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();

        TestSupport.await(() -> KhbAgentManager.getInstance().isLoginServer());
        assertEquals(CollectUserInfoActivity.class.getName(), TestSupport.awaitStarted().getComponent().getClassName());
        assertEquals("Ann", SpUtils.getUserInfo(app).getNickname());
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("会议字幕翻译；修复已知问题", ((TextView) update.findViewById(R.id.alert_tv_msg)).getText().toString());
        update.findViewById(R.id.alert_btn_cancel).performClick();
        // Cancelling the dialog stores 2 under the version key; the reopened screen at the end is
        // expected to show no dialog with this value stored.
        assertEquals(2, SpUtils.getInt(app, "version"));

        BottomNavigationBar tabs = main.findViewById(R.id.bnv_main);
        Class<?>[] fragments = {SettingFragment.class, FeaturedListFragment.class, MessageFragment.class,
                NewContactFragment.class, HomeFragment.class};
        // Tabs are selected from index 4 down to 0, so fragments[i] pairs with tab 4 - i: i = 0
        // selects tab 4 and expects SettingFragment, and i = 4 selects tab 0 and expects
        // HomeFragment.
        for (int i = 0; i < 5; i++) {
            tabs.selectTab(4 - i);
            // Fragment transactions run on the main looper; idling it commits them before the
            // frame's fragment is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(fragments[i].isInstance(main.getSupportFragmentManager().findFragmentById(R.id.frame_main)));
        }

        // the update ignored and a company named: neither is asked again
        ApiManager.getApiService().updateCompanyName(token, "Acme").toBlocking().first();
        controller.pause().stop().destroy();
        // Drops the dialog the first instance showed, so a non-null latest dialog below could only
        // come from the new instance.
        ShadowDialog.reset();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.await(() -> "Acme".equals(SpUtils.getUserInfo(app).getCompany_name()));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
