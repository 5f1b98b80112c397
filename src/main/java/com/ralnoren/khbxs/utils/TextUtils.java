package com.ralnoren.khbxs.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.ralnoren.khbxs.bean.eventbustag.RefreshMain;

import org.greenrobot.eventbus.EventBus;

import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Text helpers of the app (not android.text.TextUtils): times as the server writes them
 * ("yyyy-MM-dd HH:mm:ss"), conference ids, pinyin initials and the app language.
 */
public class TextUtils {
    private static final String SERVER_TIME = "yyyy-MM-dd HH:mm:ss";

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * A conference id in groups of three: 123-456-78901.
     */
    public static String addFlag(String id) {
        if (id == null) {
            return "";
        }
        if (id.length() <= 6) {
            return id;
        }
        return id.substring(0, 3) + "-" + id.substring(3, 6) + "-" + id.substring(6);
    }

    /**
     * The time a server time stands for; now when it can't be read.
     */
    public static Calendar normalParseTime(String time) {
        Calendar calendar = Calendar.getInstance();
        if (time != null) {
            try {
                calendar.setTime(new SimpleDateFormat(SERVER_TIME, Locale.CHINA).parse(time));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return calendar;
    }

    public static String getNormalTime(Calendar calendar) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(calendar.getTime());
    }

    public static String getLongTime(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(calendar.getTime());
    }

    /**
     * The day of a server time, as a list section title.
     */
    public static CharSequence parseTime(String time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(normalParseTime(time).getTime());
    }

    public static boolean isToDay(String time) {
        return isSameDay(normalParseTime(time), Calendar.getInstance());
    }

    public static boolean isEqualsDay(String time1, String time2) {
        return isSameDay(normalParseTime(time1), normalParseTime(time2));
    }

    private static boolean isSameDay(Calendar c1, Calendar c2) {
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Hours from start to stop, as "2" or "1.5".
     */
    public static String compareTime(String start, String stop) {
        long millis = normalParseTime(stop).getTimeInMillis() - normalParseTime(start).getTimeInMillis();
        double hours = Math.round(millis / 360000.0) / 10.0;
        if (hours == Math.floor(hours)) {
            return String.valueOf((long) hours);
        }
        return String.valueOf(hours);
    }

    /**
     * The pinyin initials of a text (GB2312 Chinese characters); other characters stay as they
     * are.
     */
    public static String getFirstSpell(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            sb.append(firstSpell(c));
        }
        return sb.toString();
    }

    // GB2312 codes where each initial's first-level characters begin, A to Z (I, U and V have none).
    private static final int[] SPELL_CODES = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE,
            0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA,
            0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    private static final char[] SPELL_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ".toCharArray();

    private static char firstSpell(char c) {
        if (c < 0x80) {
            return c;
        }
        byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        if (bytes.length < 2) {
            return c;
        }
        int code = ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
        if (code < SPELL_CODES[0] || code >= SPELL_CODES[SPELL_CODES.length - 1]) {
            return c;
        }
        for (int i = SPELL_LETTERS.length - 1; i >= 0; i--) {
            if (code >= SPELL_CODES[i]) {
                return SPELL_LETTERS[i];
            }
        }
        return c;
    }

    /**
     * Switches the app to a language ("" follows the system, "zh", "en") and keeps the choice;
     * with refresh the main screen rebuilds its tabs in it (RefreshMain).
     */
    public static void switchLanguage(Context context, String language, boolean refresh) {
        SpUtils.saveLocalLanguage(context, language);
        Locale locale = isEmpty(language) ? Resources.getSystem().getConfiguration().locale : new Locale(language);
        for (Resources resources : new Resources[]{context.getResources(), context.getApplicationContext().getResources()}) {
            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        if (refresh) {
            EventBus.getDefault().post(new RefreshMain());
        }
    }
}
