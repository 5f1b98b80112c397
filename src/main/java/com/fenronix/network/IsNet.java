/*
 * Reports whether a mobile or a Wi-Fi network is in the CONNECTED state, asking
 * ConnectivityManager by network type and checking mobile first. Any other network type, or a type
 * the device lacks (a null info), counts as offline.
 */
package com.fenronix.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class IsNet {
    private Context ctx;

    public IsNet(Context ctx) {
        this.ctx = ctx;
    }

    public boolean IsNetWork() {
        ConnectivityManager manager = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo infoMB = manager
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (infoMB != null && infoMB.getState() == NetworkInfo.State.CONNECTED) { //移动网络已连接
            return true;

        }

        NetworkInfo infoWF = manager
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (infoWF != null && infoWF.getState() == NetworkInfo.State.CONNECTED) {
            return true;
        }


        return false;
    }
}
