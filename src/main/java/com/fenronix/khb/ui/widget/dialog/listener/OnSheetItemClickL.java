package com.fenronix.khb.ui.widget.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

/**
 * Click on an item of a SheetDialog; position is the item's index in the contents.
 */
public interface OnSheetItemClickL {
    void onItemClick(AdapterView<?> parent, View view, int position, long id);
}
