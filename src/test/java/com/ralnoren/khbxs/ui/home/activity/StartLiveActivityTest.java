/*
 * Checks the personal live screen opened from the home tab in one test. The shown id must match
 * the live id the API returns for this user, and the copied invite must carry that id both
 * formatted and as a cid parameter. Starting the live joins its meeting. The shared edit page,
 * opened here for a live, must load the live's name and save a new name and password. The live
 * read before the edits is the reference both for the id checks and for the name the edit page
 * must show first.
 */
package com.ralnoren.khbxs.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.fenronix.khb.ui.host.KhbActivity;
import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.TestSupport;
import com.ralnoren.khbxs.api.ApiManager;
import com.ralnoren.khbxs.bean.common.LiveBean;
import com.ralnoren.khbxs.ui.conf.conf.edit.personal.EditPrivateConfInfoActivity;
import com.ralnoren.khbxs.ui.conf.conf.edit.personal.EditPrivateConfInfoConfNameActivity;
import com.ralnoren.khbxs.ui.home.HomeTab;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.TextUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My live from the home tab: its id, start, share and edit (EditPrivateConfInfoActivity type 1). */
@RunWith(RobolectricTestRunner.class)
public class StartLiveActivityTest {
    private HomeTab home;

    @Before
    public void setUp() {
        home = new HomeTab("13800000011");
    }

    @After
    public void tearDown() {
        home.close();
    }

    @Test
    public void myLiveStartsSharesAndSavesItsEdits() {
        StartLiveActivity a = home.open(R.id.iv_start_living, StartLiveActivity.class);
        TextView id = a.findViewById(R.id.tv_conf_id);
        // The id is loaded asynchronously, so the test waits for text before reading the live
        // through the API with the stored token.
        TestSupport.await(() -> id.length() > 0);
        String token = SpUtils.getToken(a);
        LiveBean live = ApiManager.getApiService().getSelfLiveInfo(token).toBlocking().first();
        assertEquals(TextUtils.addFlag(live.getLive_id()), id.getText().toString());

        HomeTab.tap(a, R.id.itv_copy);
        String invite = ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        // The invite must hold the id twice: once formatted by addFlag and once raw after cid=.
        assertTrue(invite, invite.contains(TextUtils.addFlag(live.getLive_id())) && invite.contains("cid=" + live.getLive_id()));

        HomeTab.tap(a, R.id.tv_start);
        HomeTab.next(KhbActivity.class);
        // Starting must put this user's uid among the members of the meeting numbered by the live
        // id.
        assertTrue(home.meetings.getMembers(Long.parseLong(live.getLive_id())).contains(Long.parseLong(home.self.getUid())));

        HomeTab.tap(a, R.id.tv_edit);
        EditPrivateConfInfoActivity edit = HomeTab.start(EditPrivateConfInfoActivity.class);
        // The edit page must open with the live's current name, showing that it loaded the live's
        // data.
        assertEquals(live.getName(), ((TextView) edit.findViewById(R.id.tv_conf_name)).getText().toString());
        HomeTab.tap(edit, R.id.ll_conf_name_user_info);
        HomeTab.forResult(edit, EditPrivateConfInfoConfNameActivity.class, n -> {
            ((EditText) n.findViewById(R.id.et_name)).setText("Launch day");
            HomeTab.headerRight(n);
        });
        ((EditText) edit.findViewById(R.id.et_password)).setText("246810");
        HomeTab.headerRight(edit);
        // Waits for the page to finish, so the saved values can be read back through
        // getSelfLiveInfo.
        TestSupport.await(edit::isFinishing);
        LiveBean saved = ApiManager.getApiService().getSelfLiveInfo(token).toBlocking().first();
        assertEquals("Launch day", saved.getName());
        assertEquals("246810", saved.getNormal_password());
    }
}
