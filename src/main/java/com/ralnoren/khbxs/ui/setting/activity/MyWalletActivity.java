/*
 * Shows the wallet screen. After binding its views it sets up the header: the left control closes
 * the screen through AppManager and the right image opens WalletCenterActivity. Tapping the
 * recharge text opens RechargeMoneyActivity. Binding must come before initHeadView, since the
 * header field stays null until ButterKnife.bind fills it.
 */
package com.ralnoren.khbxs.ui.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.widget.Common.HeaderView;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseActivity{

    @BindView(R.id.header_view)
    HeaderView headView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);
        initHeadView();
    }

    @OnClick({R.id.tv_recharge_money})
    public void onClickView(View view) {
        // Dispatches on view id. Only the recharge text is registered in the OnClick list, so any
        // other id falls through with no action.
        switch (view.getId()) {
            case R.id.tv_recharge_money:
                startActivity(new Intent(mContext, RechargeMoneyActivity.class));
                break;
        }
    }
    private void initHeadView() {
        headView.setHeader(getString(R.string.my_wallet))
                .setLeftText(getString(R.string.back_))
                .setRightImage(true)
                .setRightImageRes(R.drawable.mune)
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }
                    @Override
                    public void onRightClick() {
                          startActivity(new Intent(mContext, WalletCenterActivity.class));
                    }
                });
    }
}
