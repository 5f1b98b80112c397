/*
 * A singleton facade over ConfRequest plus five listener lists. Requests go straight to
 * ConfRequest. Results come back when ConfCallbackImpl, built with this agent, calls the dispatch
 * methods, which run listeners in registration order on the calling thread. The lists are
 * CopyOnWriteArrayLists, so adding a listener during a dispatch does not disturb the running loop.
 * release unregisters the callback and clears sInstance, so the next getInstance builds a new
 * agent and callback; listeners must then be added again.
 */
package com.fenronix.khb.agent;

import com.fenronix.callbackimp.confimpl.ConfCallbackImpl;
import com.fenronix.jni.ConfRequest;
import com.fenronix.khb.Holder;
import com.fenronix.khb.callback.EnterConfListener;
import com.fenronix.khb.callback.OnCancelInviteJoinConfListener;
import com.fenronix.khb.callback.OnExitConfListener;
import com.fenronix.khb.callback.OnInviteJoinConfResponseListener;
import com.fenronix.khb.callback.OnRecvConfInviteListener;
import com.fenronix.khb.entries.Conf;
import com.fenronix.khb.model.CancelJoinConf;
import com.fenronix.khb.model.InviteJoinConf;
import com.fenronix.xview.utils.SPUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Conference side of the SDK: entering and leaving, invitations, the live server. Registers the
 * conference callbacks (ConfCallbackImpl and its chain) with ConfRequest; the callbacks report
 * back through the dispatch methods, on the main thread.
 */
public class ConfAgent {

    /**
     * Read and written only under the class lock (synchronized getInstance and the block in
     * release).
     */
    private static ConfAgent sInstance;

    /**
     * Nick name given with quickEnterConf; applied to self once the conference is loaded.
     */
    public String confNickName = "";

    private ConfCallbackImpl mCallback;
    private final List<EnterConfListener> mEnterListeners = new CopyOnWriteArrayList<>();
    private final List<OnRecvConfInviteListener> mRecvInviteListeners = new CopyOnWriteArrayList<>();
    private final List<OnInviteJoinConfResponseListener> mInviteResponseListeners = new CopyOnWriteArrayList<>();
    private final List<OnExitConfListener> mExitListeners = new CopyOnWriteArrayList<>();
    private final List<OnCancelInviteJoinConfListener> mCancelInviteListeners = new CopyOnWriteArrayList<>();

    private ConfAgent() {
        // Passes this agent so the callbacks can reach the dispatch methods.
        mCallback = new ConfCallbackImpl(this);
        ConfRequest.getInstance().addCallback(mCallback);
    }

    public static synchronized ConfAgent getInstance() {
        if (sInstance == null) {
            sInstance = new ConfAgent();
        }
        return sInstance;
    }

    /**
     * Null listeners are ignored, and a listener already in the list (by equals) is not added
     * twice.
     */
    private static <T> void add(List<T> list, T listener) {
        if (listener != null && !list.contains(listener)) list.add(listener);
    }

    // ------------------------------------------------------------------ entering

    public void addEnterConfListener(EnterConfListener listener) {
        add(mEnterListeners, listener);
    }

    /**
     * Adds to the same list as addEnterConfListener, so registering one listener through both
     * methods keeps a single entry.
     */
    public void registerEnterConfListener(EnterConfListener listener) {
        add(mEnterListeners, listener);
    }

    public void startEnterConf(long confId, String realName, String password) {
        // Leaves confNickName as any earlier quickEnterConf set it.
        ConfRequest.getInstance().enterConf(confId, realName, password);
    }

    /**
     * Enters under a nick name of its own (guests, typed names).
     */
    public void quickEnterConf(long confId, String nickName, String password) {
        // Null is stored as "" so later readers of confNickName never get null.
        confNickName = nickName == null ? "" : nickName;
        ConfRequest.getInstance().enterConf(confId, nickName, password);
    }

    public void dispatchEnterConfMsg(int joinResult) {
        for (EnterConfListener listener : mEnterListeners) {
            listener.onEnterConf(joinResult);
        }
    }

    /**
     * The live (seeding) server, kept as a setting that InstructManager.liveVd reads.
     */
    public void setLiveAddress(String key, String port) {
        // Uses the Context stored by Holder.setContext.
        SPUtil.setLiveAddress(Holder.getInstance().getContext(), key, port);
    }

    // ------------------------------------------------------------------ leaving

    public void exitConf() {
        Conf conf = Holder.getInstance().getConf();
        // With no conference in Holder, nothing is sent.
        if (conf != null) ConfRequest.getInstance().exitConf(conf.getId());
    }

    public void addOnExitConfListener(OnExitConfListener listener) {
        add(mExitListeners, listener);
    }

    public void dispatchExitConf(long confId) {
        for (OnExitConfListener listener : mExitListeners) {
            listener.onExitConf(confId);
        }
    }

    // ------------------------------------------------------------------ invitations

    public void inviteJoinConf(InviteJoinConf invite) {
        ConfRequest.getInstance().inviteJoinConf(invite.getConfId(), invite.getPassword(), invite.getPeerId());
    }

    public void addRecvConfInviteListener(OnRecvConfInviteListener listener) {
        add(mRecvInviteListeners, listener);
    }

    public void dispatchRecvConfInvite(long confId, String password, long fromUserId, String fromName) {
        for (OnRecvConfInviteListener listener : mRecvInviteListeners) {
            listener.onRecvConfInvite(confId, password, fromUserId, fromName);
        }
    }

    /**
     * reason 0 accepts, otherwise refuses; peerGID is the inviter.
     */
    public void responseConfInvite(long confId, int reason, long peerGID) {
        ConfRequest.getInstance().responseConfInvite(confId, reason, peerGID);
    }

    public void addOnInviteJoinConfResponseListener(OnInviteJoinConfResponseListener listener) {
        add(mInviteResponseListeners, listener);
    }

    public void dispatchInviteResponse(long confId, int reason, long peerId) {
        // Listeners get reason before peerId.
        for (OnInviteJoinConfResponseListener listener : mInviteResponseListeners) {
            listener.onInviteJoinConfResponse(confId, reason, peerId);
        }
    }

    public void cancelInviteJoinConf(CancelJoinConf cancel) {
        ConfRequest.getInstance().cancelInviteJoinConf(cancel.getConfId(), cancel.getPeerId());
    }

    public void addOnCancelInviteJoinConfListener(OnCancelInviteJoinConfListener listener) {
        add(mCancelInviteListeners, listener);
    }

    public void dispatchCancelInvite(long confId, long fromUserId) {
        for (OnCancelInviteJoinConfListener listener : mCancelInviteListeners) {
            listener.onCancelInviteJoinConf(confId, fromUserId);
        }
    }

    /**
     * Unregisters the callbacks and forgets the listeners; the next getInstance starts anew.
     */
    public void release() {
        // Unregistered first, so no new callbacks reach this agent while its lists are emptied.
        ConfRequest.getInstance().removeCallback(mCallback);
        mCallback.release();
        mEnterListeners.clear();
        mRecvInviteListeners.clear();
        mInviteResponseListeners.clear();
        mExitListeners.clear();
        mCancelInviteListeners.clear();
        // Uses the same lock as the synchronized getInstance, so a concurrent getInstance either
        // returns this agent or builds a new one after the reset.
        synchronized (ConfAgent.class) {
            sInstance = null;
        }
    }
}
