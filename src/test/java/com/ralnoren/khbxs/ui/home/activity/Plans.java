package com.ralnoren.khbxs.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.TestSupport;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Shared by the plan and payment tests: the member-services hub and the screens it opens. */
final class Plans {
    private Plans() {
    }

    /** The backend stand-in and a signed-in user; returns the token. */
    static String signIn() {
        TestSupport.startServer();
        return TestSupport.signIn("13800000024");
    }

    /** The hub as the mine tab's my-plan row opens it (no extras), once the stand-in's plans are shown. */
    static ActivityController<VIPServiceActivity> hub() {
        ActivityController<VIPServiceActivity> hub = Robolectric.buildActivity(VIPServiceActivity.class,
                new Intent(TestSupport.app(), VIPServiceActivity.class)).setup();
        RecyclerView plans = hub.get().findViewById(R.id.rv_plan);
        TestSupport.await(() -> plans.getAdapter().getItemCount() > 0);
        return hub;
    }

    /** Sets up the next started screen of that type. */
    static <T extends Activity> ActivityController<T> start(Class<T> type) {
        return Robolectric.buildActivity(type, TestSupport.started(type)).setup();
    }

    /** A tap once the main thread has run what was posted (ButterKnife drops a tap that comes before it). */
    static void tap(Activity screen, int id) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
    }

    static String text(Activity screen, int id) {
        return text(screen.findViewById(android.R.id.content), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The WeChat SDK was handed a request to send and, finding no WeChat app, sent nothing. */
    static boolean payReqRefused() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
            if (item.msg.startsWith("sendReq failed")) {
                return true;
            }
        }
        return false;
    }
}
