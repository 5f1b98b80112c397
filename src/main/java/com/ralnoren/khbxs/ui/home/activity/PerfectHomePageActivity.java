/*
 * Inflates activity_perfect_home and sets up only its header: the left button closes the screen
 * and the right button does nothing.
 */
package com.ralnoren.khbxs.ui.home.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.widget.Common.HeaderView;

//完善首页页面
public class PerfectHomePageActivity extends BaseActivity {

    @BindView(R.id.header_view)
    HeaderView mHeaderView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_home);
        // Binding after setContentView gives mHeaderView its view before initView calls setHeader
        // on it.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        mHeaderView.setHeader(getString(R.string.perfect_home_1)).setLeftText(getString(R.string.back_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {

                    @Override
                    public void onLeftClick() {
                        // The screen is closed through AppManager's finishActivity instead of a
                        // direct finish call.
                        AppManager.getAppManager().finishActivity();

                    }

                    @Override
                    public void onRightClick() {

                    }
                });


    }

}
