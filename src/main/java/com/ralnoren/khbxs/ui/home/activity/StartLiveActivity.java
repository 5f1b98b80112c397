/*
 * Shows the user's own live room and lets them start it, edit it or share it. Each time the screen
 * resumes, ConfPresenter is asked for the live info using the stored token. The
 * onGetSelfLiveInfoSuccess callback then fills the room id label and caches the LiveBean. Every
 * button goes through onViewClicked, which does nothing but toast until that bean is cached. After
 * that it builds a ConfBean from the bean's id, name and password for the share actions. Presenter
 * failures arrive in onError and are shown as a toast.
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
import com.ralnoren.khbxs.bean.common.LiveBean;
import com.ralnoren.khbxs.presenter.ConfPresenter;
import com.ralnoren.khbxs.ui.conf.conf.edit.personal.EditPrivateConfInfoActivity;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.KhbAgentManager;
import com.ralnoren.khbxs.utils.NetUtil;
import com.ralnoren.khbxs.utils.OneShareUtils;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.TextUtils;
import com.ralnoren.khbxs.utils.ToastUtils;
import com.ralnoren.khbxs.view.conf.GetSelfLiveInfoView;
import com.ralnoren.khbxs.widget.Common.HeaderView;

/**
 * @describe :开播页面
 */
public class StartLiveActivity extends BaseActivity implements GetSelfLiveInfoView {

    @BindView(R.id.header_view)
    HeaderView mHeaderView;
    @BindView(R.id.tv_conf_id)
    TextView mTvConfId;

    /**
     * Reports back to this activity through the GetSelfLiveInfoView callbacks, so results land in
     * onGetSelfLiveInfoSuccess or onError.
     */
    private ConfPresenter mGetSelfLiveInfoPresenter;

    /**
     * Null until the first successful fetch, and replaced by each later one. onViewClicked checks
     * it before any action.
     */
    private LiveBean mLiveBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_live);
        // Binding must follow setContentView so the views exist, and must come before
        // initHeadView, which uses mHeaderView.
        ButterKnife.bind(this);
        mGetSelfLiveInfoPresenter = new ConfPresenter(this);
        initHeadView();
    }

    /**
     * 初始化Head View
     */
    private void initHeadView() {
        mHeaderView.setHeader(getString(R.string.send_living))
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
        // Refetching on every resume refreshes the label and the cached bean whenever the user
        // comes back, for example from the edit screen.
        mGetSelfLiveInfoPresenter.getSelfLiveInfo(SpUtils.getToken(this));
    }

    /**
     * One handler for all six buttons. The ConfBean built before the switch is read only by the
     * four share cases.
     */
    @OnClick({R.id.tv_start, R.id.tv_edit, R.id.itv_we_chat, R.id.itv_email, R.id.itv_short_msg, R.id.itv_copy})
    public void onViewClicked(View view) {
        // live info not loaded yet
        if (mLiveBean == null) {
            ToastUtils.showShort(StartLiveActivity.this, getString(R.string.get_self_info_error));
            return;
        }
        // Copies the room id into cid, plus the name and normal password, so the share helpers get
        // the same room details.
        ConfBean confBean = new ConfBean();
        confBean.setCid(mLiveBean.getLive_id());
        confBean.setName(mLiveBean.getName());
        confBean.setNormal_password(mLiveBean.getNormal_password());
        switch (view.getId()) {
            case R.id.tv_start:
                //开播
                if (NetUtil.getNetStatus(StartLiveActivity.this)) {
                    if (mLiveBean != null) {
                        // The live id is held as a string and parsed to long here. A non-numeric
                        // id would throw NumberFormatException.
                        KhbAgentManager.getInstance().enterConf(this, Long.parseLong(mLiveBean.getLive_id()), mLiveBean.getNormal_password(), "2");
                    } else {
                        ToastUtils.showShort(StartLiveActivity.this, getString(R.string.get_self_info_error));
                    }
                } else {
                    ToastUtils.showShort(StartLiveActivity.this, getString(R.string.no_net));
                }
                break;
            case R.id.tv_edit:
                Intent intent = new Intent(StartLiveActivity.this, EditPrivateConfInfoActivity.class);
                Bundle bundle = new Bundle();
                // The edit screen gets type 1 and the whole LiveBean as a serializable extra under
                // "liveBean".
                bundle.putInt("type", 1);
                if (mLiveBean != null) {
                    bundle.putSerializable("liveBean", mLiveBean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(StartLiveActivity.this, getString(R.string.get_self_info_error));
                }
                break;
            case R.id.itv_we_chat:
                OneShareUtils.shareByWeChat(this,confBean,1);
                break;
            case R.id.itv_email:
                OneShareUtils.shareByEmail(this,confBean,1);
                break;
            case R.id.itv_short_msg:
                OneShareUtils.shareBySMS(this,confBean,1);
                break;
            case R.id.itv_copy:
                // The copy button goes through shareByPainter with the same arguments, then shows
                // the copy-success toast without checking any result.
                OneShareUtils.shareByPainter(this,confBean,1);
                ToastUtils.showShort(this,getString(R.string.copy_success));
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetSelfLiveInfoSuccess(LiveBean bean) {
        // The label shows the id as returned by TextUtils.addFlag, while mLiveBean keeps the raw
        // id that onViewClicked parses.
        String confId = TextUtils.addFlag(bean.getLive_id());
        mTvConfId.setText(confId);
        mLiveBean = bean;
    }

    @Override
    public void onError(String msg) {

        // mLiveBean is left untouched, so after a failed refresh any bean cached earlier is still
        // used by the buttons.
        ToastUtils.showErrorStatus(this, msg);

    }
}
