/*
 * Dialog that inflates its layout in the constructor and collects a phone number. OK passes the
 * input text to the listener without checking it or closing the dialog; Cancel only dismisses.
 */
package com.ralnoren.khbxs.widget.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnoren.khbxs.R;

/**
 * A dialog that asks for a phone number: a title, an input, Cancel (closes) and OK (hands the text
 * to the OnclickListener; the caller decides when to close).
 */
public class InputPhoneDialog extends Dialog {

    private TextView mTvHeader;
    private EditText mEtPhone;
    private OnclickListener mOnclickListener;

    public InputPhoneDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_input_phone);
        mTvHeader = (TextView) findViewById(R.id.dialog_tv_header);
        mEtPhone = (EditText) findViewById(R.id.dialog_et_phone);
        findViewById(R.id.dialog_btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.dialog_btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnclickListener != null) {
                    // The text goes out exactly as typed, possibly empty; nothing happens when no
                    // listener is set.
                    mOnclickListener.onclick(mEtPhone.getText().toString());
                }
            }
        });
    }

    public InputPhoneDialog setHeader(String header) {
        mTvHeader.setText(header);
        return this;
    }

    /**
     * Can be set at any time after construction, because the OK handler reads the field on each
     * tap.
     */
    public void setOnclickListener(OnclickListener listener) {
        mOnclickListener = listener;
    }

    public interface OnclickListener {
        void onclick(String text);
    }
}
