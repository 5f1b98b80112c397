/*
 * Drives the messages tab of MainActivity against a local test server. setUp starts the server,
 * signs in ME and saves a company name. Each test then either opens tab 2 or builds one of the
 * tab's screens directly, and checks what is shown or which Intent is started. The field main
 * holds the MainActivity controller so that tearDown can pause, stop and destroy it before
 * TestSupport.reset(). The click helper needs main to be set first, because it clicks views of
 * main's activity.
 */
package com.ralnoren.khbxs.ui.message;

import static com.ralnoren.khbxs.TestSupport.app;
import static com.ralnoren.khbxs.TestSupport.await;
import static com.ralnoren.khbxs.TestSupport.awaitToast;
import static com.ralnoren.khbxs.TestSupport.row;
import static com.ralnoren.khbxs.TestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.TestSupport;
import com.ralnoren.khbxs.api.ApiManager;
import com.ralnoren.khbxs.base.CommonData;
import com.ralnoren.khbxs.ui.CommonWebActivity;
import com.ralnoren.khbxs.ui.MainActivity;
import com.ralnoren.khbxs.ui.contact.user.ContactUserListDetailsActivity;
import com.ralnoren.khbxs.ui.home.activity.CompanySquareActivity;
import com.ralnoren.khbxs.ui.home.activity.MakeCallBackActivity;
import com.ralnoren.khbxs.ui.message.activity.AdministrativeAssistantActivity;
import com.ralnoren.khbxs.ui.message.activity.WelfareAssociationActivity;
import com.ralnoren.khbxs.utils.SqlOperateHelper;
import com.yuntongxun.ecsdk.ECDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;

import server.Server;

/** The messages tab: its shortcut rows, the welfare shops, the assistants, the conversations. */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {
    /**
     * Signs in as the user and is also the recipient of the message sent in the conversation test.
     */
    private static final String ME = "13800000031";
    private ActivityController<MainActivity> main;
    /**
     * Session token from signIn, passed to the direct API calls that set up server state.
     */
    private String token;

    @Before
    public void setUp() {
        TestSupport.startServer();
        token = TestSupport.signIn(ME);
        // toBlocking().first() waits for the reply, so the company name is stored on the server
        // before any test opens the tab.
        ApiManager.getApiService().updateCompanyName(token, "Acme").toBlocking().first();
    }

    @After
    public void tearDown() {
        // main stays null in tests that never open the tab, such as the welfare test, which builds
        // its activity on its own.
        if (main != null) {
            main.pause().stop().destroy();
        }
        TestSupport.reset();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Performs the click on main's activity and returns the Intent that TestSupport.started
     * reports for the class opens, so main must already be opened.
     */
    private Intent click(int id, Class<?> opens) {
        main.get().findViewById(id).performClick();
        return started(opens);
    }

    @Test
    public void shortcutRowsOpenTheirScreens() {
        main = TestSupport.openTab(2);
        click(R.id.ll_welfare_association, WelfareAssociationActivity.class);
        assertEquals(app().getString(R.string.administrative_assistant),
                click(R.id.ll_administrative_assistant, AdministrativeAssistantActivity.class).getStringExtra("title"));
        assertEquals("enterprise_square", click(R.id.ll_company_page, CompanySquareActivity.class).getStringExtra("type"));
        click(R.id.ll_enterprise_financial, MakeCallBackActivity.class);
        Intent web = click(R.id.ll_school_of_knowledge, CommonWebActivity.class);
        // The exact URL is checked: CommonData.mainUrl followed by a fixed path and query string.
        assertEquals(CommonData.mainUrl + "/duokelai2/index.html?sid=28693463335&gid=4254103607&from=singlemessage&isappinstalled=0",
                web.getStringExtra("url"));
        // Fetching that URL from the server and finding "Contact us" in the body shows that the
        // page behind the row is really served.
        assertTrue(new String(TestSupport.fetch(web.getStringExtra("url")), StandardCharsets.UTF_8).contains("Contact us"));
    }

    @Test
    public void conversationListShowsMyThreadsUnderTheContactsNames() {
        ApiManager.getApiService().addContact(token, "1", "19900000001", "", "", CommonData.OEM_ID)
                .toBlocking().first();
        // This local thread runs between two other numbers and does not involve ME. The count of 1
        // asserted below shows that only the user's own thread is listed.
        SqlOperateHelper.updateThread("13900000000", "19900000001", "Not mine", 1700000000000L, true);
        main = TestSupport.openTab(2);
        // the assistant's message reaches the app while the tab is open; the tab shows it on its next resume
        assertTrue(new ECDevice.User("19900000001").send(ME, "See you at ten"));
        main.pause().resume();
        RecyclerView list = main.get().findViewById(R.id.conversation_list_view);
        // The list fills asynchronously after the resume, so the wait needs both a visible list
        // and at least one row before the exact count is checked.
        await(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        View thread = row(list, 0);
        // The row shows the contact's name rather than the number 19900000001 added through
        // addContact.
        assertEquals("行政助理1", text(thread, R.id.tv_name));
        assertEquals("See you at ten", text(thread, R.id.tv_content));
        // One message was sent, so the unread badge reads "1".
        assertEquals("1", text(thread, R.id.tv_unread));
    }

    @Test
    public void welfareAssociationListsShopsOrTheEmptyLayout() {
        ActivityController<WelfareAssociationActivity> welfare = Robolectric.buildActivity(WelfareAssociationActivity.class).setup();
        RecyclerView list = welfare.get().findViewById(R.id.recycler_view);
        // The shop list loads asynchronously; the server's data gives two rows.
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, welfare.get().findViewById(R.id.refresh_layout).getVisibility());
        assertEquals(View.GONE, welfare.get().findViewById(R.id.empty_layout).getVisibility());
        assertEquals("公益活动报名", text(row(list, 0), R.id.item_name));
        row(list, 0).performClick();
        // Clicking a shop opens CommonWebActivity with a URL built from CommonData.mainUrl and the
        // shop's sid.
        assertEquals(CommonData.mainUrl + "/duokelai1/index.html?sid=S4", started(CommonWebActivity.class).getStringExtra("url"));

        // the association has no shops any more: the stand-in then sends facticity, and the screen shows it empty
        JsonObject data = ReflectionHelpers.getField(Server.state(), "data");
        JsonArray shops = data.getAsJsonArray("shops");
        // The loop runs backwards so that removing index i does not shift entries still to be
        // visited. For example, if entries 1 and 2 both have source 2, removing 2 and then 1
        // works, whereas a forward loop would skip one of them.
        for (int i = shops.size() - 1; i >= 0; i--) {
            if (shops.get(i).getAsJsonObject().get("source").getAsInt() == 2) {
                shops.remove(i);
            }
        }
        // The full lifecycle round makes the activity request its shops again after the data
        // changed.
        welfare.pause().stop().restart().start().resume();
        await(() -> welfare.get().findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, welfare.get().findViewById(R.id.refresh_layout).getVisibility());
    }

    @Test
    public void assistantsListPeopleAndOneIsAddedFromItsPage() {
        main = TestSupport.openTab(2);
        AdministrativeAssistantActivity assistants = Robolectric.buildActivity(AdministrativeAssistantActivity.class,
                click(R.id.ll_administrative_assistant, AdministrativeAssistantActivity.class)).setup().get();
        RecyclerView list = assistants.findViewById(R.id.recycle_list);
        await(() -> list.getAdapter().getItemCount() == 2);
        View first = row(list, 0);
        assertEquals("行政助理1", text(first, R.id.tv_user_name));
        first.performClick();
        Intent page = started(ContactUserListDetailsActivity.class);
        // The details page is opened with flag "company".
        assertEquals("company", page.getStringExtra("flag"));
        ContactUserListDetailsActivity details = Robolectric.buildActivity(ContactUserListDetailsActivity.class, page).setup().get();
        assertEquals("19900000001", text(details.getWindow().getDecorView(), R.id.tv_mobile));
        details.findViewById(R.id.btn_add_contact).performClick();
        // Tapping add contact is confirmed by the add_contract_success toast.
        awaitToast(app().getString(R.string.add_contract_success));
    }
}
