/*
 * Logs in through the guide's login button against the local server with a registered mobile. A
 * wrong password must show the server's error toast and store no token. The right password must
 * open the main screen, finish the login screen and store a 32-character token together with the
 * user's mobile and a positive uid.
 */
package com.ralnoren.khbxs.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.TestSupport;
import com.ralnoren.khbxs.ui.MainActivity;
import com.ralnoren.khbxs.utils.SpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Logging in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private final Context app = TestSupport.app();

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    @Test
    public void wrongPasswordShowsServerErrorRightOneOpensMain() {
        TestSupport.startServer();
        TestSupport.register("13900000031");
        GuideActivity guide = Robolectric.setupActivity(GuideActivity.class);
        guide.findViewById(R.id.btn_login).performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, TestSupport.awaitStarted()).setup().get();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("13900000031");
        ((EditText) login.findViewById(R.id.et_password)).setText("wrong-one");
        login.findViewById(R.id.btn_login).performClick();
        TestSupport.awaitToast(app.getString(R.string.error_password));
        // The failed try must leave getToken returning an empty string, so nothing from it is
        // stored.
        assertEquals("", SpUtils.getToken(app));

        ((EditText) login.findViewById(R.id.et_password)).setText(TestSupport.PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(MainActivity.class.getName(), TestSupport.awaitStarted().getComponent().getClassName());
        // A successful login finishes the login screen, so back does not return to it.
        assertTrue(login.isFinishing());
        // The token is checked only by its length, 32 characters.
        assertEquals(32, SpUtils.getToken(app).length());
        assertEquals("13900000031", SpUtils.getUserInfo(app).getMobile());
        assertTrue(Long.parseLong(SpUtils.getUserInfo(app).getUid()) > 0);
    }
}
