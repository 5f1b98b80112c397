package com.ralnoren.khbxs.ui.setting.item;

import com.ralnoren.khbxs.R;

/**
 * System notifications: one switch, kept in SpUtils under "system_notify_off" (1 = off; on until switched off).
 */
public class SettingSystemNotifyActivity extends SettingMesNotifyActivity {
    public static final String KEY = "system_notify_off";

    @Override
    protected String key() {
        return KEY;
    }

    @Override
    protected int title() {
        return R.string.system_notify;
    }
}
