/*
 * Plays one-to-one calls between the app and bob, a member of a simulated meeting server at the
 * backend's host and port. setUp resets that server, signs in, starts the main screen and caches
 * the signed-in user's info, which the tests use for the user's id, own room and password. In each
 * test bob or the user acts, flush() delivers the resulting callbacks, and the test then checks
 * both the app's screens and the server's members and bob's event log.
 */
package com.ralnoren.khbxs.ui.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fenronix.jni.MeetingServer;
import com.fenronix.jni.SimulatedMember;
import com.fenronix.jnicallback.ConfRequestCallback;
import com.fenronix.khb.ui.host.KhbActivity;
import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.TestSupport;
import com.ralnoren.khbxs.bean.common.UserBean;
import com.ralnoren.khbxs.bean.common.UserInfoBean;
import com.ralnoren.khbxs.ui.MainActivity;
import com.ralnoren.khbxs.ui.contact.user.ContactUserListDetailsActivity;
import com.ralnoren.khbxs.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.Server;

/**
 * One-to-one call: the app as MainActivity starts it (agent set up, logged in to the meeting server the backend
 * names); Bob, on that meeting server, calls the user (and withdraws a call), and the user calls Bob from his details
 * page.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoOneToOneReceiveActivityTest {
    private ActivityController<MainActivity> main;
    private MeetingServer meetings;
    private SimulatedMember bob;
    private UserInfoBean self;

    @Before
    public void setUp() {
        // Clears the simulated meeting server before the backend and main screen are started.
        MeetingServer.reset();
        TestSupport.startServer();
        TestSupport.signIn("13800000052");
        main = TestSupport.startMain();
        meetings = MeetingServer.at("127.0.0.1", Server.port());
        bob = meetings.newMember("Bob");
        self = SpUtils.getUserInfo(TestSupport.app());
    }

    @After
    public void tearDown() {
        TestSupport.closeMain(main);
        Server.stop();
    }

    @Test
    public void invitationOpensReceiveScreenAndAnsweringEntersTheMeeting() {
        // bob must be in room 5001 (enter returns 0) before he invites the user into it.
        assertEquals(0, bob.enter(5001, "pw"));
        bob.invite(Long.parseLong(self.getUid()), 5001, "pw");
        flush();
        Intent call = TestSupport.started(VideoOneToOneReceiveActivity.class);
        VideoOneToOneReceiveActivity receive = Robolectric.buildActivity(VideoOneToOneReceiveActivity.class, call).setup().get();
        assertTrue(((TextView) receive.findViewById(R.id.tv_header)).getText().toString().contains("Bob"));

        receive.findViewById(R.id.iv_receive).performClick();
        flush();
        // Exactly one accept answer for this room and user reached bob; events are matched as
        // name, room, uid and answer joined by bars.
        assertEquals(1, bob.events("OnInviteJoinConfResponse|5001|" + self.getUid() + "|" + ConfRequestCallback.INVITE_ACCEPT).size());
        assertTrue(meetings.getMembers(5001).contains(Long.parseLong(self.getUid())));
        TestSupport.started(KhbActivity.class);
        // Answering starts the meeting activity and closes the ringing screen.
        assertTrue(receive.isFinishing());
    }

    @Test
    public void callerCancelClosesTheRingingAndHangingUpRefuses() {
        assertEquals(0, bob.enter(5002, "pw"));
        bob.invite(Long.parseLong(self.getUid()), 5002, "pw");
        flush();
        ActivityController<VideoOneToOneReceiveActivity> ringing = Robolectric.buildActivity(VideoOneToOneReceiveActivity.class,
                TestSupport.started(VideoOneToOneReceiveActivity.class)).setup();
        bob.cancelInvite(Long.parseLong(self.getUid()), 5002);
        flush();
        // Withdrawing the invitation finishes the ringing screen without any tap.
        assertTrue(ringing.get().isFinishing());
        // The finished first screen is torn down before bob invites again into the same room.
        ringing.pause().stop().destroy();

        bob.invite(Long.parseLong(self.getUid()), 5002, "pw");
        flush();
        VideoOneToOneReceiveActivity receive = Robolectric.buildActivity(VideoOneToOneReceiveActivity.class,
                TestSupport.started(VideoOneToOneReceiveActivity.class)).setup().get();
        receive.findViewById(R.id.iv_cancel).performClick();
        flush();
        assertEquals(1, bob.events("OnInviteJoinConfResponse|5002|" + self.getUid() + "|" + ConfRequestCallback.INVITE_REFUSE).size());
        // Refusing leaves bob as room 5002's only member.
        assertEquals(1, meetings.getMembers(5002).size());
        assertTrue(receive.isFinishing());
    }

    @Test
    public void callFromContactDetailsInvitesIntoOwnRoom() {
        // A details page for bob, built by hand with his simulated id as the uid.
        UserBean user = new UserBean();
        user.setUid(String.valueOf(bob.getId()));
        user.setNickname("Bob");
        Intent details = new Intent(TestSupport.app(), ContactUserListDetailsActivity.class).putExtra("userBean", user).putExtra("flag", "self");
        ContactUserListDetailsActivity activity = Robolectric.buildActivity(ContactUserListDetailsActivity.class, details).setup().get();
        activity.findViewById(R.id.btn_call).performClick();
        flush();
        // The call goes into the user's own room, the self_conf value in the cached user info, and
        // the user enters it.
        long room = Long.parseLong(self.getSelf_conf());
        assertTrue(meetings.getMembers(room).contains(Long.parseLong(self.getUid())));
        // The message argument prints all of bob's events if the count is not one.
        assertEquals(bob.events().toString(), 1, bob.events("OnRecvConfInvite|" + room).size());
        // bob accepts with the room's normal password and the caller's id, and is then a member.
        bob.answerInvite(room, self.getNormal_password(), Long.parseLong(self.getUid()), true);
        flush();
        assertTrue(meetings.getMembers(room).contains(bob.getId()));
    }

    /**
     * MeetingServer.flush is given a main-looper idle to run while it delivers; the extra idle
     * afterwards runs whatever the last callbacks queued on the main thread.
     */
    private static void flush() {
        MeetingServer.flush(() -> shadowOf(Looper.getMainLooper()).idle());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
