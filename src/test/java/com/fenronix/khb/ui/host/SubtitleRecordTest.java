/*
 * Starts the HTTP server of the server package and points khb.translate.url at its mt/translate
 * path before the chair meeting is built; tearDown undoes all three in reverse order. bobSays has
 * Bob speak English and polls a view until the expected text shows, running flush() between
 * checks. One test reads the subtitle layout with recognition on; the other reads the text record
 * dialog and then the lines the agent stored for the record.
 */
package com.fenronix.khb.ui.host;

import static com.fenronix.khb.ui.host.Meeting.dialog;
import static com.fenronix.khb.ui.host.Meeting.flush;
import static com.fenronix.khb.ui.host.Meeting.root;
import static com.fenronix.khb.ui.host.Meeting.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;

import com.fenronix.khb.R;
import com.fenronix.khb.bean.ConfRecords;
import com.kotlin.dialog.DialogConfTextRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.Server;

/**
 * Subtitles of the other member's speech with their translation from the backend stand-in;
 * with text record on they are stored and read back through KhbAgent.
 */
@RunWith(RobolectricTestRunner.class)
public class SubtitleRecordTest {
    private Meeting m;

    @Before
    public void setUp() {
        Server.start();
        System.setProperty("khb.translate.url", Server.url() + "mt/translate");
        m = new Meeting(true);
    }

    @After
    public void tearDown() {
        m.close();
        System.clearProperty("khb.translate.url");
        Server.stop();
    }

    /** Bob speaks; waits (at most 10 s) for the translation to show what is expected in view. */
    private String bobSays(String text, View view, String expected) throws InterruptedException {
        m.bob.speak("en", text, true);
        // Up to 500 rounds of 20 ms, about 10 s. The loop stops as soon as the text appears, and
        // the text is returned either way, so a failed assertion shows what was on screen.
        for (int i = 0; i < 500 && !texts(view).contains(expected); i++) {
            Thread.sleep(20);
            flush();
        }
        return texts(view);
    }

    private View more(int row) {
        m.click(R.id.id_more);
        root(dialog()).findViewById(row).performClick();
        flush();
        return root(dialog());
    }

    @Test
    public void otherMembersSpeechIsSubtitledAndTranslated() throws Exception {
        View subtitles = m.activity.findViewById(R.id.fl_subtitle_layout);
        View settings = more(R.id.id_start_tc_ly);
        // Both switches are set before one flush, so recognition and the text display are on when
        // Bob speaks.
        settings.findViewById(R.id.mVoiceRecognitionAssistant).performClick();
        settings.findViewById(R.id.mShowRecognitionText).performClick();
        flush();
        // The wait ends on the translated line. The original must open the shown text and the
        // translation follow on its own line.
        String shown = bobSays("good morning", subtitles, "[zh] good morning");
        // the assistant's speaker mode shows the lines without the speaker's name
        assertTrue(shown, shown.startsWith("\ngood morning\n"));
        assertTrue(shown, shown.contains("\n[zh] good morning\n"));
    }

    @Test
    public void recordedSubtitlesAreStored() throws Exception {
        more(R.id.id_meeting_record);
        // Same fragment search as in the more panel test; recording is started before Bob speaks
        // so that his line is stored.
        View record = null;
        for (Fragment f : m.activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogConfTextRecord) record = f.getView();
        }
        record.findViewById(R.id.mTVStartRecord).performClick();
        flush();
        // Bob- marks his line in the record view, so waiting for it makes sure the line exists
        // before the store is read.
        assertTrue(bobSays("good morning", record, "Bob-").contains("good morning"));

        // The first entry of the record list names the record whose stored lines are read back:
        // one line from Bob with the spoken text and this meeting's id.
        String name = m.agent.getConfRecordList().get(0).getRecordName();
        List<ConfRecords> stored = m.agent.getConfRecordsDetail(name);
        assertEquals(1, stored.size());
        assertEquals("Bob", stored.get(0).getUserNickName());
        assertEquals("good morning", stored.get(0).getOriginalContent());
        assertEquals(String.valueOf(Meeting.CONF), stored.get(0).getConfId());
    }
}
