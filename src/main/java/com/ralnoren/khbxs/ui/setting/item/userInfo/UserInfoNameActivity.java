/*
 * Edits the nickname. The field is prefilled from the stored user info. Save trims the text,
 * rejects an empty result and sends the nickname through UserInfoPresenter. The success callback
 * stores the name locally and closes the screen.
 */
package com.ralnoren.khbxs.ui.setting.item.userInfo;

import android.os.Bundle;
import android.widget.EditText;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.presenter.UserInfoPresenter;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.TextUtils;
import com.ralnoren.khbxs.utils.ToastUtils;
import com.ralnoren.khbxs.view.userinfo.SetUserInfoView;
import com.ralnoren.khbxs.widget.Common.HeaderView;

/**
 * Edits the nickname (UserInfoPresenter.setUserInfo) and stores it.
 */
public class UserInfoNameActivity extends BaseActivity implements SetUserInfoView {
    private EditText etName;
    /**
     * The exact trimmed name that was sent, so the success handler stores that value even if the
     * field changes while the request runs.
     */
    private String mName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_name);
        etName = findViewById(R.id.et_name);
        // Prefilled from the locally stored info, not from the server.
        etName.setText(SpUtils.getUserInfo(mContext).getNickname());
        HeaderView headerView = findViewById(R.id.header_view);
        headerView.setHeader(getString(R.string.nickname_))
                .setLeftText(getString(R.string.cancel_))
                .setRightText(getString(R.string.save_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                        // Trimming first means a name of only spaces counts as empty and is
                        // rejected.
                        mName = etName.getText().toString().trim();
                        if (TextUtils.isEmpty(mName)) {
                            ToastUtils.showShort(mContext, getString(R.string.nickname_not_null));
                            return;
                        }
                        // null leaves a field out, so the server keeps its qq, address, website and position
                        new UserInfoPresenter(mContext, UserInfoNameActivity.this)
                                .setUserInfo(SpUtils.getToken(mContext), mName, null, null, null, null);
                    }
                });
    }

    @Override
    public void onSetUserInfoSuccess(String result) {
        // Stored under "nickname" so UserInfoDetailsActivity shows it when it resumes.
        SpUtils.saveUserInfo(mContext, "nickname", mName);
        ToastUtils.showShort(mContext, getString(R.string.edit_success));
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void onError(String msg) {
        // The screen stays open with the typed name, so the user can retry.
        ToastUtils.showErrorStatus(mContext, msg);
    }
}
