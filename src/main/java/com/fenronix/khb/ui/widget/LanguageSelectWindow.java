package com.fenronix.khb.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;

import com.fenronix.khb.ui.adapter.LanguageSelectAdapter;

/**
 * Popup list of the meeting languages under a language label of the menu. A tap on a language
 * reports its display name and closes the popup. Every language is listed; the adapter greys out
 * the ones that cannot be picked.
 */
public class LanguageSelectWindow extends android.widget.PopupWindow {
    public LanguageSelectAdapter mLanguageSelectAdapter;
    private OnLanguageItemClickListener mListener;

    public LanguageSelectWindow(final Context context, boolean isShowAll) {
        super(context);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setBackgroundColor(Color.parseColor("#E6202428"));
        mLanguageSelectAdapter = new LanguageSelectAdapter(context);
        mLanguageSelectAdapter.setOnLanguageItemClickListener((languages, select) -> {
            if (mListener != null) {
                mListener.clickLanguageItem(context.getString(languages[select]));
            }
            dismiss();
        });
        list.setAdapter(mLanguageSelectAdapter);
        setContentView(list);
        float density = context.getResources().getDisplayMetrics().density;
        setWidth((int) (160 * density));
        setHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240, context.getResources().getDisplayMetrics()));
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnLanguageItemClickListener(OnLanguageItemClickListener listener) {
        mListener = listener;
    }

    public interface OnLanguageItemClickListener {
        void clickLanguageItem(String language);
    }
}
