/*
 * Shows a screen with only a header whose text is the "title" extra and a back button that closes
 * it.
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
 * 空页面
 */

public class CurrentEmptyActivity extends BaseActivity {

    @BindView(R.id.header_view)
    HeaderView mHeaderView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_empty);

        // A missing "title" extra is passed on to the header as null.
        String title = getIntent().getStringExtra("title");
        // Must come before initLayout, because mHeaderView is only assigned by the binding.
        ButterKnife.bind(this);
        initLayout(title);
    }

    private void initLayout(String title) {
        mHeaderView.setHeader(title)
                .setLeftText(getString(R.string.back_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        // Closing is handed to AppManager.
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {

                    }
                });
    }
}
