/*
 * Shows a user profile passed as the serialized userBean extra: the nickname as the header title,
 * the introduction text, and the face image loaded by Glide into a round view. Tapping the call
 * button passes the same user, with true, to KhbAgentManager's inviteJoinConf.
 */
package com.ralnoren.khbxs.ui.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.bean.common.UserBean;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.KhbAgentManager;
import com.ralnoren.khbxs.widget.Common.HeaderView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalProfileActivity extends BaseActivity {
    @BindView(R.id.header_view)
    HeaderView headView;
    @BindView(R.id.tv_introduction)
    TextView tvIntroduction;
    @BindView(R.id.civ_photo)
    CircleImageView civPhoto;
    private UserBean mUserBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_profile);
        ButterKnife.bind(this);
        // The extra must be present, since a null bean makes the next line throw.
        mUserBean = (UserBean) getIntent().getSerializableExtra("userBean");
        initHeadView(mUserBean.getNickname());
        initView();
    }

    private void initView() {
        // Both an empty string and null fall back to 暂无简介. The equals check is called on the
        // literal, so a null introduction does not throw.
        tvIntroduction.setText("".equals(mUserBean.getIntroduction()) || mUserBean.getIntroduction() == null ? "暂无简介" : mUserBean.getIntroduction());
        // Glide loads the face value in the background and sets it on civPhoto when ready.
        Glide.with(mContext).load(mUserBean.getFace()).into(civPhoto);

    }


    private void initHeadView(String title) {
        headView.setHeader(title)
                .setLeftText(getString(R.string.back_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {

                    }
                });
    }

    @OnClick(R.id.tv_call)
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_call:
                KhbAgentManager.getInstance().inviteJoinConf(true, mUserBean);

                break;
            default:
                break;
        }
    }
}
