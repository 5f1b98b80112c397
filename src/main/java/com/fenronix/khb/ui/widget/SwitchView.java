package com.fenronix.khb.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch drawn as a track with a knob (green when on, grey when off). A tap flips it
 * unless switching was turned off with setCanSwitch(false), which also greys it out.
 */
public class SwitchView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mOpened = false;
    private boolean mCanSwitch = true;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (mCanSwitch) {
                mOpened = !mOpened;
                invalidate();
            }
        });
    }

    public void setCanSwitch(boolean canSwitch) {
        mCanSwitch = canSwitch;
        setAlpha(canSwitch ? 1f : 0.4f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        float r = h / 2f;
        mPaint.setColor(mOpened ? Color.parseColor("#43A047") : Color.parseColor("#BDBDBD"));
        mRect.set(0, 0, w, h);
        canvas.drawRoundRect(mRect, r, r, mPaint);
        mPaint.setColor(Color.WHITE);
        float cx = mOpened ? w - r : r;
        canvas.drawCircle(cx, r, r * 0.8f, mPaint);
    }
}
