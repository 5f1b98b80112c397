package com.ralnoren.khbxs.widget.Item;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;

import com.ralnoren.khbxs.R;

/**
 * A wide button (text from attribute nb_text). The inner Button only draws: taps go to this view,
 * so a click listener set on it (as the bindings do) gets the tap with this view's id.
 */
public class NormalButton extends FrameLayout {

    private Button mButton;

    public NormalButton(Context context) {
        this(context, null);
    }

    public NormalButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_normal_button, this, true);
        mButton = (Button) findViewById(R.id.nb_button);
        mButton.setClickable(false);
        mButton.setFocusable(false);
        setClickable(true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NormalButton);
        mButton.setText(a.getString(R.styleable.NormalButton_nb_text));
        a.recycle();
    }

    public Button getmButton() {
        return mButton;
    }

    public void setEnable(boolean enable) {
        setEnabled(enable);
        mButton.setEnabled(enable);
    }
}
