/*
 * Opens the home header's share sheet, picks its SMS entry and checks that the contact picker
 * receives flag "sms" and an invitation built from the nickname, the invite_load_khb text and a
 * share link. The picker is then built from that same intent over a fake phone-contacts cursor
 * holding one contact. Tapping that contact must start an SENDTO intent addressed to its number,
 * with the same invitation as the message body.
 */
package com.ralnoren.khbxs.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.TestSupport;
import com.ralnoren.khbxs.ui.contact.common.LocalContactListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowAlertDialog;

/** The home header's share sheet invites to the app; its SMS entry picks a phone contact and sends the invitation. */
@RunWith(RobolectricTestRunner.class)
public class InviteShareTest {
    private HomeTab home;

    @After
    public void tearDown() {
        home.close();
    }

    @Test
    public void smsEntrySendsInvitationToAPhoneContact() {
        home = new HomeTab("13800000023");
        String invitation = home.self.getNickname() + home.main.get().getString(R.string.invite_load_khb) + "https://www.share-site.example";
        HomeTab.headerRight(home.main.get());
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0); // the SMS entry
        HomeTab.flush();
        Intent pick = HomeTab.next(LocalContactListActivity.class);
        assertEquals("sms", pick.getStringExtra("flag"));
        assertEquals(invitation, pick.getStringExtra("sms"));

        // The permission is granted before the picker is built, so it can read the fake contacts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The fake answers column 0 with the name and column 1 with the number, whatever index the
        // picker asks for.
        shadowOf(TestSupport.app().getContentResolver()).setCursor(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new BaseCursor() {
            private final String[] row = {"Li Lei", "139 0000 0023"}; // name, number
            private int position = -1;

            @Override
            public boolean moveToNext() {
                // position starts at -1, so the first call moves to 0 and returns true and the
                // second returns false: exactly one row.
                return ++position < 1;
            }

            @Override
            public String getString(int column) {
                return row[column];
            }

            // Does nothing, so the picker can close the cursor without error.
            @Override
            public void close() {
            }
        });
        LocalContactListActivity contacts = Robolectric.buildActivity(LocalContactListActivity.class, pick).setup().get();
        TestSupport.row((RecyclerView) contacts.findViewById(R.id.rv_local_contact), 0).performClick();
        Intent sms = HomeTab.next(Intent.ACTION_SENDTO);
        // The spaces in the contact's number are gone from the address: "139 0000 0023" becomes
        // 13900000023.
        assertEquals("smsto:13900000023", sms.getDataString());
        assertEquals(invitation, sms.getStringExtra("sms_body"));
    }
}
