/*
 * Exercises the contacts tab and the screens it leads to, all against the backend started in setUp
 * for one signed-in account that already has a company name. Each click in the app only records an
 * intent, so every next screen is built by hand from the intent that started(...) returns, in the
 * order the user would reach it. Two tests replace the phone's address book with a one-row cursor,
 * and results are checked on screen, by a toast, by logging in as the new member, or in the
 * server's recorded state.
 */
package com.ralnoren.khbxs.ui.book;

import static com.ralnoren.khbxs.TestSupport.app;
import static com.ralnoren.khbxs.TestSupport.await;
import static com.ralnoren.khbxs.TestSupport.awaitToast;
import static com.ralnoren.khbxs.TestSupport.row;
import static com.ralnoren.khbxs.TestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.TestSupport;
import com.ralnoren.khbxs.api.ApiManager;
import com.ralnoren.khbxs.base.CommonData;
import com.ralnoren.khbxs.bean.common.LoginDataBean;
import com.ralnoren.khbxs.ui.MainActivity;
import com.ralnoren.khbxs.ui.conf.conf.manage.UserManageActivity;
import com.ralnoren.khbxs.ui.conf.conf.manage.set.AddH323Activity;
import com.ralnoren.khbxs.ui.conf.conf.manage.set.AddITActivity;
import com.ralnoren.khbxs.ui.conf.conf.manage.set.AddMemberActivity;
import com.ralnoren.khbxs.ui.contact.common.AddCompanyUserActivity;
import com.ralnoren.khbxs.ui.contact.common.AddContactActivity;
import com.ralnoren.khbxs.ui.contact.common.LocalContactListActivity;
import com.ralnoren.khbxs.ui.contact.user.ContactUserListDetailsActivity;
import com.ralnoren.khbxs.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Server;

/** The contacts tab, adding contacts, company members and devices. */
@RunWith(RobolectricTestRunner.class)
public class NewContactFragmentTest {
    /**
     * The account signed in before every test; setUp also gives it a company, which the
     * company-member test expects the new member to join.
     */
    private static final String ME = "13800000030";
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        TestSupport.startServer();
        ApiManager.getApiService().updateCompanyName(TestSupport.signIn(ME), "Acme").toBlocking().first();
    }

    @After
    public void tearDown() {
        // Only tests that open the main screen assign main, so it can still be null here.
        if (main != null) {
            main.pause().stop().destroy();
        }
        TestSupport.reset();
    }

    /**
     * Reads the text of the TextView under view with that id; a different view type there throws
     * ClassCastException.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void contactsTabAddsContactByMobileAndShowsIt() {
        // Opens MainActivity on tab 1, whose header right view starts the add-contact screen.
        main = TestSupport.openTab(1);
        main.get().findViewById(R.id.header_tv_right).performClick();
        // Robolectric records started activities without launching them, so the add-contact screen
        // is built from the recorded intent.
        AddContactActivity addContact = Robolectric.buildActivity(AddContactActivity.class, started(AddContactActivity.class)).setup().get();
        addContact.findViewById(R.id.ll_search_mobile).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_et_phone)).setText("1990000000");
        dialog.findViewById(R.id.dialog_btn_ok).performClick();
        assertEquals(app().getString(R.string.please_input_mobile_or_account), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.dialog_et_phone)).setText("19900000001");
        dialog.findViewById(R.id.dialog_btn_ok).performClick();
        awaitToast(app().getString(R.string.add_contract_success));

        // Passes the main screen through onPause and onResume; the await below expects the list to
        // hold the new contact afterwards.
        main.pause().resume();
        RecyclerView list = main.get().findViewById(R.id.rv_contact_list);
        await(() -> list.getAdapter().getItemCount() == 1);
        View contact = row(list, 0);
        // The row shows a name rather than the typed number, so the contact's name comes back from
        // the backend.
        assertEquals("行政助理1", text(contact, R.id.tv_user_name));

        contact.performClick();
        ContactUserListDetailsActivity details = Robolectric.buildActivity(ContactUserListDetailsActivity.class, started(ContactUserListDetailsActivity.class)).setup().get();
        assertEquals("行政助理1", text(details.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("19900000001", text(details.getWindow().getDecorView(), R.id.tv_mobile));
        // For someone already in the contacts, the details page hides the add button.
        assertEquals(View.GONE, details.findViewById(R.id.btn_add_contact).getVisibility());
    }

    @Test
    public void phoneContactsAddAContact() {
        // The number is stored with spaces; the row must show it with them stripped, as asserted
        // just below.
        fillPhoneContacts("行政助理2", "199 0000 0002");
        LocalContactListActivity local = Robolectric.buildActivity(LocalContactListActivity.class,
                new Intent(app(), LocalContactListActivity.class).putExtra("flag", "self")).setup().get();
        View first = row(local.findViewById(R.id.rv_local_contact), 0);
        assertEquals("19900000002", text(first, R.id.tv_mobile));
        // Tapping the row adds that person as a contact straight away, with no further screen.
        first.performClick();
        awaitToast(app().getString(R.string.add_contract_success));
    }

    @Test
    public void companyMemberFromPhoneContactsGetsAnAccountInMyCompany() {
        fillPhoneContacts("Wang", "13800000031");
        main = TestSupport.openTab(1);
        // Contacts tab, then the company-user chooser, then the phone list, then the member form:
        // each hop is one click and one hand-built activity.
        main.get().findViewById(R.id.ll_company_user).performClick();
        AddCompanyUserActivity choose = Robolectric.buildActivity(AddCompanyUserActivity.class, started(AddCompanyUserActivity.class)).setup().get();
        choose.findViewById(R.id.ll_mobile).performClick();
        LocalContactListActivity local = Robolectric.buildActivity(LocalContactListActivity.class, started(LocalContactListActivity.class)).setup().get();
        row(local.findViewById(R.id.rv_local_contact), 0).performClick();
        AddMemberActivity member = Robolectric.buildActivity(AddMemberActivity.class, started(AddMemberActivity.class)).setup().get();
        assertEquals("Wang", ((EditText) member.findViewById(R.id.et_nickname)).getText().toString());
        ((EditText) member.findViewById(R.id.et_password)).setText("member123");
        member.findViewById(R.id.header_tv_right).performClick();
        awaitToast(app().getString(R.string.add_success));

        // Logging in with the new number and password proves the account exists; its company name
        // and company_conf must match the signed-in user's.
        LoginDataBean login = ApiManager.getApiService().login(1, "", "13800000031", "member123", CommonData.OEM_ID)
                .toBlocking().first();
        assertEquals("ok", login.getStatus());
        assertEquals("Wang", login.getUserInfoBean().getNickname());
        assertEquals("Acme", login.getUserInfoBean().getCompany_name());
        assertEquals(SpUtils.getUserInfo(app()).getCompany_conf(), login.getUserInfoBean().getCompany_conf());
    }

    @Test
    public void itAssistantAndH323DeviceAreAdded() {
        // Built without an intent; each slot view on this screen opens its own add form.
        UserManageActivity manage = Robolectric.buildActivity(UserManageActivity.class).setup().get();
        manage.findViewById(R.id.niv_it_2).performClick();
        AddITActivity it = Robolectric.buildActivity(AddITActivity.class, started(AddITActivity.class)).setup().get();
        // The second IT-assistant slot prefills the nickname from the it_assistant string
        // formatted with 2.
        assertEquals(app().getString(R.string.it_assistant, 2), ((EditText) it.findViewById(R.id.et_nickname)).getText().toString());

        // Lets work queued on the main looper finish before the next slot is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        manage.findViewById(R.id.niv_h323_1).performClick();
        AddH323Activity device = Robolectric.buildActivity(AddH323Activity.class, started(AddH323Activity.class)).setup().get();
        device.findViewById(R.id.header_tv_right).performClick();
        // Saving with an empty IP is refused with the not_noll toast; once an IP is typed the save
        // succeeds.
        assertEquals(app().getString(R.string.not_noll), ShadowToast.getTextOfLatestToast());
        ((EditText) device.findViewById(R.id.et_ip)).setText("192.0.2.7");
        device.findViewById(R.id.header_tv_right).performClick();
        awaitToast(app().getString(R.string.add_success));
        // The server then holds exactly one H.323 record, named from h323_device formatted with 1
        // for the first slot.
        assertEquals(1, Server.state().h323.size());
        assertEquals(app().getString(R.string.h323_device, 1), Server.state().h323.get(0).get("device_name").getAsString());
        assertEquals("192.0.2.7", Server.state().h323.get(0).get("ip").getAsString());
    }

    /** The phone's address book as the contacts provider returns it. */
    private static void fillPhoneContacts(final String name, final String number) {
        // Grants READ_CONTACTS on the shadow application so permission checks for reading the
        // address book pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Any query on the phone-number content URI now gets this cursor, whatever projection or
        // selection it passes.
        shadowOf(app().getContentResolver()).setCursor(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new BaseCursor() {
            private int position = -1;

            @Override
            public boolean moveToNext() {
                // position starts at -1: the first call moves to 0 and returns true, the second
                // moves to 1 and returns false, so the cursor yields exactly one row.
                return ++position < 1;
            }

            @Override
            public String getString(int column) {
                // Column 0 gives the name and every other column the number, regardless of the
                // query's column order.
                return column == 0 ? name : number;
            }

            // An empty close lets callers close the cursor after reading without any effect.
            @Override
            public void close() {
            }
        });
    }
}
