package com.ralnoren.khbxs;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import com.ralnoren.khbxs.api.ApiManager;
import com.ralnoren.khbxs.api.ApiService;
import com.ralnoren.khbxs.ui.login.LoginActivity;
import com.ralnoren.khbxs.utils.SpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import server.Server;

/**
 * Shared by the job tests: the backend stand-in on this machine, an account on it, and waiting for the app's answers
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
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_password)).setText(PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        await(() -> !SpUtils.getToken(app()).isEmpty());
        return SpUtils.getToken(app());
    }
}
