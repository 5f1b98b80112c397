package com.fenronix.khb.ui.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fenronix.jni.MeetingServer;
import com.fenronix.jni.SimulatedMember;
import com.fenronix.khb.agent.KhbAgent;
import com.fenronix.khb.utils.DBUtils.DBControllerData;


import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Setup of the meeting-screen tests: KhbAgent as the app starts it (init, meeting server address),
 * a meeting on the SDK stand-in with Bob in it, and the KhbActivity that entering starts; plus
 * finding and clicking what the user sees.
 */
final class Meeting {
    static final long CONF = 123456789;
    final Application app = RuntimeEnvironment.getApplication();
    final KhbAgent agent;
    final MeetingServer server;
    final SimulatedMember bob;
    ActivityController<KhbActivity> controller;
    KhbActivity activity;

    /** Bob and the app in meeting CONF, password "pw"; the first to enter is the chair. */
    Meeting(boolean selfChair) {
        MeetingServer.reset();
        // each test has its own app data folder: the record store's singleton must open it anew
        ReflectionHelpers.setStaticField(DBControllerData.class, "mDbController", null);
        agent = KhbAgent.getInstance(app);
        agent.setSever("127.0.0.1", 9000);
        server = MeetingServer.at("127.0.0.1", 9000);
        bob = server.newMember("Bob");
        if (selfChair) {
            assertNotNull(enter("pw"));
        }
        assertEquals(0, bob.enter(CONF, "pw"));
        flush();
    }

    /** Enters as the app does; returns the meeting screen started, or null. */
    KhbActivity enter(String password) {
        agent.quickEnterConf(CONF, "Me", password);
        flush();
        Intent started = shadowOf(app).getNextStartedActivity();
        if (started == null) {
            return null;
        }
        controller = Robolectric.buildActivity(KhbActivity.class, started).setup();
        activity = controller.get();
        flush();
        return activity;
    }

    static void flush() {
        MeetingServer.flush(() -> shadowOf(Looper.getMainLooper()).idle());
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        flush();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static View root(Dialog d) {
        return d.getWindow().getDecorView();
    }

    /** Picks an item of the sheet dialog shown last. */
    static void sheet(int position) {
        ListView lv = find(root(dialog()), ListView.class);
        lv.performItemClick(null, position, position);
        flush();
    }

    /** Clicks the view showing text under root. */
    static void click(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        v.performClick();
        flush();
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T f = find(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The texts of the shown TextViews under v, one a line. */
    static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    void close() {
        if (controller != null && !activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
        agent.release();
        MeetingServer.reset();
        // the process ends here for the app: what the meeting left on the shared bus goes too
        EventBus.getDefault().removeAllStickyEvents();
    }
}
