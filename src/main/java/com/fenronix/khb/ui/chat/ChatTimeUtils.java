/*
 * Formats chat timestamps as labels relative to the current day and computes calendar differences
 * between two instants. getTimeStr uses getOffectDay to decide between a bare time, a "yesterday"
 * prefix and a full yy-MM-dd date. getOffectHour builds on getOffectDay, and getOffectMinutes
 * builds on getOffectHour, each adding the finer calendar field. All Calendar values use the
 * default time zone.
 */
package com.fenronix.khb.ui.chat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ChatTimeUtils {

    private static String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static String getTimeStr(long time) {
        Calendar cal = Calendar.getInstance();
        Calendar todayCal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        todayCal.setTime(new Date());
        // Offset is today's day-of-year minus the message's, so 0 is today, 1 is yesterday, and
        // negative values for future times fall through to the dated branch.
        int offset = getOffectDay(todayCal.getTimeInMillis(), cal.getTimeInMillis());

        int weekDay = todayCal.get(Calendar.DAY_OF_WEEK);

        if (offset == 0) {
            //今天
            int h = cal.get(Calendar.HOUR_OF_DAY);
            int m = cal.get(Calendar.MINUTE);
            // Minutes are zero-padded and hours are not: 9 h 5 min becomes "9:05".
            String ms = m < 10 ? "0" + m : m + "";
            return h + ":" + ms;
        }else if (offset == 1){
            //昨天
            int h = cal.get(Calendar.HOUR_OF_DAY);
            int m = cal.get(Calendar.MINUTE);
            String ms = m < 10 ? "0" + m : m + "";
            return "昨天 " + h + ":" + ms;
        }else{

            String date = getStringByFormat(time,"yy-MM-dd");
            int h = cal.get(Calendar.HOUR_OF_DAY);
            int m = cal.get(Calendar.MINUTE);
            String ms = m < 10 ? "0" + m : m + "";
            return date + " " + h + ":" + ms;
        }

    }

    /**
     * Formats epoch milliseconds with a China-locale SimpleDateFormat; if formatting throws, for
     * example on a bad pattern, the trace is printed and null is returned.
     */
    public static String getStringByFormat(long milSecond, String pattern) {
        String dateString = null;
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            dateString = format.format(milSecond);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dateString;
    }

    /**
     * Labels an hour of the day by range: 0–5, 6–7, 8–10 and 11–12 keep the hour number, and 13–23
     * subtract 12, so 15 becomes the afternoon label plus 3. Values outside 0–23 give an empty
     * string.
     */
    public static String getHLabel(int hofDay) {
        if (hofDay >= 0 && hofDay <= 5) {
            return "零辰" + hofDay;
        } else if (hofDay > 5 && hofDay < 8) {
            return "早上" + hofDay;
        } else if (hofDay >= 8 && hofDay < 11) {
            return "上午" + hofDay;
        } else if (hofDay >= 11 && hofDay <= 12) {
            return "中午" + hofDay;
        } else if (hofDay >= 13 && hofDay <= 17) {
            return "下午" + (hofDay - 12);
        } else if (hofDay >= 18 && hofDay <= 19) {
            return "傍晚" + (hofDay - 12);
        } else if (hofDay >= 20 && hofDay <= 23) {
            return "夜晚" + (hofDay - 12);
        }
        return "";
    }

    public static int getOffectMinutes(long time1, long time2) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time1);


        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(time2);

        // Minute difference plus 60 times the hour difference: from 10:05 to 11:50 on the same
        // day, 5 − 50 + (−1 × 60) = −105.
        return cal.get(Calendar.MINUTE) - cal1.get(Calendar.MINUTE) + getOffectHour(time1, time2) * 60;
    }

    public static int getOffectHour(long time1, long time2) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time1);


        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(time2);
        // Hour-of-day difference plus 24 times the day difference, so 01:00 today against 23:00
        // yesterday gives 1 − 23 + 24 = 2.
        return cal.get(Calendar.HOUR_OF_DAY) - cal1.get(Calendar.HOUR_OF_DAY) + getOffectDay(time1, time2) * 24;
    }


    public static int getOffectDay(long time1, long time2) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time1);

        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(time2);

        int y1 = cal.get(Calendar.YEAR);
        int y2 = cal1.get(Calendar.YEAR);

        int day1 = cal.get(Calendar.DAY_OF_YEAR);
        int day2 = cal1.get(Calendar.DAY_OF_YEAR);

        // When the years differ, the length of the earlier year is added or subtracted. For Jan 2
        // 2024 against Dec 31 2023: 2 − 365 + 365 = 2.
        int offset = y1 - y2;
        if (offset > 0) {
            int b = cal1.getActualMaximum(Calendar.DAY_OF_YEAR);
            return (day1 - day2 + b);
        } else if (offset < 0) {
            int b = cal.getActualMaximum(Calendar.DAY_OF_YEAR);
            return (day1 - day2 - b);
        } else {
            return day1 - day2;
        }
    }

}
