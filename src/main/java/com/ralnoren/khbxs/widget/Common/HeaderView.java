package com.ralnoren.khbxs.widget.Common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnoren.khbxs.R;

/**
 * The title bar of the app's screens: a title in the middle, a left action (text or back image)
 * and a right action (text or image). Actions stay hidden until a setter shows them; a tap on
 * either side goes to the OnBtnClickListener. The setters return this header, so they chain.
 */
public class HeaderView extends RelativeLayout implements View.OnClickListener {

    private TextView mTvTitle;
    private TextView mTvLeft;
    private View mIvLeft;
    private TextView mTvRight;
    private ImageView mIvRight;
    private OnBtnClickListener mOnBtnClickListener;

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_header_view, this, true);
        if (getBackground() == null) {
            setBackgroundResource(R.color.widgets_main);
        }
        mTvTitle = (TextView) findViewById(R.id.header_tv_title);
        mTvLeft = (TextView) findViewById(R.id.header_tv_left);
        mIvLeft = findViewById(R.id.header_iv_left);
        mTvRight = (TextView) findViewById(R.id.header_tv_right);
        mIvRight = (ImageView) findViewById(R.id.header_iv_right);
        mTvLeft.setOnClickListener(this);
        mIvLeft.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mIvRight.setOnClickListener(this);
    }

    public HeaderView setHeader(String header) {
        mTvTitle.setText(header);
        return this;
    }

    public HeaderView setLeftText(String text) {
        mTvLeft.setText(text);
        mTvLeft.setVisibility(VISIBLE);
        return this;
    }

    public HeaderView setLeftImage(boolean show) {
        mIvLeft.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    public HeaderView setRightText(String text) {
        mTvRight.setText(text);
        mTvRight.setVisibility(VISIBLE);
        return this;
    }

    public HeaderView setRightImage(boolean show) {
        mIvRight.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    public HeaderView setRightImageRes(int resId) {
        mIvRight.setImageResource(resId);
        return this;
    }

    public HeaderView setOnBtnClickListener(OnBtnClickListener listener) {
        mOnBtnClickListener = listener;
        return this;
    }

    /**
     * The right text action, for callers that restyle or disable it.
     */
    public TextView getRightAction() {
        return mTvRight;
    }

    public void setRightBtnEnable(boolean enable) {
        mTvRight.setEnabled(enable);
        mIvRight.setEnabled(enable);
    }

    @Override
    public void onClick(View v) {
        if (mOnBtnClickListener == null) {
            return;
        }
        if (v == mTvLeft || v == mIvLeft) {
            mOnBtnClickListener.onLeftClick();
        } else {
            mOnBtnClickListener.onRightClick();
        }
    }

    public interface OnBtnClickListener {
        void onLeftClick();

        void onRightClick();
    }
}
