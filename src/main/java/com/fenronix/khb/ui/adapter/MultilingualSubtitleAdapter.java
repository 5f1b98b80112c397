/*
 * Binds subtitle entries into rows holding an original-text line and a translated-text line, each
 * prefixed with the speaker's nickname. The adapter stores three settings, text gravity and the
 * two on/off switches, and applies them to every row on each bind. Each setter calls
 * notifyDataSetChanged, so all rows are rebound at once. The text size is read from
 * Holder.subtitleTextSize on every bind and passed through DensityUtil.px2dip, so a change to it
 * appears only when rows are next rebound.
 */
package com.fenronix.khb.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.model.MultilingualSubtitle;
import com.fenronix.khb.ui.adapter.base.ViewHolder;
import com.fenronix.xview.utils.DensityUtil;

import java.util.List;

public class MultilingualSubtitleAdapter extends CommonAdapter<MultilingualSubtitle> {

    /**
     * Defaults: centered text, with both lines switched on.
     */
    private int mCurrentGravity= Gravity.CENTER;
    private boolean isOpenSrc=true;
    private boolean isOpenTrans=true;

    public MultilingualSubtitleAdapter(Context context, int layoutId, List<MultilingualSubtitle> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final MultilingualSubtitle multilingualSubtitle, int position) {
        TextView mtv_chinese = (TextView) holder.getView(R.id.mtv_full_subtitle_chinese);
        TextView mtv_english = (TextView) holder.getView(R.id.mtv_full_subtitle_english);

        mtv_chinese.setGravity(mCurrentGravity);
        mtv_english.setGravity(mCurrentGravity);

        mtv_chinese.setTextSize(DensityUtil.px2dip(mContext, Holder.subtitleTextSize));
        mtv_english.setTextSize(DensityUtil.px2dip(mContext, Holder.subtitleTextSize));

        if (!TextUtils.isEmpty(multilingualSubtitle.getOriginalContent())) {
            // Both lines use the form "nickname : text"; a null nickname appears as the word null.
            mtv_chinese.setText(multilingualSubtitle.getUserNickName()+" : "+multilingualSubtitle.getOriginalContent());
            mtv_chinese.setVisibility(View.VISIBLE);
        } else {
            mtv_chinese.setText(null);
            mtv_chinese.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(multilingualSubtitle.getTranslationContent())) {
            mtv_english.setText(multilingualSubtitle.getUserNickName()+" : "+multilingualSubtitle.getTranslationContent());
            mtv_english.setVisibility(View.VISIBLE);
        } else {
            mtv_english.setText(null);
            mtv_english.setVisibility(View.GONE);
        }

        // The switches override the emptiness checks above. With isOpenSrc true, an entry with
        // empty original text still shows its line, left blank by setText(null).
        if (isOpenSrc){
            mtv_chinese.setVisibility(View.VISIBLE);
        }else {
            mtv_chinese.setVisibility(View.GONE);
        }

        if (isOpenTrans){
            mtv_english.setVisibility(View.VISIBLE);
        }else {
            mtv_english.setVisibility(View.GONE);
        }
    }

    /**
     * Takes an android.view.Gravity value, such as Gravity.START, and applies it to both lines of
     * every row.
     */
    public void textAlign(int gravity){
        mCurrentGravity = gravity;
        notifyDataSetChanged();
    }

    public void switchSrc(boolean isOpen){
        isOpenSrc = isOpen;
        notifyDataSetChanged();
    }
    public void switchTrans(boolean isOpen){
        isOpenTrans = isOpen;
        notifyDataSetChanged();
    }

}
