package com.ralnoren.khbxs.ui.setting.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.fenronix.khb.ui.host.KhbActivity;
import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.TestSupport;
import com.ralnoren.khbxs.ui.home.HomeTab;
import com.ralnoren.khbxs.utils.SpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Each choice is stored, applied to the app's resources, and checked on the restarted screen; the screens opened
 * after it (home tab, mine tab, meeting screen) show their texts in the chosen language.
 */
@RunWith(RobolectricTestRunner.class)
public class SetMultiLanguageActivityTest {
    @After
    public void tearDown() {
        // ButterKnife takes clicks again once the main looper ran (a static switch; the next test would lose its first)
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void choiceIsStoredAppliedAndShownAfterRestart() {
        SetMultiLanguageActivity a = Robolectric.setupActivity(SetMultiLanguageActivity.class);
        assertTrue(((RadioButton) a.findViewById(R.id.rb_follow_system)).isChecked());

        a = choose(a, R.id.rb_chinese, "zh");
        assertTrue(((RadioButton) a.findViewById(R.id.rb_chinese)).isChecked());
        screensShow("加入会议", "结束", "多语言会议", "我的", "账号信息");
        a = choose(a, R.id.rb_english, "en");
        assertTrue(((RadioButton) a.findViewById(R.id.rb_english)).isChecked());
        screensShow("Join meeting", "End", "Multilingual meeting", "Mine", "Account info");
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

    /**
     * A signed-in user's home tab shows the tile, the meeting it enters the end button and a row of its more panel, the
     * mine tab its title and item.
     */
    private static void screensShow(String joinTile, String end, String moreRow, String mine, String accountInfo) {
        HomeTab home = new HomeTab("13800000037");
        try {
            View tab = home.main.get().findViewById(R.id.frame_main);
            assertTrue(HomeTab.texts(tab), HomeTab.texts(tab).contains(joinTile + "\n"));
            tab.findViewById(R.id.tv_join_meeting).performClick();
            HomeTab.flush();
            KhbActivity meeting = HomeTab.start(KhbActivity.class);
            assertEquals(end, ((TextView) meeting.findViewById(com.fenronix.khb.R.id.id_end)).getText().toString());
            meeting.findViewById(com.fenronix.khb.R.id.id_more).performClick();
            assertTrue(HomeTab.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(moreRow + "\n"));
            ((BottomNavigationBar) home.main.get().findViewById(R.id.bnv_main)).selectTab(4);
            HomeTab.flush();
            View mineTab = home.main.get().findViewById(R.id.frame_main);
            assertTrue(HomeTab.texts(mineTab), HomeTab.texts(mineTab).startsWith(mine + "\n"));
            assertEquals(accountInfo, ((TextView) mineTab.findViewById(R.id.tv_account_info)).getText().toString());
        } finally {
            home.close();
        }
    }
}
