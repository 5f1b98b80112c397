package com.ralnoren.khbxs.utils;

import android.content.Context;
import android.content.Intent;

import com.fenronix.khb.agent.KhbAgent;
import com.fenronix.khb.callback.LoginImListener;
import com.fenronix.khb.model.InviteJoinConf;
import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseEventBusBean;
import com.ralnoren.khbxs.bean.common.ServerBean;
import com.ralnoren.khbxs.bean.common.UserBean;
import com.ralnoren.khbxs.bean.common.UserInfoBean;
import com.ralnoren.khbxs.bean.confid.ConfIdBean;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's side of the meeting module (KhbAgent): its servers, the login to the meeting server
 * (posted as BaseEventBusBean 1 connected / 0 lost), entering meetings (each id kept as a
 * ConfIdBean for the join history) and invitations.
 */
public class KhbAgentManager {
    /**
     * The incoming invitation screen, started by name with the extras confId (long), password,
     * inviterId (long) and inviterName.
     */
    private static final String INVITE_ACTIVITY = "com.ralnoren.khbxs.ui.connect.VideoOneToOneReceiveActivity";

    public static boolean isInit;
    private static KhbAgentManager sInstance;
    private Context mContext;
    private KhbAgent mKhbAgent;
    private boolean mLoginServer;

    public static synchronized KhbAgentManager getInstance() {
        if (sInstance == null) {
            sInstance = new KhbAgentManager();
        }
        return sInstance;
    }

    public static void setInit(boolean init) {
        isInit = init;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
        mKhbAgent = KhbAgent.getInstance(mContext);
        mKhbAgent.registerLoginListener(new LoginImListener() {
            @Override
            public void onLogin(int result) {
                mLoginServer = result == 0;
                EventBus.getDefault().post(new BaseEventBusBean(mLoginServer ? 1 : 0, "login result " + result));
            }

            @Override
            public void onConnectLost() {
                mLoginServer = false;
                EventBus.getDefault().post(new BaseEventBusBean(0, "connection lost"));
            }
        });
        mKhbAgent.registerOffLineListener(() -> {
            mLoginServer = false;
            EventBus.getDefault().post(new BaseEventBusBean(0, "forced offline"));
        });
        mKhbAgent.registerLogoutListener(() -> mLoginServer = false);
        mKhbAgent.addEnterConfListener(result -> {
            if (result != 0) {
                ToastUtils.showShort(mContext, mContext.getString(R.string.enter_conf_failed, result));
            }
        });
        mKhbAgent.setOnRecvConfInviteListener((confId, password, inviterId, inviterName) -> {
            Intent intent = new Intent().setClassName(mContext, INVITE_ACTIVITY)
                    .putExtra("confId", confId)
                    .putExtra("password", password)
                    .putExtra("inviterId", inviterId)
                    .putExtra("inviterName", inviterName)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        });
        mKhbAgent.setOnCancelInviteListener((confId, inviterId) -> AppManager.getAppManager().finishActivity(INVITE_ACTIVITY, confId));
        mKhbAgent.setOnInviteJoinConfResponseListener((confId, reason, peerId) -> {
            if (reason != 0) {
                ToastUtils.showShort(mContext, mContext.getString(R.string.call_not_accepted, reason));
            }
        });
        // The meeting server known from the last server list, until a new list sets it; before any
        // list (a guest on a new install) the server setting's.
        ServerBean server = SpUtils.getConfServerPort(mContext);
        if (server.getServerUrl() == null || server.getPort() == null) {
            server = SpUtils.getServerPort(mContext);
        }
        setServer(server.getServerUrl(), Integer.parseInt(server.getPort()));
    }

    public KhbAgent getKhbAgent() {
        return mKhbAgent;
    }

    public void setServer(String host, int port) {
        mKhbAgent.setSever(host, port);
    }

    /**
     * The two seeding servers; the second one is the live address.
     */
    public void setSeedingServer(String host1, String port1, String host2, String port2) {
        mKhbAgent.setSever(host1, Integer.parseInt(port1), host2, port2);
    }

    public boolean isLoginServer() {
        return mLoginServer;
    }

    /**
     * Logs in to the meeting server as the stored user (a new guest when none is stored).
     */
    public void login() {
        UserInfoBean user = SpUtils.getUserInfo(mContext);
        long siteId = 0;
        try {
            siteId = Long.parseLong(user.getUid());
        } catch (NumberFormatException e) {
            // no stored user
        }
        mKhbAgent.clientInfo(siteId, displayName(user), "Android");
        mKhbAgent.loginIm(mContext);
    }

    /**
     * Enters a meeting (type "1") or live ("2") and the like under the stored user's name.
     */
    public void enterConf(Context context, long confId, String password, String type) {
        saveConfId(context, confId);
        mKhbAgent.startEnterConf(confId, displayName(SpUtils.getUserInfo(context)), password);
    }

    /**
     * Enters a meeting under the name given (a typed name, or the guest's).
     */
    public void enterConf(Context context, String nickName, long confId, String password) {
        saveConfId(context, confId);
        mKhbAgent.quickEnterConf(confId, nickName, password);
    }

    /**
     * Invites the user into the own meeting room; with enter, the own meeting is entered too.
     */
    public void inviteJoinConf(boolean enter, UserBean userBean) {
        UserInfoBean self = SpUtils.getUserInfo(mContext);
        long confId;
        try {
            confId = Long.parseLong(self.getSelf_conf());
        } catch (NumberFormatException e) {
            return;
        }
        if (enter) {
            enterConf(mContext, confId, self.getNormal_password(), "1");
        }
        mKhbAgent.inviteJoinConf(new InviteJoinConf(confId, self.getNormal_password(), Long.parseLong(userBean.getUid())));
    }

    private static String displayName(UserInfoBean user) {
        return TextUtils.isEmpty(user.getNickname()) ? (user.getMobile() == null ? "" : user.getMobile()) : user.getNickname();
    }

    private static void saveConfId(Context context, long confId) {
        ConfIdBean bean = new ConfIdBean();
        bean.setUserId(TextUtils.isEmpty(SpUtils.getToken(context)) ? "-1" : SpUtils.getUserInfo(context).getUid());
        bean.setConfId(String.valueOf(confId));
        bean.save();
    }
}
