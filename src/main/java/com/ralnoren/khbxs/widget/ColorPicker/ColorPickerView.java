/*
 * Draws a horizontal hue gradient with a vertical marker, and turns touches into a selected
 * colour. onSizeChanged rebuilds the gradient shader for the new width, onDraw paints it and the
 * marker at mFraction, and onTouchEvent updates mFraction and mColor before redrawing and calling
 * the listener. colorAt interpolates linearly between the same stops, so the reported colour
 * matches the one drawn at the marker.
 */
package com.ralnoren.khbxs.widget.ColorPicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar of colours running through the hues from red back to red. Touching or dragging along it
 * picks the colour under the finger, marks it and tells the OnColorPickerChangeListener.
 */
public class ColorPickerView extends View {

    /**
     * Seven evenly spaced stops with red at both ends; both the shader and colorAt read this
     * array.
     */
    private static final int[] COLORS = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN,
            Color.BLUE, Color.MAGENTA, Color.RED};

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Where the mark stands along the bar, 0..1. */
    private float mFraction;
    private int mColor = Color.RED;
    private OnColorPickerChangeListener mListener;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMarkPaint.setStyle(Paint.Style.STROKE);
        // A 4 dp stroke, converted to pixels with the display density.
        mMarkPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        mMarkPaint.setColor(Color.BLACK);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Null positions spread the stops evenly across width w; CLAMP holds the end colours
        // beyond the edges.
        mBarPaint.setShader(new LinearGradient(0, 0, w, 0, COLORS, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), mBarPaint);
        float x = mFraction * getWidth();
        canvas.drawLine(x, 0, x, getHeight(), mMarkPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // A zero width would divide by zero, so the pick is skipped, but the touch is
                // still consumed.
                if (getWidth() > 0) {
                    // Clamped to 0..1, so dragging past either edge keeps the end colour.
                    mFraction = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
                    mColor = colorAt(mFraction);
                    invalidate();
                    if (mListener != null) {
                        mListener.onColorChanged(this, mColor);
                    }
                }
                // Returning true for DOWN keeps the later MOVE and UP events coming to this view.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * The colour the bar shows at a fraction of its length, found as the gradient finds it.
     */
    private static int colorAt(float fraction) {
        // For fraction 0.25: pos = 1.5, i = 1, t = 0.5, halfway from yellow (255,255,0) to green
        // (0,255,0), which gives (128,255,0).
        float pos = fraction * (COLORS.length - 1);
        // At fraction 1, pos is 6; capping i at 5 keeps i+1 in range and gives t = 1, the final
        // red.
        int i = Math.min((int) pos, COLORS.length - 2);
        float t = pos - i;
        int c0 = COLORS[i];
        int c1 = COLORS[i + 1];
        return Color.rgb(
                Math.round(Color.red(c0) + (Color.red(c1) - Color.red(c0)) * t),
                Math.round(Color.green(c0) + (Color.green(c1) - Color.green(c0)) * t),
                Math.round(Color.blue(c0) + (Color.blue(c1) - Color.blue(c0)) * t));
    }

    public int getColor() {
        return mColor;
    }

    public void setOnColorPickerChangeListener(OnColorPickerChangeListener listener) {
        mListener = listener;
    }

    public interface OnColorPickerChangeListener {
        void onColorChanged(ColorPickerView picker, int color);
    }
}
