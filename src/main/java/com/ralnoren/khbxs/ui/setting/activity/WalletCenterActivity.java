/*
 * Shows the wallet center screen, which only binds its layout and sets a header titled from
 * wallet_center with a back label. The left control closes the screen through AppManager and the
 * right control does nothing. It is opened from the header's right image in MyWalletActivity.
 */
package com.ralnoren.khbxs.ui.setting.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.widget.Common.HeaderView;

/**
 * 钱包中心
 */
public class WalletCenterActivity extends BaseActivity{
    @BindView(R.id.header_view)
    HeaderView headView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_center);
        ButterKnife.bind(this);
        initHeadView();
    }

    private void initHeadView() {
        headView.setHeader(getString(R.string.wallet_center))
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
}
