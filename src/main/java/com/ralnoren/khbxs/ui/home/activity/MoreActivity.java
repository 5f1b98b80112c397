/*
 * Shows a screen whose header title comes from the launching intent's "title" extra, with a back
 * action that closes the screen through AppManager.
 */
package com.ralnoren.khbxs.ui.home.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class MoreActivity extends BaseActivity{
    @BindView(R.id.header_view)
    HeaderView mHeaderView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        ButterKnife.bind(this);
        int preType = getIntent().getIntExtra("type",1);
        // If the caller put no "title" extra, this is null and is handed to the header unchanged.
        String title = getIntent().getStringExtra("title");
        initHeadView(title);
    }

    private void initHeadView(String title) {
        // The header setters return the header itself, which lets the calls be chained.
        mHeaderView.setHeader(title)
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
}
