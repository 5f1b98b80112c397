/*
 * Checks the mine tab (tab 4 of MainActivity) and the profile screens it opens, against a local
 * test server. The single test signs in, opens the tab and clicks through to
 * UserInfoDetailsActivity, AccountInfoActivity and UserInfoNameActivity. It builds each one from
 * the Intent that TestSupport.started returns. Along the way it uploads a picked picture, sets a
 * position through the API and renames the user. It then checks that the server, the locally
 * stored user info and the tab all agree. tearDown closes main only if the test got as far as
 * starting it.
 */
package com.ralnoren.khbxs.ui.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.TestSupport;
import com.ralnoren.khbxs.api.ApiManager;
import com.ralnoren.khbxs.ui.MainActivity;
import com.ralnoren.khbxs.ui.setting.item.AccountInfoActivity;
import com.ralnoren.khbxs.ui.setting.item.userInfo.UserInfoDetailsActivity;
import com.ralnoren.khbxs.ui.setting.item.userInfo.UserInfoNameActivity;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.widget.Item.NormalItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import server.Server;

/**
 * The mine tab of MainActivity shows the signed-in user; the profile pages it opens show the user info, role and
 * account type; a nickname changed there reaches the server and the tab, and leaves the position saved before.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    /**
     * A fresh user's nickname shows the mobile number, so MOBILE is the expected name as well as
     * the expected phone.
     */
    private static final String MOBILE = "13800000034";
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        if (main != null) {
            TestSupport.closeMain(main);
        }
        Server.stop();
    }

    @Test
    public void mineTabShowsProfileAndNicknameChangeReachesServerAndTab() throws IOException {
        String token = TestSupport.signIn(MOBILE);
        main = TestSupport.startMain();
        MainActivity activity = main.get();
        ((BottomNavigationBar) activity.findViewById(R.id.bnv_main)).selectTab(4);
        // The mine fragment is inflated after selectTab, so tv_phone is absent until then.
        TestSupport.await(() -> activity.findViewById(R.id.tv_phone) != null);
        assertEquals(MOBILE, text(activity, R.id.tv_name));
        assertEquals(MOBILE, text(activity, R.id.tv_phone));
        assertEquals(activity.getString(R.string.follow_phone_system), text(activity, R.id.tv_multi_language));

        activity.findViewById(R.id.ll_header).performClick();
        Activity details = Robolectric.buildActivity(UserInfoDetailsActivity.class,
                TestSupport.started(UserInfoDetailsActivity.class)).setup().get();
        assertEquals(MOBILE, sub(details, R.id.ni_nickname));
        assertEquals(MOBILE, sub(details, R.id.ni_mobile));

        // a picked picture becomes the face: uploaded, named in the user info, served as it was picked
        details.findViewById(R.id.ll_header).performClick();
        // Clicking the header starts an activity for result; that pending request is read here to
        // answer it.
        ShadowActivity.IntentForResult pick = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        byte[] picture = {(byte) 0xff, (byte) 0xd8, (byte) 0xff, 0, '\r', '\n', '-', '-', (byte) 0x80, (byte) 0xd9};
        File picked = new File(details.getCacheDir(), "picked.jpg");
        Files.write(picked.toPath(), picture);
        // The result carries a file URI for the written bytes, as if the user had picked that
        // file.
        shadowOf(details).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        TestSupport.awaitToast(details.getString(R.string.edit_success));
        String face = ApiManager.getApiService().getUserInfo(token).toBlocking().first().getFace();
        assertEquals(face, SpUtils.getUserInfo(details).getFace());
        // The server returns the uploaded bytes unchanged at the face URL, which is also stored in
        // the local user info.
        assertArrayEquals(picture, TestSupport.fetch(face));

        activity.findViewById(R.id.tv_account_info).performClick();
        Activity account = Robolectric.buildActivity(AccountInfoActivity.class,
                TestSupport.started(AccountInfoActivity.class)).setup().get();
        assertEquals("管理员", sub(account, R.id.ni_role));
        assertEquals(account.getString(R.string.normal_user), sub(account, R.id.ni_type));

        // The position is set to CTO before the rename, so that the check at the end can prove the
        // rename left it unchanged.
        ApiManager.getApiService().setUserInfo(token, MOBILE, "", "", "", "CTO").toBlocking().first(); // as CollectUserInfoActivity saves it
        account.findViewById(R.id.ni_name).performClick();
        Activity name = Robolectric.buildActivity(UserInfoNameActivity.class,
                TestSupport.started(UserInfoNameActivity.class)).setup().get();
        ((EditText) name.findViewById(R.id.et_name)).setText("  ");
        name.findViewById(R.id.header_tv_right).performClick();
        assertEquals(name.getString(R.string.nickname_not_null), ShadowToast.getTextOfLatestToast());
        assertFalse(name.isFinishing());
        ((EditText) name.findViewById(R.id.et_name)).setText("Alice");
        name.findViewById(R.id.header_tv_right).performClick();
        // The save goes through the server asynchronously; the screen finishes only after the
        // reply.
        TestSupport.await(name::isFinishing);
        assertEquals(name.getString(R.string.edit_success), ShadowToast.getTextOfLatestToast());
        assertEquals("Alice", ApiManager.getApiService().getUserInfo(token).toBlocking().first().getNickname());
        // Reads the server's user record by uid directly, to confirm the position field survived
        // the nickname update.
        assertEquals("CTO", Server.state().users.get(SpUtils.getUserInfo(activity).getUid()).get("position").getAsString());

        // Pausing and resuming makes the tab read the changed nickname again.
        main.pause().resume();
        assertEquals("Alice", text(activity, R.id.tv_name));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String sub(Activity a, int id) {
        // Reads the subtitle text of a NormalItemView row.
        return ((NormalItemView) a.findViewById(id)).getTvSubName().getText().toString();
    }
}
