/*
 * Opens a conference from a link: the cid and cp query parameters give its id and password, and a
 * non-numeric id closes the screen. After conference permissions are granted, or at once below
 * Android 6.0, the agent is initialised a single time and two CommonPresenter instances fetch the
 * conference and seeding server lists. The server list callback points the agent at the stored
 * server, then logs in, enters with the saved nickname, or enters as a tourist. An EventBus event
 * with code 1 also enters the conference, while code 0 only shows an error.
 */
package com.ralnoren.khbxs.web;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.base.BaseEventBusBean;
import com.ralnoren.khbxs.bean.common.ServerBean;
import com.ralnoren.khbxs.bean.common.ServerListBean;
import com.ralnoren.khbxs.bean.common.UserInfoBean;
import com.ralnoren.khbxs.presenter.CommonPresenter;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.KhbAgentManager;
import com.ralnoren.khbxs.utils.LogUtils;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.TextUtils;
import com.ralnoren.khbxs.utils.ToastUtils;
import com.ralnoren.khbxs.view.common.GetSeedingServerListView;
import com.ralnoren.khbxs.view.common.GetServerListView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebActivity extends BaseActivity implements GetServerListView, GetSeedingServerListView {


    @BindView(R.id.iv_content)
    ImageView ivContent;
    /**
     * This holds the conference id from the link. onCreate refuses a link whose id doesn't parse
     * as a long, so the later Long.parseLong calls before entering don't fail.
     */
    private String confid;
    /**
     * Value of the cp query parameter, null when the link has none; passed unchanged to each
     * enterConf call.
     */
    private String confPassword;

    /**
     * Each presenter serves one request and is created in initAgentAndRequestServers, so it stays
     * null until permissions succeed.
     */
    private CommonPresenter mGetServerListPresenter;
    private CommonPresenter mGetSeedingServerListPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        Uri uri = getIntent().getData();
        confid = uri.getQueryParameter("cid");
        confPassword = uri.getQueryParameter("cp");
        // A link whose id is missing or not a number can't be entered: it is refused here, before
        // the login and the server lists that end in entering it are started.
        try {
            Long.parseLong(confid);
        } catch (NumberFormatException e) {
            ToastUtils.showShort(mContext, getString(R.string.cant_vaild_conf_number));
            // For example cid=8123 passes, while cid=81x or an empty cid lands here; the activity
            // finishes before touching EventBus or the agent.
            finish();
            return;
        }
        EventBus.getDefault().register(this);
        // From Android 6.0 the work waits for BaseActivity's runtime permission result; older
        // versions start at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ((BaseActivity) mContext).setConfPermissionsListener(new BaseActivity.ConfPermissionsListener() {
                @Override
                public void onConfPermissionsSuccess() {
                    initAgentAndRequestServers();
                }

                @Override
                public void onConfPermissionsError() {


                }
            });
            ((BaseActivity) mContext).requestConfPermissions();
        } else {
            initAgentAndRequestServers();
        }
    }

    /**
     * Runs on the main thread because it shows toasts and enters the conference; codes other than
     * 1 and 0 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectServerChange(BaseEventBusBean baseEventBusBean) {
        LogUtils.e("Eventbus  BaseEventBusBean：" + baseEventBusBean.getCode() + "--" + baseEventBusBean.getMsg());
        switch (baseEventBusBean.getCode()) {
            case 1:
                ToastUtils.showShort(mContext, getString(R.string.start_enter_conf));
                // Enters under the nickname saved by SpUtils, the same way as the
                // already-logged-in branch of onGetServerListSuccess.
                UserInfoBean userInfo = SpUtils.getUserInfo(mContext);
                KhbAgentManager.getInstance().enterConf(mContext, userInfo.getNickname(), Long.parseLong(confid), confPassword);


                // 成功连接服务器
                break;
            case 0:
                ToastUtils.showShort(mContext, getString(R.string.login_server_error));
                // 服务器连接断开
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        AppManager.getAppManager().finishActivity();
    }

    /**
     * The static isInit flag keeps the agent from being initialised twice, even across activity
     * instances, and is set only after init returns. Both requests send the saved token.
     */
    private void initAgentAndRequestServers() {
        if (!KhbAgentManager.isInit) {
            KhbAgentManager.getInstance().init(mContext.getApplicationContext());
            KhbAgentManager.setInit(true);
        }

        mGetServerListPresenter = new CommonPresenter(WebActivity.this);
        mGetServerListPresenter.getServerList(SpUtils.getToken(mContext));

        mGetSeedingServerListPresenter = new CommonPresenter(WebActivity.this);
        mGetSeedingServerListPresenter.getSeedingServerList(SpUtils.getToken(mContext));
    }

    @Override
    public void onGetServerListSuccess(ServerListBean serverListBean) {
        // Every entry is handed to saverConfServerPort in list order; getConfServerPort then reads
        // back one stored server for the agent.
        for (ServerBean server : serverListBean.getList()) {
            LogUtils.e(server.getServerUrl() + "---" + server.getPort());
            //保存服务器到本地
            SpUtils.saverConfServerPort(mContext, server.getServerUrl(), server.getPort());
        }
        ServerBean server = SpUtils.getConfServerPort(mContext);
        Log.i("WebActivity", server.getServerUrl());
        // The port is stored as text and must hold a decimal integer, e.g. "9000" becomes 9000;
        // otherwise Integer.parseInt throws before setServer.
        Log.i("WebActivity", Integer.parseInt(server.getPort()) + "二");
        KhbAgentManager.getInstance().setServer(server.getServerUrl(), Integer.parseInt(server.getPort()));
        // With a saved token and no server login, login() is called and nothing is entered here;
        // if already logged in, the saved nickname enters at once; with no token, the tourist
        // string is used as the name.
        if (!TextUtils.isEmpty(SpUtils.getToken(mContext))) {
            ToastUtils.showShort(mContext, getString(R.string.login_success));
            if (!(KhbAgentManager.getInstance().isLoginServer())) {
                ToastUtils.showShort(mContext, getString(R.string.connect_server));
                KhbAgentManager.getInstance().login();
            } else {
                ToastUtils.showShort(mContext, getString(R.string.connected_server));

                UserInfoBean userInfo = SpUtils.getUserInfo(mContext);
                KhbAgentManager.getInstance().enterConf(mContext, userInfo.getNickname(), Long.parseLong(confid), confPassword);
                ToastUtils.showShort(mContext, getString(R.string.start_enter_conf));
            }
        } else {
            ToastUtils.showShort(mContext, getString(R.string.start_enter_conf));
            KhbAgentManager.getInstance().enterConf(mContext, getString(R.string.tourist), Long.parseLong(confid), confPassword);
        }

    }

    @Override
    public void onGetSeedingServerListSuccess(ServerListBean serverListBean) {
        List<ServerBean> list = serverListBean.getList();
        // Only the first two entries are used, as the two seeding servers; a shorter list is left
        // unused, as MainActivity does.
        if (list == null || list.size() < 2) {
            return;
        }
        // Unlike setServer, the seeding ports are passed on as the list's text values, without
        // parsing.
        KhbAgentManager.getInstance().setSeedingServer(list.get(0).getServerUrl(), list.get(0).getPort(),
                list.get(1).getServerUrl(), list.get(1).getPort());
    }

    /**
     * Shared by both server list requests, so either failure shows the same error toast and
     * nothing is retried.
     */
    @Override
    public void onError(String errorContainers) {
        ToastUtils.showErrorStatus(mContext, errorContainers);
    }
}
