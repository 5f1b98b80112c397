package com.ralnoren.khbxs.ui.setting.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.widget.RadioButton;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.TestSupport;
import com.ralnoren.khbxs.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J37: each choice is stored, applied to the app's resources, and checked on the restarted screen. */
@RunWith(RobolectricTestRunner.class)
public class SetMultiLanguageActivityTest {
    @Test
    public void choiceIsStoredAppliedAndShownAfterRestart() {
        SetMultiLanguageActivity a = Robolectric.setupActivity(SetMultiLanguageActivity.class);
        assertTrue(((RadioButton) a.findViewById(R.id.rb_follow_system)).isChecked());

        a = choose(a, R.id.rb_english, "en");
        assertTrue(((RadioButton) a.findViewById(R.id.rb_english)).isChecked());
        a = choose(a, R.id.rb_chinese, "zh");
        assertTrue(((RadioButton) a.findViewById(R.id.rb_chinese)).isChecked());
        a = choose(a, R.id.rb_follow_system, "");
        assertEquals(Resources.getSystem().getConfiguration().locale.getLanguage(),
                TestSupport.app().getResources().getConfiguration().locale.getLanguage());
    }

    /** Clicks the choice; returns the screen it restarts. */
    private static SetMultiLanguageActivity choose(SetMultiLanguageActivity a, int id, String code) {
        a.findViewById(id).performClick();
        assertTrue(a.isFinishing());
        assertEquals(code, SpUtils.getLocalLanguage(TestSupport.app()));
        if (!code.isEmpty()) {
            assertEquals(code, TestSupport.app().getResources().getConfiguration().locale.getLanguage());
        }
        return Robolectric.buildActivity(SetMultiLanguageActivity.class,
                TestSupport.started(SetMultiLanguageActivity.class)).setup().get();
    }
}
