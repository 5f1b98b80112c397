/*
 * Shows a fixed list of language names in a RecyclerView and marks one of them with a check icon.
 * The list is built once in the constructor from languageList, so bean position i always matches
 * languageList[i]. setSelectItem marks a row by its display name. A row tap marks by position and
 * reports the whole array plus the tapped index to the listener. Only the first two entries are
 * drawn white with enabled rows; the rest are grey and disabled.
 */
package com.fenronix.khb.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenronix.khb.R;
import com.fenronix.khb.bean.LanguageSelectBean;

import java.util.ArrayList;
import java.util.List;

public class LanguageSelectAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private OnLanguageItemClickListener listener;
    /**
     * One bean per languageList entry, in the same order; nothing here adds, removes or reorders
     * entries after initData.
     */
    private List<LanguageSelectBean> mLanguageSelectBeanList = new ArrayList<>();
    /**
     * Last name passed to setSelectItem; row taps do not update it.
     */
    private String mSelectLanguage;

    /**
     * Order matters: indices 0 and 1 are the enabled entries built in initData, and listeners
     * receive indices into this array.
     */
    public  final static int[] languageList =
            {
                    R.string.language_english,
                    R.string.language_china_simple,
                    R.string.language_china_traditional,
                    R.string.language_cantonese,
                    R.string.language_danish,
                    R.string.language_russian,
                    R.string.language_catalan,
                    R.string.language_italian,
                    R.string.language_norwegian,
                    R.string.language_japanese,
                    R.string.language_korean,
                    R.string.language_french,
                    R.string.language_polish,
                    R.string.language_swedish,
                    R.string.language_finnish,
                    R.string.language_dutch,
                    R.string.language_portuguese,
                    R.string.language_spanish,
                    R.string.language_arabic
            };

    public LanguageSelectAdapter(Context context) {
        this.mContext = context;
        initData();
    }

    /**
     * Names are resolved once here through getString, so they follow the locale active when the
     * adapter is built; a later locale change shows only in a new adapter.
     */
    private void initData() {
        for (int i = 0; i < languageList.length; i++) {
            LanguageSelectBean languageSelectBean;
            // Only indices 0 and 1 take this branch and pass true as the last argument; every
            // other entry passes false.
            if(i==0|| i==1)
            {
                languageSelectBean=new LanguageSelectBean(mContext.getString(languageList[i]),0,true);
            }else
            {
                languageSelectBean=new LanguageSelectBean(mContext.getString(languageList[i]),0,false);
            }

            mLanguageSelectBeanList.add(languageSelectBean);
        }
    }

    /**
     * Compares with TextUtils.equals, so the argument must match the localized display name
     * exactly. An unknown name or null clears every mark, and duplicate names would all be marked.
     */
    public void setSelectItem(String language) {
        mSelectLanguage = language;
        for (int i = 0; i < mLanguageSelectBeanList.size(); i++) {
            LanguageSelectBean languageSelectBean = mLanguageSelectBeanList.get(i);
            if (TextUtils.equals(mSelectLanguage, languageSelectBean.getName())) {
                mLanguageSelectBeanList.get(i).setIsSelect(1);
            } else {
                mLanguageSelectBeanList.get(i).setIsSelect(0);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root ignores the layout_width and layout_height set on the item
        // XML's root view.
        View inflate = View.inflate(mContext, R.layout.language_item_select, null);
        return new LanguageSelectViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final LanguageSelectBean languageSelectBean = mLanguageSelectBeanList.get(position);
        LanguageSelectViewHolder languageSelectViewHolder = (LanguageSelectViewHolder) holder;
        languageSelectViewHolder.mTv_language.setText(languageSelectBean.getName());

        // isSelect is expected to be 0 or 1; visibility is set only for those two values.
        if (languageSelectBean.getIsSelect()==0) {
            languageSelectViewHolder.mIv_select.setVisibility(View.INVISIBLE);
        }else if (languageSelectBean.getIsSelect()==1)
        {
            languageSelectViewHolder.mIv_select.setVisibility(View.VISIBLE);
        }

        if (languageSelectBean.isCanSelect()) {
            languageSelectViewHolder.mTv_language.setTextColor(Color.parseColor("#FFFFFF"));
            languageSelectViewHolder.mItem_layout.setEnabled(true);
        } else {
            // The eight-digit form is ARGB, so this grey is drawn nearly opaque.
            languageSelectViewHolder.mTv_language.setTextColor(Color.parseColor("#eebdbdbd"));
            languageSelectViewHolder.mItem_layout.setEnabled(false);
        }

        // setOnLanguageItemClickListener must be called before any row is tapped, because listener
        // is used directly here. position is captured at bind time, which holds because the list
        // never changes order.
        languageSelectViewHolder.mItem_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports before the marks change. For example, tapping the second row calls
                // clickLanguageItem(languageList, 1).
                listener.clickLanguageItem(languageList, position);
                // Clears every mark, then sets the tapped one, so exactly one row shows the check
                // after a tap.
                for (int i = 0; i < mLanguageSelectBeanList.size(); i++) {
                    mLanguageSelectBeanList.get(i).setIsSelect(0);
                }
                mLanguageSelectBeanList.get(position).setIsSelect(1);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mLanguageSelectBeanList.size();
    }

    class LanguageSelectViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mItem_layout;
        public ImageView mIv_select;
        public TextView mTv_language;

        public LanguageSelectViewHolder(View itemView) {
            super(itemView);
            mIv_select = (ImageView) itemView.findViewById(R.id.iv_select);
            mTv_language = (TextView) itemView.findViewById(R.id.tv_language);
            mItem_layout = (LinearLayout) itemView.findViewById(R.id.item_layout);
        }
    }

    public void setOnLanguageItemClickListener(OnLanguageItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the resource-id array and an index into it; the receiver resolves the chosen
     * language itself, for example with languageList[select].
     */
    public interface OnLanguageItemClickListener {
        void clickLanguageItem(int[] language,int select);
    }



}
