/*
 * Drives the app through HomeTab to test lives end to end, reading every result back through
 * ApiManager's blocking calls or a freshly opened list. One test fills the new-live form,
 * including its details sub-screen, and then finds the new name as a row of the my-lives list. The
 * other seeds two lives over the API, then starts, renames and deletes one of them from the list
 * and from its details page. The second live, Other, stays as proof that the list reloaded after
 * the delete.
 */
package com.ralnoren.khbxs.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenronix.khb.ui.host.KhbActivity;
import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.TestSupport;
import com.ralnoren.khbxs.api.ApiManager;
import com.ralnoren.khbxs.ui.conf.conf.edit.normal.set.ChangeDetailsActivity;
import com.ralnoren.khbxs.ui.conf.live.LiveItemDetailsActivity;
import com.ralnoren.khbxs.ui.conf.live.edit.NewLiveActivity;
import com.ralnoren.khbxs.ui.home.HomeTab;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.TextUtils;
import com.ralnoren.khbxs.widget.Item.NormalItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** A live made from the home tab is in my lives; my lives: start, details, edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class SimpleLivingListActivityTest {
    /**
     * Built for this class's mobile before each test and closed after it; the tests read its self
     * user and meetings.
     */
    private HomeTab home;

    @Before
    public void setUp() {
        home = new HomeTab("13800000013");
    }

    @After
    public void tearDown() {
        home.close();
    }

    /**
     * Each call opens a new my-lives screen from the home tab and returns its list, so a caller
     * that needs the list after a change calls it again instead of holding an old view.
     */
    private RecyclerView myLives() {
        return home.open(R.id.iv_my_living, SimpleLivingListActivity.class).findViewById(R.id.list_conf);
    }

    @Test
    public void newLiveIsInMyLives() {
        NewLiveActivity a = home.open(R.id.iv_new_living, NewLiveActivity.class);
        HomeTab.headerRight(a);
        // Saving with an empty name must be refused with the name-required toast before any field
        // is filled.
        assertEquals(a.getString(R.string.live_name_not_null), ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_live_name)).setText("Launch");
        ((EditText) a.findViewById(R.id.et_password)).setText("135790");
        a.findViewById(R.id.ni_live_details).performClick();
        // The details text is edited on its own screen and returned as an activity result; the
        // check below shows the result was copied into the form's details row.
        HomeTab.forResult(a, ChangeDetailsActivity.class, d -> {
            ((EditText) d.findViewById(R.id.et_msg)).setText("Spring models");
            HomeTab.headerRight(d);
        });
        assertEquals("Spring models", ((NormalItemView) a.findViewById(R.id.ni_live_details)).getTvSubName().getText().toString());
        HomeTab.headerRight(a);
        // Waits for the form to finish after saving, so the list opened next is loaded after the
        // live exists.
        TestSupport.await(a::isFinishing);
        // Finding a row named Launch in a freshly opened list is the check that the new live was
        // saved.
        HomeTab.row(myLives(), "Launch");
    }

    @Test
    public void myLiveStartsAndIsEditedAndDeletedFromItsDetails() {
        String token = SpUtils.getToken(TestSupport.app());
        ApiManager.getApiService().createLive(token, Collections.singletonMap("name", "Demo")).toBlocking().first();
        ApiManager.getApiService().createLive(token, Collections.singletonMap("name", "Other")).toBlocking().first();
        // Asks for up to 1024 lives in one page and takes the first entry as Demo's cid; the id
        // shown on Demo's details page below is compared with it.
        String cid = ApiManager.getApiService().getLiveList(token, "list", 0, 1024, 2).toBlocking().first().getList().get(0).getCid();
        RecyclerView lives = myLives();
        View row = HomeTab.row(lives, "Demo");
        row.findViewById(R.id.tv_live_start).performClick();
        // Starting the live must open the meeting screen and put this user into the meeting whose
        // id is the live's cid.
        HomeTab.flush();
        HomeTab.next(KhbActivity.class);
        assertTrue(home.meetings.getMembers(Long.parseLong(cid)).contains(Long.parseLong(home.self.getUid())));

        // The same row view is clicked again after the meeting screen opened; a click on the row
        // itself, not on its start button, opens the details page.
        row.performClick();
        LiveItemDetailsActivity details = HomeTab.start(LiveItemDetailsActivity.class);
        // The details page shows the id formatted by TextUtils.addFlag, so it must match the cid
        // from the list call.
        assertEquals(TextUtils.addFlag(cid), ((TextView) details.findViewById(R.id.tv_live_id)).getText().toString());
        ((EditText) details.findViewById(R.id.et_live_name)).setText("Demo day");
        HomeTab.headerRight(details);
        // The rename is saved asynchronously, so the test waits for the edit-success toast before
        // asking the API for the stored name.
        TestSupport.await(() -> details.getString(R.string.edit_success).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("Demo day", ApiManager.getApiService().getLiveDetails(token, cid).toBlocking().first().getName());

        // Delete asks through a sheet; choosing its delete entry confirms, and the details page
        // finishes once the live is gone.
        HomeTab.tap(details, R.id.btn_delete_live);
        HomeTab.sheet(details.getString(R.string.delete_live));
        TestSupport.await(details::isFinishing);
        // A fresh list must still show Other, proving it loaded, while Demo must be absent.
        RecyclerView after = myLives();
        HomeTab.row(after, "Other");
        assertFalse(HomeTab.texts(after).contains("Demo"));
    }
}
