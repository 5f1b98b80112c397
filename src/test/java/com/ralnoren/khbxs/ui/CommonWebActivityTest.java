/*
 * Builds the web activity with a URL and a header title in its starting intent, then checks that
 * the title view shows the header string, that the web view was asked to load exactly that URL,
 * and that tapping the left header view finishes the activity.
 */
package com.ralnoren.khbxs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A web page under its header, as the Mine tab's "contact us" opens it. */
@RunWith(RobolectricTestRunner.class)
public class CommonWebActivityTest {
    @Test
    public void showsHeaderAndLoadsUrl() {
        String url = "http://127.0.0.1:8080/duokelai2/index.html?sid=28693463335";
        Intent intent = new Intent(TestSupport.app(), CommonWebActivity.class).putExtra("url", url)
                .putExtra("header", TestSupport.app().getString(R.string.contact_us));
        // setup() drives the activity through create, start and resume, so the page load has been
        // requested before the assertions read it.
        CommonWebActivity web = Robolectric.buildActivity(CommonWebActivity.class, intent).setup().get();
        assertEquals(TestSupport.app().getString(R.string.contact_us),
                ((TextView) web.findViewById(R.id.header_tv_title)).getText().toString());
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        web.findViewById(R.id.header_tv_left).performClick();
        assertTrue(web.isFinishing());
    }
}
