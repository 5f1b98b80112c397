package com.ralnoren.khbxs.widget.Item;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.ralnoren.khbxs.R;

/**
 * A row with a name (attribute cniv_name) and an on/off switch (initial state cniv_checked).
 */
public class ChooseNormalItemView extends LinearLayout {

    private TextView mTvName;
    private ToggleButton mTbtn;

    public ChooseNormalItemView(Context context) {
        this(context, null);
    }

    public ChooseNormalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.widgets_item_height));
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            int padding = getResources().getDimensionPixelSize(R.dimen.widgets_item_padding);
            setPadding(padding, 0, padding, 0);
        }
        LayoutInflater.from(context).inflate(R.layout.widget_choose_normal_item_view, this, true);
        mTvName = (TextView) findViewById(R.id.cniv_tv_name);
        mTbtn = (ToggleButton) findViewById(R.id.cniv_tbtn);
        // Several rows share the switch id on one screen, so each switch keeps no saved state of
        // its own (it would come back as the last row's state).
        mTbtn.setSaveEnabled(false);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ChooseNormalItemView);
        mTvName.setText(a.getString(R.styleable.ChooseNormalItemView_cniv_name));
        mTbtn.setChecked(a.getBoolean(R.styleable.ChooseNormalItemView_cniv_checked, false));
        a.recycle();
    }

    public ToggleButton getmTbtn() {
        return mTbtn;
    }

    public void setmTvName(String name) {
        mTvName.setText(name);
    }
}
