/*
 * Walks one signed-in home tab through its information tiles and checks each screen's title, text
 * and image, and where its buttons lead. HomeTab.open opens a screen from the home tab.
 * HomeTab.tap clicks a view, after which HomeTab.next reads the intent that click launched and
 * HomeTab.start builds the activity from it. Each tap must therefore come before its matching next
 * or start. Web content is checked either by the url extra passed on or by the last url the
 * WebView shadow loaded.
 */
package com.ralnoren.khbxs.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.CommonData;
import com.ralnoren.khbxs.ui.CommonWebActivity;
import com.ralnoren.khbxs.ui.home.HomeTab;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The information pages the home tab opens show their titles and images (pictures of the backend in a web view
 * or an image view); their buttons lead on to details and the call-back form.
 */
@RunWith(RobolectricTestRunner.class)
public class InformationPagesTest {
    /**
     * Assigned at the start of the test rather than in a setup method; tearDown closes it, so any
     * new test here must assign it as well.
     */
    private HomeTab home;

    @After
    public void tearDown() {
        home.close();
    }

    @Test
    public void pagesShowTitlesAndImages() {
        home = new HomeTab("13800000018");
        // Common prefix of every expected image url below; each check appends only a file name to
        // it.
        String img = CommonData.mainUrl + "/carousel/img/";

        AutoDeviceNextActivity pad = home.open(R.id.iv_meeting_pad, AutoDeviceNextActivity.class);
        assertEquals(pad.getString(R.string.meeting_pad), title(pad));
        assertEquals(pad.getString(R.string.device_details_3), text(pad, R.id.tv_device_details));
        // getCreatedFromResId reports which drawable resource the ImageView's drawable came from,
        // so the device icon is compared by resource id and not by pixels.
        assertEquals(R.drawable.icon_device_pad,
                shadowOf(((ImageView) pad.findViewById(R.id.iv_device_type)).getDrawable()).getCreatedFromResId());
        HomeTab.tap(pad, R.id.tv_view_details);
        // The intent is only read, not turned into a running screen, so only its url extra is
        // checked.
        Intent web = HomeTab.next(CommonWebActivity.class);
        assertEquals(img + "IMG201809251612513472.jpg", web.getStringExtra("url"));

        MoreAppActivity apps = home.open(R.id.tv_more_app, MoreAppActivity.class);
        assertEquals(apps.getString(R.string.more_app), title(apps));
        HomeTab.tap(apps, R.id.itv_telemedicine);
        // Building the details screen from the launched intent lets its WebView load, which the
        // url check below reads.
        MoreAppDetailsActivity details = HomeTab.start(MoreAppDetailsActivity.class);
        assertEquals(details.getString(R.string.telemedicine), title(details));
        assertEquals(img + "IMG201810181839418244.png", shadowOf((WebView) details.findViewById(R.id.web_show)).getLastLoadedUrl());
        HomeTab.tap(details, R.id.tv_view_release);
        HomeTab.next(MakeCallBackActivity.class);

        MoreAppDeviceActivity devices = home.open(R.id.tv_more, MoreAppDeviceActivity.class);
        HomeTab.tap(devices, R.id.itv_smart_surveillance);
        // Both app lists open MoreAppDetailsActivity; the tapped item decides the title and image
        // it shows.
        details = HomeTab.start(MoreAppDetailsActivity.class);
        assertEquals(details.getString(R.string.smart_surveillance), title(details));
        assertEquals(img + "IMG201810191924567331.png", shadowOf((WebView) details.findViewById(R.id.web_show)).getLastLoadedUrl());

        SecretaryNextActivity secretary = home.open(R.id.iv_users_company, SecretaryNextActivity.class);
        // The secretary page gets its image url as an intent extra from the home tab, so the extra
        // is read instead of a view.
        assertEquals(img + "IMG201809251606375268.png", secretary.getIntent().getStringExtra("url"));
        HomeTab.tap(secretary, R.id.goto_learn);
        HomeTab.next(MakeCallBackActivity.class);

        CurrentEmptyActivity empty = home.open(R.id.iv_private, CurrentEmptyActivity.class);
        assertEquals(empty.getString(R.string.private_), title(empty));
        // These two screens are set up directly with no extras, not reached through the home tab.
        assertEquals(empty.getString(R.string.perfect_home_1), title(Robolectric.setupActivity(PerfectHomePageActivity.class)));
        assertEquals(empty.getString(R.string.customer_management_statistics),
                title(Robolectric.setupActivity(CustomerStatisticsActivity.class)));
        // MoreActivity shows whatever text the title extra carries as its header title.
        Intent more = new Intent(empty, MoreActivity.class).putExtra("title", "More");
        assertEquals("More", title(Robolectric.buildActivity(MoreActivity.class, more).setup().get()));
    }

    /**
     * Every screen checked here carries its title in the shared header_tv_title view.
     */
    private static String title(Activity a) {
        return text(a, R.id.header_tv_title);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
