package com.ralnoren.khbxs.widget.AlertView;

/**
 * Told which AlertView item was tapped: the cancel button is position -1, the destructive items
 * are 0..n in the order they were given.
 */
public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
