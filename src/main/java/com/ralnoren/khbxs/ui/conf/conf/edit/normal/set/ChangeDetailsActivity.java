/*
 * Edits one piece of text and returns it trimmed. The starting text comes from the "msg" extra,
 * and the "flag" extra, "conf" or "live", picks the title and label. Confirming with empty text
 * shows a toast and keeps the screen open. Otherwise the text goes back under "msg" with result
 * code 3. Back finishes through AppManager without a result.
 */
package com.ralnoren.khbxs.ui.conf.conf.edit.normal.set;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.TextUtils;
import com.ralnoren.khbxs.utils.ToastUtils;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class ChangeDetailsActivity extends BaseActivity {
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.et_msg)
    EditText etMsg;

    /**
     * Set by initView before initHeaderView switches on it. Because a switch on a null String
     * throws NullPointerException, the "flag" extra is required.
     */
    private String mWhereFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_normal_conf_change_details);
        ButterKnife.bind(this);

        // initView must run before initHeaderView, because the header switch reads mWhereFrom.
        initView();
        initHeaderView();
    }

    private void initView() {
        String msg = getIntent().getStringExtra("msg");
        mWhereFrom = getIntent().getStringExtra("flag");
        // A missing "msg" extra starts the field empty instead of passing null to setText.
        etMsg.setText(msg == null ? "" : msg);
    }

    private void initHeaderView() {
        // Flags other than "conf" and "live" leave the title and label as the layout set them,
        // while the buttons below are still configured.
        switch (mWhereFrom) {
            case "conf":
                headerView.setHeader(getString(R.string.conf_detail));
                tvTag.setText(R.string.set_your_conf_details);
                break;
            case "live":
                headerView.setHeader(getString(R.string.live_details));
                tvTag.setText(R.string.set_your_live_details);
                break;
        }
        headerView.setLeftText(getString(R.string.back_))
                .setRightText(getString(R.string.certain_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                        // The trimmed text is both checked and returned, so surrounding spaces
                        // never reach the caller.
                        String str = etMsg.getText().toString().trim();
                        if (TextUtils.isEmpty(str)) {
                            ToastUtils.showShort(mContext, getString(R.string.content_not_null));
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("msg", str);
                            // The caller has to match the literal result code 3 to read the
                            // returned "msg".
                            setResult(3, intent);
                            AppManager.getAppManager().finishActivity();
                        }
                    }
                });
    }
}
