/*
 * Joins a meeting by id from the guide against the local server, where a simulated host has
 * already entered. The test checks how the id field gates the join button, that a valid id, name
 * and password enter the meeting under the typed name, and that a second JoinConfActivity, built
 * from the same intent, offers the joined id from its history.
 */
package com.ralnoren.khbxs.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.fenronix.jni.MeetingServer;
import com.fenronix.jni.SimulatedMember;
import com.fenronix.khb.ui.host.KhbActivity;
import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.TestSupport;
import com.ralnoren.khbxs.widget.EditView.AutoDeleteEditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Server;

/** Joining a meeting by its id from the guide, with the history of the ids joined. */
@RunWith(RobolectricTestRunner.class)
public class JoinConfActivityTest {
    private final Context app = TestSupport.app();

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    @Test
    public void joinByIdEntersTheMeetingAndKeepsTheId() {
        TestSupport.startServer();
        TestSupport.grantConfPermissions();
        SimulatedMember host = MeetingServer.at("127.0.0.1", Server.port()).newMember("Host");
        // The host enters first, so the join has a meeting to land in.
        assertEquals(0, host.enter(55500011122L, "pw"));
        GuideActivity guide = Robolectric.setupActivity(GuideActivity.class);
        guide.findViewById(R.id.btn_join_conf).performClick();
        Intent started = TestSupport.awaitStarted();
        JoinConfActivity join = Robolectric.buildActivity(JoinConfActivity.class, started).setup().get();
        View button = join.findViewById(R.id.btn_join_conf);
        EditText id = join.findViewById(R.id.et_input_content);
        // No id has been joined yet, so the history button starts hidden.
        assertEquals(View.GONE, join.findViewById(R.id.iv_old_id).getVisibility());

        ((AutoDeleteEditText) join.findViewById(R.id.edit_name)).getmEdit().setText("Ann");
        id.setText("555-000");
        // A partial id with a dash shows the invalid-number toast and keeps the join button
        // disabled.
        assertEquals(app.getString(R.string.cant_vaild_conf_number), ShadowToast.getTextOfLatestToast());
        assertFalse(button.isEnabled());
        id.setText("55500011122");
        id.setText("555000111220000000000"); // past a long: the id typed before can't be joined
        assertFalse(button.isEnabled());
        id.setText("55500011122");
        ((EditText) join.findViewById(R.id.et_input_password)).setText("pw");
        // A name, a valid id and a password together enable the join button.
        assertTrue(button.isEnabled());
        button.performClick();
        MeetingServer.flush(() -> shadowOf(Looper.getMainLooper()).idle());
        assertEquals(KhbActivity.class.getName(), TestSupport.awaitStarted().getComponent().getClassName());
        // The host's second entry event must carry the typed name Ann.
        assertTrue(host.events("OnMemberEnter").toString(), host.events("OnMemberEnter").get(1).contains("|Ann|"));

        // Reusing the guide's intent gives a fresh screen, whose history button now shows the id
        // joined above.
        JoinConfActivity again = Robolectric.buildActivity(JoinConfActivity.class, started).setup().get();
        again.findViewById(R.id.iv_old_id).performClick();
        // The picker's submit button is looked up through the window's decor view; picking the
        // single history entry fills the id field.
        again.getWindow().getDecorView().findViewById(R.id.btnSubmit).performClick();
        assertEquals("55500011122", ((EditText) again.findViewById(R.id.et_input_content)).getText().toString());
    }
}
