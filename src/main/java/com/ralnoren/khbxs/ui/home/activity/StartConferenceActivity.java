/*
 * Screen for the user's personal conference, which shows its id, starts the meeting, opens its
 * editor and shares invitations by WeChat, email, SMS or copy, each in a normal and a live
 * variant. onResume asks ConfPresenter for the personal conference info. The success callback
 * shows the id from stored user info, saves the password and keeps the bean in mConfBean. Start
 * and edit need that bean and show an error toast while it is null. Sharing uses only a bean built
 * from stored user info on each click.
 */
package com.ralnoren.khbxs.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.bean.common.ConfBean;
import com.ralnoren.khbxs.bean.common.UserInfoBean;
import com.ralnoren.khbxs.presenter.ConfPresenter;
import com.ralnoren.khbxs.ui.conf.conf.edit.personal.EditPrivateConfInfoActivity;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.KhbAgentManager;
import com.ralnoren.khbxs.utils.NetUtil;
import com.ralnoren.khbxs.utils.OneShareUtils;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.TextUtils;
import com.ralnoren.khbxs.utils.ToastUtils;
import com.ralnoren.khbxs.view.conf.GetSelfConfInfoView;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class StartConferenceActivity extends BaseActivity implements GetSelfConfInfoView {
    @BindView(R.id.header_view)
    HeaderView mHeaderView;
    @BindView(R.id.tv_conf_id)
    TextView mTvConfId;
    private ConfPresenter mGetSelfConfInfoPresenter;
    /**
     * Null until the first successful fetch; onError leaves any earlier value in place.
     */
    private ConfBean mConfBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_conference);
        ButterKnife.bind(this);
        mGetSelfConfInfoPresenter = new ConfPresenter(this);
        initHeadView();
    }

    private void initHeadView() {
        mHeaderView.setHeader(getString(R.string.send_meeting))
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

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume reloads the info after returning from the editor, so edits show
        // without restarting this screen.
        mGetSelfConfInfoPresenter.getSelfConfInfo(SpUtils.getToken(this));
    }

    @OnClick({R.id.tv_start, R.id.tv_edit, R.id.itv_we_chat, R.id.itv_email, R.id.itv_short_msg, R.id.itv_copy, R.id.itv_we_chat_live, R.id.itv_email_live, R.id.itv_short_msg_live, R.id.itv_copy_live})
    public void onViewClicked(View view) {
        // This bean, built from stored user info, is used only by the share cases; start and edit
        // use the fetched mConfBean.
        UserInfoBean userInfoBean = SpUtils.getUserInfo(this);
        ConfBean confBean = new ConfBean();
        confBean.setCid(userInfoBean.getSelf_conf());
        confBean.setName((userInfoBean.getConf_name()));
        confBean.setNormal_password(userInfoBean.getNormal_password());
        switch (view.getId()) {
            case R.id.tv_start:
                // Checks run in order: network, then the fetched bean, then a parseable id. The
                // first check that fails shows its toast and nothing else happens.
                if (NetUtil.getNetStatus(this)) {
                    if (mConfBean != null) {
                        // The id comes from stored user info and the password from the fetched
                        // bean. A self_conf that doesn't parse as a long is taken as not loaded.
                        long confId;
                        try {
                            confId = Long.parseLong(SpUtils.getUserInfo(mContext).getSelf_conf());
                        } catch (NumberFormatException e) {
                            ToastUtils.showShort(this, getString(R.string.get_self_info_error));
                            return;
                        }
                        KhbAgentManager.getInstance().enterConf(this, confId, mConfBean.getNormal_password(), "1");
                    } else {
                        ToastUtils.showShort(this, getString(R.string.get_self_info_error));
                    }
                } else {
                    ToastUtils.showShort(this, getString(R.string.no_net));
                }
                break;
            case R.id.tv_edit:
                Intent intent = new Intent(this, EditPrivateConfInfoActivity.class);
                Bundle bundle = new Bundle();
                // The editor always receives type 0 here, and it is started only once the bean has
                // loaded.
                bundle.putInt("type", 0);
                if (mConfBean != null) {
                    bundle.putParcelable("confBean", mConfBean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(this, getString(R.string.get_self_info_error));
                }
                break;
            // share type 0: normal meeting, 1: live
            case R.id.itv_we_chat:
                OneShareUtils.shareByWeChat(this, confBean, 0);
                break;
            case R.id.itv_email:
                OneShareUtils.shareByEmail(this, confBean, 0);
                break;
            case R.id.itv_short_msg:
                OneShareUtils.shareBySMS(this, confBean, 0);
                break;
            case R.id.itv_copy:
                // The copy buttons show a success toast after the share call returns, in both
                // variants.
                OneShareUtils.shareByPainter(this, confBean, 0);
                ToastUtils.showShort(this, getString(R.string.copy_success));
                break;
            case R.id.itv_we_chat_live:
                OneShareUtils.shareByWeChat(this, confBean, 1);
                break;
            case R.id.itv_email_live:
                OneShareUtils.shareByEmail(this, confBean, 1);
                break;
            case R.id.itv_short_msg_live:
                OneShareUtils.shareBySMS(this, confBean, 1);
                break;
            case R.id.itv_copy_live:
                OneShareUtils.shareByPainter(this, confBean, 1);
                ToastUtils.showShort(this, getString(R.string.copy_success));
                break;
        }
    }

    @Override
    public void onGetSelfConfInfoSuccess(ConfBean confBean) {
        // The displayed id is formatted from stored user info, not from the fetched bean.
        String confId = TextUtils.addFlag(SpUtils.getUserInfo(this).getSelf_conf());
        mTvConfId.setText(confId);
        // The fetched password is written to stored preferences before the bean is kept for start
        // and edit.
        SpUtils.savePrivateConfPassword(this, confBean.getNormal_password());
        this.mConfBean = confBean;
    }

    @Override
    public void onError(String error) {
        // Only reports the error; the shown id and mConfBean keep their earlier values.
        ToastUtils.showErrorStatus(this, error);
    }
}
