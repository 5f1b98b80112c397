package com.ralnoren.khbxs.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.fenronix.khb.ui.host.KhbActivity;
import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.TestSupport;
import com.ralnoren.khbxs.api.ApiManager;
import com.ralnoren.khbxs.ui.CommonWebActivity;
import com.ralnoren.khbxs.utils.SpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import server.Server;

/**
 * Video customer service opens the page of the first video server the backend lists, for this user; the AT seat
 * enters the user's own seat meeting that the backend keeps for it.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {
    private HomeTab home;

    @After
    public void tearDown() {
        home.close();
    }

    @Test
    public void videoServicePageAndAtSeatMeeting() {
        home = new HomeTab("13800000021");
        SpUtils.saveUserInfo(TestSupport.app(), "nickname", "Ann & Bob");
        HomeTab.tap(home.main.get(), R.id.tv_join_customer);
        Intent page = awaitStarted(CommonWebActivity.class);
        assertEquals(home.main.get().getString(R.string.my_video_customer_service), page.getStringExtra("header"));
        String url = Server.url() + "video/index.html?cid=27578231060&name=Ann%20%26%20Bob"; // the name as one query value
        assertEquals(url, page.getStringExtra("url"));
        CommonWebActivity web = Robolectric.buildActivity(CommonWebActivity.class, page).setup().get();
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        HomeTab.tap(home.main.get(), R.id.rl_start_at);
        awaitStarted(KhbActivity.class);
        // the backend keeps one seat meeting per user
        String seat = ApiManager.getApiService().getSelfKefuInfo(SpUtils.getToken(TestSupport.app()), "2").toBlocking().first().getCid();
        assertTrue(home.meetings.getMembers(Long.parseLong(seat)).contains(Long.parseLong(home.self.getUid())));
    }

    /** Waits for the backend's answer to start a screen of that type (others started meanwhile are passed over). */
    private static Intent awaitStarted(Class<?> type) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] found = new Intent[1];
        TestSupport.await(() -> {
            Intent i;
            while ((i = app.getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
