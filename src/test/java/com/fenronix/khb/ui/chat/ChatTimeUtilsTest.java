/*
 * Checks the labels that ChatTimeUtils.getTimeStr gives: today shows only the time with an
 * unpadded hour, yesterday adds the 昨天 prefix, and older days get a yy-MM-dd date before the time.
 */
package com.fenronix.khb.ui.chat;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The time label of a chat message: today, yesterday, or dated. */
@RunWith(RobolectricTestRunner.class)
public class ChatTimeUtilsTest {

    /**
     * Moves the current date back by daysAgo and sets hour and minute, keeping the current
     * seconds; at(1, 23, 50) is yesterday at 23:50.
     */
    private static long at(int daysAgo, int hour, int minute) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, -daysAgo);
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        return cal.getTimeInMillis();
    }

    @Test
    public void labelsTodayYesterdayAndOlderMessages() {
        assertEquals("0:05", ChatTimeUtils.getTimeStr(at(0, 0, 5)));
        assertEquals("昨天 23:50", ChatTimeUtils.getTimeStr(at(1, 23, 50)));
        long older = at(3, 9, 7);
        assertEquals(ChatTimeUtils.getStringByFormat(older, "yy-MM-dd") + " 9:07", ChatTimeUtils.getTimeStr(older));
    }
}
