package com.fenronix.khb.utils;

import java.nio.charset.Charset;

/**
 * First letter of a name for the alphabetic index of the member list: a Latin letter stands for
 * itself, a common Chinese character (GB2312 level 1, ordered by pinyin) gives its pinyin initial.
 */
public class FirstLetterUtils {

    /** GB2312 area/position codes where each initial's block of level-1 characters starts. */
    private static final int[] SEC_POS_START = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106,
            3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249};
    private static final char[] FIRST_LETTER = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k',
            'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};
    /** First code after the level-1 characters. */
    private static final int SEC_POS_END = 5590;

    /**
     * Returns the lower-case first letter, or null when the character has none (digits, signs,
     * characters outside GB2312 level 1).
     */
    public static Character getFirstLetter(char c) {
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return Character.toLowerCase(c);
        }
        if (c < 0x80) {
            return null;
        }
        byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        if (bytes.length != 2) {
            return null;
        }
        int secPos = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
        if (secPos < SEC_POS_START[0] || secPos >= SEC_POS_END) {
            return null;
        }
        for (int i = SEC_POS_START.length - 1; i >= 0; i--) {
            if (secPos >= SEC_POS_START[i]) {
                return FIRST_LETTER[i];
            }
        }
        return null;
    }
}
