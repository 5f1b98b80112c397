package com.fenronix.khb.utils;

/**
 * Text helpers of the meeting module (shadows android.text.TextUtils in the files that import it).
 */
public class TextUtils {

    /**
     * Formats a meeting id for display: groups of three digits from the left joined by '-',
     * e.g. "123456789" gives "123-456-789". Null gives "".
     */
    public static String addFlag(String id) {
        if (id == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < id.length(); i++) {
            if (i > 0 && i % 3 == 0) {
                sb.append('-');
            }
            sb.append(id.charAt(i));
        }
        return sb.toString();
    }
}
