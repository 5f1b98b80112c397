/*
 * Gives every RecyclerView item the same fixed pixel offsets on its four sides. The values are set
 * once in the constructor.
 */
package com.ralnoren.khbxs.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The same spacing (px) around every item of a list.
 */
public class ListSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public ListSpacingItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position and state are ignored, so edge items get the same offsets as inner ones. In a
        // vertical list, two neighbours end up bottom + top apart.
        outRect.set(left, top, right, bottom);
    }
}
