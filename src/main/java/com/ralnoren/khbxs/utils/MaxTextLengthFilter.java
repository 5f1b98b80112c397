/*
 * Input filter that trims each edit so the field stays within maxLen characters, with a short
 * toast whenever input is cut.
 */
package com.ralnoren.khbxs.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

import com.ralnoren.khbxs.R;

/**
 * Keeps an input to at most maxLen characters and says so when more is typed.
 */
public class MaxTextLengthFilter implements InputFilter {
    private final Context context;
    private final int maxLen;

    public MaxTextLengthFilter(Context context, int maxLen) {
        this.context = context;
        this.maxLen = maxLen;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Room left after the replaced range goes: with maxLen 10, 8 characters present and 5
        // pasted over none, keep = 2.
        int keep = maxLen - (dest.length() - (dend - dstart));
        if (keep >= end - start) {
            // Null tells the framework to accept the source unchanged.
            return null;
        }
        Toast.makeText(context, context.getString(R.string.text_max_length, maxLen), Toast.LENGTH_SHORT).show();
        // keep is zero or less when the field already holds maxLen or more, so nothing is
        // inserted.
        return keep <= 0 ? "" : source.subSequence(start, start + keep);
    }
}
