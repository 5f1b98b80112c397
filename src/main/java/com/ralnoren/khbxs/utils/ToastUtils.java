/*
 * Shows short or long toasts from text or a string resource, and turns a request status into a
 * message. errorMessage maps known server codes to localized strings, and showErrorStatus toasts
 * that result.
 */
package com.ralnoren.khbxs.utils;

import android.content.Context;
import android.widget.Toast;

import com.ralnoren.khbxs.R;

public class ToastUtils {

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows a failed request: a server status as its message, a transport failure (the text of
     * its exception) as a network error, anything else as it is.
     */
    public static void showErrorStatus(Context context, String status) {
        showShort(context, errorMessage(context, status));
    }

    static String errorMessage(Context context, String status) {
        // Null shows the unknown-error text rather than "null".
        if (status == null) {
            return context.getString(R.string.error_unknown);
        }
        // String switch matches exactly and case-sensitively, so "error_token" falls to default.
        switch (status) {
            case "ERROR_PERMISSION_DENIED":
                return context.getString(R.string.user_no_permission);
            case "ERROR_TOKEN":
                return context.getString(R.string.error_token);
            case "ERROR_PASSWORD":
                return context.getString(R.string.error_password);
            case "ERROR_USER_NOT_EXIST":
                return context.getString(R.string.error_user_not_exist);
            case "ERROR_MOBILE_EXIST":
                return context.getString(R.string.error_mobile_exist);
            case "ERROR_VALIDATION":
                return context.getString(R.string.error_validation);
            case "ERROR_NOT_FOUND":
                return context.getString(R.string.error_not_found);
            case "ERROR_PARAMS":
                return context.getString(R.string.error_params);
            case "ERROR_PLAN_NOT_FREE":
                return context.getString(R.string.error_plan_not_free);
            case "ERROR_SERVER":
                return context.getString(R.string.error_server);
            default:
                // A status such as "java.net.SocketTimeoutException: timeout" contains "Exception"
                // and becomes the network error. An unknown code like "ERROR_FOO" is shown
                // verbatim.
                if (status.contains("Exception")) {
                    return context.getString(R.string.error_net);
                }
                return status;
        }
    }
}
