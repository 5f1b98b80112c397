/*
 * Lets the user pick the app language from follow-system, Chinese or English radio buttons.
 * initData sets the header and checks the button that matches the language stored by SpUtils, and
 * only afterwards is the change listener attached. Picking a button passes the matching code to
 * TextUtils.switchLanguage, then restarts this screen so its layout and strings load again.
 */
package com.ralnoren.khbxs.ui.setting.item;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.TextUtils;
import com.ralnoren.khbxs.widget.Common.HeaderView;

/**
 * 多环境
 */

public class SetMultiLanguageActivity extends BaseActivity {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.rg_choose_language)
    RadioGroup rgChooseLanguage;
    @BindView(R.id.rb_follow_system)
    RadioButton rbFollowSystem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_multi_language);
        ButterKnife.bind(this);

        initData();

        // Must stay after initData. If it were attached earlier, the initial check of the stored
        // choice would fire it, call switchLanguage and relaunch the screen, which would then do
        // the same again.
        rgChooseLanguage.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_follow_system:
                    TextUtils.switchLanguage(mContext, "", true);
                    break;
                case R.id.rb_chinese:
                    TextUtils.switchLanguage(mContext, "zh", true);
                    break;
                case R.id.rb_english:
                    TextUtils.switchLanguage(mContext, "en", true);
                    break;
            }

            // Starts a fresh instance before finishing this one, so the new screen builds its
            // views after the language call.
            startActivity(new Intent(SetMultiLanguageActivity.this, SetMultiLanguageActivity.class));
            SetMultiLanguageActivity.this.finish();
        });
    }

    private void initData() {

        rbFollowSystem.setText(getString(R.string.follow_phone_system));

        headerView.setHeader(getString(R.string.multi_environment))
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

        String localLanguage = SpUtils.getLocalLanguage(mContext);
        // Matches the same three codes the listener passes to switchLanguage; any other stored
        // value leaves no button checked.
        switch (localLanguage) {
            case "":
                ((RadioButton) findViewById(R.id.rb_follow_system)).setChecked(true);
                break;
            case "zh":
                ((RadioButton) findViewById(R.id.rb_chinese)).setChecked(true);
                break;
            case "en":
                ((RadioButton) findViewById(R.id.rb_english)).setChecked(true);
                break;
        }
    }
}
