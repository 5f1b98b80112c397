/*
 * A support-center screen that lets the user join one fixed conference or send an invitation to
 * it. Both routes use the same hard-coded cid and password: the add-user button enters the
 * conference directly through KhbAgentManager. The delete-conf button opens an action sheet whose
 * chosen index picks a OneShareUtils channel for a ConfBean built on the spot. Nothing is kept
 * between calls beyond the bound views.
 */
package com.ralnoren.khbxs.ui.conf.conf;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.bean.common.ConfBean;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.KhbAgentManager;
import com.ralnoren.khbxs.utils.OneShareUtils;
import com.ralnoren.khbxs.utils.ToastUtils;
import com.ralnoren.khbxs.widget.AlertView.AlertView;
import com.ralnoren.khbxs.widget.AlertView.OnItemClickListener;
import com.ralnoren.khbxs.widget.Common.HeaderView;
import com.ralnoren.khbxs.widget.Item.NormalItemView;

public class SupportCenterActivity extends BaseActivity {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.ni_title)
    NormalItemView niTitle;
    @BindView(R.id.ni_confid)
    NormalItemView niConfid;
    @BindView(R.id.ni_conf_msg)
    NormalItemView niConfMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_center);
        ButterKnife.bind(this);
        initHeader();
    }

    private void initHeader() {
        // onRightClick is empty and no right text is set, so only the back action does anything.
        headerView.setLeftText(getString(R.string.back_)).setHeader(getString(R.string.msg_)).setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
            @Override
            public void onLeftClick() {
                AppManager.getAppManager().finishActivity();
            }

            @Override
            public void onRightClick() {

            }
        });
    }

    /**
     * Handlers here do not follow the id names: btn_add_user joins the conference and
     * btn_delete_conf opens the invite sheet.
     */
    @OnClick({R.id.btn_add_user, R.id.btn_delete_conf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_user:
                // The double literal is cast to long, giving 97135354231, the same cid set as a
                // string in popupSendJoin; it is exactly representable in a double, so no digits
                // are lost.
                KhbAgentManager.getInstance().enterConf(mContext, (long) 97135354231.0, "1234", "1");
                break;
            case R.id.btn_delete_conf:
                popupSendJoin();
                break;
        }
    }

    private void popupSendJoin() {
        new AlertView.Builder().setContext(mContext)
                .setStyle(AlertView.Style.ActionSheet)
                .setMessage(null)
                .setCancelText(getString(R.string.cancel_))
                .setDestructive(
                        getString(R.string.send_short_msg),
                        getString(R.string.send_email),
                        getString(R.string.share_we_chat),
                        getString(R.string.copy_to_copy))
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int i) {
                        // A fresh bean is built on each click with only cid, name and password
                        // set; every other field keeps its ConfBean default.
                        ConfBean confBean = new ConfBean();
                        confBean.setCid("97135354231");
                        confBean.setName(getString(R.string.khb_suppert_center));
                        confBean.setNormal_password("1234");
                        // Index follows the label order: 0 SMS, 1 email, 2 WeChat, 3 copy. There
                        // is no default case, so any other index falls through with no action.
                        switch (i) {
                            case 0:
                                OneShareUtils.shareBySMS(mContext, confBean);
                                break;
                            case 1:
                                OneShareUtils.shareByEmail(mContext, confBean);
                                break;
                            case 2:
                                OneShareUtils.shareByWeChat(mContext, confBean);
                                break;
                            case 3:
                                OneShareUtils.shareByPainter(mContext, confBean);
                                // The copy toast is shown right after shareByPainter, with no
                                // check on its outcome.
                                ToastUtils.showShort(mContext, getString(R.string.copy_success));
                                break;
                        }
                    }
                }).build().setCancelable(true).show();
    }
}
