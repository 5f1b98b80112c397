/*
 * Uses a HomeTab helper signed in as 13800000022 to open the home tab's expert lists and to call a
 * translator from its profile page through a simulated meeting member. The test first loops over
 * three tiles, pairing each tile id with its title string and the expected first name. It then
 * creates the member on home.meetings before opening the translator tile, so that the member is
 * online when the call sends its invite. tearDown closes home, so every test must assign it.
 */
package com.ralnoren.khbxs.ui.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenronix.jni.SimulatedMember;
import com.fenronix.jnicallback.ConfRequestCallback;
import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.TestSupport;
import com.ralnoren.khbxs.ui.home.HomeTab;
import com.ralnoren.khbxs.ui.home.activity.PersonalProfileActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Each expert tile of the home tab lists the backend's experts of its kind; an expert's profile calls the
 * expert: the user enters the own meeting room and the expert, online on the meeting server, is invited into it; the
 * expert's refusal is told to the user.
 */
@RunWith(RobolectricTestRunner.class)
public class AdministrativeAssistantActivityTest {
    private HomeTab home;

    @After
    public void tearDown() {
        home.close();
    }

    @Test
    public void expertsListedByKindAndCalledFromProfile() {
        home = new HomeTab("13800000022");
        // Each pair is {tile id, title string id}; index i also picks the expected first name in
        // first[i].
        int[][] kinds = {{R.id.iv_sports, R.string.umefit_fitness}, {R.id.iv_lawyer, R.string.lawyer}, {R.id.iv_doctor, R.string.doctor}};
        String[] first = {"健身教练1", "律师1", "医生1"};
        for (int i = 0; i < kinds.length; i++) {
            AdministrativeAssistantActivity list = open(kinds[i][0]);
            assertEquals(list.getString(kinds[i][1]), text(list, R.id.header_tv_title));
            assertEquals(first[i], ((TextView) TestSupport.row(list(list), 0).findViewById(R.id.tv_user_name)).getText().toString());
        }

        SimulatedMember expert = home.meetings.newMember("翻译1", 900009);
        AdministrativeAssistantActivity translators = open(R.id.iv_real_translate);
        TestSupport.row(list(translators), 0).performClick();
        PersonalProfileActivity profile = HomeTab.start(PersonalProfileActivity.class);
        assertEquals("翻译1", text(profile, R.id.header_tv_title));
        assertEquals("在线翻译，视频咨询", text(profile, R.id.tv_introduction));
        HomeTab.tap(profile, R.id.tv_call);
        // The room is the user's own conference id, parsed from self_conf; the call puts the
        // user's uid among that room's members.
        long room = Long.parseLong(home.self.getSelf_conf());
        assertTrue(home.meetings.getMembers(room).contains(Long.parseLong(home.self.getUid())));
        // Exactly one invite event must carry the room, the normal password and the caller's uid.
        // The full event list is the failure message.
        assertEquals(expert.events().toString(), 1, expert.events("OnRecvConfInvite|" + room + "|" + home.self.getNormal_password() + "|" + home.self.getUid()).size());
        // Passing false answers the invite as a refusal.
        expert.answerInvite(room, home.self.getNormal_password(), Long.parseLong(home.self.getUid()), false);
        // Flushing lets the refusal callback run, so the toast exists before the assertion.
        HomeTab.flush();
        assertEquals(profile.getString(R.string.call_not_accepted, ConfRequestCallback.INVITE_REFUSE), ShadowToast.getTextOfLatestToast());
    }

    private AdministrativeAssistantActivity open(int tile) {
        AdministrativeAssistantActivity list = home.open(tile, AdministrativeAssistantActivity.class);
        // Every tile opened here is expected to list exactly two experts.
        TestSupport.await(() -> list(list).getAdapter().getItemCount() == 2);
        return list;
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recycle_list);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
