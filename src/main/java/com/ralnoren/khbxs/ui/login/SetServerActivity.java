/*
 * Lets the user edit the stored server host and port, prefilled from SpUtils. Save, the header's
 * right button, checks both fields and stores them as both the app server and the meeting server.
 * It then passes them to the meeting agent if that agent is initialized, and closes the screen.
 * The left button closes without saving.
 */
package com.ralnoren.khbxs.ui.login;

import android.os.Bundle;
import android.widget.EditText;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.bean.common.ServerBean;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.KhbAgentManager;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.TextUtils;
import com.ralnoren.khbxs.utils.ToastUtils;
import com.ralnoren.khbxs.widget.Common.HeaderView;

/**
 * The address and port of the server the app talks to, kept in SpUtils (ApiManager, the web
 * pages and the meeting agent follow it).
 */
public class SetServerActivity extends BaseActivity {
    private EditText etServer;
    private EditText etPort;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_server);
        etServer = findViewById(R.id.et_server);
        etPort = findViewById(R.id.et_port);
        ServerBean server = SpUtils.getServerPort(mContext);
        etServer.setText(server.getServerUrl());
        etPort.setText(server.getPort());
        HeaderView headerView = findViewById(R.id.header_view);
        headerView.setHeader(getString(R.string.set_server))
                .setLeftText(getString(R.string.cancel_))
                .setRightText(getString(R.string.save_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                        save();
                    }
                });
    }

    /**
     * Both values are trimmed; only emptiness is checked here.
     */
    private void save() {
        String host = etServer.getText().toString().trim();
        String port = etPort.getText().toString().trim();
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(port)) {
            ToastUtils.showShort(mContext, getString(R.string.not_noll));
            return;
        }
        SpUtils.saveServerPort(mContext, host, port);
        // The meeting agent follows the new server too, until that server's list names another.
        SpUtils.saverConfServerPort(mContext, host, port);
        // An uninitialized agent is not touched; only the stored values change then.
        if (KhbAgentManager.isInit) {
            // The port reaches the agent as a decimal int, e.g. "8080" becomes 8080.
            KhbAgentManager.getInstance().setServer(host, Integer.parseInt(port));
        }
        ToastUtils.showShort(mContext, getString(R.string.edit_success));
        AppManager.getAppManager().finishActivity();
    }
}
