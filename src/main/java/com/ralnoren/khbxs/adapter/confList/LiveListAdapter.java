/*
 * Binds each LiveBean to a row of item_live_list and hands taps to one OnItemClickListener. A tap
 * on the row body goes to onClick and a tap on the start text goes to onStart, each with the bean
 * and the position it had when bound. The list is kept by reference, so the caller edits it and
 * notifies the adapter itself.
 */
package com.ralnoren.khbxs.adapter.confList;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.bean.live.LiveBean;

import java.util.List;

/**
 * The list of my lives: name, id and start time on each row. A tap on the row asks for the
 * details (onClick), a tap on its start button starts the live (onStart).
 */
public class LiveListAdapter extends RecyclerView.Adapter<LiveListAdapter.LiveViewHolder> {

    private final Context mContext;
    private final List<LiveBean> mLiveBeans;
    private OnItemClickListener mOnItemClickListener;

    public LiveListAdapter(Context context, List<LiveBean> liveBeans) {
        mContext = context;
        mLiveBeans = liveBeans;
    }

    @NonNull
    @Override
    public LiveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LiveViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_live_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LiveViewHolder holder, int position) {
        // Bean and position are fixed when the row is bound; if items move without a rebind, a tap
        // reports the old position.
        final LiveBean liveBean = mLiveBeans.get(position);
        final int finalPosition = position;
        holder.tvName.setText(liveBean.getName());
        holder.tvId.setText(liveBean.getCid());
        holder.tvTime.setText(liveBean.getStart_time());
        // The listener is read at tap time, so one set after binding still hears taps; with none
        // set, taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(liveBean, finalPosition);
                }
            }
        });
        // The start text has its own click listener, so a tap on it reaches only onStart and not
        // the row's onClick.
        holder.tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onStart(liveBean, finalPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return mLiveBeans == null ? 0 : mLiveBeans.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(LiveBean liveBean, int position);

        void onStart(LiveBean liveBean, int position);
    }

    static class LiveViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvId;
        final TextView tvTime;
        final TextView tvStart;

        LiveViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_live_name);
            tvId = (TextView) view.findViewById(R.id.tv_live_id);
            tvTime = (TextView) view.findViewById(R.id.tv_live_time);
            tvStart = (TextView) view.findViewById(R.id.tv_live_start);
        }
    }
}
