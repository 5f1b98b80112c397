/*
 * Wraps one row view of a grouped RecyclerView adapter and caches each child view it looks up by
 * id, so each id is searched for in the row only once. Every setter fetches its view through that
 * cache and returns the holder, so calls can be chained.
 */
package com.fenronix.khb.ui.groupedadapter.holder;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder of a GroupedRecyclerViewAdapter; caches the views looked up by id.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Maps a view id to the child found for it in itemView.
     */
    private final SparseArray<View> mViews = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T get(int id) {
        // A miss searches the row and stores the result. If the id is absent, null is stored,
        // which reads as a miss and is searched again next time.
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        // Unchecked: the caller's target type must match the stored view, or the assignment at the
        // call site throws ClassCastException.
        return (T) view;
    }

    public BaseViewHolder setText(int id, String text) {
        // The id must name a TextView inside this row.
        TextView tv = get(id);
        tv.setText(text);
        return this;
    }

    public BaseViewHolder setVisible(int id, boolean visible) {
        get(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int id, int backgroundRes) {
        get(id).setBackgroundResource(backgroundRes);
        return this;
    }

    /**
     * Sets an image drawable resource on an ImageView, or the background of any other view; 0
     * clears it.
     */
    public BaseViewHolder setBackgroundDrable(int id, int drawableRes) {
        View view = get(id);
        // An ImageView gets the resource as its image content, which leaves its background
        // untouched.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(drawableRes);
        } else {
            view.setBackgroundResource(drawableRes);
        }
        return this;
    }
}
