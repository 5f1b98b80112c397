/*
 * One test walks through the company page, the business square, the recommended goods list and the
 * search screen, each opened from a HomeTab tile or a link. Every item tap is checked by
 * assertWeb, which takes the next started CommonWebActivity intent and compares its header and
 * URL. The list, row, tapItem and text helpers wrap view lookups, and each wait on an adapter's
 * count comes before rows are read.
 */
package com.ralnoren.khbxs.ui.home.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.TestSupport;
import com.ralnoren.khbxs.base.CommonData;
import com.ralnoren.khbxs.ui.CommonWebActivity;
import com.ralnoren.khbxs.ui.home.HomeTab;
import com.ralnoren.khbxs.ui.release.ReleaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The company page, the business square and the search list the backend's shops and goods; an item opens its
 * web shop page (shop: sid, goods: sid of its shop and gid).
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyPagesTest {
    private HomeTab home;

    @After
    public void tearDown() {
        home.close();
    }

    @Test
    public void shopsAndGoodsListedSearchedAndOpened() {
        home = new HomeTab("13800000020");
        // Shop links end in the shop's sid; goods links append "&gid=" and the goods id after
        // their shop's sid.
        String shop = CommonData.mainUrl + "/duokelai1/index.html?sid=";

        CompanyNextActivity company = home.open(R.id.iv_company_page, CompanyNextActivity.class);
        TestSupport.await(() -> list(company, R.id.recycler_view).getAdapter().getItemCount() == 3);
        assertEquals("云视会议旗舰店", text(row(company, R.id.recycler_view, 0), R.id.item_name));
        tapItem(company, R.id.recycler_view, 1);
        assertWeb("直播设备专营店", shop + "S2");
        // The company page's header action starts ReleaseActivity; next passes over other started
        // intents and fails if none matches.
        HomeTab.headerRight(company);
        HomeTab.next(ReleaseActivity.class);

        CompanySquareActivity square = home.open(R.id.iv_business, CompanySquareActivity.class);
        assertEquals(square.getString(R.string.business_), text(square, R.id.header_tv_title));
        TestSupport.await(() -> list(square, R.id.rv_sp).getAdapter().getItemCount() == 3);
        assertEquals("推荐企业", text(square, R.id.tv_one));
        assertEquals(3, list(square, R.id.rv_dp).getAdapter().getItemCount());
        // The square's goods rows are tapped as whole rows, unlike tapItem, which taps the
        // item_layout inside a row.
        TestSupport.row(list(square, R.id.rv_sp), 0).performClick();
        assertWeb("会议摄像头", shop + "S1&gid=G1");

        // The goods "more" link opens CompanyNextActivity, whose title must read as the
        // recommended goods.
        HomeTab.tap(square, R.id.tv_more_two);
        CompanyNextActivity goods = HomeTab.start(CompanyNextActivity.class);
        assertEquals("推荐商品", text(goods, R.id.header_tv_title));
        TestSupport.await(() -> list(goods, R.id.recycler_view).getAdapter().getItemCount() == 3);
        tapItem(goods, R.id.recycler_view, 2);
        assertWeb("直播补光灯", shop + "S2&gid=G3");

        square.findViewById(R.id.rb_right).performClick();
        // Switching the square to its right tab changes the search prompt to input_service_name.
        assertEquals(square.getString(R.string.input_service_name), text(square, R.id.tv_find));
        HomeTab.tap(square, R.id.jump_find);
        SearchActivity search = HomeTab.start(SearchActivity.class);
        EditText query = search.findViewById(R.id.et_search);
        query.setText("会议");
        // The search action runs the query: two goods match "会议", and the second is G2 of shop S1.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.await(() -> list(search, R.id.rv).getAdapter().getItemCount() == 2);
        tapItem(search, R.id.rv, 1);
        assertWeb("全向麦克风", shop + "S1&gid=G2");
        query.setText(""); // with no text the shops tab only changes the hint: the goods shown keep their links
        search.findViewById(R.id.rb_left).performClick();
        tapItem(search, R.id.rv, 1);
        assertWeb("全向麦克风", shop + "S1&gid=G2");
        search.findViewById(R.id.rb_right).performClick();
        query.setText("会议");
        search.findViewById(R.id.rb_left).performClick(); // the shops tab searches the same text again
        // The shops tab finds one shop for the same text, S1.
        TestSupport.await(() -> list(search, R.id.rv).getAdapter().getItemCount() == 1);
        tapItem(search, R.id.rv, 0);
        assertWeb("云视会议旗舰店", shop + "S1");
    }

    private static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    private static android.view.View row(Activity a, int list, int position) {
        return TestSupport.row(list(a, list), position);
    }

    private static void tapItem(Activity a, int list, int position) {
        // Taps the row's item_layout child rather than the row view itself.
        row(a, list, position).findViewById(R.id.item_layout).performClick();
    }

    /**
     * next throws AssertionError when no CommonWebActivity intent was started since the last
     * check.
     */
    private static void assertWeb(String header, String url) {
        Intent web = HomeTab.next(CommonWebActivity.class);
        assertEquals(header, web.getStringExtra("header"));
        assertEquals(url, web.getStringExtra("url"));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(android.view.View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
