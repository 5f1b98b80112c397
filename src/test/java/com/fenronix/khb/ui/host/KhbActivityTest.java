/*
 * Drives KhbActivity through the Meeting helper: each test builds a meeting with Bob, clicks views
 * and dialogs as a user would, and checks the screen, Holder and the members that MeetingServer
 * lists. tearDown calls Meeting.close, which destroys a live activity, releases the agent, resets
 * the server and clears sticky events.
 */
package com.fenronix.khb.ui.host;

import static com.fenronix.khb.ui.host.Meeting.flush;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.fenronix.jni.MeetingServer;
import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.type.GraphModeEnum;
import com.kotlin.weight.NoTouchViewPager;
import com.kotlin.widget.ThumbnailLayouts;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Entering, the view-style sheet, leaving the meeting screen. */
@RunWith(RobolectricTestRunner.class)
public class KhbActivityTest {
    /**
     * Set by each test, because tearDown closes it.
     */
    private Meeting m;

    @After
    public void tearDown() {
        m.close();
    }

    @Test
    public void enterWithThePasswordOnlyAndLeave() {
        // Bob enters first here, so self is not chair; with the wrong password enter returns null
        // because no screen was started.
        m = new Meeting(false);
        assertNull(m.enter("wrong"));
        KhbActivity a = m.enter("pw");
        // The title shows CONF 123456789 as groups of three digits joined by dashes.
        assertEquals("123-456-789", ((TextView) a.findViewById(R.id.id_title)).getText().toString());
        assertEquals(2, m.server.getMembers(Meeting.CONF).size());

        // End opens a confirm dialog, and Cancel must leave the activity running.
        m.click(R.id.id_end);
        Meeting.click(Meeting.root(Meeting.dialog()), "Cancel");
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(Meeting.dialog().isShowing()); // Back asks as End does
        // OK finishes the activity and takes self off the server, which then lists only Bob and
        // tells him once through OnMemberExit.
        Meeting.click(Meeting.root(Meeting.dialog()), "OK");
        assertTrue(a.isFinishing());
        assertEquals("[" + m.bob.getId() + "]", m.server.getMembers(Meeting.CONF).toString());
        assertEquals(1, m.bob.events("OnMemberExit").size());
    }

    @Test
    public void viewStyleSheetSwitchesLayouts() {
        // Self is chair, and the pager starts on page 0, the thumbnail page.
        m = new Meeting(true);
        NoTouchViewPager pager = m.activity.findViewById(R.id.mVPControl);
        assertEquals(0, pager.getCurrentItem());
        // sheet rows: gallery, speaker, thumbnail; pager pages: thumbnail, speaker, gallery
        GraphModeEnum[] modes = {GraphModeEnum.GALLERY, GraphModeEnum.LECTURER, GraphModeEnum.THUMBNAIL};
        // Sheet row r selects pager page 2 - r, so row 0 (gallery) goes to page 2 and row 2
        // (thumbnail) to page 0, and Holder's graph mode follows the row.
        for (int row = 0; row < 3; row++) {
            m.click(R.id.iv_view_style);
            Meeting.sheet(row);
            assertEquals(2 - row, pager.getCurrentItem());
            assertEquals(modes[row], Holder.getInstance().getConf().getConfDesc().getGraphMode());
        }
    }

    @Test
    public void tapOnANewMeetingScreenShowsItsMenuAfterTheOldOneCloses() {
        m = new Meeting(true);
        ActivityController<KhbActivity> first = m.controller;
        // A second KhbActivity is built from the first one's intent before the first is destroyed,
        // so the old screen's teardown runs while the new one is up; the new menu must still show
        // after the thumbnail layout is tapped.
        m.controller = Robolectric.buildActivity(KhbActivity.class, m.activity.getIntent()).setup();
        m.activity = m.controller.get();
        first.pause().stop().destroy();
        flush();
        m.activity.findViewById(R.id.menu_view).performClick();
        Meeting.find(m.activity.getWindow().getDecorView(), ThumbnailLayouts.class).performClick();
        assertEquals(View.VISIBLE, m.activity.findViewById(R.id.menu_view).getVisibility());
    }

    @Test
    public void memberLeavingAndEnteringAgainAtOnceStaysListed() {
        m = new Meeting(true);
        // The member-list popup is opened before Bob leaves and returns, so the list shown must
        // update in place.
        m.click(R.id.id_client_list);
        View list = shadowOf(m.app).getLatestPopupWindow().getContentView();
        // The exit and the new enter are both queued before delivery; after both, Bob must still
        // be in Holder and the title must count two users.
        m.bob.exit();
        m.bob.enter(Meeting.CONF, "pw");
        MeetingServer.flush(null); // both callbacks arrive before the main thread runs
        flush();
        assertNotNull(Holder.getInstance().getClient(m.bob.getId()));
        assertEquals("Users (2)", ((TextView) list.findViewById(R.id.id_title)).getText().toString());
        assertTrue(Meeting.texts(list).contains("Bob"));
    }
}
