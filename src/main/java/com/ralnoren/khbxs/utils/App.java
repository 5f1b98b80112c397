package com.ralnoren.khbxs.utils;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.ralnoren.khbxs.base.CommonData;
import com.ralnoren.khbxs.bean.common.ServerBean;
import com.ralnoren.khbxs.bean.eventbustag.NetMonitoring;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

/**
 * The application: sets up the local database and the server address, and posts NetMonitoring
 * whenever the connectivity changes.
 */
public class App extends Application {
    /**
     * The screen toasts of the models go to (MainActivity sets it to itself while it lives).
     */
    public static Context context;
    private static App app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        context = this;
        LitePal.initialize(this);
        ServerBean server = SpUtils.getServerPort(this);
        CommonData.mainUrl = "http://" + server.getServerUrl() + ":" + server.getPort();
        // the language chosen in SetMultiLanguageActivity holds from the start
        TextUtils.switchLanguage(this, SpUtils.getLocalLanguage(this), false);
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                EventBus.getDefault().post(new NetMonitoring(NetUtil.getNetStatus(context)));
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static Context getAppContext() {
        return app;
    }
}
