/*
 * Shows one notification switch whose state is kept as an int in SpUtils, 0 for on and 1 for off.
 * Every toggle is written at once; there is no save step. key() and title() are the only points
 * that differ between screens. Subclasses override them to reuse the layout and logic for another
 * switch.
 */
package com.ralnoren.khbxs.ui.setting.item;

import android.os.Bundle;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.widget.Common.HeaderView;
import com.ralnoren.khbxs.widget.Item.ChooseNormalItemView;

/**
 * New-message notifications: one switch, kept in SpUtils under "mes_notify_off" (1 = off; on until switched off).
 */
public class SettingMesNotifyActivity extends BaseActivity {
    public static final String KEY = "mes_notify_off";

    /** The SpUtils key of the switch. */
    protected String key() {
        return KEY;
    }

    /** The screen's title and the switch's name. */
    protected int title() {
        return R.string.message_notify;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_notify);
        HeaderView headerView = findViewById(R.id.header_view);
        headerView.setHeader(getString(title()))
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
        cnivNotify.setmTvName(getString(title()));
        // The switch shows on whenever the stored int is 0.
        cnivNotify.getmTbtn().setChecked(SpUtils.getInt(mContext, key()) == 0);
        // Writes on each change, so leaving by the back button keeps the new state.
        cnivNotify.getmTbtn().setOnCheckedChangeListener((buttonView, isChecked) ->
                SpUtils.addInt(mContext, key(), isChecked ? 0 : 1));
    }
}
