/*
 * Static helpers for display tables and for the translation request. They map resolution types to
 * sizes and labels, map live types to labels, and convert between language codes and indexes. They
 * also build the JSON body and endpoint for translation and apply a click debounce. The boolean
 * fields are mutable static switches shared by every caller.
 */
package com.fenronix.xview.utils;

import android.util.Pair;

import org.json.JSONObject;

public class AppDataUtils {

    public static boolean SWITCH_TRANSLATE = true;
    public static boolean SWITCH_TRANSLATES = false;
    public static boolean isOpenSLES = true;

    /* 录制状态: 正常录制 */
    public static final int RECORD_NORMAL = 1001;

    /* 录制状态: 开始录制 */
    public static final int RECORD_START = 1002;

    /* 录制状态: 暂停录制 */
    public static final int RECORD_PAUSE = 1003;

    /**
     * view click time
     */
    private static long lastClickTime;

    /**
     * get resolution from type
     */
    public static Pair<Integer, Integer> getResolutionFromType(int type) {
        // Any type outside 0 to 2 falls back to 640x360, e.g. type 5 gives (640, 360).
        Pair<Integer, Integer> resolution = new Pair<>(640, 360);
        switch (type) {
            case 0:
                resolution = new Pair<>(160, 90);
                break;
            case 1:
                resolution = new Pair<>(640, 360);
                break;
            case 2:
                resolution = new Pair<>(1280, 720);
                break;
        }
        return resolution;
    }

    /**
     * get resolution text array
     */
    public static String[] getResolutionTextFromTypeArray() {
        // The array index matches the type numbers used by getResolutionTextFromType, 0 to 2.
        return new String[]{"90P", "360P", "720P"};
    }

    public static String[] getLiveTypeTextFromTypeArray() {
        // The array is zero-based, with real-time live first and delayed live second, while
        // getLiveTypeTextFromType uses types 1 and 2.
        return new String[]{"实时直播", "延时直播"};
    }

    /**
     * 显示语言切换
     */
    public static int multiLanguageStrToIndex(String language) {
        // Null or any code other than "en" gives 0, the same index as "zh".
        int index = 0;
        if ("zh".equals(language)) index = 0;
        else if ("en".equals(language)) index = 1;
        return index;
    }

    public static String getMultilingualTransleUrlParams(String srcLanguage, String tgtLanguage, String text, boolean tts, boolean ttsDown) {
        // The language codes are put in as they are, between quotes, so they must not hold quote
        // characters; only the text is escaped by JSONObject.quote. A null text becomes the string
        // "null". Example: ("zh","en","hi",true,false) gives {"srcLanguage": "zh","tgtLanguage":
        // "en","text": "hi","tts": true,"ttsDown": false}.
        String params = "{" + "\"srcLanguage\": \"" + srcLanguage + "\"," +
                "\"tgtLanguage\": \"" + tgtLanguage + "\"," +
                "\"text\": " + JSONObject.quote(String.valueOf(text)) + "," +
                "\"tts\": " + tts + "," +
                "\"ttsDown\": " + ttsDown +
                "}";
        return params;
    }

    public static boolean isNotUpdaptable() {
        long currentTime = System.currentTimeMillis();
        long timeInterVal = currentTime - lastClickTime;
        // A call within 800 ms of the last accepted call returns true and leaves lastClickTime
        // unchanged, so the window is counted from the last accepted call. For example, with an
        // accepted call at 1000, a call at 1500 returns true, and a call at 1900 returns false and
        // sets the time to 1900. An interval of zero or less is treated as accepted.
        if (0 < timeInterVal && timeInterVal < 800) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    public static String transSrcLanguage(String language) {
        String multiLanguageSrc = language;
        // Matching is exact and case-sensitive: "en-us" becomes "en", but "en-US" is returned
        // unchanged.
        switch (language) {
            case "zh-CN":
                multiLanguageSrc = "zh";
                break;
            case "en-us":
                multiLanguageSrc = "en";
                break;
        }
        return multiLanguageSrc;
    }

    public static String getMultiLanguageTargetLanguage(int targetLanguage) {
        // Index 0 gives "en" and 1 gives "zh", the opposite of multiLanguageIndexToStr for the
        // same index; any other index gives "zh".
        String multiLanguageTarget = "zh";
        if (targetLanguage == 0) multiLanguageTarget = "en";
        else if (targetLanguage == 1) multiLanguageTarget = "zh";
        return multiLanguageTarget;
    }

    public static String multiLanguageIndexToStr(int language) {
        // The inverse of multiLanguageStrToIndex for 0 and 1; any other index gives "zh".
        String multiLanguage = "zh";
        if (language == 0) multiLanguage = "zh";
        else if (language == 1) multiLanguage = "en";
        return multiLanguage;
    }

    public static String getLiveTypeTextFromType(int type) {
        // Type 1 gives the real-time label; type 2 and every other value give the delayed label.
        String text = "延时直播";
        switch (type) {
            case 1:
                text = "实时直播";
                break;
            case 2:
                text = "延时直播";
                break;
        }
        return text;
    }

    /**
     * get resolution text from type
     */
    public static String getResolutionTextFromType(int type) {
        // Unknown types give "360P", which matches the size fallback in getResolutionFromType.
        String status = "360P";
        switch (type) {
            case 0:
                status = "90P";
                break;
            case 1:
                status = "360P";
                break;
            case 2:
                status = "720P";
                break;
        }
        return status;
    }

    public static String getMultilingualTransleUrl() {
        // A system property with this key replaces the default endpoint when it is set.
        return System.getProperty("khb.translate.url", "https://api.si.newtranx.com/mt/translate");
    }
}
