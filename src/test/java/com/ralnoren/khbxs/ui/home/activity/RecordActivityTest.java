/*
 * Stores two text records directly in the DBControllerData database, then opens the record list
 * from the home tab. It shows one record's text and deletes the other. stored writes a
 * ConfRecordsItem for the list entry and a ConfRecords line for its content, both keyed by the
 * same conference id and record name. The final checks use that name to show the record is gone
 * from both.
 */
package com.ralnoren.khbxs.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenronix.khb.bean.ConfRecords;
import com.fenronix.khb.bean.ConfRecordsItem;
import com.fenronix.khb.utils.DBUtils.DBControllerData;
import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.TestSupport;
import com.ralnoren.khbxs.ui.home.HomeTab;
import com.ralnoren.khbxs.utils.DateUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The text records meetings stored (as a meeting with text record on stores them) listed from the home tab, one shown, one deleted. */
@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {
    private HomeTab home;

    @Before
    public void setUp() {
        // each test has its own app data folder: the record store's singleton must open it anew
        ReflectionHelpers.setStaticField(DBControllerData.class, "mDbController", null);
        home = new HomeTab("13800000016");
    }

    @After
    public void tearDown() {
        home.close();
    }

    /** What a meeting's text record stores: the record, then each line said with its translation. */
    private static void stored(String name, long time, String nick, String said, String translated) {
        DBControllerData db = DBControllerData.getInstance(TestSupport.app());
        ConfRecordsItem item = new ConfRecordsItem();
        item.setConfId("123456789");
        item.setCreateTime(time);
        item.setRecordName(name);
        db.insertOrReplaceConfRecordsItem(item);
        ConfRecords line = new ConfRecords();
        line.setConfId("123456789");
        line.setRecordName(name);
        line.setCreateTime(time);
        line.setUserNickName(nick);
        line.setOriginalContent(said);
        line.setTransContent(translated);
        db.insertOrReplaceConfRecords(line);
    }

    @Test
    public void recordsAreListedShownAndDeleted() {
        stored("123456789-1", 1700000000000L, "Bob", "good morning", "[zh] good morning");
        // A null translation is stored as is; this record is used only for the delete check.
        stored("123456789-2", 1700000600000L, "Ann", "hello", null);
        RecordActivity a = home.open(R.id.iv_record, RecordActivity.class);
        RecyclerView list = a.findViewById(R.id.recycle_list);
        // HomeTab.row finds the row showing this record name, and the click is performed on its
        // ll_root view.
        HomeTab.row(list, "123456789-1").findViewById(R.id.ll_root).performClick();
        RecordDetailActivity detail = HomeTab.start(RecordDetailActivity.class);
        // Each line renders as the date, two tabs and the nick, then what was said and its
        // translation on their own lines, ending with a blank line; here that is the date from
        // 1700000000000, then Bob, then the two texts.
        assertEquals(DateUtil.getDateFromMillis(1700000000000L) + "\t\tBob\ngood morning\n[zh] good morning\n\n",
                ((TextView) detail.findViewById(R.id.mTVContent)).getText().toString());

        HomeTab.row(list, "123456789-2").findViewById(R.id.iv_delete).performClick();
        // Lets the deletion finish before the list is read.
        HomeTab.flush();
        assertFalse(HomeTab.texts(list).contains("123456789-2"));
        DBControllerData db = DBControllerData.getInstance(TestSupport.app());
        // One list entry is left and no lines remain under the deleted name, so delete removes
        // both the entry and its lines.
        assertEquals(1, db.searchRecordsItemAll().size());
        assertEquals(0, db.searchRecordsByWhere("123456789-2").size());
    }
}
