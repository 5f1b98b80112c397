package com.fenronix.xview.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The meeting module's stored settings (one SharedPreferences file).
 */
public class SPUtil {

    private static final String FILE_NAME = "xview_settings";

    private static final String KEY_VIDEO_MODE = "video_mode";
    private static final String KEY_MULTI_LANGUAGES = "multi_languages";
    private static final String KEY_MULTI_TARGET_LANGUAGES = "multi_target_languages";
    private static final String KEY_MULTI_LANGUAGE_SUBTITLE_SWITCH = "multi_language_subtitle_switch";
    private static final String KEY_LIVE_TYPE = "live_type";
    private static final String KEY_LIVE_RESOLUTION = "live_resolution";
    private static final String KEY_LIVE_HOST = "live_host";
    private static final String KEY_LIVE_PORT = "live_port";

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** Video graph mode as GraphModeEnum.asInt(). */
    public static void setVideoMode(Context context, int mode) {
        sp(context).edit().putInt(KEY_VIDEO_MODE, mode).apply();
    }

    /** Language of the own speech, e.g. "zh-CN" (the default) or "en-us". */
    public static String getMultiLanguages(Context context) {
        return sp(context).getString(KEY_MULTI_LANGUAGES, "zh-CN");
    }

    public static void setMultiLanguages(Context context, String language) {
        sp(context).edit().putString(KEY_MULTI_LANGUAGES, language).apply();
    }

    /** Language the subtitles are translated into, "en" by default. */
    public static String getMultiTargetLanguages(Context context) {
        return sp(context).getString(KEY_MULTI_TARGET_LANGUAGES, "en");
    }

    public static void setMultiTargetLanguages(Context context, String language) {
        sp(context).edit().putString(KEY_MULTI_TARGET_LANGUAGES, language).apply();
    }

    public static void setMultiLanguageSubtitleSwitch(Context context, boolean open) {
        sp(context).edit().putBoolean(KEY_MULTI_LANGUAGE_SUBTITLE_SWITCH, open).apply();
    }

    /** 1 = real-time live (the default), 2 = delayed live. */
    public static int getLiveType(Context context) {
        return sp(context).getInt(KEY_LIVE_TYPE, 1);
    }

    public static void setLiveType(Context context, int type) {
        sp(context).edit().putInt(KEY_LIVE_TYPE, type).apply();
    }

    /** 0 = 90P, 1 = 360P (the default), 2 = 720P, as AppDataUtils.getResolutionFromType reads it. */
    public static int getLiveResolution(Context context) {
        return sp(context).getInt(KEY_LIVE_RESOLUTION, 1);
    }

    public static void setLiveResolution(Context context, int resolution) {
        sp(context).edit().putInt(KEY_LIVE_RESOLUTION, resolution).apply();
    }

    /** The live (seeding) server set through KhbAgent.setSever / setLiveAddress. */
    public static void setLiveAddress(Context context, String host, String port) {
        sp(context).edit().putString(KEY_LIVE_HOST, host).putString(KEY_LIVE_PORT, port).apply();
    }

    /**
     * Dispatch address of a live stream for the zone (the meeting id) on the live server set with
     * setLiveAddress: RTMP for real-time live (local), HTTP for delayed live. "" when no server is set.
     */
    public static String getLiveAddress(Context context, String zone, boolean local) {
        String host = sp(context).getString(KEY_LIVE_HOST, "");
        if (host == null || host.isEmpty()) {
            return "";
        }
        String port = sp(context).getString(KEY_LIVE_PORT, "");
        String address = host + (port == null || port.isEmpty() ? "" : ":" + port);
        return (local ? "rtmp://" : "http://") + address + "/live/" + zone;
    }
}
