package com.ralnoren.khbxs.utils;

/**
 * Reads the update file's values (name, updatecontent, updatelink, version, isforce).
 */
public class VersionUpgradeUtil {

    public static String getStringData(IniReaderHasSection reader, String name) {
        String value = reader.getValue(name);
        return value == null ? "" : value;
    }

    /**
     * 0 when the value is missing or not a number.
     */
    public static int getIntData(IniReaderHasSection reader, String name) {
        try {
            return Integer.parseInt(getStringData(reader, name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
