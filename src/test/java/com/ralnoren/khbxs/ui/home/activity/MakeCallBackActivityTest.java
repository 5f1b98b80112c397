/*
 * Drives the call-back form through its checks one failure at a time, reading each complaint from
 * the latest toast. It then submits the complete form twice, first without a signed-in user and
 * then with one. Server.state().submissions holds what the backend stored. It stays empty after
 * the refused submit and holds the form's five fields after the accepted one.
 */
package com.ralnoren.khbxs.ui.home.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.TestSupport;
import com.ralnoren.khbxs.ui.home.HomeTab;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Server;

/** The call-back form checks name, phone and company, then the request reaches the backend and the form turns to the success view. */
@RunWith(RobolectricTestRunner.class)
public class MakeCallBackActivityTest {
    @After
    public void tearDown() {
        TestSupport.reset();
    }

    @Test
    public void checkedFormIsStoredAndSuccessShows() {
        TestSupport.startServer();
        MakeCallBackActivity form = Robolectric.setupActivity(MakeCallBackActivity.class);
        // An empty form fails on the name first, before the phone or company is looked at.
        HomeTab.tap(form, R.id.submit);
        assertEquals(form.getString(R.string.name_not_null), ShadowToast.getTextOfLatestToast());
        // The length check runs as the text changes, with no submit: a 13-character name shows its
        // toast at once, while the 4-character "Wang" below is accepted.
        type(form, R.id.input_name, "Wang Xiaoming");
        assertEquals(form.getString(R.string.name_cannot_too_long), ShadowToast.getTextOfLatestToast());
        type(form, R.id.input_name, "Wang");
        // Seven digits are refused as a phone number; once the eleven-digit number below is typed,
        // the check moves on to the company.
        type(form, R.id.input_phone, "1380000");
        HomeTab.tap(form, R.id.submit);
        assertEquals(form.getString(R.string.please_input_certain_phoneoraccount), ShadowToast.getTextOfLatestToast());
        type(form, R.id.input_phone, "13900000019");
        HomeTab.tap(form, R.id.submit);
        assertEquals(form.getString(R.string.department_name_not_null), ShadowToast.getTextOfLatestToast());
        type(form, R.id.input_company, "Acme");
        type(form, R.id.input_other, "Call after five");

        // not signed in: the backend refuses, the form stays
        HomeTab.tap(form, R.id.submit);
        // The refusal comes back asynchronously, so the toast is waited for rather than read at
        // once.
        TestSupport.awaitToast(form.getString(R.string.submit_failure));
        assertEquals(View.VISIBLE, form.findViewById(R.id.normal_layout).getVisibility());
        assertEquals(0, Server.state().submissions.size());

        // The same form instance is submitted again after signing in, so the sign-in is read at
        // submit time, not when the form opens.
        TestSupport.signIn("13800000019");
        HomeTab.tap(form, R.id.submit);
        TestSupport.await(() -> form.findViewById(R.id.iv_success).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, form.findViewById(R.id.normal_layout).getVisibility());
        JsonObject stored = Server.state().submissions.get(0);
        assertEquals("Wang", stored.get("name").getAsString());
        assertEquals("13900000019", stored.get("mobile").getAsString());
        assertEquals("Acme", stored.get("company").getAsString());
        // The kind is never typed into the form; the form supplies this value itself.
        assertEquals("49", stored.get("kind").getAsString());
        assertEquals("Call after five", stored.get("demand").getAsString());
    }

    private static void type(MakeCallBackActivity form, int field, String text) {
        ((EditText) form.findViewById(field)).setText(text);
    }
}
