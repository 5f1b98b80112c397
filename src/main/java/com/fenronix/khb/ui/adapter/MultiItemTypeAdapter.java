/*
 * Adapts a list to RecyclerView by asking ItemViewDelegates which row kind each item needs. The
 * same first-match search over mDelegates gives the view type at getItemViewType, picks the layout
 * at onCreateViewHolder and picks the binder at onBindViewHolder, so delegates must be added
 * before the list is shown. Click and long-click handlers are set once per holder and read the
 * listener and position only when a touch happens.
 */
package com.fenronix.khb.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fenronix.khb.ui.adapter.base.ItemViewDelegate;
import com.fenronix.khb.ui.adapter.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter whose rows are drawn by ItemViewDelegates: an item's view type is the index
 * of the first delegate that accepts it.
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    /**
     * Order is significant: a delegate's index is its view type and the earliest match wins.
     */
    protected final List<ItemViewDelegate<T>> mDelegates = new ArrayList<>();
    protected OnItemClickListener mOnItemClickListener;

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        mDelegates.add(delegate);
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with delegates [text, image] and an item both accept, the type is 0,
        // because the search stops at the first match.
        T item = mDatas.get(position);
        for (int i = 0; i < mDelegates.size(); i++) {
            if (mDelegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        // An item that no delegate accepts fails here rather than being drawn with a wrong layout.
        throw new IllegalArgumentException("No ItemViewDelegate for the item at " + position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a delegate index, so the layout comes from that same delegate.
        ViewHolder holder = ViewHolder.createViewHolder(mContext, parent, mDelegates.get(viewType).getItemViewLayoutId());
        onViewHolderCreated(holder);
        return holder;
    }

    /**
     * Hooks the click listeners to a new row.
     */
    protected void onViewHolderCreated(final ViewHolder holder) {
        // The listener field is read at click time, so a listener set after the rows exist still
        // works; getAdapterPosition gives the current position, or NO_POSITION (-1) if the row is
        // no longer bound.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
            }
        });
        // With no listener this returns false, so the long press is not consumed.
        holder.itemView.setOnLongClickListener(v ->
                mOnItemClickListener != null && mOnItemClickListener.onItemLongClick(v, holder, holder.getAdapterPosition()));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The type is worked out again rather than taken from the holder, which gives the same
        // delegate as long as the item has not changed since creation.
        mDelegates.get(getItemViewType(position)).convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is drawn.
        return mDatas == null ? 0 : mDatas.size();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
