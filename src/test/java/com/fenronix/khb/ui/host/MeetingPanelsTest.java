/*
 * Drives the meeting screen of a Meeting built for each test and taps its views: the participant
 * popup, chat, settings dialog and share button. It then checks the outcome on screen and on the
 * other side: the server object, Bob's recorded callback strings, and the app singletons Holder,
 * RemotePlayerManger and AudioRequest. Every action is followed by flush(), so queued work has run
 * before a view is read or an assertion is made. The participant helpers open the popup list, tap
 * a member's row, and then pick a row by index from the option sheet that the tap opens.
 */
package com.fenronix.khb.ui.host;

import static com.fenronix.khb.ui.host.Meeting.flush;
import static com.fenronix.khb.ui.host.Meeting.root;
import static com.fenronix.khb.ui.host.Meeting.sheet;
import static com.fenronix.khb.ui.host.Meeting.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenronix.callbackimp.wbimpl.WBCallbackImpl;
import com.fenronix.core.RemotePlayerManger;
import com.fenronix.jni.AudioRequest;
import com.fenronix.jni.MeetingServer;
import com.fenronix.jni.SimulatedMember;
import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.ui.chat.ChatFragment;
import com.fenronix.khb.ui.host.share.ShareViewPager;
import com.fenronix.khb.ui.palette2.PaletteView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import java.lang.reflect.Field;
import java.util.List;

/** Participants, chat, settings panel, whiteboard share, as the chair sees them. */
@RunWith(RobolectricTestRunner.class)
public class MeetingPanelsTest {
    /**
     * The broadcast-mode test closes the first meeting and replaces it, so tearDown closes
     * whichever meeting is current.
     */
    private Meeting m;

    @Before
    public void setUp() {
        m = new Meeting(true);
    }

    @After
    public void tearDown() {
        m.close();
    }

    /**
     * The list lives in a popup window, and the most recent popup is read, so this must run right
     * after the click, before any other popup opens.
     */
    private View openUserList() {
        m.click(R.id.id_client_list);
        return shadowOf(m.app).getLatestPopupWindow().getContentView();
    }

    /** Taps the list row of the member, then the row of its option sheet. */
    private static void operate(View list, String name, int option) {
        tapRow(list, name);
        sheet(option);
    }

    /** Taps the list row of the member. */
    private static void tapRow(View list, String name) {
        // Starts at the view holding the name and climbs to the direct child of the RecyclerView,
        // which is the row view that gets the click. A name outside any RecyclerView ends in a
        // NullPointerException once the parent chain runs out.
        View v = Meeting.find(list, name);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Lets the option sheet that the tap opens appear before sheet() picks a row from it.
        flush();
    }

    @Test
    public void participantsAndChairOperations() {
        View list = openUserList();
        // A third member joins while the list is open, so the title must update live: Me, Bob and
        // Carol make "Users (3)".
        SimulatedMember carol = m.server.newMember("Carol");
        carol.enter(Meeting.CONF, "pw");
        flush();
        assertEquals("Users (3)", ((TextView) list.findViewById(R.id.id_title)).getText().toString());
        String shown = texts(list);
        assertTrue(shown, shown.contains("Me") && shown.contains("Bob") && shown.contains("Carol"));

        // Prefix of Bob's permission callback. Its last field is the state, so option 1 acts as a
        // toggle: GRANTED after the first tap, NORMAL after the second.
        String bob = "OnGrantPermissionCallback|" + m.bob.getId() + "|PERMISSION_TYPE_SPEAK|";
        operate(list, "Bob", 1); // allow to speak
        assertTrue(m.bob.events().contains(bob + "GRANTED"));
        operate(list, "Bob", 1); // mute again
        assertTrue(m.bob.events().contains(bob + "NORMAL"));
        // Bob's default camera already plays from his entry. Option 2 first closes it, which
        // removes the player so get returns null, and a second tap opens it again.
        String bobCam = Holder.getInstance().getClient(m.bob.getId()).getDefaultVdId();
        assertTrue(RemotePlayerManger.getInstance().get(bobCam).isPlaying());
        operate(list, "Bob", 2); // his video, opened on entering: close, open
        assertNull(RemotePlayerManger.getInstance().get(bobCam));
        operate(list, "Bob", 2);
        assertTrue(RemotePlayerManger.getInstance().get(bobCam).isPlaying());
        // Option 5 removes Bob: he gets exactly one OnExitConf and the title falls from 3 to 2.
        operate(list, "Bob", 5); // remove
        assertEquals(1, m.bob.events("OnExitConf").size());
        assertEquals("Users (2)", ((TextView) list.findViewById(R.id.id_title)).getText().toString());
        // Option 4 passes the chair to Carol; afterwards the server's record and the local Holder
        // must both agree.
        operate(list, "Carol", 4); // hand over the chair
        assertEquals(carol.getId(), m.server.getChair(Meeting.CONF));
        assertFalse(Holder.getInstance().selfIsChair());
    }

    @Test
    public void chatSentAndReceived() {
        View list = openUserList();
        // The chat entry sits inside the participant popup.
        list.findViewById(R.id.id_chat).performClick();
        flush();
        // The chat is used after a switch to portrait applied through the activity controller, so
        // the fragment found by the chatFragment tag is the one present after that configuration
        // change.
        RuntimeEnvironment.setQualifiers("port");
        m.controller.configurationChange();
        flush();
        ChatFragment chat = (ChatFragment) m.activity.getSupportFragmentManager().findFragmentByTag("chatFragment");
        View v = chat.getView();
        ((EditText) v.findViewById(R.id.msg_input_view)).setText("hello all");
        v.findViewById(R.id.send).performClick();
        flush();
        // Bob's first chat event must carry the sent text. His reply then has to reach the same
        // message list, which ends up holding both lines.
        assertTrue(m.bob.events("OnRecvChatTextCallback").get(0).contains("hello all"));
        m.bob.sendChat("hi from Bob");
        flush();
        String shown = texts(v.findViewById(R.id.msg_list_view));
        assertTrue(shown, shown.contains("hello all") && shown.contains("hi from Bob"));
    }

    @Test
    public void settingsSwitchesReachTheSdk() {
        m.click(R.id.id_setting);
        // The settings panel is the root of the newest dialog.
        View panel = root(Meeting.dialog());
        panel.findViewById(R.id.id_camera_sw).performClick();
        flush();
        // Turning the camera off reaches Bob as OnVideoDeviceDisabled with true as the last field,
        // and the toolbar's camera button switches its label to Start video.
        assertTrue(m.bob.events("OnVideoDeviceDisabled").get(0).endsWith("|true"));
        assertTrue(texts(m.activity.findViewById(R.id.id_enable_camera)).contains("Start video"));
        // The voice switch toggles the speaker mute kept in the AudioRequest singleton: muted
        // after the first tap, unmuted after the second.
        panel.findViewById(R.id.id_voice).performClick();
        flush();
        assertTrue(AudioRequest.getInstance().isSpeakerMuted());
        panel.findViewById(R.id.id_voice).performClick();
        flush();
        assertFalse(AudioRequest.getInstance().isSpeakerMuted());
    }

    @Test
    public void whiteboardShareDrawAndStop() throws Exception {
        // Row 0 of the share sheet starts a whiteboard share; the meeting description then names
        // this user in shareuserid.
        m.click(R.id.id_share_btn);
        sheet(0);
        String wb = MeetingServer.whiteboardId(Meeting.CONF);
        String self = String.valueOf(Holder.getInstance().getSelf().getId());
        assertTrue(m.server.getConfDesc(Meeting.CONF).contains("shareuserid=\"" + self + "\""));
        View panel = m.activity.findViewById(R.id.doc_container);
        PaletteView palette = Meeting.find(panel, PaletteView.class);
        assertNotNull(palette);

        // The pen is picked before the stroke. Down at (10,10), a move to (60,40) and up there
        // make one stroke, which the server stores as one label on page 1 and Bob receives as one
        // append.
        panel.findViewById(R.id.iv_pen).performClick();
        long t = SystemClock.uptimeMillis();
        palette.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        palette.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        palette.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 60, 40, 0));
        flush();
        assertEquals(1, m.server.getLabels(Meeting.CONF, wb, 1).size());
        assertEquals(1, m.bob.events("OnRecvAppendWBoardDataCallback").size());

        // Bob draws a line on page 1. The palette's private mLabels list, read through reflection,
        // then holds two labels: the local stroke and his.
        m.bob.drawLine(wb, 1, "L1", 0xff0000, 3, 10, 20, 30, 40);
        flush();
        Field labels = PaletteView.class.getDeclaredField("mLabels");
        labels.setAccessible(true);
        assertEquals(2, ((List<?>) labels.get(palette)).size());

        // A second tap on the share button ends the share: the palette leaves the container and
        // shareuserid goes back to 0.
        m.click(R.id.id_share_btn);
        assertNull(Meeting.find(panel, PaletteView.class));
        assertTrue(m.server.getConfDesc(Meeting.CONF).contains("shareuserid=\"0\""));
    }

    @Test
    public void memberBoardPageActivatedBeforeItLoadsIsShownWhenAdded() {
        // a page of the shown board that Bob turns to before it has loaded is shown once it arrives
        String wb = m.bob.shareWhiteboard();
        flush();
        // Bob turns to page 2 before that page exists; the add-page callback for page 2 is then
        // called directly on a new WBCallbackImpl.
        m.bob.activePage(wb, 2);
        flush();
        new WBCallbackImpl().OnWBoardAddPageCallback(wb, 2);
        flush();
        ShareViewPager pager = Meeting.find(m.activity.findViewById(R.id.doc_container), ShareViewPager.class);
        // Two pages are in the pager, with the current item at zero-based index 1, the second, so
        // the late page is the one shown.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(2, pager.getChildCount());
    }

    @Test
    public void memberSeesCloseVideoForOpenedCameraInBroadcastMode() {
        // a member's menu for the chair's opened camera in broadcast mode offers to close it
        m.close();
        // The chair meeting from setUp is closed first and a member meeting is entered with the
        // password; Bob holds the chair here.
        m = new Meeting(false);
        m.enter("pw");
        // Bob changes the meeting description to videomode="1" and syncs his own camera open by
        // device and user id. The player for that camera must be playing before his row is tapped.
        m.bob.modifyConfDesc("<ConfDesc videomode=\"1\"/>");
        String bobCam = Holder.getInstance().getClient(m.bob.getId()).getDefaultVdId();
        m.bob.syncOpenVideo("<xml><video DstDeviceID='" + bobCam + "' DstUserID='" + m.bob.getId()
                + "' Full='0' PageId='0' IsSyncing='1' Pos='0'/></xml>");
        flush();
        assertTrue(RemotePlayerManger.getInstance().get(bobCam).isPlaying());
        // tapRow alone, without sheet(), leaves the option menu open so its text can be read.
        tapRow(openUserList(), "Bob");
        String shown = texts(root(Meeting.dialog()));
        assertTrue(shown, shown.contains("Close video"));
    }
}
