/*
 * Opens rows of the more panel and checks what each dialog does: as chair for live, recording,
 * translation and multilingual, and as a member for claiming the chair by password. There is no
 * setUp; each test builds its own kind of Meeting, and tearDown closes it. more() opens the panel,
 * taps a row, flushes and hands back the root of the newest dialog.
 */
package com.fenronix.khb.ui.host;

import static com.fenronix.khb.ui.host.Meeting.dialog;
import static com.fenronix.khb.ui.host.Meeting.flush;
import static com.fenronix.khb.ui.host.Meeting.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.xview.utils.SPUtil;
import com.kotlin.dialog.DialogConfTextRecord;
import com.kotlin.parameters.ControlVar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The more panel's dialogs open and act. */
@RunWith(RobolectricTestRunner.class)
public class MorePanelTest {
    private Meeting m;

    @After
    public void tearDown() {
        m.close();
    }

    /** Opens the more panel and taps one of its rows; returns the dialog that opens. */
    private View more(int row) {
        m.click(R.id.id_more);
        root(dialog()).findViewById(row).performClick();
        flush();
        // Read after flush, so it is the dialog the row opened rather than the panel.
        return root(dialog());
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void chairStartsLiveRecordAndMultilingual() {
        m = new Meeting(true);
        View live = more(R.id.id_meeting_living);
        assertEquals("Start live", text(live, R.id.mTVLivingSwitch));
        live.findViewById(R.id.mTVLivingSwitch).performClick();
        flush();
        // The first tap sends Bob an OnLiveStateChanged ending in true.
        assertTrue(m.bob.events("OnLiveStateChanged").get(0).endsWith("|true"));
        // The dialog is reopened to read the new label; the second switch sends Bob an
        // OnLiveStateChanged at index 1 ending in false.
        live = more(R.id.id_meeting_living);
        assertEquals("Stop live", text(live, R.id.mTVLivingSwitch));
        live.findViewById(R.id.mTVLivingSwitch).performClick();
        flush();
        assertTrue(m.bob.events("OnLiveStateChanged").get(1).endsWith("|false"));

        more(R.id.id_meeting_record);
        // The record dialog is a DialogConfTextRecord fragment rather than a plain dialog, so the
        // fragment list is searched. The last match wins, and if none is found record stays null.
        View record = null;
        for (Fragment f : m.activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogConfTextRecord) record = f.getView();
        }
        assertEquals("Start recording", text(record, R.id.mTVStartRecord));
        record.findViewById(R.id.mTVStartRecord).performClick();
        flush();
        assertEquals("Stop recording", text(record, R.id.mTVStartRecord));
        // Starting a recording adds an entry to the agent's record list carrying this meeting's
        // id.
        assertEquals(String.valueOf(Meeting.CONF), m.agent.getConfRecordList().get(0).getConfId());

        // The newest dialog at this point holds the translation switches.
        View settings = root(dialog());
        settings.findViewById(R.id.mSTStartTranslateAssistant).performClick();
        flush();
        assertTrue(ControlVar.Companion.isOpenRecordsTrans());
        // Row 0 of the language sheet stores en as the target language, and the label in the
        // settings must match the label in the menu.
        settings.findViewById(R.id.mSelectTranslateLanguage).performClick();
        flush();
        Meeting.sheet(0);
        assertEquals("en", SPUtil.getMultiTargetLanguages(m.app));
        assertEquals(text(settings, R.id.mSelectTranslateLanguage), text(m.activity.findViewById(R.id.menu_view), R.id.tv_translate_language));

        View multilingual = more(R.id.id_start_tc_ly);
        // Turning the voice recognition assistant on shows the language layout on the screen.
        multilingual.findViewById(R.id.mVoiceRecognitionAssistant).performClick();
        flush();
        assertEquals(View.VISIBLE, m.activity.findViewById(R.id.rl_language_layout).getVisibility());
    }

    @Test
    public void chairPasswordMakesTheChair() {
        // Here the user is a member. The loop tries a wrong password and then the right one, and
        // before each try Bob still holds the chair, so the first attempt must leave it unchanged.
        m = new Meeting(false);
        m.enter("pw");
        m.click(R.id.id_more);
        View panel = root(dialog());
        for (String pwd : new String[]{"bad", "pw"}) {
            assertEquals(m.bob.getId(), m.server.getChair(Meeting.CONF));
            panel.findViewById(R.id.apply_master_ly).performClick();
            flush();
            ((EditText) Meeting.find(root(dialog()), EditText.class)).setText(pwd);
            Meeting.click(root(dialog()), "OK");
        }
        // After the right password this user holds the chair, and the apply row of the panel is
        // hidden.
        assertEquals(Holder.getInstance().getSelf().getId(), m.server.getChair(Meeting.CONF));
        assertEquals(View.GONE, panel.findViewById(R.id.apply_master_ly).getVisibility());
    }
}
