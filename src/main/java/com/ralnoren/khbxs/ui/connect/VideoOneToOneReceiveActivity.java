/*
 * Answers a one-to-one call invitation. onCreate reads confId, inviterId and password from the
 * Intent and shows the inviter's name. onViewClicked and onBackPressed then reply to the
 * invitation through the agent of KhbAgentManager, accepting with INVITE_ACCEPT or refusing with
 * INVITE_REFUSE. Accepting also enters the meeting.
 */
package com.ralnoren.khbxs.ui.connect;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.KhbAgentManager;

/**
 * The incoming one-to-one call (started by the invite listener of KhbAgentManager with confId,
 * password, inviterId and inviterName): answering accepts the invitation and enters the meeting,
 * hanging up refuses it; zoom puts the call screen in the background.
 */
public class VideoOneToOneReceiveActivity extends BaseActivity {
    /**
     * These two constants are the response codes passed to responseConfInvite.
     */
    private static final int INVITE_ACCEPT = 0;
    private static final int INVITE_REFUSE = 1;

    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_header)
    TextView tvHeader;

    private long mConfId;
    private long mInviterId;
    private String mPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_one_to_one_receive);
        // Must run after setContentView and before tvHeader is used, because it fills the
        // @BindView fields.
        ButterKnife.bind(this);
        // Missing extras default to 0, and that 0 is then sent in the reply.
        mConfId = getIntent().getLongExtra("confId", 0);
        mInviterId = getIntent().getLongExtra("inviterId", 0);
        mPassword = getIntent().getStringExtra("password");
        tvHeader.setText(getString(R.string.invite_you_to_call, getIntent().getStringExtra("inviterName")));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_zoom:
                // Moving the task back leaves this screen alive and the invitation unanswered.
                moveTaskToBack(true);
                break;
            case R.id.iv_change:
            case R.id.iv_receive:
                // The accept reply is sent first, then the meeting is entered with the
                // invitation's password and the fixed string "1".
                KhbAgentManager.getInstance().getKhbAgent().responseConfInvite(mConfId, INVITE_ACCEPT, mInviterId);
                KhbAgentManager.getInstance().enterConf(mContext, mConfId, mPassword, "1");
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.iv_cancel:
                KhbAgentManager.getInstance().getKhbAgent().responseConfInvite(mConfId, INVITE_REFUSE, mInviterId);
                AppManager.getAppManager().finishActivity();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The back key counts as a refusal, and the reply goes out before super handles the key.
        KhbAgentManager.getInstance().getKhbAgent().responseConfInvite(mConfId, INVITE_REFUSE, mInviterId);
        super.onBackPressed();
    }
}
