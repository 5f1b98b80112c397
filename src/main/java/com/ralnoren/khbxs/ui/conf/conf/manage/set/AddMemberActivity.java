/*
 * Offers a form for name, mobile and password that posts a new member. onCreate inflates the
 * layout, prefills name and mobile from the "nickname" and "mobile" extras and wires the header.
 * save() validates the three trimmed values and calls addMember on an io thread. onResult runs on
 * the main thread and either toasts and closes on "ok" or shows the returned status.
 */
package com.ralnoren.khbxs.ui.conf.conf.manage.set;

import android.os.Bundle;
import android.widget.EditText;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.api.ApiManager;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.base.BaseBean;
import com.ralnoren.khbxs.base.CommonData;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.TextUtils;
import com.ralnoren.khbxs.utils.ToastUtils;
import com.ralnoren.khbxs.widget.Common.HeaderView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Adds a member account to the company (flag "company"): name, mobile and password, sent to
 * /api/user/create/. The extras "nickname" and "mobile" fill the form in.
 */
public class AddMemberActivity extends BaseActivity {
    /**
     * These fields are protected so subclasses such as AddITActivity can read or prefill them once
     * super.onCreate() has looked them up.
     */
    protected EditText etNickname;
    protected EditText etMobile;
    private EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_member);
        etNickname = findViewById(R.id.et_nickname);
        etMobile = findViewById(R.id.et_mobile);
        etPassword = findViewById(R.id.et_password);
        // A missing extra gives null, which leaves the field empty. AddITActivity relies on that
        // empty name to put in its own default.
        etNickname.setText(getIntent().getStringExtra("nickname"));
        etMobile.setText(getIntent().getStringExtra("mobile"));
        HeaderView headerView = findViewById(R.id.header_view);
        headerView.setHeader(getString(R.string.add_memeber))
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

    private void save() {
        String nickname = etNickname.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // All three fields are required. The password is trimmed too, so leading or trailing
        // spaces typed into it are never sent.
        if (TextUtils.isEmpty(nickname) || TextUtils.isEmpty(mobile) || TextUtils.isEmpty(password)) {
            ToastUtils.showShort(mContext, getString(R.string.not_noll));
            return;
        }
        // Besides the token and the three fields, the call sends a fixed 1 and CommonData.OEM_ID.
        ApiManager.getApiService().addMember(SpUtils.getToken(mContext), 1, nickname, mobile, password, CommonData.OEM_ID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onResult, e -> ToastUtils.showErrorStatus(mContext, e.toString()));
    }

    private void onResult(BaseBean bean) {
        if ("ok".equals(bean.getStatus())) {
            ToastUtils.showShort(mContext, getString(R.string.add_success));
            AppManager.getAppManager().finishActivity();
        } else {
            ToastUtils.showErrorStatus(mContext, bean.getStatus());
        }
    }
}
