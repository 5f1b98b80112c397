/*
 * Renders a list of ConfBean conferences as rows and reports taps on them to one listener. Each
 * bind formats the start time and id, then picks between a start button and a flag image by
 * conference status. A group header shows only on beans marked first. The list passed in is held
 * by reference, so its owner changes it and then notifies this adapter. Taps go to the listener
 * given by setOnItemClickListener, which has to be set before any row is tapped.
 */
package com.ralnoren.khbxs.ui.home.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.adapter.confList.ConfListAdapter;
import com.ralnoren.khbxs.bean.common.ConfBean;
import com.ralnoren.khbxs.utils.TextUtils;

import java.util.Calendar;
import java.util.List;

public class SimpleConfListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held as given; null is allowed and counts as empty in getItemCount.
     */
    private List<ConfBean> confBeanlist;
    private Context mContext;
    private ConfListAdapter.OnItemContentClickListener onItemClickListener;

    public SimpleConfListAdapter(List<ConfBean> confBeanlist, Context mContext) {
        this.confBeanlist = confBeanlist;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent; RecyclerView attaches the returned view itself.
        View inflate = View.inflate(mContext, R.layout.item_recycler_view, null);
        ConfViewHolder viewHolder = new ConfViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ConfBean confBean = confBeanlist.get(position);
        ConfViewHolder confViewHolder = (ConfViewHolder) holder;
        Calendar calendar = TextUtils.normalParseTime(confBean.getStart_time());
        String timeFor = TextUtils.getNormalTime(calendar);
        confViewHolder.confTime.setText(timeFor);
        confViewHolder.confName.setText(confBean.getName());
        String cid = TextUtils.addFlag(confBean.getCid());
        confViewHolder.confId.setText(cid);
        // Status 1 shows the flag and hides start, except that a meeting starting today shows
        // start instead; statuses 2 and 5 show start and hide the flag.
        switch (confBean.getConf_status()) {
            case 1:
                confViewHolder.confStart.setVisibility(View.GONE);
                confViewHolder.ivFlag.setVisibility(View.VISIBLE);
                if (TextUtils.isToDay(confBean.getStart_time())) {
                    confViewHolder.confStart.setVisibility(View.VISIBLE);
                    confViewHolder.ivFlag.setVisibility(View.GONE);
                }
                break;
            case 2:
                confViewHolder.confStart.setVisibility(View.VISIBLE);
                confViewHolder.ivFlag.setVisibility(View.GONE);
                break;
            case 5:
                confViewHolder.confStart.setVisibility(View.VISIBLE);
                confViewHolder.ivFlag.setVisibility(View.GONE);
                break;
        }
        // Only the first bean of a group carries the header: for status 1 its text is the parsed
        // start time, for 2 the in-progress label, for 5 the periodic-meeting label.
        if (confBean.isFirst()) {
            confViewHolder.llTitleName.setVisibility(View.VISIBLE);
            switch (confBean.getConf_status()) {
                case 1:
                    confViewHolder.tvTitleName.setText(TextUtils.parseTime(confBean.getStart_time()));
                    break;
                case 2:
                    confViewHolder.tvTitleName.setText(R.string.in_progress);
                    break;
                case 5:
                    confViewHolder.tvTitleName.setText(R.string.periodic_meeting);
                    break;
            }
        } else {
            confViewHolder.llTitleName.setVisibility(View.GONE);
        }
        // The position is captured at bind time, so a click reports the index the row had when it
        // was last bound.
        final int finalPosition = position;
        confViewHolder.confStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two flags tell the listener which part was tapped: here the start button
                // (isConfStart true), below the row body (isItemContent true).
                onItemClickListener.onItemClick(finalPosition, confBean, true, false);
            }
        });
        confViewHolder.llItemContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(finalPosition, confBean, false, true);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Both a null list and an empty list give 0.
        if (confBeanlist != null && confBeanlist.size() > 0) return confBeanlist.size();
        return 0;
    }

    public void setOnItemClickListener(ConfListAdapter.OnItemContentClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * ButterKnife.bind fills the annotated fields through the generated binding class, so every id
     * must exist in the row layout.
     */
    static class ConfViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title_name)
        TextView tvTitleName;
        @BindView(R.id.ll_title_name)
        LinearLayout llTitleName;
        @BindView(R.id.conf_time)
        TextView confTime;
        @BindView(R.id.conf_name)
        TextView confName;
        @BindView(R.id.conf_id)
        TextView confId;
        @BindView(R.id.conf_start)
        TextView confStart;
        @BindView(R.id.iv_flag)
        ImageView ivFlag;
        @BindView(R.id.ll_item_content)
        LinearLayout llItemContent;

        ConfViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Same callback shape as the ConfListAdapter listener this adapter actually stores; in this
     * adapter's calls exactly one of the two flags is true.
     */
    public interface OnItemContentClickListener {
        void onItemClick(int position, ConfBean confBean, boolean isConfStart, boolean isItemContent);
    }
}
