/*
 * Collects the user's name, company and position and saves them with two separate
 * UserInfoPresenter requests, closing the screen only after both have reported success. The name
 * field is refilled from the stored nickname each time the screen starts, and the save button
 * checks the three required fields. The two success callbacks each set their own flag and finish
 * when both flags are true. Errors from either request show a toast and leave the screen open.
 */
package com.ralnoren.khbxs.ui.setting.item;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.base.BaseBean;
import com.ralnoren.khbxs.bean.common.UserInfoBean;
import com.ralnoren.khbxs.presenter.UserInfoPresenter;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.TextUtils;
import com.ralnoren.khbxs.utils.ToastUtils;
import com.ralnoren.khbxs.view.userinfo.SetUserInfoView;
import com.ralnoren.khbxs.view.userinfo.UpdateCompanyNameView;
import com.ralnoren.khbxs.widget.Common.HeaderView;

/**
 * 收集用户信息
 */

public class CollectUserInfoActivity extends BaseActivity implements UpdateCompanyNameView, SetUserInfoView {


    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_position)
    EditText etPosition;
    @BindView(R.id.et_member)
    EditText etMember;

    private UserInfoPresenter mUpdateCompanyNamePresenter;
    private UserInfoPresenter mUserInfoPresenter;

    /**
     * Both flags start false and are never reset, so a success already received still counts if
     * the other request is retried after an error.
     */
    private Boolean isUpdateCompanyName = false;
    private Boolean isUpdateUserInfo = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_user_info);

        ButterKnife.bind(this);
        initHeaderView();

        mUpdateCompanyNamePresenter = new UserInfoPresenter(mContext, this);
        mUserInfoPresenter = new UserInfoPresenter(mContext, this);
    }

    private void initHeaderView() {
        headerView.setHeader(getString(R.string.finish_info));
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, so returning to this screen replaces the name field with the stored
        // nickname.
        refreshView();

    }

    private void refreshView() {
        UserInfoBean userInfo = SpUtils.getUserInfo(mContext);
        etName.setText(userInfo.getNickname());
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked() {

        String company = etCompanyName.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String position = etPosition.getText().toString().trim();

        // Values are trimmed first, so input made only of spaces reaches this check as an empty
        // string.
        if (TextUtils.isEmpty(company) || TextUtils.isEmpty(name) || TextUtils.isEmpty(position)) {
            ToastUtils.showShort(mContext, getString(R.string.not_noll));
            return;
        }

        // Both requests are sent together, with no ordering between their replies; whichever
        // success arrives second finishes the activity.
        mUpdateCompanyNamePresenter.updateCompanyName(SpUtils.getToken(mContext), company);
        mUserInfoPresenter.setUserInfo(SpUtils.getToken(mContext), name, "", "", "", position);

    }

    @Override
    public void UpdateCompanyNameSuccess(BaseBean baseBean) {
        isUpdateCompanyName = true;
        if (isUpdateCompanyName && isUpdateUserInfo) {
            finish();
        }
    }

    @Override
    public void onSetUserInfoSuccess(String data) {
        isUpdateUserInfo = true;
        if (isUpdateCompanyName && isUpdateUserInfo)
            finish();
    }

    @Override
    public void onError(String desc) {
        ToastUtils.showErrorStatus(mContext, desc);
    }

}
