/*
 * Login screen. It checks that the mobile and password fields are not empty, then calls
 * RegisterPresenter.login with this activity as the callback view. On success, onSuccess copies
 * the user's profile, settings and token into SpUtils, opens MainActivity and finishes through
 * AppManager. On failure, the status is shown with ToastUtils.showErrorStatus. Both links open the
 * same first registration step, told apart by the FLAG extra.
 */
package com.ralnoren.khbxs.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.bean.common.LoginDataBean;
import com.ralnoren.khbxs.bean.common.UserInfoBean;
import com.ralnoren.khbxs.presenter.RegisterPresenter;
import com.ralnoren.khbxs.ui.MainActivity;
import com.ralnoren.khbxs.ui.login.register.RegisterFristActivity;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.TextUtils;
import com.ralnoren.khbxs.utils.ToastUtils;
import com.ralnoren.khbxs.view.regitser.LoginCallBackRegisterView;
import com.ralnoren.khbxs.widget.Common.HeaderView;

import java.util.HashMap;

/**
 * Login with mobile and password; the session is stored as RegisterThirdActivity stores it, then
 * MainActivity opens. Links to register and to the forgotten-password flow.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, LoginCallBackRegisterView {
    private EditText etMobile;
    private EditText etPassword;
    /**
     * One RegisterPresenter per screen, created in onCreate with this activity as its view.
     */
    private RegisterPresenter mLoginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        HeaderView headerView = findViewById(R.id.header_view);
        headerView.setHeader(getString(R.string.login_)).setLeftText(getString(R.string.back_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                    }
                });
        etMobile = findViewById(R.id.et_mobile);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.tv_forget_password).setOnClickListener(this);
        mLoginPresenter = new RegisterPresenter(mContext, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // Both values are trimmed, so spaces at either end of the password are not sent.
                String mobile = etMobile.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                // Mobile is checked first; with both fields empty only the mobile toast appears.
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showShort(mContext, getString(R.string.please_input_mobile_or_account));
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showShort(mContext, getString(R.string.input_password_not_null));
                    return;
                }
                mLoginPresenter.login(1, "", mobile, password);
                break;
            case R.id.tv_register:
                // Register and forgot-password share RegisterFristActivity; the FLAG extra
                // "register" or "forget" picks the mode there.
                startActivity(new Intent(mContext, RegisterFristActivity.class).putExtra("FLAG", "register"));
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(mContext, RegisterFristActivity.class).putExtra("FLAG", "forget"));
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(LoginDataBean bean) {
        UserInfoBean userInfoBean = bean.getUserInfoBean();
        // Every value goes in as a string, null included if a getter returns null; the token comes
        // from the login answer itself, not from the user info.
        HashMap<String, String> infoHash = new HashMap<>();
        infoHash.put("uid", userInfoBean.getUid());
        infoHash.put("mobile", userInfoBean.getMobile());
        infoHash.put("nickname", userInfoBean.getNickname());
        infoHash.put("email", userInfoBean.getEmail());
        infoHash.put("face", userInfoBean.getFace());
        infoHash.put("selfConf", userInfoBean.getSelf_conf());
        infoHash.put("confName", userInfoBean.getConf_name());
        infoHash.put("normal_password", userInfoBean.getNormal_password());
        infoHash.put("audio_auto_link", userInfoBean.getAudio_auto_link());
        infoHash.put("auto_silence", userInfoBean.getAuto_silence());
        infoHash.put("auto_camera_on", userInfoBean.getAuto_camera_on());
        infoHash.put("show_conf_duration", userInfoBean.getShow_conf_duration());
        infoHash.put("beauty_camera", userInfoBean.getBeauty_camera());
        infoHash.put("company_name", userInfoBean.getCompany_name());
        infoHash.put("premium", userInfoBean.getPremium());
        infoHash.put("role", userInfoBean.getRole());
        infoHash.put("company_conf", userInfoBean.getCompany_conf());
        infoHash.put("token", bean.getToken());
        infoHash.put("is_pay", userInfoBean.getIs_pay());
        SpUtils.saveUserInfo(mContext, infoHash);
        // is_owner is stored with the single-value overload, after the map.
        SpUtils.saveUserInfo(mContext, "is_owner", userInfoBean.getIs_owner());
        // The session is stored before MainActivity starts, so that screen can already read it.
        startActivity(new Intent(mContext, MainActivity.class));
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void onError(String msg) {
        // msg goes to showErrorStatus, the same call RegisterFristActivity makes with status codes
        // such as ERROR_MOBILE_EXIST.
        ToastUtils.showErrorStatus(mContext, msg);
    }
}
