/*
 * Shows an account details screen. onCreate inflates the layout, binds the header and the seven
 * item rows with ButterKnife, sets the header title, and fills the name row's sub-text with the
 * nickname from SpUtils.getUserInfo.
 */
package com.ralnoren.khbxs.ui.conf.conf.manage.account;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.widget.Common.HeaderView;
import com.ralnoren.khbxs.widget.Item.NormalItemView;

@Deprecated
public class AccountManageActivity extends BaseActivity {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.ni_account_type)
    NormalItemView niAccountType;
    @BindView(R.id.ni_account_name)
    NormalItemView niAccountName;
    @BindView(R.id.ni_account_subname)
    NormalItemView niAccountSubname;
    @BindView(R.id.ni_account_role)
    NormalItemView niAccountRole;
    @BindView(R.id.ni_account)
    NormalItemView niAccount;
    @BindView(R.id.ni_account_confnumber)
    NormalItemView niAccountConfnumber;
    @BindView(R.id.ni_account_up)
    NormalItemView niAccountUp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_manage);
        // Must run after setContentView and before initView, which uses the bound header and the
        // name row.
        ButterKnife.bind(this);

        initView();

    }

    private void initView() {
        headerView.setHeader(getString(R.string.department_book)).setLeftText(getString(R.string.back_)).setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                // Back is delegated to AppManager's finishActivity.
                AppManager.getAppManager().finishActivity();
            }
        });

        // Reads the stored user info each time the screen is created. getUserInfo must return
        // non-null here, or this line throws.
        niAccountName.setTvSubName(SpUtils.getUserInfo(mContext).getNickname());

    }


    /**
     * Bound only to the ni_account_up row, so it takes no View argument.
     */
    @OnClick(R.id.ni_account_up)
    public void onViewClicked() {

    }
}
