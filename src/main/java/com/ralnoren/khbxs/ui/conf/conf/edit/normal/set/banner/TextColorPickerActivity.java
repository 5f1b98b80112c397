/*
 * Shows sample text in the colour the user picks and returns that colour to the caller. The
 * starting colour comes from the "color" extra. Each change from ColorPickerView updates mColor
 * and the sample, and the right header button sends mColor back with RESULT_OK.
 */
package com.ralnoren.khbxs.ui.conf.conf.edit.normal.set.banner;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.widget.ColorPicker.ColorPickerView;
import com.ralnoren.khbxs.widget.Common.HeaderView;

/**
 * Picks the banner text colour: the banner text (extra "content") shows in the picked colour;
 * "complete" returns it as "#RRGGBB" under "color".
 */
public class TextColorPickerActivity extends BaseActivity {
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.colorPickerView)
    ColorPickerView colorPickerView;
    @BindView(R.id.header_view)
    HeaderView headerView;

    /**
     * The caller's string as sent if it parses, black if it does not, and a "#RRGGBB" string once
     * the picker changes it.
     */
    private String mColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_color_picker);
        ButterKnife.bind(this);
        mColor = getIntent().getStringExtra("color");
        String content = getIntent().getStringExtra("content");
        // Without content, the layout's own sample text stays.
        if (content != null && !content.isEmpty()) {
            tvShow.setText(content);
        }
        try {
            tvShow.setTextColor(Color.parseColor(mColor));
        } catch (IllegalArgumentException | NullPointerException e) {
            mColor = "#000000";
        }
        colorPickerView.setOnColorPickerChangeListener((picker, color) -> {
            // The mask drops the alpha byte, and the format gives six upper-case hex digits:
            // 0x80123ABC becomes "#123ABC", and 0xFF00000A becomes "#00000A".
            mColor = String.format("#%06X", 0xFFFFFF & color);
            tvShow.setTextColor(color);
        });
        headerView.setHeader(getString(R.string.banner_color))
                .setLeftText(getString(R.string.cancel_))
                .setRightText(getString(R.string.complete_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        // Cancel finishes without a result, so the caller gets null data and keeps
                        // its colour.
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                        setResult(RESULT_OK, new Intent().putExtra("color", mColor));
                        AppManager.getAppManager().finishActivity();
                    }
                });
    }
}
