/*
 * Screen that shows the release layout under a header whose left button closes it through
 * AppManager. onCreate sets the content view before ButterKnife binds mHeaderView, and binds
 * before initHeadView uses that field, which is null until then.
 */
package com.ralnoren.khbxs.ui.release;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class ReleaseActivity extends BaseActivity {

    @BindView(R.id.header_view)
    HeaderView mHeaderView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release);
        ButterKnife.bind(this);
        initHeadView();

    }

    private void initHeadView() {
        // The title is set empty, and the left button carries the back_ string.
        mHeaderView.setHeader("")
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
