/*
 * Shows one live passed as the Parcelable extra "item", lets the user edit its name and both
 * passwords, and starts, shares or deletes it. onCreate fills the fields from that bean at once,
 * then asks LivePresenter for fresh details. The presenter answers through the GetLiveDetailsView,
 * EditLiveView and DeleteLiveView callbacks this class implements, and through onError on failure.
 * mLiveBean supplies the cid for every request, while the editable fields supply the values that
 * are saved, shared and used to enter the live.
 */
package com.ralnoren.khbxs.ui.conf.live;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.base.BaseBean;
import com.ralnoren.khbxs.bean.common.ConfBean;
import com.ralnoren.khbxs.bean.live.LiveBean;
import com.ralnoren.khbxs.bean.live.LiveDetailsBean;
import com.ralnoren.khbxs.presenter.LivePresenter;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.KhbAgentManager;
import com.ralnoren.khbxs.utils.MaxTextLengthFilter;
import com.ralnoren.khbxs.utils.OneShareUtils;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.TextUtils;
import com.ralnoren.khbxs.utils.ToastUtils;
import com.ralnoren.khbxs.view.live.DeleteLiveView;
import com.ralnoren.khbxs.view.live.EditLiveView;
import com.ralnoren.khbxs.view.live.GetLiveDetailsView;
import com.ralnoren.khbxs.widget.AlertView.AlertView;
import com.ralnoren.khbxs.widget.Common.HeaderView;

import java.util.HashMap;
import java.util.Map;

/**
 * A live of the user (extra "item"): its details, refreshed from the server; name and passwords
 * are edited in place and saved; start, share and delete.
 */
public class LiveItemDetailsActivity extends BaseActivity implements View.OnClickListener,
        GetLiveDetailsView, EditLiveView, DeleteLiveView {
    /**
     * Set once in onCreate and never replaced. After the first fill only its cid is read, so later
     * edits do not flow back into it.
     */
    private LiveBean mLiveBean;
    private TextView tvLiveId;
    private TextView tvStartTime;
    private TextView tvDetail;
    private EditText etLiveName;
    private EditText etPassword;
    private EditText etMainPassword;
    private LivePresenter mLivePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_item_details);
        // Callers must always pass "item", because the bean is read right below without a null
        // check.
        mLiveBean = getIntent().getParcelableExtra("item");
        tvLiveId = findViewById(R.id.tv_live_id);
        tvStartTime = findViewById(R.id.tv_start_time);
        tvDetail = findViewById(R.id.tv_detail);
        etLiveName = findViewById(R.id.et_live_name);
        etPassword = findViewById(R.id.et_password);
        etMainPassword = findViewById(R.id.et_main_password);
        // Both password fields get the same MaxTextLengthFilter with 6. It is applied before the
        // setText calls below, so the values from the bean pass through it too.
        etPassword.setFilters(new InputFilter[]{new MaxTextLengthFilter(mContext, 6)});
        etMainPassword.setFilters(new InputFilter[]{new MaxTextLengthFilter(mContext, 6)});
        findViewById(R.id.btn_start_live).setOnClickListener(this);
        findViewById(R.id.btn_share_live).setOnClickListener(this);
        findViewById(R.id.btn_delete_live).setOnClickListener(this);
        HeaderView headerView = findViewById(R.id.header_view);
        headerView.setHeader(getString(R.string.live_details))
                .setLeftText(getString(R.string.back_))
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
        // The passed bean is shown first so the screen is filled before the details request
        // answers.
        tvLiveId.setText(TextUtils.addFlag(mLiveBean.getCid()));
        etLiveName.setText(mLiveBean.getName());
        etPassword.setText(mLiveBean.getNormal_password());
        etMainPassword.setText(mLiveBean.getMain_password());
        tvStartTime.setText(mLiveBean.getStart_time());
        tvDetail.setText(mLiveBean.getDetail());
        mLivePresenter = new LivePresenter(this);
        // The presenter is kept in a field because save() and the delete dialog reuse it.
        mLivePresenter.getLiveDetails(SpUtils.getToken(mContext), mLiveBean.getCid());
    }

    private void save() {
        String name = etLiveName.getText().toString().trim();
        // Only the name is required, and empty passwords are sent as empty strings.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(mContext, getString(R.string.live_name_not_null));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("normal_password", etPassword.getText().toString().trim());
        params.put("main_password", etMainPassword.getText().toString().trim());
        // On success only a toast follows, and the screen stays open with the values just sent.
        mLivePresenter.editLive(SpUtils.getToken(mContext), mLiveBean.getCid(), params);
    }

    /**
     * Built from what is on screen, not from mLiveBean, so unsaved edits to the name or normal
     * password are shared. The main password is never included.
     */
    private ConfBean shareBean() {
        ConfBean confBean = new ConfBean();
        confBean.setCid(mLiveBean.getCid());
        confBean.setName(etLiveName.getText().toString().trim());
        confBean.setNormal_password(etPassword.getText().toString().trim());
        return confBean;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start_live:
                // The cid is parsed with Long.parseLong, which throws if it is not a plain decimal
                // number. The password passed is the one currently typed, and the last argument is
                // the fixed string "2".
                KhbAgentManager.getInstance().enterConf(mContext, Long.parseLong(mLiveBean.getCid()),
                        etPassword.getText().toString().trim(), "2");
                break;
            case R.id.btn_share_live:
                new AlertView.Builder()
                        .setContext(mContext)
                        .setStyle(AlertView.Style.ActionSheet)
                        .setMessage(null)
                        .setCancelText(getString(R.string.cancel))
                        .setDestructive(getString(R.string.send_short_msg), getString(R.string.send_email),
                                getString(R.string.share_we_chat), getString(R.string.copy_to_copy))
                        .setOnItemClickListener((o, i) -> {
                            // i is the position of the chosen item in the order given to
                            // setDestructive: 0 is SMS, 1 is e-mail, 2 is WeChat and 3 is copy.
                            // Any other value does nothing.
                            switch (i) {
                                case 0:
                                    OneShareUtils.shareBySMS(this, shareBean(), 1);
                                    break;
                                case 1:
                                    OneShareUtils.shareByEmail(this, shareBean(), 1);
                                    break;
                                case 2:
                                    OneShareUtils.shareByWeChat(this, shareBean(), 1);
                                    break;
                                case 3:
                                    // Copy goes through OneShareUtils.shareByPainter and is
                                    // followed by its own success toast.
                                    OneShareUtils.shareByPainter(this, shareBean(), 1);
                                    ToastUtils.showShort(this, getString(R.string.copy_success));
                                    break;
                                default:
                                    break;
                            }
                        }).build().show();
                break;
            case R.id.btn_delete_live:
                new AlertView.Builder()
                        .setContext(mContext)
                        .setStyle(AlertView.Style.ActionSheet)
                        .setMessage(null)
                        .setCancelText(getString(R.string.cancel))
                        .setDestructive(getString(R.string.delete_live))
                        .setOnItemClickListener((o, i) -> {
                            // Only the single entry at index 0 sends the delete. The screen closes
                            // later, in onDeleteLiveSuccess, not here.
                            if (i == 0) {
                                mLivePresenter.deleteLive(SpUtils.getToken(mContext), mLiveBean.getCid());
                            }
                        }).build().show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetLiveDetailsSuccess(LiveDetailsBean bean) {
        // Overwrites the editable fields with the server values, so anything typed before the
        // response arrives is replaced.
        etLiveName.setText(bean.getName());
        etPassword.setText(bean.getNormal_password());
        etMainPassword.setText(bean.getMain_password());
        tvStartTime.setText(bean.getStart_time());
        tvDetail.setText(bean.getDetail());
    }

    @Override
    public void onEditLiveSuccess(LiveDetailsBean liveDetailsBean) {
        ToastUtils.showShort(mContext, getString(R.string.edit_success));
    }

    @Override
    public void onDeleteLiveSuccess(BaseBean baseBean) {
        ToastUtils.showShort(mContext, getString(R.string.delete_success));
        // After the toast the screen is closed through AppManager.
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showErrorStatus(mContext, msg);
    }
}
