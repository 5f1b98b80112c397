/*
 * Books a meeting through the home tab's booking screen, filling name, date and time pickers,
 * repeat, details and banner colour, each sub-screen returning its result to the form. The saved
 * meeting is read back from the backend and must carry every chosen value. It is then found in the
 * meeting list, opened in details and renamed through the same edit screen. Finally a row from the
 * list as first loaded is opened again, and its details must show the new name. A fresh HomeTab
 * per test holds the signed-in account.
 */
package com.ralnoren.khbxs.ui.conf.conf.edit.normal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.TestSupport;
import com.ralnoren.khbxs.api.ApiManager;
import com.ralnoren.khbxs.bean.common.ConfBean;
import com.ralnoren.khbxs.ui.conf.conf.ConfListDetailsActivity;
import com.ralnoren.khbxs.ui.conf.conf.edit.normal.set.AgainActivity;
import com.ralnoren.khbxs.ui.conf.conf.edit.normal.set.ChangeDetailsActivity;
import com.ralnoren.khbxs.ui.conf.conf.edit.normal.set.banner.TextColorPickerActivity;
import com.ralnoren.khbxs.ui.home.HomeTab;
import com.ralnoren.khbxs.ui.home.activity.SimpleConfListActivity;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.widget.Item.NormalItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A meeting booked from the home tab (time, repeat, details, banner colour) is listed, and edited from its details, which then show the edit. */
@RunWith(RobolectricTestRunner.class)
public class EditNormalConfActivityTest {
    private HomeTab home;

    @Before
    public void setUp() {
        home = new HomeTab("13800000012");
    }

    @After
    public void tearDown() {
        home.close();
    }

    @Test
    public void bookedMeetingIsListedAndEditedFromItsDetails() {
        EditNormalConfActivity a = home.open(R.id.iv_apply_meeting, EditNormalConfActivity.class);
        HomeTab.headerRight(a);
        // Saving before a name is entered is refused with the conf_name_not_null toast.
        assertEquals(a.getString(R.string.conf_name_not_null), ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_input_content)).setText("Planning");
        HomeTab.tap(a, R.id.rl_start_time);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument is zero-based: 0 is January, matching the 01 in the stored start
        // time.
        date.updateDate(2030, 0, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The time picker is read only after this flush, once confirming the date has opened it.
        HomeTab.flush();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeTab.flush();
        HomeTab.tap(a, R.id.rl_item_again);
        // The third repeat option, once confirmed, shows up as repeat 2 on the saved meeting.
        HomeTab.forResult(a, AgainActivity.class, r -> {
            HomeTab.tap(r, R.id.ll_time_3);
            HomeTab.headerRight(r);
        });
        HomeTab.tap(a, R.id.ni_conf_details);
        HomeTab.forResult(a, ChangeDetailsActivity.class, d -> {
            ((EditText) d.findViewById(R.id.et_msg)).setText("Budget review");
            HomeTab.headerRight(d);
        });
        assertEquals("Budget review", ((NormalItemView) a.findViewById(R.id.ni_conf_details)).getTvSubName().getText().toString());
        HomeTab.tap(a, R.id.ni_item_banner);
        HomeTab.forResult(a, TextColorPickerActivity.class, c -> {
            View bar = c.findViewById(R.id.colorPickerView);
            long now = SystemClock.uptimeMillis();
            // A single ACTION_UP a third of the way across the picker bar picks the colour; the
            // saved meeting must hold #00FF00.
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.getWidth() / 3f, 1, 0));
            HomeTab.headerRight(c);
        });
        HomeTab.headerRight(a);
        TestSupport.await(a::isFinishing);

        String token = SpUtils.getToken(a);
        // Reads the first listed meeting back from the backend with the token the app saved.
        ConfBean made = ApiManager.getApiService().getConfList(token, "list", 0, 1024, 5, "1").toBlocking().first().getList().get(0);
        assertEquals("Planning", made.getName());
        assertEquals("2030-01-15 09:30:00", made.getStart_time());
        // The stop time lands an hour after the 09:30 start although no length was chosen.
        assertEquals("2030-01-15 10:30:00", made.getStop_time());
        assertEquals(2, made.getRepeat());
        assertEquals("Budget review", made.getDetail());
        assertEquals("#00FF00", made.getBanner_color());

        SimpleConfListActivity list = home.open(R.id.iv_my_meeting, SimpleConfListActivity.class);
        RecyclerView rows = list.findViewById(R.id.list_conf);
        TestSupport.await(() -> HomeTab.texts(rows).contains("Planning"));
        // A meeting with a repeat set is labelled with the periodic_meeting string in the list.
        assertTrue(HomeTab.texts(rows).contains(list.getString(R.string.periodic_meeting)));
        rows.getChildAt(0).findViewById(R.id.ll_item_content).performClick();
        ConfListDetailsActivity details = HomeTab.start(ConfListDetailsActivity.class);
        HomeTab.headerRight(details);
        // The details header's right action opens the edit screen, whose fields fill in later,
        // hence the await on the name.
        EditNormalConfActivity edit = HomeTab.start(EditNormalConfActivity.class);
        EditText name = edit.findViewById(R.id.et_input_content);
        TestSupport.await(() -> "Planning".equals(name.getText().toString()));
        assertEquals("Budget review", ((NormalItemView) edit.findViewById(R.id.ni_conf_details)).getTvSubName().getText().toString());
        name.setText("Planning 2");
        HomeTab.headerRight(edit);
        TestSupport.await(edit::isFinishing);
        ConfBean edited = ApiManager.getApiService().getConfInfo(token, made.getCid()).toBlocking().first();
        assertEquals("Planning 2", edited.getName());
        assertEquals("Budget review", edited.getDetail());
        // Renaming leaves the details and the repeat value as booked.
        assertEquals(2, edited.getRepeat());

        // the list as loaded before the edit: its details screen fetches the meeting anew
        rows.getChildAt(0).findViewById(R.id.ll_item_content).performClick();
        ConfListDetailsActivity again = HomeTab.start(ConfListDetailsActivity.class);
        // Passes only once the freshly opened details show the new name.
        TestSupport.await(() -> HomeTab.texts(again.getWindow().getDecorView()).contains("Planning 2"));
    }
}
