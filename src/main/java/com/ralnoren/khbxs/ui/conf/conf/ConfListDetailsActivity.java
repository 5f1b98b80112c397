/*
 * Shows one conference's details and offers actions on it: start, invite, share or watch a live
 * stream, edit and delete. onCreate reads a ConfBean and a type string from the launching Intent
 * and fills the rows. Each onResume asks ConfPresenter for fresh info, and onGetConfInfoSuccess
 * replaces mConfBean and redraws the rows, so later actions use the latest copy. Button clicks go
 * through onViewClicked to action sheets whose item index picks a OneShareUtils call or the
 * presenter's delete. The presenter reports back through the DeleteConfView and GetConfInfoView
 * callbacks, and onError disables the header's right action on a permission-denied reply.
 */
package com.ralnoren.khbxs.ui.conf.conf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.base.CommonData;
import com.ralnoren.khbxs.bean.common.ConfBean;
import com.ralnoren.khbxs.presenter.ConfPresenter;
import com.ralnoren.khbxs.ui.CommonWebActivity;
import com.ralnoren.khbxs.ui.conf.conf.edit.normal.EditNormalConfActivity;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.KhbAgentManager;
import com.ralnoren.khbxs.utils.OneShareUtils;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.TextUtils;
import com.ralnoren.khbxs.utils.ToastUtils;
import com.ralnoren.khbxs.view.conf.DeleteConfView;
import com.ralnoren.khbxs.view.conf.GetConfInfoView;
import com.ralnoren.khbxs.widget.AlertView.AlertView;
import com.ralnoren.khbxs.widget.Common.HeaderView;
import com.ralnoren.khbxs.widget.Item.NormalButton;
import com.ralnoren.khbxs.widget.Item.NormalItemView;

public class ConfListDetailsActivity extends BaseActivity implements DeleteConfView, GetConfInfoView {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.ni_time)
    NormalItemView niTime;
    @BindView(R.id.ni_title)
    NormalItemView niTitle;
    @BindView(R.id.ni_id)
    NormalItemView niId;
    @BindView(R.id.ni_time_long)
    NormalItemView niTimeLong;
    @BindView(R.id.ni_conf_info)
    NormalItemView niConfInfo;
    @BindView(R.id.btn_share_live)
    NormalButton btnShareLive;
    @BindView(R.id.btn_look_live)
    NormalButton btnLookLive;
    /**
     * Serves both the info fetch in onResume and the delete; it must exist before onResume, which
     * is why onCreate builds it first.
     */
    private ConfPresenter mDeleteConfConfPresenter;
    /**
     * Conference shown and acted on; it starts as the Intent's parcel and is swapped for every
     * copy the presenter returns.
     */
    private ConfBean mConfBean;
    /**
     * Launch extra; only the exact value "1" makes the watch-live button visible, and any other
     * value or null hides it.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conf_details_info);
        ButterKnife.bind(this);
        mDeleteConfConfPresenter = new ConfPresenter(this);
        // Must be read before initView, which dereferences it without a null check; the launching
        // Intent is expected to carry it under the key "ConfBean".
        mConfBean = getIntent().getParcelableExtra("ConfBean");
        type = getIntent().getStringExtra("type");
        initHeaderView();
        initView(mConfBean);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on first show, right after onCreate, so the rows are drawn once from the
        // Intent and then again from the presenter's reply.
        mDeleteConfConfPresenter.getConfInfo(SpUtils.getToken(mContext), mConfBean.getCid());
    }

    private void initHeaderView() {
        headerView.setHeader(getString(R.string.msg_))
                .setLeftText(getString(R.string.cancel_)).setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
            @Override
            public void onLeftClick() {
                AppManager.getAppManager().finishActivity();
            }

            @Override
            public void onRightClick() {
                if (mConfBean != null) {
                    // The edit screen gets only the cid and the "details" flag, not the whole
                    // bean, and this screen is finished right after starting it.
                    Intent intent = new Intent(mContext, EditNormalConfActivity.class);
                    intent.putExtra("flag", "details");
                    intent.putExtra("cid", mConfBean.getCid());
                    startActivity(intent);
                    AppManager.getAppManager().finishActivity();
                }
            }
        });
        // The right-side label is set separately from the chained call; onRightClick above is what
        // reacts to it.
        headerView.setRightText(getString(R.string.edit_));
    }

    /**
     * Fills every row from confBean; called from onCreate and again after each fetch, so it only
     * sets values and must stay safe to repeat.
     */
    private void initView(ConfBean confBean) {
        if ("1".equals(type)) {
            btnLookLive.setVisibility(View.VISIBLE);
        } else {
            btnLookLive.setVisibility(View.GONE);
        }
        // start_time is parsed with normalParseTime, and that result is handed to getLongTime to
        // produce the displayed string.
        niTime.setTvSubName(TextUtils.getLongTime(TextUtils.normalParseTime(confBean.getStart_time())));
        niId.setTvSubName(TextUtils.addFlag(confBean.getCid()));
        niTitle.setTvSubName(confBean.getName());
        // The span between start_time and stop_time comes back as a string, and the hour suffix is
        // appended for display.
        String s = TextUtils.compareTime(confBean.getStart_time(), confBean.getStop_time());
        niTimeLong.setTvSubName(s + getString(R.string.hour_));
        niConfInfo.setTvSubName(confBean.getDetail());
        TextView tvSubName = niConfInfo.getTvSubName();
        // Multi-line mode is turned off but capped at one line and about 15 ems, so long detail
        // text is cut with an ellipsis at the end instead of running wide.
        tvSubName.setSingleLine(false);
        tvSubName.setMaxLines(1);
        tvSubName.setMaxEms(15);
        // valueOf("END") resolves to TruncateAt.END; a misspelt name would throw
        // IllegalArgumentException here.
        tvSubName.setEllipsize(android.text.TextUtils.TruncateAt.valueOf("END"));
    }

    @OnClick({R.id.btn_start_conf, R.id.btn_add_user, R.id.btn_delete_conf, R.id.btn_share_live, R.id.btn_look_live})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_start_conf:
                // The cid string is parsed to a long; a cid that is not a plain number throws
                // NumberFormatException on this click.
                KhbAgentManager.getInstance().enterConf(mContext, Long.parseLong(mConfBean.getCid()), mConfBean.getNormal_password(), "1");
                break;
            case R.id.btn_add_user:
                popupSendJoin();
                break;
            case R.id.btn_delete_conf:
                popupDelete();
                break;
            case R.id.btn_share_live:
                popupShareLive();
                break;
            case R.id.btn_look_live:
                Intent intent = new Intent(mContext, CommonWebActivity.class);
                // The live page URL is CommonData.mainUrl plus a fixed path with the cid as a
                // query parameter.
                intent.putExtra("url", CommonData.mainUrl + "/livevideo/video.html?cid=" + mConfBean.getCid());
                intent.putExtra("header", getString(R.string.watch_the_live));
                mContext.startActivity(intent);
                break;
        }
    }

    private void popupShareLive() {
        new AlertView.Builder()
                .setContext(mContext)
                .setStyle(AlertView.Style.ActionSheet)
                .setMessage(null)
                .setCancelText(getString(R.string.cancel))
                .setDestructive(getString(R.string.send_short_msg), getString(R.string.send_email), getString(R.string.share_we_chat), getString(R.string.copy_to_copy))
                .setOnItemClickListener((o, i) -> {
                    // Index follows the order of the setDestructive labels: 0 SMS, 1 email, 2
                    // WeChat, 3 copy. The trailing 1 picks different OneShareUtils overloads from
                    // the ones popupSendJoin uses.
                    switch (i) {
                        case 0:
                            OneShareUtils.shareBySMS(this, mConfBean, 1);
                            break;
                        case 1:
                            OneShareUtils.shareByEmail(this, mConfBean, 1);
                            break;
                        case 2:
                            OneShareUtils.shareByWeChat(this, mConfBean, 1);
                            break;
                        case 3:
                            OneShareUtils.shareByPainter(this, mConfBean, 1);
                            // The success toast is shown right after the call, without checking
                            // what shareByPainter did.
                            ToastUtils.showShort(this, getString(R.string.copy_success));
                            break;
                        default:
                            break;
                    }
                })
                .build()
                .setCancelable(true)
                .show();
    }

    /**
     * Same four labels as the live-share sheet, but the invite uses the two-argument OneShareUtils
     * overloads.
     */
    private void popupSendJoin() {
        new AlertView.Builder()
                .setContext(mContext)
                .setStyle(AlertView.Style.ActionSheet)
                .setMessage(null)
                .setCancelText(getString(R.string.cancel))
                .setDestructive(
                        getString(R.string.send_short_msg),
                        getString(R.string.send_email),
                        getString(R.string.share_we_chat),
                        getString(R.string.copy_to_copy))
                .setOnItemClickListener((o, i) -> {
                    switch (i) {
                        case 0:
                            OneShareUtils.shareBySMS(mContext, mConfBean);
                            break;
                        case 1:
                            OneShareUtils.shareByEmail(mContext, mConfBean);
                            break;
                        case 2:
                            OneShareUtils.shareByWeChat(mContext, mConfBean);
                            break;
                        case 3:
                            OneShareUtils.shareByPainter(mContext, mConfBean);
                            ToastUtils.showShort(mContext, getString(R.string.copy_success));
                            break;
                        default:
                            break;
                    }
                }).build().setCancelable(true).show();
    }

    /**
     * Only one destructive item is listed, so index 0 is the only index that acts.
     */
    private void popupDelete() {
        new AlertView.Builder()
                .setContext(mContext)
                .setStyle(AlertView.Style.ActionSheet)
                .setMessage(null)
                .setCancelText(getString(R.string.cancel))
                .setDestructive(getString(R.string.delete_conf))
                .setOnItemClickListener((o, i) -> {
                    switch (i) {
                        case 0:
                            // The delete request is sent and the screen finished at once, without
                            // waiting for onDeleteConfSuccess.
                            mDeleteConfConfPresenter.deleteConf(SpUtils.getToken(mContext), mConfBean.getCid());
                            AppManager.getAppManager().finishActivity();
                            break;
                        default:
                            break;
                    }
                })
                .build()
                .setCancelable(true)
                .show();
    }

    @Override
    public void onDeleteConfSuccess(String msg) {
        // The presenter's msg is not shown; a fixed success text is used instead.
        ToastUtils.showShort(mContext, getString(R.string.delete_success));
    }

    @Override
    public void onGetConfInfoSuccess(ConfBean confBean) {
        // Replacing the field makes later button actions and the next edit launch use the fetched
        // copy.
        mConfBean = confBean;
        initView(confBean);
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showErrorStatus(mContext, msg);
        // Matches this exact string only; other errors just show the toast and leave the header
        // action enabled.
        if (msg.equals("ERROR_PERMISSION_DENIED")) {
            TextView rightAction = headerView.getRightAction();
            rightAction.setTextColor(getResources().getColor(R.color.btnPressedColor_more));
            rightAction.setEnabled(false);
        }
    }
}
