/*
 * Final step of both sign-up and password reset: the user types a new password twice, it is
 * checked locally, and then it is sent with the phone number and token passed in the starting
 * Intent. CommonData.registerForgetFlag picks the mode. It sets the header title and decides
 * whether registerPresenter.register or recoverPasswordPresenter.recoverPassword is called. Each
 * of those calls reports to its own callback, and on success both callbacks log in through
 * loginPresenter with the same phone and password. A successful login stores the returned profile
 * and token through SpUtils and opens MainActivity.
 */
package com.ralnoren.khbxs.ui.login.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.base.CommonData;
import com.ralnoren.khbxs.bean.common.LoginDataBean;
import com.ralnoren.khbxs.bean.common.UserInfoBean;
import com.ralnoren.khbxs.presenter.RegisterPresenter;
import com.ralnoren.khbxs.ui.MainActivity;
import com.ralnoren.khbxs.ui.login.LoginActivity;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.ToastUtils;
import com.ralnoren.khbxs.view.regitser.LoginCallBackRegisterView;
import com.ralnoren.khbxs.view.regitser.RecoverPasswordCallBackRegisterView;
import com.ralnoren.khbxs.view.regitser.RegisterCallBackView;
import com.ralnoren.khbxs.widget.Common.HeaderView;

import java.util.HashMap;

public class RegisterThirdActivity extends BaseActivity {
    @BindView(R.id.et_password_1)
    EditText etPassword1;
    @BindView(R.id.et_password_2)
    EditText etPassword2;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.header_view)
    HeaderView headerView;

    /**
     * Read once in onCreate from the "token" and "phone" extras and handed on unchanged to the
     * presenters; null if the starting Intent lacks them.
     */
    private String mToken;
    private String mPhone;
    /**
     * Kept as a field rather than a local because the register and recover callbacks read
     * password1 later, to log in with the password that was just accepted.
     */
    private String password1;
    private String password2;
    /**
     * Three presenters of one class, each built with a different callback, so each reply reaches
     * the handler that knows what comes next.
     */
    private RegisterPresenter registerPresenter;
    private RegisterPresenter recoverPasswordPresenter;
    private RegisterPresenter loginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_third);
        ButterKnife.bind(this);
        // The callback fields below are instance initializers, so they are already set by the time
        // onCreate hands them to the presenters here.
        registerPresenter = new RegisterPresenter(mContext, registerCallBackView);
        recoverPasswordPresenter = new RegisterPresenter(mContext, recoverPasswordCallBackRegisterView);
        loginPresenter = new RegisterPresenter(mContext, loginCallBackView);
        mToken = getIntent().getStringExtra("token");
        mPhone = getIntent().getStringExtra("phone");
        initHeaderView();
    }

    private void initHeaderView() {
        // A flag value of 1 means sign-up; any other value is treated as password recovery.
        if (CommonData.registerForgetFlag == 1) {
            headerView.setHeader(getString(R.string.invite_));
        } else {
            headerView.setHeader(getString(R.string.forget_password));
        }
        // The left button is labelled cancel and leaves through AppManager; the right button has
        // no action.
        headerView.setLeftText(getString(R.string.cancel_)).setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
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
    protected void onDestroy() {
        super.onDestroy();
        // The login guards in the callbacks check loginPresenter, so a register or recover reply
        // that arrives after destruction does not start a login.
        registerPresenter = null;
        recoverPasswordPresenter = null;
        loginPresenter = null;
    }

    @OnClick({R.id.btn_finish, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_finish:
                // Both entries are trimmed before every check, so "  abc123 " is validated and
                // sent as "abc123".
                password1 = etPassword1.getText().toString().trim();
                password2 = etPassword2.getText().toString().trim();

                if (password1.isEmpty()) {
                    ToastUtils.showShort(mContext, getString(R.string.input_password_not_null));
                    return;
                }
                if (password2.isEmpty()) {
                    ToastUtils.showShort(mContext, getString(R.string.certain_password_not_null));
                    return;
                }
                // Equality is tested before length, so two different short entries get the
                // mismatch message, not the length one.
                if (!(password1.equals(password2))) {
                    ToastUtils.showShort(mContext, getString(R.string.double_password_not_be_same));
                    return;
                }
                // Accepted lengths are 6 to 18 inclusive: "abc12" (5) is rejected, an 18-character
                // password passes, and 19 characters are rejected.
                if (password1.length()<6||password1.length()>18){
                    ToastUtils.showShort(mContext,getString(R.string.password_must_max_18_min_6));
                    return;
                }
                if (CommonData.registerForgetFlag == 1) {

                    registerPresenter.register(1, "", mPhone, password1, mToken);

                } else {
                    recoverPasswordPresenter.recoverPassword(1, "", mPhone, password1, mToken);
                }
                break;
            // Opens LoginActivity without finishing this screen.
            case R.id.tv_login:
                startActivity(new Intent(this, LoginActivity.class));
                break;
        }
    }


    /**
     * When registration succeeds, the user is logged straight in with the phone and the validated
     * password instead of being sent to the login screen.
     */
    RegisterCallBackView registerCallBackView = new RegisterCallBackView() {
        @Override
        public void onSuccess() {
            if (loginPresenter != null) {
                loginPresenter.login(1, "", mPhone, password1);
            }
        }

        @Override
        public void onError(String error) {
            ToastUtils.showErrorStatus(mContext, error);
        }
    };

    RecoverPasswordCallBackRegisterView recoverPasswordCallBackRegisterView = new RecoverPasswordCallBackRegisterView() {
        @Override
        public void onSuccess() {
            if (loginPresenter != null) {
                loginPresenter.login(1, "", mPhone, password1);
            }
        }

        @Override
        public void onError(String error) {
            ToastUtils.showErrorStatus(mContext, error);
        }
    };


    /**
     * Copies the profile fields from the login reply into a flat string map for SpUtils and adds
     * the session token taken from the reply itself. It saves is_owner in a separate call, then
     * opens MainActivity.
     */
    LoginCallBackRegisterView loginCallBackView = new LoginCallBackRegisterView() {
        @Override
        public void onSuccess(LoginDataBean bean) {

            UserInfoBean userInfoBean = bean.getUserInfoBean();
            HashMap<String, String> infoHash = new HashMap<>();
            infoHash.put("uid", userInfoBean.getUid());
            infoHash.put("mobile", userInfoBean.getMobile());
            infoHash.put("nickname", userInfoBean.getNickname());
            infoHash.put("email", userInfoBean.getEmail());
            infoHash.put("face", userInfoBean.getFace());
            infoHash.put("selfConf", userInfoBean.getSelf_conf());
            infoHash.put("confName",userInfoBean.getConf_name());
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
            SpUtils.saveUserInfo(mContext, "is_owner", userInfoBean.getIs_owner());
            Intent intent = new Intent(RegisterThirdActivity.this, MainActivity.class);
            startActivity(intent);
        }

        @Override
        public void onError(String error) {
            ToastUtils.showErrorStatus(mContext, error);
        }
    };

}
