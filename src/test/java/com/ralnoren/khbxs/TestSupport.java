package com.ralnoren.khbxs;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.fenronix.jni.MeetingServer;
import com.ralnoren.khbxs.api.ApiManager;
import com.ralnoren.khbxs.api.ApiService;
import com.ralnoren.khbxs.ui.MainActivity;
import com.ralnoren.khbxs.ui.chat.common.SDKCoreHelper;
import com.ralnoren.khbxs.ui.login.LoginActivity;
import com.ralnoren.khbxs.utils.KhbAgentManager;
import com.ralnoren.khbxs.utils.SpUtils;
import com.yuntongxun.ecsdk.ECDevice;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import server.Server;

/**
 * Shared by the app shell's tests: the backend stand-in on this machine, an account on it, and waiting for the app's answers
 * (Retrofit answers on its io thread, then on the main thread).
 */
public final class TestSupport {
    public static final String PASSWORD = "secret123";

    private TestSupport() {
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the backend stand-in on a free port and points the app's server setting at it. */
    public static void startServer() {
        SpUtils.saveServerPort(app(), "127.0.0.1", String.valueOf(Server.start()));
    }

    /** The user grants what the screens ask before a meeting (BaseActivity.requestConfPermissions). */
    public static void grantConfPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Ends what a test started in the process: the backend, the meeting agent as the screens set it up, the meetings,
     * the instant-messaging login (the next MainActivity logs its user in again).
     */
    public static void reset() {
        // what the meeting SDK still has to answer reaches the agent before it is released
        MeetingServer.flush(() -> shadowOf(Looper.getMainLooper()).idle());
        Server.stop();
        if (KhbAgentManager.getInstance().getKhbAgent() != null) {
            KhbAgentManager.getInstance().getKhbAgent().release();
        }
        ReflectionHelpers.setStaticField(KhbAgentManager.class, "sInstance", null);
        KhbAgentManager.setInit(false);
        MeetingServer.flush(() -> shadowOf(Looper.getMainLooper()).idle());
        MeetingServer.reset();
        ReflectionHelpers.setStaticField(SDKCoreHelper.class, "sConnectState", ECDevice.ECConnectState.CONNECT_FAILED);
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** MainActivity as the user opens it (meeting permissions granted), switched to a bottom tab (0 home .. 4 mine). */
    public static ActivityController<MainActivity> openTab(int tab) {
        grantConfPermissions();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationBar) main.get().findViewById(R.id.bnv_main)).selectTab(tab);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The row of a list as it is laid out on the screen, scrolled to. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the latest toast shows this text. */
    public static void awaitToast(String text) {
        try {
            await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast \"" + text + "\" not shown; latest: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Waits for the next screen the app starts (the system's permission requests skipped); returns its intent. */
    public static Intent awaitStarted() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        await(() -> {
            Intent next = app.peekNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                app.getNextStartedActivity();
                return false;
            }
            return next != null;
        });
        return app.getNextStartedActivity();
    }

    /**
     * MainActivity as the signed-in user opens it with the meeting permissions granted: the meeting agent set up and
     * logged in to the meeting server the backend names (a MeetingServer at 127.0.0.1 and the backend's port), and its
     * start-up user-info answer handled, so that answer's toast and screen can't come after what the test does next.
     */
    public static ActivityController<MainActivity> startMain() {
        grantConfPermissions();
        KhbAgentManager.setInit(false);
        SpUtils.saveUserInfo(app(), "role", null); // getUserInfoSuccess stores it again
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> KhbAgentManager.getInstance().isLoginServer() && SpUtils.getUserInfo(app()).getRole() != null);
        return main;
    }

    /** Closes MainActivity, then reset(). */
    public static void closeMain(ActivityController<MainActivity> main) {
        main.pause().stop().destroy();
        reset();
    }

    /** The next started activity of that class (others started meanwhile are passed over). */
    public static Intent started(Class<?> type) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        throw new AssertionError("not started: " + type.getSimpleName());
    }

    /** What the address serves, as a web view or an image loader gets it (the request must succeed). */
    public static byte[] fetch(String url) {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new AssertionError(url + " answered HTTP " + response.code());
            }
            return response.body().bytes();
        } catch (IOException e) {
            throw new AssertionError(url, e);
        }
    }

    /** Registers the mobile on the stand-in (validation code, confirm, register) with PASSWORD. */
    public static void register(String mobile) {
        ApiService api = ApiManager.getApiService();
        api.sendValidate(mobile, "1", "").toBlocking().first();
        String token = api.confirmMobile(mobile, Server.lastCode(mobile), "1").toBlocking().first().getToken();
        api.register(1, "", mobile, PASSWORD, token, 1, "khbxs").toBlocking().first();
    }

    /** Registers the mobile and logs in through LoginActivity, which stores the token and user info; returns the token. */
    public static String signIn(String mobile) {
        register(mobile);
        return logIn(mobile);
    }

    /** Logs the account in through LoginActivity (PASSWORD), which stores the token and user info; returns the token. */
    public static String logIn(String mobile) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_password)).setText(PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        await(() -> !SpUtils.getToken(app()).isEmpty());
        return SpUtils.getToken(app());
    }
}
