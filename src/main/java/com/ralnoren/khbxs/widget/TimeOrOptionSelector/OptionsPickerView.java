/*
 * Single-column option picker shown either in a Dialog or over the activity's content view. The
 * constructor inflates the layout, lets the CustomListener wire it, then wraps it in a Dialog or a
 * dimmed full-screen backdrop. show() and dismiss() add and remove that backdrop, guarded by its
 * parent. Callers fill rows with setPicker and call returnData to report the selection to the
 * Builder's listener.
 */
package com.ralnoren.khbxs.widget.TimeOrOptionSelector;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.widget.TimeOrOptionSelector.listener.CustomListener;

import java.util.List;

/**
 * A one-column picker of options. Its layout (Builder.setLayoutRes) holds a NumberPicker with the
 * id options1 and whatever buttons the CustomListener wires. It shows at the bottom of the
 * activity, over a dimmed backdrop that closes it on a tap, or in a dialog (isDialog(true)).
 * returnData() hands the chosen row to the OnOptionsSelectListener.
 */
public class OptionsPickerView {

    private final Builder mBuilder;
    private final View mContentView;
    private final NumberPicker mOptions1;
    private ViewGroup mDecorView;
    private FrameLayout mBackdrop;
    private Dialog mDialog;

    private OptionsPickerView(Builder builder) {
        mBuilder = builder;
        mContentView = LayoutInflater.from(builder.context).inflate(builder.layoutRes, null);
        mOptions1 = (NumberPicker) mContentView.findViewById(R.id.options1);
        // With wrapping off, scrolling stops at the first and last option.
        mOptions1.setWrapSelectorWheel(false);
        // Runs before the content is placed in a dialog or backdrop, so it sees only the inflated
        // layout.
        if (builder.customListener != null) {
            builder.customListener.customLayout(mContentView);
        }
        if (builder.isDialog) {
            mDialog = new Dialog(builder.context);
            mDialog.setContentView(mContentView);
        } else {
            // In backdrop mode the context must be an Activity; any other Context fails this cast.
            mDecorView = (ViewGroup) ((Activity) builder.context).findViewById(android.R.id.content);
            mBackdrop = new FrameLayout(builder.context);
            // Translucent black dims the screen behind the picker.
            mBackdrop.setBackgroundColor(0x66000000);
            mBackdrop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Clickable content takes its own taps, so only taps outside it reach the backdrop and
            // close the picker.
            mContentView.setClickable(true);
            mContentView.setBackgroundColor(Color.WHITE);
            mBackdrop.addView(mContentView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    /**
     * The options of the column; the first one starts chosen.
     */
    public void setPicker(List<String> options) {
        // Cleared first, so an old array of labels is not left beside the new range while it
        // changes.
        mOptions1.setDisplayedValues(null);
        mOptions1.setMinValue(0);
        // Three options give range 0..2; an empty list still gives 0..0, with no labels.
        mOptions1.setMaxValue(Math.max(options.size() - 1, 0));
        if (!options.isEmpty()) {
            mOptions1.setDisplayedValues(options.toArray(new String[0]));
        }
        // Each call resets the selection to the first row.
        mOptions1.setValue(0);
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        } else if (mBackdrop.getParent() == null) {
            mDecorView.addView(mBackdrop, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        } else if (mBackdrop.getParent() != null) {
            mDecorView.removeView(mBackdrop);
        }
    }

    /**
     * Tells the listener the chosen row (the second and third columns do not exist: 0).
     */
    public void returnData() {
        if (mBuilder.optionsSelectListener != null) {
            // Only the first index is real; it points into the list last passed to setPicker.
            mBuilder.optionsSelectListener.onOptionsSelect(mOptions1.getValue(), 0, 0, mContentView);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener optionsSelectListener;
        /**
         * Used unless setLayoutRes supplies another layout, which must hold a NumberPicker with id
         * options1.
         */
        private int layoutRes = R.layout.widget_layout_pickerview_text_size_options;
        private CustomListener customListener;
        private boolean isDialog;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.optionsSelectListener = listener;
        }

        public Builder setLayoutRes(int res, CustomListener listener) {
            this.layoutRes = res;
            this.customListener = listener;
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            this.isDialog = isDialog;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
