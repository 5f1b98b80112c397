/*
 * Small helpers for dp to pixel conversion, hiding the keyboard, reading the version name, opening
 * the SMS app and checking a mobile number's form.
 */
package com.ralnoren.khbxs.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class CommonUtils {

    public static int dp2Px(Context context, int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel, for example 3 dp at density
        // 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, in which case nothing is done.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string stands for an unknown version name.
            return "";
        }
    }

    /**
     * Opens the SMS app with the text, to the number if one is given.
     */
    public static void sendSms(Context context, String phone, String body) {
        // A null phone gives the bare "smsto:" Uri, so the SMS app opens with the text and no
        // recipient.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (phone == null ? "" : phone)));
        intent.putExtra("sms_body", body);
        // Needed so a non-activity context, such as the application, can start the SMS screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isMobileNO(String mobile) {
        // matches tests the whole string, so "12345678901" passes, while a leading "+", spaces or
        // a twelfth digit fail.
        return mobile != null && mobile.matches("1\\d{10}");
    }
}
