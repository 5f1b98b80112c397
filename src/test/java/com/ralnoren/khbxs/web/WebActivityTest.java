package com.ralnoren.khbxs.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.fenronix.jni.MeetingServer;
import com.fenronix.jni.SimulatedMember;
import com.fenronix.khb.ui.host.KhbActivity;
import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.TestSupport;
import com.ralnoren.khbxs.utils.KhbAgentManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Server;

/** The link khbxs://conf?cid=..&cp=.. opens WebActivity, which enters that meeting. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    /**
     * Cast to Application so that shadowOf returns the shadow that records started activities.
     */
    private final Application app = (Application) TestSupport.app();
    /**
     * The cid and cp query values are the meeting id and password the host enters in setUp.
     */
    private final Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("khbxs://conf?cid=55500033344&cp=pw"));
    private SimulatedMember host;

    @Before
    public void setUp() {
        TestSupport.startServer();
        // The simulated host connects to the local server at the port Server chose.
        host = MeetingServer.at("127.0.0.1", Server.port()).newMember("Host");
        // Entering must return 0, or the test fails before it opens the link.
        assertEquals(0, host.enter(55500033344L, "pw"));
    }

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    @Test
    public void linkEntersTheMeetingOnceTheAgentLoggedIn() {
        TestSupport.signIn("13900000061");
        TestSupport.awaitStarted();
        TestSupport.grantConfPermissions();
        // Checks the manifest's intent filter, not only that WebActivity copes with the link when
        // built directly.
        assertEquals(WebActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        Robolectric.buildActivity(WebActivity.class, link).setup();
        assertEquals(KhbActivity.class.getName(), awaitMeetingScreen());
        assertTrue(KhbAgentManager.getInstance().isLoginServer());
        // The signed-in number appears between pipes in the host's second enter event, so the app
        // entered under that account.
        assertTrue(host.events("OnMemberEnter").get(1).contains("|13900000061|"));
    }

    @Test
    public void guestEntersUnderTheGuestName() {
        TestSupport.grantConfPermissions();
        Robolectric.buildActivity(WebActivity.class, link).setup();
        assertEquals(KhbActivity.class.getName(), awaitMeetingScreen());
        // Without a sign-in, the app enters under the name Guest.
        assertTrue(host.events("OnMemberEnter").get(1).contains("|Guest|"));
    }

    @Test
    public void linkWithoutAMeetingIdIsRefused() {
        TestSupport.grantConfPermissions();
        // The link carries a password but no cid.
        WebActivity web = Robolectric.buildActivity(WebActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("khbxs://conf?cp=pw"))).setup().get();
        assertTrue(web.isFinishing());
        // The activity both finishes and shows the cant_vaild_conf_number toast.
        assertEquals(app.getString(R.string.cant_vaild_conf_number), ShadowToast.getTextOfLatestToast());
    }

    private String awaitMeetingScreen() {
        // Each poll gives MeetingServer.flush a step that idles the main looper, so main-thread
        // work queued by meeting callbacks runs while it waits. Polling stops once an activity
        // start is recorded. The start is only peeked here, so the return line can take it.
        TestSupport.await(() -> {
            MeetingServer.flush(() -> shadowOf(Looper.getMainLooper()).idle());
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }
}
