/*
 * Edits either the user's own meeting room (type 0) or a live room (any other type). The room data
 * comes in through the intent as a ConfBean or a LiveBean, and is shown in labels, password fields
 * and, for meetings, six toggles. The header's right button sends the edits through ConfPresenter,
 * which reports back through the EditSelfConfInfoView or EditSelfLiveInfoView callbacks. The room
 * name is edited in a separate activity started with request code 0, and the name it returns
 * replaces the displayed one. mType must be set before refreshView and the send, because it
 * decides which bean they read.
 */
package com.ralnoren.khbxs.ui.conf.conf.edit.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.bean.common.ConfBean;
import com.ralnoren.khbxs.bean.common.LiveBean;
import com.ralnoren.khbxs.bean.common.UserInfoBean;
import com.ralnoren.khbxs.presenter.ConfPresenter;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.MaxTextLengthFilter;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.TextUtils;
import com.ralnoren.khbxs.utils.ToastUtils;
import com.ralnoren.khbxs.view.conf.EditSelfConfInfoView;
import com.ralnoren.khbxs.view.conf.EditSelfLiveInfoView;
import com.ralnoren.khbxs.widget.Common.HeaderView;
import com.ralnoren.khbxs.widget.Item.ChooseNormalItemView;

public class EditPrivateConfInfoActivity extends BaseActivity implements EditSelfConfInfoView,
        EditSelfLiveInfoView {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.ll_conf_name_user_info)
    LinearLayout llConfNameUserInfo;
    @BindView(R.id.cniv_before_host)
    ChooseNormalItemView cnivBeforeHost;
    @BindView(R.id.cniv_public_conf)
    ChooseNormalItemView cnivPublicConf;
    @BindView(R.id.cniv_live_conf)
    ChooseNormalItemView cnivLiveConf;
    @BindView(R.id.cniv_host_video)
    ChooseNormalItemView cnivHostVideo;
    @BindView(R.id.cniv_member_video)
    ChooseNormalItemView cnivMemberVideo;
    @BindView(R.id.cniv_user_only)
    ChooseNormalItemView cnivUserOnly;
    @BindView(R.id.tv_conf_id)
    TextView tvConfId;
    @BindView(R.id.tv_conf_name)
    TextView tvConfName;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_main_password)
    EditText etMainPassword;
    @BindView(R.id.tv_live_id)
    TextView tvLiveId;
    @BindView(R.id.tv_live_name)
    TextView tvLiveName;
    @BindView(R.id.tv_live_psd)
    TextView tvLivePsd;
    private UserInfoBean userInfo;
    private ConfPresenter mEditSelfConfInfoPresenter;
    private ConfBean mConfBean;
    private LiveBean mLiveBean;
    /**
     * 0 means meeting mode and reads mConfBean; any other value means live mode and reads
     * mLiveBean. The other bean is never assigned, so every read of a bean is guarded by the same
     * mType test.
     */
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_conf_info);
        ButterKnife.bind(this);
        // A missing extra gives 0, which is meeting mode.
        mType = getIntent().getIntExtra("type", 0);
        // This must be read before refreshView, which shows userInfo's self_conf as the room id in
        // meeting mode.
        userInfo = SpUtils.getUserInfo(mContext);
        initHeaderView();
        // Both branches build the same presenter with this activity as its view. The branch only
        // decides whether the bean arrives as a Parcelable or as a Serializable extra.
        if (mType == 0) {
            mConfBean = getIntent().getParcelableExtra("confBean");
            mEditSelfConfInfoPresenter = new ConfPresenter(this);
        } else {
            mLiveBean = (LiveBean) getIntent().getSerializableExtra("liveBean");
            mEditSelfConfInfoPresenter = new ConfPresenter(this);
        }
        refreshView();
    }

    private void refreshView() {
        tvLiveId.setText(getString(mType == 0 ? R.string.self_conf_id : R.string
                .personal_broadcast_ID));
        tvLiveName.setText(getString(mType == 0 ? R.string.confHomeName : R.string
                .the_name_of_the_studio));
        tvLivePsd.setText(getString(mType == 0 ? R.string.conf_password : R.string.living_room_pwd));

        tvConfId.setText(TextUtils.addFlag(mType == 0 ? userInfo.getSelf_conf() : mLiveBean
                .getLive_id()));
        tvConfName.setText(mType == 0 ? mConfBean.getName() : mLiveBean.getName());
        etPassword.setText(mType == 0 ? mConfBean.getNormal_password() : mLiveBean
                .getNormal_password());
        etMainPassword.setText(mType == 0 ? mConfBean.getMain_password() : mLiveBean
                .getMain_password());
        // Only the exact string "1" turns a toggle on; null, "0" or any other value leaves it off.
        // In live mode the toggles keep their layout defaults and are never sent.
        if (mType == 0) {
            cnivHostVideo.getmTbtn().setChecked("1".equals(mConfBean.getHost_video()));
            cnivMemberVideo.getmTbtn().setChecked("1".equals(mConfBean.getMember_video()));
            cnivBeforeHost.getmTbtn().setChecked("1".equals(mConfBean.getBefore_host()));
            cnivUserOnly.getmTbtn().setChecked("1".equals(mConfBean.getUser_only()));
            cnivPublicConf.getmTbtn().setChecked("1".equals(mConfBean.getPublic_conf()));
            cnivLiveConf.getmTbtn().setChecked("1".equals(mConfBean.getLive_conf()));
        }
        // The filters govern later typing only; the text set above is not filtered again.
        etPassword.setFilters(new InputFilter[]{new MaxTextLengthFilter(mContext, 6)});
        etMainPassword.setFilters(new InputFilter[]{new MaxTextLengthFilter(mContext, 6)});

    }

    private void initHeaderView() {
        headerView.setHeader(getString(R.string.edit_))
                .setLeftText(getString(R.string.cancel_))
                .setRightText(getString(R.string.complete_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                        // This holds the bean's name, or the name returned by the name editor,
                        // whichever was set last.
                        String name = tvConfName.getText().toString();
                        String password = etPassword.getText().toString().trim();
                        String mainPassword = etMainPassword.getText().toString().trim();
                        if (mType == 0) {
                            // If the name is empty, the stored conf name is sent instead. Each
                            // toggle goes as "1" or "0", and the last argument is 1 when the
                            // normal password is empty. For example, a blank password with only
                            // host video on sends password "", host_video "1", the other flags "0"
                            // and a final 1.
                            mEditSelfConfInfoPresenter.editSelfCOnfInfo(SpUtils.getToken
                                            (mContext), TextUtils.isEmpty(name) ? mConfBean.getName() : name,
                                    TextUtils.isEmpty(password) ? "" : password,
                                    TextUtils.isEmpty(mainPassword) ? "" : mainPassword,
                                    cnivHostVideo.getmTbtn().isChecked() ? "1" : "0",
                                    cnivMemberVideo.getmTbtn().isChecked() ? "1" : "0",
                                    cnivBeforeHost.getmTbtn().isChecked() ? "1" : "0",
                                    cnivUserOnly.getmTbtn().isChecked() ? "1" : "0",
                                    cnivPublicConf.getmTbtn().isChecked() ? "1" : "0",
                                    cnivLiveConf.getmTbtn().isChecked() ? "1" : "0",
                                    (TextUtils.isEmpty(password)) ? 1 : 0);
                        } else {
                            // Live mode sends the name and both passwords as they are, with no
                            // fallback to the bean's values.
                            mEditSelfConfInfoPresenter.editSelfLiveInfo(SpUtils.getToken(mContext), mLiveBean.getLive_id(),
                                    name, password, mainPassword);
                        }
                    }
                });
    }

    @OnClick(R.id.ll_conf_name_user_info)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_conf_name_user_info:
                Intent intent = new Intent(mContext, EditPrivateConfInfoConfNameActivity.class);
                // The shown text is passed as a CharSequence under "name", with the mode under
                // "type". Request code 0 matches case 0 in onActivityResult.
                intent.putExtra("name", tvConfName.getText());
                intent.putExtra("type", mType);
                startActivityForResult(intent, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The name editor's cancel button finishes without setting a result, so data is null and
        // the shown name is kept.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 0:  //进入个人会议室和直播间的名字
                // resultCode is not checked. The name editor returns code 0, which equals
                // RESULT_CANCELED, so testing for RESULT_OK would throw its data away.
                String name = data.getStringExtra("name");
                tvConfName.setText(name);
                break;
            default:
                break;
        }

    }

    @Override
    public void onSuccess(ConfBean bean) {
        // Only the meeting-room path stores the normal password and the room name locally.
        // onEditLiveSuccess does not.
        SpUtils.savePrivateConfPassword(mContext, etPassword.getText().toString().trim());
        // The stored name comes from the server's returned bean, while the password comes from the
        // local field.
        SpUtils.saveUserInfo(mContext, "confName", bean.getName());
        ToastUtils.showShort(mContext, getString(R.string.edit_success));
        AppManager.getAppManager().finishActivity();
    }


    @Override
    public void onError(String err) {
        ToastUtils.showErrorStatus(mContext, err);
    }

    @Override
    public void onEditLiveSuccess(LiveBean bean) {
        ToastUtils.showShort(mContext, getString(R.string.edit_success));
        AppManager.getAppManager().finishActivity();
    }
}
