package com.ralnoren.khbxs.base;

/**
 * Values shared across the app.
 */
public class CommonData {
    /**
     * http://host:port of the server the app talks to, the base of its web pages and images. It
     * follows the server setting (SpUtils.saveServerPort, read again when the app starts).
     */
    public static String mainUrl = "";
    /**
     * 1 while RegisterFristActivity / RegisterThirdActivity register a new account; any other
     * value recovers a password.
     */
    public static int registerForgetFlag;
    /**
     * Trade number of the last WeChat pay order.
     */
    public static String out_trade_no;
    /**
     * The WeChat open platform app id of this app (placeholder: none is registered).
     */
    public static final String WX_APPID = "wxYOUR_APP_ID";
    /**
     * The OEM id the account requests send.
     */
    public static final String OEM_ID = "khbxs";
    /**
     * Where an account registers from (the Android app).
     */
    public static final int REGISTER_SOURCE = 1;
}
