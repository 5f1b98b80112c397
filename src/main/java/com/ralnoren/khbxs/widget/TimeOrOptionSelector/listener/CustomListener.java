package com.ralnoren.khbxs.widget.TimeOrOptionSelector.listener;

import android.view.View;

/**
 * Handed the picker's own layout once it is inflated, to find and wire its buttons.
 */
public interface CustomListener {
    void customLayout(View v);
}
