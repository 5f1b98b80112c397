/*
 * Compound view that inflates an EditText and a delete view into a horizontal, vertically centred
 * row. An internal TextWatcher sets the delete view's visibility after each change, and tapping
 * delete empties the field, which runs that watcher again and hides the delete view.
 */
package com.ralnoren.khbxs.widget.EditView;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ralnoren.khbxs.R;

/**
 * An edit field with a clear button that shows while the field holds text and empties it on a
 * tap.
 */
public class AutoDeleteEditText extends LinearLayout {

    private EditText mEdit;
    private View mDelete;

    public AutoDeleteEditText(Context context) {
        this(context, null);
    }

    public AutoDeleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.widget_auto_delete_edit_text, this, true);
        mEdit = (EditText) findViewById(R.id.adet_edit);
        mDelete = findViewById(R.id.adet_delete);
        mDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing through setText fires afterTextChanged, which hides the delete view.
                mEdit.setText("");
            }
        });
        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Until the first change, the delete view keeps the visibility the layout gives
                // it.
                mDelete.setVisibility(s.length() == 0 ? GONE : VISIBLE);
            }
        });
    }

    public EditText getmEdit() {
        return mEdit;
    }

    /**
     * Added next to the internal watcher, so callers see the same changes, including clears from
     * the delete view.
     */
    public void addTextChangedListener(AutoTextWatcher watcher) {
        mEdit.addTextChangedListener(watcher);
    }

    public interface AutoTextWatcher extends TextWatcher {
    }
}
