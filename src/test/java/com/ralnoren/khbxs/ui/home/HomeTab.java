package com.ralnoren.khbxs.ui.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenronix.jni.MeetingServer;
import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.TestSupport;
import com.ralnoren.khbxs.bean.common.UserInfoBean;
import com.ralnoren.khbxs.ui.MainActivity;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.widget.Common.HeaderView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import server.Server;

/**
 * Shared by the home tab's tests: a signed-in user's MainActivity on its home tab, logged in to the meeting
 * server the backend names; opening the screens its tiles start, and what the user sees and taps there.
 */
public final class HomeTab {
    public final ActivityController<MainActivity> main;
    public final MeetingServer meetings;
    public final UserInfoBean self;
    /** The screens a test started, destroyed once finished (as Android does; AppManager then forgets them). */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    public HomeTab(String mobile) {
        this(mobile, TestSupport::register);
    }

    /** The home tab of the mobile, whose account is made on the backend just started by account (an owner adding it). */
    public HomeTab(String mobile, Consumer<String> account) {
        MeetingServer.reset();
        TestSupport.startServer();
        account.accept(mobile);
        TestSupport.logIn(mobile);
        main = TestSupport.startMain();
        meetings = MeetingServer.at("127.0.0.1", Server.port());
        self = SpUtils.getUserInfo(TestSupport.app());
    }

    /** Taps a tile of the home tab; returns the screen it opens. */
    public <T extends Activity> T open(int tile, Class<T> type) {
        tap(main.get(), tile);
        return start(type);
    }

    /** Sets up the next started screen of that type (others started meanwhile are passed over). */
    public static <T extends Activity> T start(Class<T> type) {
        return start(type, next(type));
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        flush();
        return c.get();
    }

    public static Intent next(Class<?> type) {
        return next(i -> i.getComponent() != null && i.getComponent().getClassName().equals(type.getName()), type.getSimpleName());
    }

    /** The next started intent with that action (a share through another app). */
    public static Intent next(String action) {
        return next(i -> action.equals(i.getAction()), action);
    }

    private static Intent next(Predicate<Intent> wanted, String what) {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (wanted.test(i)) return i;
        }
        throw new AssertionError("not started: " + what);
    }

    /** The screen the parent started for a result, used through act, its result handed back. */
    public static <T extends Activity> void forResult(Activity parent, Class<T> type, Consumer<T> act) {
        ShadowActivity.IntentForResult request = shadowOf(parent).getNextStartedActivityForResult();
        T child = start(type, request.intent);
        act.accept(child);
        flush();
        shadowOf(parent).receiveResult(request.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Taps the view (ButterKnife's listeners take one tap per main-looper turn). */
    public static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        flush();
    }

    /** Taps the header's right action. */
    public static void headerRight(Activity a) {
        ((HeaderView) a.findViewById(R.id.header_view)).getRightAction().performClick();
        flush();
    }

    /** Taps the item with that text in the sheet shown last. */
    public static void sheet(String item) {
        View v = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item);
        v.performClick();
        flush();
    }

    /** The row of the list (or the view under it) that shows the text, once the list shows it. */
    public static View row(ViewGroup list, String text) {
        TestSupport.await(() -> texts(list).contains(text));
        return find(list, text);
    }

    private static View find(View v, String text) {
        if (v.getParent() instanceof RecyclerView ? texts(v).contains(text) : v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** The texts of the shown TextViews under v, one a line. */
    public static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /** Lets the meeting server's answers arrive. */
    public static void flush() {
        MeetingServer.flush(() -> shadowOf(Looper.getMainLooper()).idle());
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> c : new ArrayList<>(started)) {
            if (c.get().isFinishing()) {
                started.remove(c);
                c.pause().stop().destroy();
            }
        }
    }

    public void close() {
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        started.clear();
        main.destroy();
        TestSupport.reset();
    }
}
