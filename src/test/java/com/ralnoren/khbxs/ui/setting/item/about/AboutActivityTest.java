/*
 * Robolectric tests that drive AboutActivity by clicking its rows, waiting for the dialogs and
 * recorded service or activity starts, and checking what they carry. Before each test, the server
 * is started and a fresh activity is built. After each test, the main looper is idled and the
 * server is stopped. The update test runs one chain: check, offer dialog, download service,
 * install intent, byte comparison of the package, raised installed version, then a second check.
 * The other test checks the version label, the feedback screen and the SMS recommendation intent.
 */
package com.ralnoren.khbxs.ui.setting.item.about;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.TestSupport;
import com.ralnoren.khbxs.service.DownloadService;
import com.ralnoren.khbxs.utils.APPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import server.Server;

/**
 * The about page shows the version, checks the server's update file against it, sends feedback and recommends
 * the app by SMS.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    /**
     * Built anew before each test by setupActivity, which takes it to the resumed state, so no
     * activity state carries from one test to the next.
     */
    private AboutActivity about;

    @Before
    public void setUp() {
        // The server starts before the activity is built, so any request the activity sends
        // already finds it running.
        TestSupport.startServer();
        about = Robolectric.setupActivity(AboutActivity.class);
    }

    @After
    public void tearDown() {
        // ButterKnife takes clicks again once the main looper ran (a static switch; the next test would lose its first)
        shadowOf(Looper.getMainLooper()).idle();
        Server.stop();
    }

    @Test
    public void updateCheckOffersNewerVersionDownloadsItElseSaysLatest() throws IOException {
        // the stand-in's update file names version 2 with its update text
        about.findViewById(R.id.ll_check_version).performClick();
        // The check answers asynchronously, so the test polls until a dialog exists instead of
        // asserting right after the click.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("会议字幕翻译；修复已知问题", message(ShadowDialog.getLatestDialog()));

        // taken: the download service gets the package the file names and hands it to the installer
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.alert_ll_items)).getChildAt(0).performClick();
        // The intent is taken off Robolectric's queue; Robolectric does not run the service by
        // itself, so the next line builds and binds it with this very intent.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        Robolectric.buildService(DownloadService.class, download).create().bind();
        // Peeking leaves the intent queued, so the next line can take it.
        TestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // This is the MIME type of an Android package, which marks the intent as an install
        // request.
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file in the app's apk folder must match, byte for byte, the file the test
        // reads from disk.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/update/khbxs-2.apk").toPath()),
                Files.readAllBytes(new File(APPUtil.getApkDir(about), "khbxs-2.apk").toPath()));

        // Raising the installed versionCode to 2 through the shadow package manager makes the app
        // equal to the version the update file names, so the second check must report the latest
        // version.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(about.getPackageName()).versionCode = 2;
        // The offered dialog is kept so the wait below can tell a new dialog from it; otherwise
        // getLatestDialog would still return it at once.
        Dialog offered = ShadowDialog.getLatestDialog();
        offered.dismiss();
        about.findViewById(R.id.ll_check_version).performClick();
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != offered);
        assertEquals("已是最新版本", message(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void showsVersionSendsFeedbackAndRecommendsBySms() {
        // The label shows the versionName "1.0".
        assertEquals("1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        about.findViewById(R.id.ll_send_call_back).performClick();
        // The click only records the start; the feedback screen is then built with the intent
        // TestSupport.started gives for that class.
        AboutCallBackActivity feedback = Robolectric.buildActivity(AboutCallBackActivity.class,
                TestSupport.started(AboutCallBackActivity.class)).setup().get();
        // The send button starts disabled while the message is empty.
        assertFalse(feedback.findViewById(R.id.header_tv_right).isEnabled());
        ((EditText) feedback.findViewById(R.id.et_send_message)).setText("More layouts please");
        feedback.findViewById(R.id.header_tv_right).performClick();
        assertEquals(feedback.getString(R.string.send_feedback_success), ShadowToast.getTextOfLatestToast());
        // After a successful send, the feedback screen both shows the success toast and finishes.
        assertTrue(feedback.isFinishing());

        about.findViewById(R.id.ll_recommend).performClick();
        ViewGroup items = ShadowDialog.getLatestDialog().findViewById(R.id.alert_ll_items);
        // The first item of the recommend dialog sends the recommendation by SMS.
        items.getChildAt(0).performClick();
        Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // "smsto:" with no number leaves the recipient to the user; the body is the text of
        // long_text_7.
        assertEquals("smsto:", sms.getDataString());
        assertEquals(about.getString(R.string.long_text_7), sms.getStringExtra("sms_body"));
    }

    /**
     * Reads the message text of the app's alert dialogs from alert_tv_msg.
     */
    private static String message(Dialog d) {
        return ((TextView) d.findViewById(R.id.alert_tv_msg)).getText().toString();
    }
}
