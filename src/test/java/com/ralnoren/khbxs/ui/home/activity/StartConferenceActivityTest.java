/*
 * Checks the personal meeting screen opened from the home tab in one long test whose steps share
 * state. The shown id must be the user's own meeting number, and the copy, SMS and e-mail shares
 * must carry the same invite text. WeChat sharing falls back to a toast, and starting the meeting
 * joins it. Edits made in EditPrivateConfInfoActivity must be saved on the server and reach the
 * next copied invite. The invite copied first is the text later compared with the SMS and e-mail
 * intents, so the copy step must run before them.
 */
package com.ralnoren.khbxs.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.fenronix.khb.ui.host.KhbActivity;
import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.TestSupport;
import com.ralnoren.khbxs.api.ApiManager;
import com.ralnoren.khbxs.bean.common.ConfBean;
import com.ralnoren.khbxs.ui.conf.conf.edit.personal.EditPrivateConfInfoActivity;
import com.ralnoren.khbxs.ui.conf.conf.edit.personal.EditPrivateConfInfoConfNameActivity;
import com.ralnoren.khbxs.ui.home.HomeTab;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.TextUtils;
import com.ralnoren.khbxs.widget.Item.ChooseNormalItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My meeting from the home tab: its id, start, share (SMS, e-mail, WeChat, copy) and edit. */
@RunWith(RobolectricTestRunner.class)
public class StartConferenceActivityTest {
    private HomeTab home;

    @Before
    public void setUp() {
        home = new HomeTab("13800000010");
    }

    @After
    public void tearDown() {
        home.close();
    }

    @Test
    public void myMeetingStartsSharesAndSavesItsEdits() {
        StartConferenceActivity a = home.open(R.id.iv_start_meeting, StartConferenceActivity.class);
        TextView id = a.findViewById(R.id.tv_conf_id);
        // The id is filled in after loading, so the test waits until the view has text before
        // comparing it.
        TestSupport.await(() -> id.length() > 0);
        String conf = home.self.getSelf_conf();
        assertEquals(TextUtils.addFlag(conf), id.getText().toString());

        HomeTab.tap(a, R.id.itv_copy);
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        String invite = clip.getPrimaryClip().getItemAt(0).getText().toString();
        // The invite is passed as the assertion message, so a failure prints the whole text; it
        // must hold both the formatted id and the normal password.
        assertTrue(invite, invite.contains(TextUtils.addFlag(conf)) && invite.contains(home.self.getNormal_password()));
        assertEquals(a.getString(R.string.copy_success), ShadowToast.getTextOfLatestToast());
        HomeTab.tap(a, R.id.itv_short_msg);
        // SMS and e-mail both share through ACTION_SENDTO intents; the invite travels in sms_body
        // for SMS and in EXTRA_TEXT for mail.
        assertEquals(invite, HomeTab.next(Intent.ACTION_SENDTO).getStringExtra("sms_body"));
        HomeTab.tap(a, R.id.itv_email);
        assertEquals(invite, HomeTab.next(Intent.ACTION_SENDTO).getStringExtra(Intent.EXTRA_TEXT));
        HomeTab.tap(a, R.id.itv_we_chat);
        // With no WeChat in the test environment, the share only shows the not-installed toast.
        assertEquals(a.getString(R.string.we_chat_not_installed), ShadowToast.getTextOfLatestToast());

        HomeTab.tap(a, R.id.tv_start);
        HomeTab.next(KhbActivity.class);
        // Membership is checked on the meeting side by numeric ids, so both the meeting number and
        // the uid are parsed as longs.
        assertTrue(home.meetings.getMembers(Long.parseLong(conf)).contains(Long.parseLong(home.self.getUid())));

        HomeTab.tap(a, R.id.tv_edit);
        EditPrivateConfInfoActivity edit = HomeTab.start(EditPrivateConfInfoActivity.class);
        HomeTab.tap(edit, R.id.ll_conf_name_user_info);
        // The name is edited on its own screen and returned as a result to the edit page, before
        // the passwords and the public switch are changed there.
        HomeTab.forResult(edit, EditPrivateConfInfoConfNameActivity.class, n -> {
            ((EditText) n.findViewById(R.id.et_name)).setText("Board room");
            HomeTab.headerRight(n);
        });
        ((EditText) edit.findViewById(R.id.et_password)).setText("654321");
        ((EditText) edit.findViewById(R.id.et_main_password)).setText("112233");
        ((ChooseNormalItemView) edit.findViewById(R.id.cniv_public_conf)).getmTbtn().setChecked(true);
        HomeTab.headerRight(edit);
        // Waiting for the edit page to finish makes sure the save reached the server before it is
        // read back.
        TestSupport.await(edit::isFinishing);
        ConfBean saved = ApiManager.getApiService().getSelfConfInfo(SpUtils.getToken(a)).toBlocking().first();
        assertEquals("Board room", saved.getName());
        assertEquals("654321", saved.getNormal_password());
        assertEquals("112233", saved.getMain_password());
        // Switches are stored as strings, with "1" for the checked public switch.
        assertEquals("1", saved.getPublic_conf());
        assertEquals("1", saved.getHost_video()); // the switches untouched keep the loaded meeting's values
        assertEquals("1", saved.getMember_video());
        // A second copy must use the new name and the new normal password in the share_conf_text
        // format, so the screen shows the saved edit.
        HomeTab.tap(a, R.id.itv_copy);
        assertEquals(a.getString(R.string.share_conf_text, "Board room", TextUtils.addFlag(conf), "654321"),
                clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
