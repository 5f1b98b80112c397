package com.fenronix.khb.ui.widget.ColorPanle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A colour swatch: a ring (or square frame) in the colour with a filled centre whose radius shows
 * the pen width, as a percentage of the swatch (setInnerCircleRadiusRate).
 */
public class ColorView extends View {
    /**
     * Round swatch; any other shape draws a square.
     */
    public static final int SHAPE_CIRCLE = 3;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mShape = SHAPE_CIRCLE;
    private int mColor = Color.RED;
    private int mInnerCircleRadiusRate = 40;

    public ColorView(Context context) {
        this(context, null);
    }

    public ColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShape(int shape) {
        mShape = shape;
        invalidate();
    }

    public void setColor(int color) {
        mColor = color;
        invalidate();
    }

    /**
     * The colour picked in a colour window.
     */
    public void changeColor(int color) {
        setColor(color);
    }

    public void setInnerCircleRadiusRate(int rate) {
        mInnerCircleRadiusRate = rate;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = Math.min(cx, cy) - 2;
        float stroke = Math.max(2f, r / 6f);
        mPaint.setColor(mColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        if (mShape == SHAPE_CIRCLE) {
            canvas.drawCircle(cx, cy, r - stroke / 2, mPaint);
        } else {
            canvas.drawRect(cx - r + stroke / 2, cy - r + stroke / 2, cx + r - stroke / 2, cy + r - stroke / 2, mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, (r - stroke) * mInnerCircleRadiusRate / 100f, mPaint);
    }
}
