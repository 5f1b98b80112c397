package com.ralnoren.khbxs.adapter.confList;

import com.ralnoren.khbxs.bean.common.ConfBean;

/**
 * Holds the listener type of the meeting lists (SimpleConfListAdapter reports its rows through
 * it): isConfStart for the start button, isItemContent for the row body.
 */
public class ConfListAdapter {

    public interface OnItemContentClickListener {
        void onItemClick(int position, ConfBean confBean, boolean isConfStart, boolean isItemContent);
    }
}
