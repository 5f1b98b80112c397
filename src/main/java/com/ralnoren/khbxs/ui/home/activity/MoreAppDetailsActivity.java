/*
 * Shows one entry from the application menu: the header takes the "title" extra, and a WebView
 * loads the "detail_img" address sent by MoreAppActivity. The back action closes the screen, and
 * tapping tv_view_release opens the MakeCallBackActivity form on top of it.
 */
package com.ralnoren.khbxs.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class MoreAppDetailsActivity extends BaseActivity {
    @BindView(R.id.header_view)
    HeaderView mHeaderView;
    @BindView(R.id.web_show)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app_details);
        ButterKnife.bind(this);
        // Both extras are null if the launching intent did not set them, and they are passed on
        // unchecked.
        String title = getIntent().getStringExtra("title");
        String detailImg = getIntent().getStringExtra("detail_img");
        initView(title, detailImg);
    }

    private void initView(String title, String detailImg) {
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
        webView.getSettings().setSupportZoom(false); //不支持缩放
        webView.getSettings().setBuiltInZoomControls(true); //设置出现缩放工具
        webView.getSettings().setDisplayZoomControls(false);//setDisplayZoomControls 隐藏webview缩放按钮
        webView.getSettings().setUseWideViewPort(true);//调整到适合webview的大小
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); /// 缩放至屏幕的大小
        // Combined with the wide viewport above, the page opens zoomed out, so a wide image fits
        // the screen width.
        webView.getSettings().setLoadWithOverviewMode(true);
        // The address is loaded directly as the page, so the WebView shows the image itself.
        webView.loadUrl(detailImg);

    }

    /**
     * Opens the callback form on top of this screen, and back returns here.
     */
    @OnClick(R.id.tv_view_release)
    public void onViewClick(View view) {
        startActivity(new Intent(mContext, MakeCallBackActivity.class));
    }
}
