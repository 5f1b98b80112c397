/*
 * Shows a full-screen image loaded from the "url" extra, with a back button that closes the screen
 * and a link that opens MakeCallBackActivity.
 */
package com.ralnoren.khbxs.ui.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.utils.AppManager;

public class SecretaryNextActivity extends BaseActivity {
    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.goto_learn)
    TextView mGotoLearn;

    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From Lollipop on, the layout extends under a transparent status bar so the background
        // image fills the top of the screen; earlier versions keep the normal status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_secretary_next);
        ButterKnife.bind(this);

        mUrl = getIntent().getStringExtra("url");
        // Glide loads the image asynchronously, so the background stays empty until the load
        // completes.
        Glide.with(mContext).load(mUrl).into(mIvBg);
    }

    @OnClick({R.id.iv_back, R.id.goto_learn})
    public void onViewClicked(View view) {
        // Both clickable views route to this one handler, so the view id decides between closing
        // this screen and opening the next one.
        switch (view.getId()) {
            case R.id.iv_back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.goto_learn:
                startActivity(new Intent(this, MakeCallBackActivity.class));
                break;
        }
    }
}
