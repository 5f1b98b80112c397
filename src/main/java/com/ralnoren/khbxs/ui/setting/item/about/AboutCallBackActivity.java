/*
 * Shows the feedback screen, with a header holding cancel and send buttons above a text field.
 * Send is enabled only while the field holds text. Both buttons close the screen through
 * AppManager, and send also shows the feedback-success toast.
 */
package com.ralnoren.khbxs.ui.setting.item.about;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.ToastUtils;
import com.ralnoren.khbxs.widget.Common.HeaderView;

/**
 * 意见反馈activity
 */

public class AboutCallBackActivity extends BaseActivity {
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.et_send_message)
    EditText etSendMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_about_call_back);
        ButterKnife.bind(this);
        initHeaderView();
    }
    private void initHeaderView() {
        headerView.setHeader(getString(R.string.feedback))
                .setRightText(getString(R.string.send_))
                .setLeftText(getString(R.string.cancel_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                        AppManager.getAppManager().finishActivity();
                        ToastUtils.showShort(mContext,getString(R.string.send_feedback_success));
                    }
                });
        // Send starts out disabled; the watcher below turns it on once the text changes to
        // something non-empty.
        headerView.setRightBtnEnable(false);
        etSendMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, typing "a" gives length 1 and enables send. Deleting it back to
                // length 0 disables send again.
                if(s.toString().length() == 0){
                    headerView.setRightBtnEnable(false);
                } else {
                    headerView.setRightBtnEnable(true);
                }
            }
        });
    }
}
