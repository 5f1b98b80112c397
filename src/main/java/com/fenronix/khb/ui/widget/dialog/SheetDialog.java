package com.fenronix.khb.ui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenronix.khb.ui.widget.dialog.base.BottomBaseDialog;
import com.fenronix.khb.ui.widget.dialog.listener.OnSheetItemClickL;

import java.util.ArrayList;
import java.util.List;

/**
 * An action sheet: an optional title over a list of text items. A click on an item goes to the
 * OnSheetItemClickL with the item's position; the sheet itself stays open until dismissed.
 */
public class SheetDialog extends BottomBaseDialog<SheetDialog> {
    private final List<String> mItems = new ArrayList<>();
    /**
     * Per-item text colour set by upDateText; 0 means the default item colour.
     */
    private final List<Integer> mItemColors = new ArrayList<>();
    private OnSheetItemClickL mOnSheetItemClickL;
    private TextView mTvTitle;
    private View mDivider;
    private ListView mLv;
    private String mTitle = "";
    private boolean mIsTitleShow = true;
    private int mTitleTextColor = Color.parseColor("#8F8F8F");
    private int mTitleBgColor = Color.parseColor("#F8F8F8");
    private float mTitleHeight = 44;
    private int mDividerColor = Color.parseColor("#D7D7D9");
    private int mLvBgColor = Color.parseColor("#FFFFFF");
    private int mItemPressColor = Color.parseColor("#E0E0E0");
    private int mItemTextColor = Color.parseColor("#2D8CFF");
    private int mItemTextBottomColor = 0;
    private float mItemTextSize = 16;
    private float mItemHeight = 48;
    private final ItemAdapter mAdapter = new ItemAdapter();

    public SheetDialog(Context context, String[] items, View animateView) {
        super(context);
        setItems(items);
    }

    private void setItems(String[] items) {
        mItems.clear();
        mItemColors.clear();
        if (items != null) {
            for (String item : items) {
                mItems.add(item);
                mItemColors.add(0);
            }
        }
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        mTvTitle = new TextView(context);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setPadding(dp2px(10), dp2px(5), dp2px(10), dp2px(5));
        root.addView(mTvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mDivider = new View(context);
        root.addView(mDivider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        mLv = new ListView(context);
        mLv.setCacheColorHint(Color.TRANSPARENT);
        mLv.setFadingEdgeLength(0);
        mLv.setVerticalScrollBarEnabled(false);
        mLv.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mLv.setAdapter(mAdapter);
        mLv.setOnItemClickListener((parent, view, position, id) -> {
            if (mOnSheetItemClickL != null) {
                mOnSheetItemClickL.onItemClick(parent, view, position, id);
            }
        });
        root.addView(mLv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public void setUiBeforeShow() {
        mTvTitle.setText(mTitle);
        mTvTitle.setTextColor(mTitleTextColor);
        mTvTitle.setBackgroundColor(mTitleBgColor);
        mTvTitle.setMinHeight(dp2px(mTitleHeight));
        mTvTitle.setVisibility(mIsTitleShow ? View.VISIBLE : View.GONE);
        mDivider.setBackgroundColor(mDividerColor);
        mDivider.setVisibility(mIsTitleShow ? View.VISIBLE : View.GONE);
        mLv.setBackgroundColor(mLvBgColor);
        mLv.setDivider(new ColorDrawable(mDividerColor));
        mLv.setDividerHeight(1);
        mAdapter.notifyDataSetChanged();
    }

    public void setOnOperItemClickL(OnSheetItemClickL onSheetItemClickL) {
        this.mOnSheetItemClickL = onSheetItemClickL;
    }

    /**
     * Replaces all items; earlier colours set with upDateText are dropped.
     */
    public void setContents(String[] contents) {
        setItems(contents);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the text of the item at index.
     */
    public void updateText(String text, int index) {
        if (index >= 0 && index < mItems.size()) {
            mItems.set(index, text);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets the text colour of the item at index.
     */
    public void upDateText(int color, int index) {
        if (index >= 0 && index < mItemColors.size()) {
            mItemColors.set(index, color);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        title(title == null ? "" : title.toString());
    }

    public SheetDialog title(String title) {
        mTitle = title;
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
        return this;
    }

    public SheetDialog isTitleShow(boolean isTitleShow) {
        mIsTitleShow = isTitleShow;
        return this;
    }

    public SheetDialog titleTextColor(int color) {
        mTitleTextColor = color;
        return this;
    }

    public SheetDialog titleBgColor(int color) {
        mTitleBgColor = color;
        return this;
    }

    public SheetDialog titleHeight(float dp) {
        mTitleHeight = dp;
        return this;
    }

    public SheetDialog dividerColor(int color) {
        mDividerColor = color;
        return this;
    }

    public SheetDialog lvBgColor(int color) {
        mLvBgColor = color;
        return this;
    }

    public SheetDialog itemPressColor(int color) {
        mItemPressColor = color;
        return this;
    }

    public SheetDialog itemTextColor(int color) {
        mItemTextColor = color;
        return this;
    }

    /**
     * Text colour of the last item.
     */
    public SheetDialog itemTextBottomColor(int color) {
        mItemTextBottomColor = color;
        return this;
    }

    public SheetDialog itemTextSize(float sp) {
        mItemTextSize = sp;
        return this;
    }

    public SheetDialog itemHeight(float dp) {
        mItemHeight = dp;
        return this;
    }

    private class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
            tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(mItemHeight)));
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mItemTextSize);
            int color = mItemColors.get(position);
            if (color == 0) {
                color = (position == mItems.size() - 1 && mItemTextBottomColor != 0) ? mItemTextBottomColor : mItemTextColor;
            }
            tv.setTextColor(color);
            StateListDrawable bg = new StateListDrawable();
            bg.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(mItemPressColor));
            bg.addState(new int[]{}, new ColorDrawable(mLvBgColor));
            tv.setBackground(bg);
            tv.setText(mItems.get(position));
            return tv;
        }
    }
}
