package com.fenronix.khb.ui.widget;

/**
 * Type of KhbActivity's unused multilingualDialog field; the multilingual settings are shown by
 * com.kotlin.dialog.MultilingualSettingDialog.
 */
public class MultilingualDialog {
}
