/*
 * Shows the customer management statistics screen with a fixed header title and a back button that
 * closes it through AppManager.
 */
package com.ralnoren.khbxs.ui.home.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.widget.Common.HeaderView;

/**
 * 客户管理统计
 */
public class CustomerStatisticsActivity extends BaseActivity {
    @BindView(R.id.header_view)
    HeaderView headView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_statistics);
        // Binding must come first, because initHeadView uses headView, which only the binding
        // assigns.
        ButterKnife.bind(this);
        initHeadView();
    }

    private void initHeadView() {
        headView.setHeader(getString(R.string.customer_management_statistics))
                .setLeftText(getString(R.string.back_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        // Closing is handed to AppManager rather than calling finish() directly.
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {

                    }
                });
    }
}
