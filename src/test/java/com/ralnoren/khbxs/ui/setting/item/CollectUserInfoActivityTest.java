/*
 * Checks the screen that collects a name, company name and position. After sign-in, MainActivity
 * shows the company_need_get toast and starts CollectUserInfoActivity. The test builds that screen
 * from the started Intent and saves once with the position empty, which is rejected with the
 * not_noll toast. It then fills the position and saves again, which finishes the screen. The saved
 * values are then read back through the API.
 */
package com.ralnoren.khbxs.ui.setting.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.TestSupport;
import com.ralnoren.khbxs.api.ApiManager;
import com.ralnoren.khbxs.bean.common.UserInfoBean;
import com.ralnoren.khbxs.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.Server;

/**
 * MainActivity sends an owner without a company name here; all three fields are needed, then the company name
 * and user info are saved on the server and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectUserInfoActivityTest {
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
    public void ownerWithoutCompanySavesAllThreeFields() {
        // This number signs in as an owner with no company name, which is the case that sends
        // MainActivity to this screen.
        String token = TestSupport.signIn("13800000039");
        main = TestSupport.startMain();
        // Waiting for MainActivity's toast ensures that the redirect to this screen has happened.
        TestSupport.await(() -> main.get().getString(R.string.company_need_get).equals(ShadowToast.getTextOfLatestToast()));
        CollectUserInfoActivity a = Robolectric.buildActivity(CollectUserInfoActivity.class,
                TestSupport.started(CollectUserInfoActivity.class)).setup().get();
        // The name field starts out holding the user's mobile number.
        assertEquals("13800000039", ((EditText) a.findViewById(R.id.et_name)).getText().toString());

        ((EditText) a.findViewById(R.id.et_name)).setText("Carol");
        ((EditText) a.findViewById(R.id.et_company_name)).setText("ACME");
        a.findViewById(R.id.btn_save).performClick();
        // With the position still empty, saving shows not_noll and keeps the screen open.
        assertEquals(a.getString(R.string.not_noll), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        shadowOf(Looper.getMainLooper()).idle(); // the save button takes the next click after this one is done
        ((EditText) a.findViewById(R.id.et_position)).setText("CTO");
        a.findViewById(R.id.btn_save).performClick();
        // Saving waits for the server, so the test polls until the screen finishes.
        TestSupport.await(a::isFinishing);
        UserInfoBean saved = ApiManager.getApiService().getUserInfo(token).toBlocking().first();
        assertEquals("ACME", saved.getCompany_name());
        assertEquals("Carol", saved.getNickname());
    }
}
