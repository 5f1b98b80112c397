/*
 * Sends InstructManager requests to the in-process MeetingServer and checks that the results
 * return through KhbAgent's callbacks into Holder, or show up in Bob's recorded events. setUp
 * enters conference 2002 as Me before Bob exists, so self is chair, and then lets Bob enter. Each
 * request is followed by flush, because nothing reaches Holder until the server's deliveries and
 * the main looper have run.
 */
package com.fenronix.khb.controler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenronix.jni.MeetingServer;
import com.fenronix.jni.SimulatedMember;
import com.fenronix.khb.Holder;
import com.fenronix.khb.agent.KhbAgent;
import com.fenronix.khb.type.DataTypeEnum;
import com.fenronix.khb.type.PermissionStatusEnum;
import com.fenronix.khb.type.PermissionTypeEnum;
import com.fenronix.khb.type.SoundStateEnum;
import com.fenronix.khb.ui.chat.bean.ChatMsg;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The meeting screen's requests (InstructManager) go to the SDK stand-in and come back through the
 * registered callbacks into Holder, or reach the other member.
 */
@RunWith(RobolectricTestRunner.class)
public class InstructManagerTest {

    private KhbAgent agent;
    private MeetingServer server;
    private SimulatedMember bob;
    private Holder holder;
    /**
     * Conference ids passed to the exit listener.
     */
    private final List<Long> exit = new ArrayList<>();

    /**
     * Runs the server's deliveries with a main-looper idle, then idles once more for work that the
     * last delivery posted.
     */
    private static void flush() {
        MeetingServer.flush(() -> shadowOf(Looper.getMainLooper()).idle());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() {
        MeetingServer.reset();
        agent = KhbAgent.getInstance(RuntimeEnvironment.getApplication());
        agent.setOnExitConfListener(exit::add);
        agent.setSever("127.0.0.1", 9000);
        server = MeetingServer.at("127.0.0.1", 9000);
        // Self enters before Bob, which makes self the chair that the grants and the kick below
        // depend on.
        agent.quickEnterConf(2002, "Me", "pw");
        flush();
        bob = server.newMember("Bob");
        bob.enter(2002, "pw");
        flush();
        holder = Holder.getInstance();
    }

    @After
    public void tearDown() {
        agent.release();
        MeetingServer.reset();
    }

    @Test
    public void speakingAndGrantingComeBackAsPermissions() {
        // Self starts as chair and muted, so the speaker count below begins at 0.
        assertTrue(holder.selfIsChair());
        assertTrue(holder.getSelf().isMute());

        // Unmuting self opens sound and makes one speaker; granting Bob speak right makes two, and
        // muting self again brings the count back to one.
        InstructManager.setMuteMicrophone(false);
        flush();
        assertFalse(holder.getSelf().isMute());
        assertEquals(SoundStateEnum.OPENED, holder.getSelf().getSoundState());

        InstructManager.grantPermission(bob.getId(), PermissionTypeEnum.PERMISSION_TYPE_SPEAK, PermissionStatusEnum.GRANTED);
        flush();
        assertEquals(SoundStateEnum.OPENED, holder.getClient(bob.getId()).getSoundState());
        assertEquals(2, holder.getCurrentSpeakNum());

        InstructManager.setMuteMicrophone(true);
        flush();
        assertTrue(holder.getSelf().isMute());
        assertEquals(1, holder.getCurrentSpeakNum());
    }

    @Test
    public void shareStartAndStopChangeTheDescriptionForEveryone() {
        // Starting a whiteboard share rewrites the server's description with self's id as
        // shareuserid, and Holder then sees self as sharing.
        InstructManager.startShare(DataTypeEnum.WB);
        flush();
        String selfId = String.valueOf(holder.getSelf().getId());
        assertTrue(server.getConfDesc(2002).contains("shareuserid=\"" + selfId + "\""));
        assertTrue(holder.selfIsSharing());

        // Page 0 from self reaches Bob's OnWBoardActivePageCallback as a record ending in |1, so
        // the page goes out one higher than InstructManager takes it.
        InstructManager.activePage(holder.getSelf().getId(), holder.getWhiteBoard().getWBoardID(), 0);
        flush();
        assertTrue(bob.events("OnWBoardActivePageCallback").get(0).endsWith("|1"));

        // Stopping the share sets shareuserid back to 0 in the server's description.
        InstructManager.stopShare();
        flush();
        assertTrue(server.getConfDesc(2002).contains("shareuserid=\"0\""));
        assertFalse(holder.isSharing());
    }

    @Test
    public void chatKickAndExit() {
        // The & in the content reaches Bob escaped as &amp;, so the text is carried inside XML.
        ChatMsg msg = new ChatMsg();
        msg.setId("m1");
        msg.setContent("hello & bye");
        InstructManager.sendChatMsg(msg, 0);
        flush();
        assertTrue(bob.events("OnRecvChatTextCallback").get(0).contains("hello &amp; bye"));

        // Kicking Bob leaves self as the only client and gives Bob exactly one OnExitConf.
        InstructManager.kickClient(bob.getId());
        flush();
        assertEquals(1, holder.getClientListSize());
        assertEquals(1, bob.events("OnExitConf").size());

        // Leaving calls the exit listener with 2002 and empties the server's member list for that
        // conference.
        InstructManager.exitConf();
        flush();
        assertEquals("[2002]", exit.toString());
        assertEquals(0, server.getMembers(2002).size());
    }
}
