package com.ralnoren.khbxs.ui.setting.item;

import android.os.Bundle;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.widget.Common.HeaderView;
import com.ralnoren.khbxs.widget.Item.ChooseNormalItemView;

/**
 * System notifications: one switch, kept in SpUtils under "system_notify_off" (1 = off; on until switched off).
 */
public class SettingSystemNotifyActivity extends BaseActivity {
    public static final String KEY = "system_notify_off";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_notify);
        HeaderView headerView = findViewById(R.id.header_view);
        headerView.setHeader(getString(R.string.system_notify))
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
        ChooseNormalItemView cnivNotify = findViewById(R.id.cniv_notify);
        cnivNotify.setmTvName(getString(R.string.system_notify));
        cnivNotify.getmTbtn().setChecked(SpUtils.getInt(mContext, KEY) == 0);
        cnivNotify.getmTbtn().setOnCheckedChangeListener((buttonView, isChecked) ->
                SpUtils.addInt(mContext, KEY, isChecked ? 0 : 1));
    }
}
