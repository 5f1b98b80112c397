/*
 * Shows the signed-in user's account details. The header is set once in onCreate, and the name,
 * role and account type rows are filled in onResume from the user info that SpUtils returns.
 * Tapping the name row opens UserInfoNameActivity. Because the rows are refilled on every resume,
 * values saved to that store while another screen was on top appear on return.
 */
package com.ralnoren.khbxs.ui.setting.item;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.bean.common.UserInfoBean;
import com.ralnoren.khbxs.ui.setting.item.userInfo.UserInfoNameActivity;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.widget.Common.HeaderView;
import com.ralnoren.khbxs.widget.Item.NormalItemView;

/**
 * 账号信息
 */

public class AccountInfoActivity extends BaseActivity {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.ni_name)
    NormalItemView niName;
    @BindView(R.id.ni_role)
    NormalItemView niRole;
    @BindView(R.id.ni_type)
    NormalItemView niType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_info);
        ButterKnife.bind(this);

        initHeader();

    }

    private void initHeader() {
        headerView.setHeader(getString(R.string.account_info))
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

    @Override
    protected void onResume() {
        super.onResume();

        UserInfoBean userInfo = SpUtils.getUserInfo(mContext);
        niName.setTvSubName(userInfo.getNickname());
        niRole.setTvSubName(userInfo.getRole());

        // Maps the premium code to a label: "1" normal, "2" profession, "3" collaborative; any
        // other value leaves the type row's text as it was.
        switch (userInfo.getPremium()) {
            case "1":
                niType.setTvSubName(getString(R.string.normal_user));
                break;
            case "2":
                niType.setTvSubName(getString(R.string.profession_user));
                break;
            case "3":
                niType.setTvSubName(getString(R.string.collaborative_user));
                break;
        }
    }

    /**
     * Bound to the name row only; the role and type rows have no click handling.
     */
    @OnClick(R.id.ni_name)
    public void onViewClicked() {
        startActivity(new Intent(mContext, UserInfoNameActivity.class));
    }
}
