/*
 * Covers the guide screen, which is the launcher entry. The first test checks the five-page pager
 * and its dots, the permission request and when it lets KhbAgentManager set up, the four button
 * labels, and where each button leads. The second starts the local server, has a simulated host
 * enter a meeting, and checks that the online-room button puts the app into that meeting as a
 * guest. Started activities are read from the shadow application's queue after the main looper is
 * idled, and TestSupport.reset clears shared state after each test.
 */
package com.ralnoren.khbxs.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenronix.jni.MeetingServer;
import com.fenronix.jni.SimulatedMember;
import com.fenronix.khb.ui.host.KhbActivity;
import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.TestSupport;
import com.ralnoren.khbxs.ui.login.register.RegisterFristActivity;
import com.ralnoren.khbxs.utils.KhbAgentManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import server.Server;

/** The start from the launcher, the guide's online room. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
    /**
     * The shadow of this application holds the queue of started activities, which both tests read.
     */
    private final Application app = (Application) TestSupport.app();

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    @Test
    public void launcherShowsGuideAsksPermissionsThenSetsUpAgent() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(GuideActivity.class.getName(), launch.getComponent().getClassName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, launch).setup().get();

        ViewPager pager = guide.findViewById(R.id.vp_guide);
        LinearLayout dots = guide.findViewById(R.id.ll_guide_point);
        // The pager and the dot row must have the same count, five, one dot per page.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(5, dots.getChildCount());
        // With page 3 selected, only the dot at index 3 may use the full drawable; the other four
        // use the empty one.
        pager.setCurrentItem(3);
        for (int i = 0; i < 5; i++) {
            int dot = shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId();
            assertEquals(i == 3 ? R.drawable.bg_guide_point_full : R.drawable.bg_guide_point_empty, dot);
        }

        // The guide asks for camera, microphone and storage in one request when it is created.
        ShadowActivity.PermissionsRequest asked = shadowOf(guide).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(asked.requestedPermissions));
        assertFalse(KhbAgentManager.isInit);
        // One denial out of three, here for RECORD_AUDIO, must leave the agent uninitialised; only
        // a result of all three granted, which the all-zero array gives because PERMISSION_GRANTED
        // is 0, sets it up.
        guide.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertFalse(KhbAgentManager.isInit);
        guide.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[3]);
        assertTrue(KhbAgentManager.isInit);

        int[] buttons = {R.id.btn_join_conf, R.id.btn_room_on_line, R.id.btn_register, R.id.btn_login};
        String[] labels = {"Join meeting", "Online room", "Register", "Log in"};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(labels[i], ((Button) guide.findViewById(buttons[i])).getText().toString());
        }
        // The online-room button is left out of this loop because it opens a meeting, which the
        // second test covers; tv_set_server opens the server settings.
        int[] opens = {R.id.btn_join_conf, R.id.btn_register, R.id.btn_login, R.id.tv_set_server};
        Class<?>[] screens = {JoinConfActivity.class, RegisterFristActivity.class, LoginActivity.class, SetServerActivity.class};
        for (int i = 0; i < opens.length; i++) {
            guide.findViewById(opens[i]).performClick();
            // Idling the main looper lets any posted start run before the next started activity is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void onlineRoomIsEnteredAsGuest() {
        TestSupport.startServer();
        TestSupport.grantConfPermissions();
        GuideActivity guide = Robolectric.setupActivity(GuideActivity.class);
        SimulatedMember host = MeetingServer.at("127.0.0.1", Server.port()).newMember("Host");
        // enter returns 0 when the host gets in; the host must be inside the meeting before the
        // guide joins it.
        assertEquals(0, host.enter(97135354231L, "1234"));

        guide.findViewById(R.id.btn_room_on_line).performClick();
        // flush is given a runnable that idles the main looper, so both the meeting events and the
        // UI steps run before the checks.
        MeetingServer.flush(() -> shadowOf(Looper.getMainLooper()).idle());
        assertEquals(KhbActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The host's event list is printed on failure; event 1, after the host's own, must carry
        // the Guest name.
        assertTrue(host.events("OnMemberEnter").toString(), host.events("OnMemberEnter").get(1).contains("|Guest|"));
    }
}
