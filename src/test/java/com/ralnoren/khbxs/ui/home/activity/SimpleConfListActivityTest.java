/*
 * Books meetings through the API for a signed-in account, then opens the home tab's meeting lists
 * and the details screen to check what they show and allow. book makes a one-hour meeting and
 * returns its cid. Its last argument, sign, decides the list: 1 goes to my meetings, 2 to the at
 * list and 3 to marketing sit, as the first test shows. In the second test, a second account books
 * a meeting with open set to 1, and it also appears in my meetings. That meeting's details refuse
 * editing. The user's own meeting can be started, shared by copying an invite, and deleted.
 */
package com.ralnoren.khbxs.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenronix.khb.ui.host.KhbActivity;
import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.TestSupport;
import com.ralnoren.khbxs.api.ApiManager;
import com.ralnoren.khbxs.ui.conf.conf.ConfListDetailsActivity;
import com.ralnoren.khbxs.ui.home.HomeTab;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.TextUtils;
import com.ralnoren.khbxs.widget.Common.HeaderView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The meeting lists of the home tab by section, and a meeting's details: start, share, delete; others' can't be edited. */
@RunWith(RobolectricTestRunner.class)
public class SimpleConfListActivityTest {
    /**
     * One hour in milliseconds.
     */
    private static final long HOUR = 3600000;
    private HomeTab home;
    private String token;

    @Before
    public void setUp() {
        home = new HomeTab("13800000014");
        // The token saved by the home tab's sign-in; book uses it to create meetings as this user.
        token = SpUtils.getToken(TestSupport.app());
    }

    @After
    public void tearDown() {
        home.close();
    }

    /** A meeting of the account, from now + from hours for one hour, in the list of that sign. */
    private static String book(String token, String name, long from, String open, String sign) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // Starting a minute early puts a meeting booked with from 0 already under way when the
        // list loads; with from 24, it starts tomorrow one minute before the current time.
        long start = System.currentTimeMillis() + from * HOUR - 60000;
        return ApiManager.getApiService().createConfInfo(token, name, f.format(new Date(start)), f.format(new Date(start + HOUR)),
                "123456", "654321", "1", "1", "0", "0", open, "0", name, "#000000", "", "", 0, 100, 0, "", sign)
                .toBlocking().first().getCid();
    }

    private RecyclerView list(int tile) {
        // Each call opens a new list screen from the home tab, so it shows the server's meetings
        // as they are at that moment.
        return home.open(tile, SimpleConfListActivity.class).findViewById(R.id.list_conf);
    }

    @Test
    public void listsShowTheServersMeetingsBySection() {
        book(token, "Standup", 0, "0", "1");
        book(token, "Review", 24, "0", "1");
        book(token, "Seat", 0, "0", "2");
        book(token, "Pitch", 0, "0", "3");
        RecyclerView mine = list(R.id.iv_my_meeting);
        // Finding Review, the last expected entry, before reading all texts makes sure the list
        // holds its later entries.
        HomeTab.row(mine, "Review");
        String shown = HomeTab.texts(mine);
        // The date heading of the next day's meeting, computed the same way book computes that
        // meeting's start.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() + 24 * HOUR - 60000));
        int now = shown.indexOf(TestSupport.app().getString(R.string.in_progress));
        // Expected order: the in-progress heading, Standup, the next day's date heading, then
        // Review; the text serves as the failure message.
        assertTrue(shown, now >= 0 && now < shown.indexOf("Standup") && shown.indexOf("Standup") < shown.indexOf(day)
                && shown.indexOf(day) < shown.indexOf("Review"));
        // Meetings booked with sign 2 or 3 stay out of my meetings.
        assertFalse(shown, shown.contains("Seat") || shown.contains("Pitch"));
        RecyclerView at = list(R.id.ll_at_list);
        HomeTab.row(at, "Seat");
        assertFalse(HomeTab.texts(at).contains("Pitch"));
        HomeTab.row(list(R.id.ll_marketing_sit), "Pitch");
    }

    @Test
    public void detailsStartShareAndDeleteOwnMeetingsOnly() {
        String cid = book(token, "Standup", 0, "0", "1");
        TestSupport.register("13800000015");
        // The second account logs in through the API only, so the home tab stays signed in as the
        // first user.
        String other = ApiManager.getApiService().login(1, "", "13800000015", TestSupport.PASSWORD, "khbxs").toBlocking().first().getToken();
        book(other, "Town hall", 0, "1", "1");

        RecyclerView mine = list(R.id.iv_my_meeting);
        HomeTab.row(mine, "Town hall").findViewById(R.id.ll_item_content).performClick();
        ConfListDetailsActivity theirs = HomeTab.start(ConfListDetailsActivity.class);
        // The edit action is the header's right-hand view; it becomes disabled once the details
        // load another owner's meeting.
        TextView edit = ((HeaderView) theirs.findViewById(R.id.header_view)).getRightAction();
        TestSupport.await(() -> !edit.isEnabled());
        assertEquals(theirs.getString(R.string.user_no_permission), ShadowToast.getTextOfLatestToast());

        HomeTab.row(mine, "Standup").findViewById(R.id.ll_item_content).performClick();
        ConfListDetailsActivity details = HomeTab.start(ConfListDetailsActivity.class);
        // The meeting number is shown in the form TextUtils.addFlag gives the cid.
        assertTrue(HomeTab.texts(details.getWindow().getDecorView()).contains(TextUtils.addFlag(cid)));
        HomeTab.tap(details, R.id.btn_start_conf);
        HomeTab.next(KhbActivity.class);
        // Starting adds the user to the room whose number is the cid.
        assertTrue(home.meetings.getMembers(Long.parseLong(cid)).contains(Long.parseLong(home.self.getUid())));
        HomeTab.tap(details, R.id.btn_share_live);
        // Picks the option with this text from the menu the share tap opened.
        HomeTab.sheet(details.getString(R.string.copy_to_copy));
        String invite = ((ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        // The copied invite must contain the formatted meeting number, the 123456 passed to
        // createConfInfo, and a cid= parameter.
        assertTrue(invite, invite.contains(TextUtils.addFlag(cid)) && invite.contains("123456") && invite.contains("cid=" + cid));

        HomeTab.tap(details, R.id.btn_delete_conf);
        HomeTab.sheet(details.getString(R.string.delete_conf));
        // The toast appears after the server replies, so it is polled; String.valueOf avoids a
        // null comparison before any toast exists.
        TestSupport.await(() -> details.getString(R.string.delete_success).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The details screen finishes itself after a successful delete.
        assertTrue(details.isFinishing());
        RecyclerView after = list(R.id.iv_my_meeting);
        // Waiting for Town hall ensures the list has loaded before checking that Standup is gone.
        HomeTab.row(after, "Town hall");
        assertFalse(HomeTab.texts(after).contains("Standup"));
    }
}
