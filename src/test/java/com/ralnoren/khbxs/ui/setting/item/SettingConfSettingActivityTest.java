/*
 * Covers the meeting settings screens against a local test server. The first test waits for
 * SettingConfSettingActivity to load the server's default meeting config, flips two switches and
 * saves them. It then reads the config back from the server and from the local user info. The
 * second test checks that the system-notify switch keeps its state in a new activity instance
 * while the message-notify switch stays on. It also checks that buying a free plan makes
 * SettingPlanActivity show it. Each test signs in a different number.
 */
package com.ralnoren.khbxs.ui.setting.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.TestSupport;
import com.ralnoren.khbxs.api.ApiManager;
import com.ralnoren.khbxs.bean.common.DefaultConfConfigBean;
import com.ralnoren.khbxs.ui.setting.item.plan.SettingPlanActivity;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.widget.Item.ChooseNormalItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Server;

/**
 * The default meeting configuration is read from and saved on the server; the notification switches are kept;
 * the plan page shows the account's current plan.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingConfSettingActivityTest {
    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        Server.stop();
    }

    @Test
    public void defaultMeetingConfigIsReadAndSavedOnServer() {
        String token = TestSupport.signIn("13800000035");
        SettingConfSettingActivity a = Robolectric.setupActivity(SettingConfSettingActivity.class);
        // the stand-in's defaults: audio on, mute on entry off
        TestSupport.await(() -> toggle(a, R.id.cniv_audio_auto_link).isChecked());
        assertFalse(toggle(a, R.id.cniv_auto_silence).isChecked());

        toggle(a, R.id.cniv_audio_auto_link).setChecked(false);
        toggle(a, R.id.cniv_auto_silence).setChecked(true);
        // The header's right button saves the config and closes the screen after the server
        // replies.
        a.findViewById(R.id.header_tv_right).performClick();
        TestSupport.await(a::isFinishing);
        DefaultConfConfigBean saved = ApiManager.getApiService().getDefaultConfConfig(token).toBlocking().first();
        // The server stores the switch states as "0" for off and "1" for on.
        assertEquals("0", saved.getAudio_auto_link());
        assertEquals("1", saved.getAuto_silence());
        // The saved auto-silence value is also written to the locally stored user info.
        assertEquals("1", SpUtils.getUserInfo(a).getAuto_silence());
    }

    @Test
    public void notifySwitchesAreKeptAndPlanPageShowsCurrentPlan() {
        String token = TestSupport.signIn("13800000036");
        // A new activity instance then reads the switch back as off, which shows the state is
        // kept. The separate message-notify switch is still on.
        toggle(Robolectric.setupActivity(SettingSystemNotifyActivity.class), R.id.cniv_notify).setChecked(false);
        assertFalse(toggle(Robolectric.setupActivity(SettingSystemNotifyActivity.class), R.id.cniv_notify).isChecked());
        assertTrue(toggle(Robolectric.setupActivity(SettingMesNotifyActivity.class), R.id.cniv_notify).isChecked());

        // Buys plan P11 directly through the API, so the plan page has a current plan to show.
        ApiManager.getApiService().buyFreePlan(token, "P11", "1").toBlocking().first();
        SettingPlanActivity plan = Robolectric.setupActivity(SettingPlanActivity.class);
        // The plan loads asynchronously; a non-empty money text means it has arrived.
        TestSupport.await(() -> text(plan, R.id.tv_plan_money).length() > 0);
        assertEquals(plan.getString(R.string.free_), text(plan, R.id.tv_plan_money));
        assertFalse(text(plan, R.id.tv_plan_name).isEmpty());
        assertEquals(View.GONE, plan.findViewById(R.id.tv_plan_empty).getVisibility());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static ToggleButton toggle(Activity a, int id) {
        // Returns the ToggleButton inside a ChooseNormalItemView row.
        return ((ChooseNormalItemView) a.findViewById(id)).getmTbtn();
    }
}
