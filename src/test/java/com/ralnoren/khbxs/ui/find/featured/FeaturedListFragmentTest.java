/*
 * Drives the find tab of MainActivity against the test server that setUp starts, for a user whose
 * company name is set before any screen opens. The first test waits for the featured list's three
 * rows and for the shop and goods rows inside its first row, then taps items and "more" links and
 * checks the intents they start. The second test builds the section page straight from an intent
 * and checks its adverts and the web page one of them opens. Teardown destroys the main screen
 * only when a test built it, then resets the shared test state.
 */
package com.ralnoren.khbxs.ui.find.featured;

import static com.ralnoren.khbxs.TestSupport.await;
import static com.ralnoren.khbxs.TestSupport.row;
import static com.ralnoren.khbxs.TestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.TestSupport;
import com.ralnoren.khbxs.api.ApiManager;
import com.ralnoren.khbxs.base.CommonData;
import com.ralnoren.khbxs.ui.CommonWebActivity;
import com.ralnoren.khbxs.ui.MainActivity;
import com.ralnoren.khbxs.ui.home.activity.CompanyNextActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;

/** The find tab: featured sections, the two shop rows and their "more", and one section's page. */
@RunWith(RobolectricTestRunner.class)
public class FeaturedListFragmentTest {
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        TestSupport.startServer();
        // signIn hands back the token used here, and toBlocking().first() waits for the backend's
        // answer, so the company name is stored before either test opens a screen.
        ApiManager.getApiService().updateCompanyName(TestSupport.signIn("13800000033"), "Acme").toBlocking().first();
    }

    @After
    public void tearDown() {
        // The section-page test never sets main, so without this check teardown would throw on
        // null.
        if (main != null) {
            main.pause().stop().destroy();
        }
        TestSupport.reset();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void findTabShowsSectionsAndShopRowsWhoseItemsOpenTheirPages() {
        main = TestSupport.openTab(3);
        RecyclerView list = main.get().findViewById(R.id.rv_featured_list);
        // Three rows are expected: row 0 holds the shop and goods rows, and rows 1 and 2 are
        // sections.
        await(() -> list.getAdapter().getItemCount() == 3);
        // the shop rows come with the second answer: wait for them on the row as it is laid out now
        await(() -> !text(row(list, 0), R.id.tv_name_one).isEmpty()
                && ((RecyclerView) row(list, 0).findViewById(R.id.rvOne)).getAdapter().getItemCount() == 3
                && ((RecyclerView) row(list, 0).findViewById(R.id.rvTwo)).getAdapter().getItemCount() == 3);
        // These views are read only after the wait, so they are the ones holding the loaded items.
        View head = row(list, 0);
        RecyclerView shops = head.findViewById(R.id.rvOne);
        RecyclerView goods = head.findViewById(R.id.rvTwo);
        assertEquals("推荐企业", text(head, R.id.tv_name_one));
        assertEquals("推荐商品", text(head, R.id.tv_name_two));
        row(shops, 0).performClick();
        // A shop item's link carries only its sid; a goods item's link adds its gid after its
        // shop's sid, so the third goods item gives sid=S2&gid=G3.
        assertEquals(CommonData.mainUrl + "/duokelai1/index.html?sid=S1", started(CommonWebActivity.class).getStringExtra("url"));
        row(goods, 2).performClick();
        assertEquals(CommonData.mainUrl + "/duokelai1/index.html?sid=S2&gid=G3", started(CommonWebActivity.class).getStringExtra("url"));
        head.findViewById(R.id.tv_more_one).performClick();
        // Both "more" links start CompanyNextActivity, told apart only by the type extra: 0 for
        // shops, 1 for goods.
        assertEquals(0, started(CompanyNextActivity.class).getIntExtra("type", -1));
        head.findViewById(R.id.tv_more_two).performClick();
        assertEquals(1, started(CompanyNextActivity.class).getIntExtra("type", -1));

        assertEquals("精选推荐", text(row(list, 1), R.id.tv_section_name));
        assertEquals("远程视频会议", text(row(list, 1), R.id.tv_featured_title));
        // The third row (list position 2) opens the section page with finalPosition 1, one less
        // than its list position.
        row(list, 2).performClick();
        Intent section = started(FeaturedMoreAactivity.class);
        assertEquals("行业方案", section.getStringExtra("title"));
        assertEquals(1, section.getIntExtra("finalPosition", -1));
    }

    @Test
    public void sectionPageListsItsAdvertsWhichOpenTheirPages() {
        // The intent carries the same title and finalPosition that tapping row 2 sends in the
        // first test, so this test needs no main screen and main stays null.
        FeaturedMoreAactivity more = Robolectric.buildActivity(FeaturedMoreAactivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeaturedMoreAactivity.class)
                        .putExtra("title", "行业方案").putExtra("finalPosition", 1)).setup().get();
        RecyclerView list = more.findViewById(R.id.rv_more_list);
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("医疗远程会诊", text(row(list, 0), R.id.tv_featured_title));
        row(list, 1).performClick();
        Intent page = started(CommonWebActivity.class);
        // An advert opens a find page keyed by its cid, with the advert's title as the header.
        assertEquals(CommonData.mainUrl + "/find/index.html?cid=A5", page.getStringExtra("url"));
        assertEquals("律师在线咨询", page.getStringExtra("header"));
        // The page at that URL, fetched as bytes and decoded as UTF-8, must contain the advert's
        // title.
        assertTrue(new String(TestSupport.fetch(page.getStringExtra("url")), StandardCharsets.UTF_8).contains("律师在线咨询"));
    }
}
