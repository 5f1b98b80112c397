/*
 * Walks the two-step register and forget-password flows against the local server, which records
 * the code sent to each phone. sendCode builds the first step and waits for the code to be sent.
 * confirm types that recorded code and opens the second step. finish types both passwords and taps
 * finish. The tests check the password rules, that a new or recovered password logs in while the
 * old one is refused, and that codes go only to a phone that fits the flow and must match.
 */
package com.ralnoren.khbxs.ui.login.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.TestSupport;
import com.ralnoren.khbxs.ui.MainActivity;
import com.ralnoren.khbxs.ui.login.GuideActivity;
import com.ralnoren.khbxs.ui.login.LoginActivity;
import com.ralnoren.khbxs.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Server;

/** Register and recover the password: RegisterFristActivity then RegisterThirdActivity. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * The shadow of this application gives the queue of started activities that the tests read.
     */
    private final Application app = (Application) TestSupport.app();

    @Before
    public void setUp() {
        // Every test needs the server, so it starts before each one.
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    @Test
    public void registerChecksThePasswordsThenLogsIn() {
        GuideActivity guide = Robolectric.setupActivity(GuideActivity.class);
        guide.findViewById(R.id.btn_register).performClick();
        RegisterThirdActivity third = confirm(sendCode(TestSupport.awaitStarted(), "13900000041"));
        // Opened from the guide's register button, the second step carries the invite title.
        assertEquals(app.getString(R.string.invite_), ((TextView) third.findViewById(R.id.header_tv_title)).getText().toString());

        // Each pair is tried in turn against the toast at the same index: both empty, confirm
        // empty, mismatch, then 5 and 19 characters, the last two outside the 6 to 18 range.
        String[][] tries = {{"", ""}, {"secret1", ""}, {"secret1", "secret2"}, {"12345", "12345"},
                {"1234567890123456789", "1234567890123456789"}};
        int[] toasts = {R.string.input_password_not_null, R.string.certain_password_not_null,
                R.string.double_password_not_be_same, R.string.password_must_max_18_min_6, R.string.password_must_max_18_min_6};
        for (int i = 0; i < tries.length; i++) {
            finish(third, tries[i][0], tries[i][1]);
            assertEquals(app.getString(toasts[i]), ShadowToast.getTextOfLatestToast());
        }
        // None of the failed tries may start another screen.
        assertNull(shadowOf(app).peekNextStartedActivity());

        // Spaces around the first password are accepted: without them it matches the 18-character
        // second one, which is at the upper limit.
        finish(third, " 123456789012345678 ", "123456789012345678");
        assertEquals(MainActivity.class.getName(), TestSupport.awaitStarted().getComponent().getClassName());
        assertEquals(32, SpUtils.getToken(app).length());
        assertEquals("13900000041", SpUtils.getUserInfo(app).getMobile());
    }

    @Test
    public void recoveredPasswordLogsInAndTheOldOneNoLonger() {
        TestSupport.register("13900000042");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.tv_forget_password).performClick();
        RegisterThirdActivity third = confirm(sendCode(TestSupport.awaitStarted(), "13900000042"));
        // Opened from forget-password, the same screen carries the forget-password title.
        assertEquals(app.getString(R.string.forget_password), ((TextView) third.findViewById(R.id.header_tv_title)).getText().toString());
        finish(third, "newpass1", "newpass1");
        assertEquals(MainActivity.class.getName(), TestSupport.awaitStarted().getComponent().getClassName());
        // The recovered password logs in and opens the main screen for the same mobile.
        assertEquals("13900000042", SpUtils.getUserInfo(app).getMobile());

        ((EditText) login.findViewById(R.id.et_mobile)).setText("13900000042");
        ((EditText) login.findViewById(R.id.et_password)).setText(TestSupport.PASSWORD);
        // Back on the first login screen, the old password must now be refused.
        login.findViewById(R.id.btn_login).performClick();
        TestSupport.awaitToast(app.getString(R.string.error_password));
    }

    @Test
    public void codeIsSentOnlyToAPhoneThatFitsTheFlowAndMustMatch() {
        TestSupport.register("13900000043");
        // An already registered mobile can't get a register code, and an unknown mobile can't get
        // a forget code; the server records no code for either.
        RegisterFristActivity register = start("register");
        type(register, R.id.et_phone, "13900000043");
        register.findViewById(R.id.btn_send_code).performClick();
        TestSupport.awaitToast(app.getString(R.string.error_mobile_exist));
        RegisterFristActivity forget = start("forget");
        type(forget, R.id.et_phone, "13900000044");
        forget.findViewById(R.id.btn_send_code).performClick();
        TestSupport.awaitToast(app.getString(R.string.error_user_not_exist));
        assertNull(Server.lastCode("13900000043"));
        assertNull(Server.lastCode("13900000044"));

        RegisterFristActivity first = sendCode(new Intent(app, RegisterFristActivity.class).putExtra("FLAG", "register"), "13900000045");
        // Types a code that is sure to differ from the one sent: 111111 if the sent code happens
        // to be 000000, and 000000 otherwise.
        type(first, R.id.et_code, "000000".equals(Server.lastCode("13900000045")) ? "111111" : "000000");
        first.findViewById(R.id.btn_next).performClick();
        TestSupport.awaitToast(app.getString(R.string.error_validation));
        // The wrong code shows the validation error and does not open the second step.
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    /**
     * Builds the first step directly, with FLAG set to register or forget to pick the flow.
     */
    private RegisterFristActivity start(String flag) {
        return Robolectric.buildActivity(RegisterFristActivity.class,
                new Intent(app, RegisterFristActivity.class).putExtra("FLAG", flag)).setup().get();
    }

    /** The first step as its caller starts it: the phone typed, the code sent. */
    private static RegisterFristActivity sendCode(Intent started, String phone) {
        RegisterFristActivity first = Robolectric.buildActivity(RegisterFristActivity.class, started).setup().get();
        type(first, R.id.et_phone, phone);
        first.findViewById(R.id.btn_send_code).performClick();
        // Waiting for the sent toast makes sure the server has recorded the code before confirm
        // reads it.
        TestSupport.awaitToast(first.getString(R.string.validation_code_sent));
        return first;
    }

    /** The code the stand-in sent, typed and confirmed: the second step opens. */
    private static RegisterThirdActivity confirm(RegisterFristActivity first) {
        // Reads the code recorded for the phone typed in the first step, so confirm works only
        // after sendCode.
        type(first, R.id.et_code, Server.lastCode(((EditText) first.findViewById(R.id.et_phone)).getText().toString()));
        first.findViewById(R.id.btn_next).performClick();
        Intent next = TestSupport.awaitStarted();
        assertEquals(RegisterThirdActivity.class.getName(), next.getComponent().getClassName());
        // The second step is built from the intent the first one started, so it keeps the extras
        // that set its title.
        return Robolectric.buildActivity(RegisterThirdActivity.class, next).setup().get();
    }

    /**
     * Fills both password fields, taps finish and idles the main looper, so the checks and their
     * toast have run before the caller asserts.
     */
    private static void finish(RegisterThirdActivity third, String password1, String password2) {
        type(third, R.id.et_password_1, password1);
        type(third, R.id.et_password_2, password2);
        third.findViewById(R.id.btn_finish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Used by both steps: types text into the EditText with this id on any activity.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }
}
