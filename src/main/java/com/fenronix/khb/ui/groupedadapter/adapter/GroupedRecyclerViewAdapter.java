/*
 * Flattens groups into one row list for RecyclerView. getItemCount adds up each group's header,
 * children and footer, and locate walks the groups again to turn a flat position into a row type,
 * a group and a child index. getItemViewType and onBindViewHolder both go through locate, and
 * onCreateViewHolder picks the header, footer or child layout from the type. Counts are asked from
 * the subclass on every call, so they must match the data at the moment RecyclerView asks;
 * changeDataSet then redraws everything.
 */
package com.fenronix.khb.ui.groupedadapter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenronix.khb.ui.groupedadapter.holder.BaseViewHolder;

/**
 * A RecyclerView adapter of groups: each group is an optional header, its children and an
 * optional footer, laid out one after another. Subclasses give the counts, layouts and bindings.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * The view type of a row is always one of these three, so each kind gets its own pool of
     * recycled holders.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_CHILD = 3;

    protected Context mContext;
    private OnHeaderClickListener mOnHeaderClickListener;
    private OnChildClickListener mOnChildClickListener;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    /**
     * viewType is always TYPE_HEADER here (and TYPE_FOOTER or TYPE_CHILD for the next two), so
     * each getter gets a fixed value.
     */
    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    /**
     * Rows of one group: header, children, footer.
     */
    private int countGroupItem(int groupPosition) {
        // Example: 3 children with a header and a footer gives 5 rows; with neither it gives 3.
        int count = getChildrenCount(groupPosition);
        if (hasHeader(groupPosition)) {
            count++;
        }
        if (hasFooter(groupPosition)) {
            count++;
        }
        return count;
    }

    @Override
    public int getItemCount() {
        // Recounted over every group on each call; nothing is cached.
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            count += countGroupItem(i);
        }
        return count;
    }

    /**
     * Returns {type, groupPosition, childPosition} of the row at position (childPosition -1 for a
     * header or footer).
     */
    private int[] locate(int position) {
        // A linear scan over the groups, done once for every type lookup and every bind.
        int groupCount = getGroupCount();
        int start = 0;
        for (int group = 0; group < groupCount; group++) {
            int itemCount = countGroupItem(group);
            // Example: group 0 has header, 2 children and footer (rows 0 to 3) and group 1 has 3
            // children with no header. Position 5 skips group 0 (start becomes 4), then offset 1
            // gives child 1 of group 1.
            if (position < start + itemCount) {
                int offset = position - start;
                if (hasHeader(group)) {
                    if (offset == 0) {
                        return new int[]{TYPE_HEADER, group, -1};
                    }
                    offset--;
                }
                // An offset past the children must be the footer, because the position is already
                // known to lie inside this group; for example, position 3 above gives offset 2
                // after the header, which is not below 2, so it is the footer.
                if (offset < getChildrenCount(group)) {
                    return new int[]{TYPE_CHILD, group, offset};
                }
                return new int[]{TYPE_FOOTER, group, -1};
            }
            start += itemCount;
        }
        // Reached only for a position at or beyond the total row count.
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[0];
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId;
        if (viewType == TYPE_HEADER) {
            layoutId = getHeaderLayout(viewType);
        } else if (viewType == TYPE_FOOTER) {
            layoutId = getFooterLayout(viewType);
        } else {
            layoutId = getChildLayout(viewType);
        }
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        // The position is located again here rather than reused from getItemViewType.
        int[] loc = locate(position);
        final int group = loc[1];
        final int child = loc[2];
        switch (loc[0]) {
            case TYPE_HEADER:
                // A new listener replaces the old one on every bind; the group it reports is the
                // one captured at that bind.
                holder.itemView.setOnClickListener(v -> {
                    if (mOnHeaderClickListener != null) {
                        mOnHeaderClickListener.onHeaderClick(GroupedRecyclerViewAdapter.this, holder, group);
                    }
                });
                onBindHeaderViewHolder(holder, group);
                break;
            // Footers get no click listener, and since footers have their own view type, their
            // holders never carry one from another kind of row.
            case TYPE_FOOTER:
                onBindFooterViewHolder(holder, group);
                break;
            default:
                holder.itemView.setOnClickListener(v -> {
                    if (mOnChildClickListener != null) {
                        mOnChildClickListener.onChildClick(GroupedRecyclerViewAdapter.this, holder, group, child);
                    }
                });
                onBindChildViewHolder(holder, group, child);
                break;
        }
    }

    /**
     * Redraws every row from the current counts.
     */
    public void changeDataSet() {
        // Positions come only from the counts, so a full refresh is used instead of notifying
        // single items.
        notifyDataSetChanged();
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        mOnHeaderClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        mOnChildClickListener = listener;
    }

    public interface OnHeaderClickListener {
        void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }
}
