/*
 * Runs the phone step of registration and password recovery through RegisterPresenter, with this
 * activity as the callback for all three requests. The send-code button asks whether the phone
 * already has an account. onAvailableMobileSuccess then either shows an error or requests the
 * validation code, and onSendSuccess reports that the code was sent. The next button confirms the
 * code, and onFinish opens RegisterThirdActivity with the returned token and the phone.
 */
package com.ralnoren.khbxs.ui.login.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.base.CommonData;
import com.ralnoren.khbxs.presenter.RegisterPresenter;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.TextUtils;
import com.ralnoren.khbxs.utils.ToastUtils;
import com.ralnoren.khbxs.view.regitser.AvailableMobileRegisterView;
import com.ralnoren.khbxs.view.regitser.ConfirmMobileRegisterView;
import com.ralnoren.khbxs.view.regitser.SendValidateRegisterView;
import com.ralnoren.khbxs.widget.Common.HeaderView;

/**
 * First step of registration (FLAG "register") or password recovery (FLAG "forget"): the phone
 * is checked, a validation code is sent to it and confirmed; RegisterThirdActivity then sets the
 * password with the token and phone.
 */
public class RegisterFristActivity extends BaseActivity implements View.OnClickListener,
        AvailableMobileRegisterView, SendValidateRegisterView, ConfirmMobileRegisterView {
    private EditText etPhone;
    private EditText etCode;
    private RegisterPresenter mRegisterPresenter;
    /**
     * The phone read at the latest click; the callbacks use it, so editing the field after a click
     * has no effect until the next click.
     */
    private String mPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_frist);
        // Stored in CommonData rather than here: 1 for FLAG "register" and 2 for anything else, a
        // missing FLAG included, which gives the forgot-password mode.
        CommonData.registerForgetFlag = "register".equals(getIntent().getStringExtra("FLAG")) ? 1 : 2;
        HeaderView headerView = findViewById(R.id.header_view);
        headerView.setHeader(getString(isRegister() ? R.string.invite_ : R.string.forget_password))
                .setLeftText(getString(R.string.cancel_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                    }
                });
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        findViewById(R.id.btn_send_code).setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);
        mRegisterPresenter = new RegisterPresenter(mContext, this);
    }

    private boolean isRegister() {
        return CommonData.registerForgetFlag == 1;
    }

    /**
     * The mode goes to the server as a string: "1" for register, "2" for forget.
     */
    private String sign() {
        return String.valueOf(CommonData.registerForgetFlag);
    }

    @Override
    public void onClick(View v) {
        // Both buttons need a phone, so it is checked before the switch.
        mPhone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mPhone)) {
            ToastUtils.showShort(mContext, getString(R.string.please_input_mobile_or_account));
            return;
        }
        switch (v.getId()) {
            case R.id.btn_send_code:
                mRegisterPresenter.availableMobile(mPhone, sign());
                break;
            case R.id.btn_next:
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort(mContext, getString(R.string.input_validation_code));
                    return;
                }
                mRegisterPresenter.confirmMobile(mPhone, code, sign());
                break;
            default:
                break;
        }
    }

    /**
     * @param status 1 while the phone has no account yet
     */
    @Override
    public void onAvailableMobileSuccess(int status) {
        // Worked case: in forget mode (flag 2), a status of 1 means no account, so the error toast
        // shows and no code is sent; any other status sends the code.
        if (isRegister() && status != 1) {
            ToastUtils.showErrorStatus(mContext, "ERROR_MOBILE_EXIST");
        } else if (!isRegister() && status == 1) {
            ToastUtils.showErrorStatus(mContext, "ERROR_USER_NOT_EXIST");
        } else {
            // Reached only when the phone's account state fits the mode.
            mRegisterPresenter.sendValidate(mPhone, sign(), CommonData.OEM_ID);
        }
    }

    @Override
    public void onSendSuccess() {
        ToastUtils.showShort(mContext, getString(R.string.validation_code_sent));
    }

    @Override
    public void onFinish(String token) {
        // This activity stays open underneath, so going back returns here with the phone still
        // filled in.
        Intent intent = new Intent(mContext, RegisterThirdActivity.class);
        intent.putExtra("token", token);
        intent.putExtra("phone", mPhone);
        startActivity(intent);
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showErrorStatus(mContext, msg);
    }
}
