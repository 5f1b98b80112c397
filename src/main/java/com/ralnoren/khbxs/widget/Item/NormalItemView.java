/*
 * Row view that inflates a name and a value TextView and fills both from XML attributes at
 * construction. Afterwards code can change the value through setTvSubName or the returned
 * TextView; the name keeps its attribute text.
 */
package com.ralnoren.khbxs.widget.Item;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnoren.khbxs.R;

/**
 * A row of a settings or details list: a name on the left (attribute niv_name) and a value on the
 * right (niv_sub_name, or setTvSubName from code).
 */
public class NormalItemView extends LinearLayout {

    private TextView mTvName;
    private TextView mTvSubName;

    public NormalItemView(Context context) {
        this(context, null);
    }

    public NormalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.widgets_item_height));
        // Default padding applies only when both side paddings are zero, so padding given in the
        // layout wins.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            int padding = getResources().getDimensionPixelSize(R.dimen.widgets_item_padding);
            setPadding(padding, 0, padding, 0);
        }
        LayoutInflater.from(context).inflate(R.layout.widget_normal_item_view, this, true);
        mTvName = (TextView) findViewById(R.id.niv_tv_name);
        mTvSubName = (TextView) findViewById(R.id.niv_tv_sub_name);
        // Missing attributes read as null, which leaves the text empty; recycle() releases the
        // TypedArray after reading.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NormalItemView);
        mTvName.setText(a.getString(R.styleable.NormalItemView_niv_name));
        mTvSubName.setText(a.getString(R.styleable.NormalItemView_niv_sub_name));
        a.recycle();
    }

    public void setTvSubName(String subName) {
        mTvSubName.setText(subName);
    }

    public TextView getTvSubName() {
        return mTvSubName;
    }
}
