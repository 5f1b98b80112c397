/*
 * Each account request is guarded on the view interface it needs. If the view given at
 * construction lacks it, the method returns before RegisterModel is called, and the view hears
 * nothing. Otherwise the view is cast once into a final local for the callback. An "ok" reply goes
 * to that interface's success method. Any other status, or a failure message, goes to its onError.
 * The success methods get different things: the whole LoginDataBean, nothing, the availability
 * value, the token, or the status string.
 */
package com.ralnoren.khbxs.presenter;

import android.content.Context;
import com.ralnoren.khbxs.base.BaseBean;
import com.ralnoren.khbxs.bean.common.LoginDataBean;
import com.ralnoren.khbxs.bean.common.TokenBean;
import com.ralnoren.khbxs.model.RegisterModel;
import com.ralnoren.khbxs.view.regitser.AvailableMobileRegisterView;
import com.ralnoren.khbxs.view.regitser.BaseRegisterView;
import com.ralnoren.khbxs.view.regitser.ConfirmMobileRegisterView;
import com.ralnoren.khbxs.view.regitser.LoginCallBackRegisterView;
import com.ralnoren.khbxs.view.regitser.LogoutRegisterView;
import com.ralnoren.khbxs.view.regitser.RecoverPasswordCallBackRegisterView;
import com.ralnoren.khbxs.view.regitser.RegisterCallBackView;
import com.ralnoren.khbxs.view.regitser.SendValidateRegisterView;
import com.ralnoren.khbxs.view.regitser.SetPasswordView;

/**
 * Account requests; each result goes to the view interface of its request, a server status other than "ok" to that interface's onError.
 */
public class RegisterPresenter {
    private final Context mContext;
    private final BaseRegisterView mView;
    private final RegisterModel mModel = new RegisterModel();

    public RegisterPresenter(Context context, BaseRegisterView view) {
        mContext = context;
        mView = view;
    }

    public void login(int kind, String email, String mobile, String password) {
        // A view that is not a LoginCallBackRegisterView makes this call a silent no-op.
        if (!(mView instanceof LoginCallBackRegisterView)) {
            return;
        }
        // Casting once here lets the anonymous callback use the typed view without casting again.
        final LoginCallBackRegisterView view = (LoginCallBackRegisterView) mView;
        mModel.login(kind, email, mobile, password, new CommonInterface<LoginDataBean>() {
            @Override
            public void onNext(LoginDataBean bean) {
                // With the literal first, a null status does not throw. It reaches onError as
                // null.
                if ("ok".equals(bean.getStatus())) {
                    // The whole LoginDataBean is handed over, so the view reads the login data
                    // from it.
                    view.onSuccess(bean);
                } else {
                    view.onError(bean.getStatus());
                }
            }

            @Override
            public void onError(String msg) {
                view.onError(msg);
            }
        });
    }

    /**
     * register and recoverPassword take the same five fields. Their success callbacks take no
     * arguments, so only the status test tells the view anything.
     */
    public void register(int kind, String email, String mobile, String password, String validation) {
        if (!(mView instanceof RegisterCallBackView)) {
            return;
        }
        final RegisterCallBackView view = (RegisterCallBackView) mView;
        mModel.register(kind, email, mobile, password, validation, new CommonInterface<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                if ("ok".equals(bean.getStatus())) {
                    view.onSuccess();
                } else {
                    view.onError(bean.getStatus());
                }
            }

            @Override
            public void onError(String msg) {
                view.onError(msg);
            }
        });
    }

    /**
     * Same guard pattern: without RecoverPasswordCallBackRegisterView no request is made.
     */
    public void recoverPassword(int kind, String email, String mobile, String password, String validation) {
        if (!(mView instanceof RecoverPasswordCallBackRegisterView)) {
            return;
        }
        final RecoverPasswordCallBackRegisterView view = (RecoverPasswordCallBackRegisterView) mView;
        mModel.recoverPassword(kind, email, mobile, password, validation, new CommonInterface<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                if ("ok".equals(bean.getStatus())) {
                    view.onSuccess();
                } else {
                    view.onError(bean.getStatus());
                }
            }

            @Override
            public void onError(String msg) {
                view.onError(msg);
            }
        });
    }

    /**
     * mobile, sign and lable pass to the model as they are.
     */
    public void sendValidate(String mobile, String sign, String lable) {
        if (!(mView instanceof SendValidateRegisterView)) {
            return;
        }
        final SendValidateRegisterView view = (SendValidateRegisterView) mView;
        mModel.sendValidate(mobile, sign, lable, new CommonInterface<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                if ("ok".equals(bean.getStatus())) {
                    // onSendSuccess gets no data; an "ok" status is the whole signal.
                    view.onSendSuccess();
                } else {
                    view.onError(bean.getStatus());
                }
            }

            @Override
            public void onError(String msg) {
                view.onError(msg);
            }
        });
    }

    /**
     * Asks the server whether a mobile number is available. The number and sign go to the model
     * unchanged.
     */
    public void availableMobile(String mobile, String sign) {
        if (!(mView instanceof AvailableMobileRegisterView)) {
            return;
        }
        final AvailableMobileRegisterView view = (AvailableMobileRegisterView) mView;
        mModel.availableMobile(mobile, sign, new CommonInterface<TokenBean>() {
            @Override
            public void onNext(TokenBean bean) {
                if ("ok".equals(bean.getStatus())) {
                    // Only getAvailable's value reaches the view. The rest of the TokenBean is not
                    // read here.
                    view.onAvailableMobileSuccess(bean.getAvailable());
                } else {
                    view.onError(bean.getStatus());
                }
            }

            @Override
            public void onError(String msg) {
                view.onError(msg);
            }
        });
    }

    /**
     * Confirms a mobile number with the validation value and sign. The confirmed mobile's token is
     * the only result kept.
     */
    public void confirmMobile(String mobile, String validation, String sign) {
        if (!(mView instanceof ConfirmMobileRegisterView)) {
            return;
        }
        final ConfirmMobileRegisterView view = (ConfirmMobileRegisterView) mView;
        mModel.confirmMobile(mobile, validation, sign, new CommonInterface<TokenBean>() {
            @Override
            public void onNext(TokenBean bean) {
                if ("ok".equals(bean.getStatus())) {
                    // onFinish gets only bean.getToken(). The caller must keep it for later
                    // token-based calls.
                    view.onFinish(bean.getToken());
                } else {
                    view.onError(bean.getStatus());
                }
            }

            @Override
            public void onError(String msg) {
                view.onError(msg);
            }
        });
    }

    /**
     * Same guard pattern: without LogoutRegisterView no request is made.
     */
    public void logout(String token) {
        if (!(mView instanceof LogoutRegisterView)) {
            return;
        }
        final LogoutRegisterView view = (LogoutRegisterView) mView;
        mModel.logout(token, new CommonInterface<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                if ("ok".equals(bean.getStatus())) {
                    // A successful logout calls onLoginCallBackRegisterSuccess with the status,
                    // which is "ok" here.
                    view.onLoginCallBackRegisterSuccess(bean.getStatus());
                } else {
                    view.onError(bean.getStatus());
                }
            }

            @Override
            public void onError(String msg) {
                view.onError(msg);
            }
        });
    }

    /**
     * Both passwords go straight to the model. Any match or strength check must be done before
     * this call.
     */
    public void setPassword(String token, String oldPassword, String newPassword) {
        if (!(mView instanceof SetPasswordView)) {
            return;
        }
        final SetPasswordView view = (SetPasswordView) mView;
        mModel.setPassword(token, oldPassword, newPassword, new CommonInterface<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                if ("ok".equals(bean.getStatus())) {
                    view.onSuccess();
                } else {
                    view.onError(bean.getStatus());
                }
            }

            @Override
            public void onError(String msg) {
                view.onError(msg);
            }
        });
    }
}
