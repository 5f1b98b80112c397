/*
 * Keeps one process-wide link to the SDK's ImRequest. The constructor registers the agent as its
 * callback, and the public methods pass the server address, client info, login and logout on to
 * it. Results come back through the ImRequestCallback methods, and each one posts a loop over the
 * matching listener list with Run.onUiAsync. The three listener lists are copy-on-write, so a
 * dispatch walks the snapshot taken when it starts. release undoes the constructor, so the next
 * getInstance registers a fresh agent.
 */
package com.fenronix.khb.agent;

import android.content.Context;

import com.fenronix.handler.Run;
import com.fenronix.handler.runable.Action;
import com.fenronix.jni.ImRequest;
import com.fenronix.jnicallback.ImRequestCallback;
import com.fenronix.khb.Holder;
import com.fenronix.khb.callback.LoginImListener;
import com.fenronix.khb.callback.OnLogoutListener;
import com.fenronix.khb.controler.InnerMsgManager;
import com.fenronix.khb.utils.KhbLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Login to the conference server. The server address is the setting given to setConfAddress
 * (KhbAgent.setSever). Listeners are called on the main thread.
 */
public class ImAgent implements ImRequestCallback {

    /**
     * Cleared by release under the same ImAgent.class monitor that the static synchronized
     * getInstance holds, so the two never interleave.
     */
    private static ImAgent sInstance;

    /**
     * Serves both onLogin and onConnectLost, because OnServerDisconnected reuses this list instead
     * of having its own.
     */
    private final List<LoginImListener> mLoginListeners = new CopyOnWriteArrayList<>();
    private final List<OnLogoutListener> mLogoutListeners = new CopyOnWriteArrayList<>();
    private final List<OnForceLineListener> mForceLineListeners = new CopyOnWriteArrayList<>();

    private ImAgent() {
        // Only a new singleton attaches a callback, and a second agent comes into being only after
        // release has nulled sInstance.
        ImRequest.getInstance().addCallback(this);
    }

    public static synchronized ImAgent getInstance() {
        if (sInstance == null) {
            sInstance = new ImAgent();
        }
        return sInstance;
    }

    private static <T> void add(List<T> list, T listener) {
        // Null listeners are dropped and a listener already present (by equals) is not added
        // again, so registering twice still gives one call per event.
        if (listener != null && !list.contains(listener)) list.add(listener);
    }

    public void registerListener(LoginImListener listener) {
        add(mLoginListeners, listener);
    }

    public void registerLogoutListener(OnLogoutListener listener) {
        add(mLogoutListeners, listener);
    }

    public void registerForceLineListener(OnForceLineListener listener) {
        add(mForceLineListeners, listener);
    }

    public void setConfAddress(String ip, int port) {
        ImRequest.getInstance().setServerAddress(ip, port);
    }

    public void clientInfo(long siteId, String name, String os) {
        ImRequest.getInstance().setClientInfo(siteId, name, os);
    }

    public void login(Context context) {
        ImRequest.getInstance().login();
    }

    public void logout() {
        ImRequest.getInstance().logout();
    }

    @Override
    public void OnLoginResult(final int result, long userId) {
        KhbLog.e("login result: " + result + " userId:" + userId);
        // The self id is stored on the callback thread before the dispatch is posted, so listeners
        // that read Holder in onLogin already see it. On any other result the previous id stays
        // unchanged.
        if (result == LOGIN_OK) Holder.getInstance().setSelfId(userId);
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                // Listeners get the raw SDK result code, captured from the final parameter.
                for (LoginImListener listener : mLoginListeners) listener.onLogin(result);
            }
        });
    }

    /**
     * Forced off line: a running meeting is left (20483) and the listeners are told.
     */
    @Override
    public void OnForceOffline(int reason) {
        KhbLog.e("force offline: " + reason);
        // Runs on the callback thread, ahead of the posted listener loop.
        InnerMsgManager.sendOnForceLine();
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                for (OnForceLineListener listener : mForceLineListeners) listener.onForceLine();
            }
        });
    }

    @Override
    public void OnLogout(int result) {
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                // Listeners receive no result code, only the fact of the logout.
                for (OnLogoutListener listener : mLogoutListeners) listener.onLogout();
            }
        });
    }

    @Override
    public void OnServerDisconnected() {
        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                for (LoginImListener listener : mLoginListeners) listener.onConnectLost();
            }
        });
    }

    /**
     * Unregisters from the SDK and forgets the listeners; the next getInstance starts anew.
     */
    public void release() {
        // The SDK callback is removed first, so no new events reach the lists while they are
        // cleared. An Action posted earlier but not yet run finds the lists empty and calls
        // nothing.
        ImRequest.getInstance().removeCallback(this);
        mLoginListeners.clear();
        mLogoutListeners.clear();
        mForceLineListeners.clear();
        synchronized (ImAgent.class) {
            // Only the static reference is dropped. A caller still holding this object keeps an
            // agent that is no longer registered with the SDK.
            sInstance = null;
        }
    }
}
