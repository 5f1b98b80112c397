/*
 * Reads and writes one private SharedPreferences file through sp(). User fields live under plain
 * string keys that getUserInfo reads back. Most writes use apply, which returns before the disk
 * write. saveServerPort instead commits and also sets CommonData.mainUrl, so later requests use
 * the new server at once. Reads return defaults when a key is absent.
 */
package com.ralnoren.khbxs.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralnoren.khbxs.base.CommonData;
import com.ralnoren.khbxs.bean.common.ServerBean;
import com.ralnoren.khbxs.bean.common.UserInfoBean;

import java.util.Map;

/**
 * The app's stored settings: the session (token and user info), the server the app talks to, the
 * meeting server, the language and a few numbers.
 */
public class SpUtils {
    private static final String SP_NAME = "khbxs_sp";
    private static final String SERVER_URL = "server_url";
    private static final String SERVER_PORT = "server_port";
    private static final String CONF_SERVER_URL = "conf_server_url";
    private static final String CONF_SERVER_PORT = "conf_server_port";
    private static final String LANGUAGE = "language";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static String getToken(Context context) {
        // "" when no token has been stored.
        return sp(context).getString("token", "");
    }

    /**
     * All entries go into one editor and are applied together. Keys not in the map keep their old
     * values, and a null value removes its key.
     */
    public static void saveUserInfo(Context context, Map<String, String> map) {
        SharedPreferences.Editor editor = sp(context).edit();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    public static void saveUserInfo(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * A key has to keep one type: getUserInfo reads is_owner with getInt, so it must be saved
     * here. Reading it after a string save throws ClassCastException.
     */
    public static void saveUserInfo(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    /**
     * The stored user, under the keys the login and MainActivity store it with.
     */
    public static UserInfoBean getUserInfo(Context context) {
        // Missing strings come back null and is_owner 0, so a bean is returned even when no one
        // has logged in.
        SharedPreferences sp = sp(context);
        UserInfoBean bean = new UserInfoBean();
        bean.setUid(sp.getString("uid", null));
        bean.setMobile(sp.getString("mobile", null));
        bean.setNickname(sp.getString("nickname", null));
        bean.setEmail(sp.getString("email", null));
        bean.setFace(sp.getString("face", null));
        bean.setSelf_conf(sp.getString("selfConf", null));
        bean.setConf_name(sp.getString("confName", null));
        bean.setNormal_password(sp.getString("normal_password", null));
        bean.setAudio_auto_link(sp.getString("audio_auto_link", null));
        bean.setAuto_silence(sp.getString("auto_silence", null));
        bean.setAuto_camera_on(sp.getString("auto_camera_on", null));
        bean.setShow_conf_duration(sp.getString("show_conf_duration", null));
        bean.setBeauty_camera(sp.getString("beauty_camera", null));
        bean.setCompany_name(sp.getString("company_name", null));
        bean.setPremium(sp.getString("premium", null));
        bean.setRole(sp.getString("role", null));
        bean.setCompany_conf(sp.getString("company_conf", null));
        bean.setIs_pay(sp.getString("is_pay", null));
        bean.setIs_owner(sp.getInt("is_owner", 0));
        return bean;
    }

    public static void savePrivateConfPassword(Context context, String password) {
        // Writes the same normal_password key getUserInfo reads.
        saveUserInfo(context, "normal_password", password);
    }

    /**
     * The server the app talks to (SetServerActivity): the base of every API call and web page.
     */
    public static void saveServerPort(Context context, String url, String port) {
        sp(context).edit().putString(SERVER_URL, url).putString(SERVER_PORT, port).commit();
        CommonData.mainUrl = "http://" + url + ":" + port;
    }

    /**
     * This machine until a server is set.
     */
    public static ServerBean getServerPort(Context context) {
        SharedPreferences sp = sp(context);
        // Only reads values and does not set CommonData.mainUrl; defaults are "localhost" and
        // "80".
        return new ServerBean(sp.getString(SERVER_URL, "localhost"), sp.getString(SERVER_PORT, "80"));
    }

    /**
     * The meeting server from the server list; each call replaces the one before.
     */
    public static void saverConfServerPort(Context context, String url, String port) {
        // Stored under keys apart from the app server, so the two never overwrite each other.
        sp(context).edit().putString(CONF_SERVER_URL, url).putString(CONF_SERVER_PORT, port).apply();
    }

    public static ServerBean getConfServerPort(Context context) {
        SharedPreferences sp = sp(context);
        // Both fields are null until saverConfServerPort has run.
        return new ServerBean(sp.getString(CONF_SERVER_URL, null), sp.getString(CONF_SERVER_PORT, null));
    }

    public static int getInt(Context context, String key) {
        // 0 for an absent key, the same as a stored 0.
        return sp(context).getInt(key, 0);
    }

    public static void addInt(Context context, String key, int value) {
        // Overwrites the key with value; the old number is not added to.
        sp(context).edit().putInt(key, value).apply();
    }

    /**
     * "" follows the system, "zh" or "en" otherwise.
     */
    public static String getLocalLanguage(Context context) {
        return sp(context).getString(LANGUAGE, "");
    }

    public static void saveLocalLanguage(Context context, String language) {
        sp(context).edit().putString(LANGUAGE, language).apply();
    }
}
