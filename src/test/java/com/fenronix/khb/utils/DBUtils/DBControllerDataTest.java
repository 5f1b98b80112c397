/*
 * Checks DBControllerData against a database under the Robolectric application. setUp stores one
 * record item named 1001-5000 with two lines, plus a single line under another record name,
 * 1002-7000. The tests read these back by name, or delete by name or by item. Both delete tests
 * check that the line of the other record remains.
 */
package com.fenronix.khb.utils.DBUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenronix.khb.bean.ConfRecords;
import com.fenronix.khb.bean.ConfRecordsItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The text record's store: a meeting text record (ConfRecordsItem) and its subtitle lines (ConfRecords) in the
 * greenDAO database, found by record name and deleted by name or by item.
 */
@RunWith(RobolectricTestRunner.class)
public class DBControllerDataTest {

    private DBControllerData db;
    private ConfRecordsItem item;

    @Before
    public void setUp() {
        db = new DBControllerData(RuntimeEnvironment.getApplication());
        // The id is null going in and the insert fills it, as the first test checks.
        item = new ConfRecordsItem(null, "1001", "1001-5000", 5000L);
        db.insertOrReplaceConfRecordsItem(item);
        db.insertOrReplaceConfRecords(line("1001-5000", "Alice", "你好", "hello"));
        db.insertOrReplaceConfRecords(line("1001-5000", "Bob", "再见", null));
        db.insertOrReplaceConfRecords(line("1002-7000", "Carol", "早上好", "good morning"));
    }

    /**
     * Builds a line whose conf id is the first four characters of the name, so 1001-5000 gives
     * 1001. The translation is set only when given, which leaves Bob's null.
     */
    private static ConfRecords line(String recordName, String nick, String src, String trans) {
        ConfRecords r = new ConfRecords();
        r.setConfId(recordName.substring(0, 4));
        r.setUserId("7");
        r.setCreateTime(System.currentTimeMillis());
        r.setRecordName(recordName);
        r.setUserNickName(nick);
        r.setOriginalContent(src);
        if (trans != null) {
            r.setTransContent(trans);
        }
        return r;
    }

    @Test
    public void storesAndFindsLinesByRecordName() {
        assertNotNull(item.getId());
        List<ConfRecordsItem> items = db.searchRecordsItemAll();
        assertEquals(1, items.size());
        assertEquals("1001-5000", items.get(0).getRecordName());
        assertEquals(5000L, items.get(0).getCreateTime());

        // Lines come back in insert order, Alice then Bob, which the index checks rely on. An
        // unknown name gives an empty list rather than null.
        List<ConfRecords> lines = db.searchRecordsByWhere("1001-5000");
        assertEquals(2, lines.size());
        assertEquals("Alice", lines.get(0).getUserNickName());
        assertEquals("你好", lines.get(0).getOriginalContent());
        assertEquals("hello", lines.get(0).getTransContent());
        assertEquals("Bob", lines.get(1).getUserNickName());
        assertNull(lines.get(1).getTransContent());
        assertTrue(db.searchRecordsByWhere("9999-1").isEmpty());
    }

    @Test
    public void deleteByNameRemovesTheRecordAndItsLinesOnly() {
        // Deleting by name removes the item and both of its lines.
        db.delete("1001-5000");

        assertTrue(db.searchRecordsItemAll().isEmpty());
        assertTrue(db.searchRecordsByWhere("1001-5000").isEmpty());
        assertEquals(1, db.searchRecordsByWhere("1002-7000").size());
    }

    @Test
    public void deleteItemRemovesItsLines() {
        // Deleting through the stored item object removes the same item and lines.
        db.delete(item);

        assertTrue(db.searchRecordsItemAll().isEmpty());
        assertTrue(db.searchRecordsByWhere("1001-5000").isEmpty());
        assertEquals(1, db.searchRecordsByWhere("1002-7000").size());
    }
}
