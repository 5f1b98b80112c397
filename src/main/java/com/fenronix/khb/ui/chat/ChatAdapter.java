package com.fenronix.khb.ui.chat;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.fenronix.khb.ui.adapter.MultiItemTypeAdapter;
import com.fenronix.khb.ui.adapter.base.ViewHolder;

import java.util.List;

/**
 * The chat list adapter: rows come from the delegates (own and others' messages); a touch on a
 * row is reported to the OnItemClickListener (the chat closes the keyboard then).
 */
public class ChatAdapter<T> extends MultiItemTypeAdapter<T> {
    private OnItemClickListener mOnItemTouchListener;

    public ChatAdapter(Context context, List<T> datas) {
        super(context, datas);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemTouchListener = listener;
    }

    @Override
    protected void onViewHolderCreated(final ViewHolder holder) {
        holder.itemView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN && mOnItemTouchListener != null) {
                mOnItemTouchListener.onItemTouch(v, holder, holder.getAdapterPosition());
            }
            return false;
        });
    }

    public interface OnItemClickListener {
        void onItemTouch(View view, RecyclerView.ViewHolder holder, int position);
    }
}
