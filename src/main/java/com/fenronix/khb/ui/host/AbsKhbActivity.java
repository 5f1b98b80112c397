package com.fenronix.khb.ui.host;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.agent.ConfAgent;
import com.fenronix.khb.msg.NormalMsg;
import com.fenronix.khb.msg.TipsMsg;
import com.fenronix.khb.type.MessageType;
import com.fenronix.khb.ui.base.VideoController;
import com.fenronix.khb.ui.widget.dialog.NormalDialog;
import com.fenronix.khb.utils.KhbLog;
import com.fenronix.khb.utils.T;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the meeting screen. onCreate sets the layout of getLayoutResId, then runs initData,
 * initView and initCore, and only then subscribes the screen to EventBus (so sticky messages
 * find it built); onDestroy unsubscribes it. The screen closes when this client has left the
 * conference (NormalMsg 16389), and shows the tips of the conference (TipsMsg 8199).
 */
public abstract class AbsKhbActivity extends AppCompatActivity {
    protected Context mContext;
    protected View mMenuView;
    protected VideoController mVideoController;
    private NormalDialog mExitDialog;
    private Dialog mLoadingDialog;
    private boolean mFrontCamera = true;

    protected abstract int getLayoutResId();

    protected void initData() {
    }

    protected void initView() {
    }

    protected void initCore() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mVideoController = new VideoController(this);
        setContentView(getLayoutResId());
        initData();
        initView();
        initCore();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        dismissLoading();
        if (mExitDialog != null && mExitDialog.isShowing()) {
            mExitDialog.dismiss();
        }
        Holder.getInstance().setKhbActivity(null);
        super.onDestroy();
    }

    /**
     * The local camera is captured by the native SDK, which offers no request to change the
     * facing; the choice is only remembered.
     */
    public void switchCamera(boolean isFront) {
        mFrontCamera = isFront;
        KhbLog.e("switchCamera front=" + mFrontCamera);
    }

    /**
     * Asks whether to leave; on confirmation an own share is stopped, the conference is left and
     * the screen closes.
     */
    public void showExitConfConfirm() {
        if (mExitDialog == null) {
            mExitDialog = new NormalDialog(this);
            mExitDialog.title(getString(R.string.tip))
                    .content(getString(R.string.host_exit))
                    .style(NormalDialog.STYLE_TWO)
                    .widthScale(0.5f);
            mExitDialog.setOnBtnClickL(() -> mExitDialog.dismiss(), () -> {
                mExitDialog.dismiss();
                exitConf();
            });
        }
        mExitDialog.show();
    }

    /**
     * Back asks the same as the End button; a dialog fragment (the chat) takes its own Back.
     */
    @Override
    public void onBackPressed() {
        showExitConfConfirm();
    }

    private void exitConf() {
        stopShareOnExitIfSelfSharing();
        ConfAgent.getInstance().exitConf();
        finish();
    }

    /**
     * Stops this client's share before it leaves; nothing here, BaseKhbActivity knows the share.
     */
    public void stopShareOnExitIfSelfSharing() {
    }

    /**
     * Shows a modal progress indicator with the message (a default one for null).
     */
    public void showLoading(String msg) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(this);
            mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mLoadingDialog.setCancelable(false);
            LinearLayout content = new LinearLayout(this);
            content.setBackgroundColor(Color.WHITE);
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            content.setPadding(pad, pad, pad, pad);
            content.addView(new ProgressBar(this));
            TextView text = new TextView(this);
            text.setId(android.R.id.message);
            text.setPadding(pad, 0, 0, 0);
            content.addView(text);
            mLoadingDialog.setContentView(content);
        }
        ((TextView) mLoadingDialog.findViewById(android.R.id.message))
                .setText(msg == null ? getString(R.string.khb_loading) : msg);
        if (!mLoadingDialog.isShowing() && !isFinishing()) {
            mLoadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfExit(NormalMsg msg) {
        if (msg.getMsgType() == MessageType.EXIT_CONF) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTips(TipsMsg msg) {
        if (msg.getMsgType() == MessageType.TIPS_MSG) {
            T.showShort(this, msg.getTips());
        }
    }
}
