/*
 * Runs KhbAgent end to end against the in-process MeetingServer. Entering reports through the
 * enter listener, and a successful enter starts KhbActivity with Holder filled; kicks report
 * through the exit listener. Server deliveries run only in flush, which hands MeetingServer a
 * main-looper idle and then idles the looper once more. setUp resets the server and registers the
 * listeners and this subscriber; tearDown releases the agent and resets the server, so the next
 * test starts with no meeting.
 */
package com.fenronix.khb.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.fenronix.jni.MeetingServer;
import com.fenronix.jni.SimulatedMember;
import com.fenronix.khb.Holder;
import com.fenronix.khb.controler.InstructManager;
import com.fenronix.khb.msg.NormalMsg;
import com.fenronix.khb.ui.host.KhbActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Through the agent the app uses: entering a meeting on the SDK stand-in opens the
 * meeting screen with the meeting's state in Holder; members, chat and leaving flow back.
 */
@RunWith(RobolectricTestRunner.class)
public class KhbAgentTest {

    /**
     * NormalMsg types seen so far, checked with contains.
     */
    private final List<Integer> normal = new ArrayList<>();
    /**
     * Enter results in call order: 0 on success and non-zero on failure, where a wrong password
     * gives 1.
     */
    private final List<Integer> enter = new ArrayList<>();
    /**
     * Conference ids passed to the exit listener.
     */
    private final List<Long> exit = new ArrayList<>();
    private Application app;
    private KhbAgent agent;
    private MeetingServer server;
    private SimulatedMember bob;

    @Subscribe
    public void onNormal(NormalMsg msg) {
        normal.add(msg.getMsgType());
    }

    /**
     * MeetingServer.flush gets a main-looper idle to run, and the idle after it runs anything
     * still posted to the main thread.
     */
    private static void flush() {
        MeetingServer.flush(() -> shadowOf(Looper.getMainLooper()).idle());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() {
        MeetingServer.reset();
        app = RuntimeEnvironment.getApplication();
        agent = KhbAgent.getInstance(app);
        agent.addEnterConfListener(enter::add);
        agent.setOnExitConfListener(exit::add);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        agent.release();
        MeetingServer.reset();
    }

    /**
     * Bob enters first with pw and gets 0, so the meeting exists before the app tries, and Bob is
     * the chair that the later assertion checks.
     */
    private void openMeetingByBob() {
        agent.setSever("127.0.0.1", 9000);
        server = MeetingServer.at("127.0.0.1", 9000);
        bob = server.newMember("Bob");
        assertEquals(0, bob.enter(1001, "pw"));
    }

    @Test
    public void enteringOpensTheMeetingScreen() {
        openMeetingByBob();
        // A wrong password gives result 1 and starts no activity.
        agent.quickEnterConf(1001, "Me", "wrong");
        flush();
        assertEquals("[1]", enter.toString());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Once the correct password gives 0, Holder already holds the meeting: both members, Bob
        // as chair, and the whiteboard whose id MeetingServer.whiteboardId gives for 1001.
        agent.quickEnterConf(1001, "Me", "pw");
        flush();
        assertEquals("[1, 0]", enter.toString());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(KhbActivity.class.getName(), started.getComponent().getClassName());
        Holder holder = Holder.getInstance();
        assertEquals(1001, holder.getConf().getId());
        assertEquals(2, holder.getClientListSize());
        assertEquals("Me", holder.getSelf().getNickName());
        assertTrue(holder.isChair(bob.getId()));
        assertNotNull(holder.getSelf().getDefaultVd());
        assertNotNull(holder.getWhiteBoard());
        assertEquals(MeetingServer.whiteboardId(1001), holder.getWhiteBoard().getWBoardID());
    }

    @Test
    public void aFailedEnterFollowedAtOnceByAGoodOneReportsBoth() {
        openMeetingByBob();
        agent.quickEnterConf(1001, "Me", "wrong");
        agent.quickEnterConf(1001, "Me", "pw");
        // The failed and the good enter must still be reported in call order, 1 then 0.
        MeetingServer.flush(null); // both results arrive before the main thread runs
        flush();
        assertEquals("[1, 0]", enter.toString());
    }

    @Test
    public void withoutServerSettingNothingIsEntered() {
        // setSever is not called in this test, so the enter fails with a non-zero result and no
        // screen opens.
        agent.quickEnterConf(1001, "Me", "pw");
        flush();
        assertEquals(1, enter.size());
        assertTrue(enter.get(0) != 0);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void membersChatAndLeaving() {
        openMeetingByBob();
        agent.quickEnterConf(1001, "Me", "pw");
        flush();
        Holder holder = Holder.getInstance();

        // The chat text is stored as sent, angle brackets included, with Bob as the sender name.
        bob.sendChat("hi <all>");
        flush();
        assertEquals("hi <all>", holder.getMessageList().get(0).getContent());
        assertEquals("Bob", holder.getMessageList().get(0).getName());

        // Carol entering adds a third client and posts 8197; her leaving removes her and posts
        // both 16387 and 16388.
        SimulatedMember carol = server.newMember("Carol");
        carol.enter(1001, "pw");
        flush();
        assertEquals(3, holder.getClientListSize());
        assertTrue(normal.contains(8197));
        carol.exit();
        flush();
        assertEquals(2, holder.getClientListSize());
        assertTrue(normal.contains(16387));
        assertTrue(normal.contains(16388));

        // Bob, as chair, kicks self: the exit listener gets conference 1001 exactly once, and
        // 16389 is posted.
        bob.kick(holder.getSelf().getId());
        flush();
        assertEquals("[1001]", exit.toString());
        assertTrue(normal.contains(16389));
    }
}
