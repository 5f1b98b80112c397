/*
 * Binds locally stored threads to rows, naming the other side of each thread from a contact list.
 * updateThreadData replaces both lists and redraws. onBindViewHolder reads a thread by position
 * and resolves its name through nameOf.
 */
package com.ralnoren.khbxs.ui.chat.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.bean.common.UserBean;
import com.ralnoren.khbxs.ui.chat.bean.IThreadColumn;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation threads: the other side's name (the contact's nickname when known, else the
 * mobile), the last message, its time and the unread count.
 */
public class ConversationListAdapter extends RecyclerView.Adapter<ConversationListAdapter.ThreadHolder> {
    private final Context mContext;
    /**
     * Filled by copying, so later changes to the caller's lists have no effect until
     * updateThreadData is called again.
     */
    private final List<IThreadColumn> mThreads = new ArrayList<>();
    private final List<UserBean> mContacts = new ArrayList<>();

    public ConversationListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Both lists are replaced together, because names are looked up in mContacts on every bind.
     */
    public void updateThreadData(List<IThreadColumn> threads, List<UserBean> contacts) {
        mThreads.clear();
        mThreads.addAll(threads);
        mContacts.clear();
        mContacts.addAll(contacts);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ThreadHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ThreadHolder(LayoutInflater.from(mContext).inflate(R.layout.item_conversation, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ThreadHolder holder, int position) {
        IThreadColumn thread = mThreads.get(position);
        holder.tvName.setText(nameOf(thread.getContact()));
        holder.tvContent.setText(thread.getSnippet());
        // The stored milliseconds are shown as date plus 24-hour time.
        holder.tvTime.setText(DateFormat.format("yyyy-MM-dd HH:mm", thread.getDate()));
        // The badge is hidden for a count of zero or less; its text is set either way.
        holder.tvUnread.setVisibility(thread.getUnread() > 0 ? View.VISIBLE : View.GONE);
        holder.tvUnread.setText(String.valueOf(thread.getUnread()));
    }

    /**
     * Scans for the first contact whose mobile equals the given one and whose nickname is not
     * null; a match with a null nickname is skipped. With no match, or a null mobile, the mobile
     * itself is returned, which may be null.
     */
    private String nameOf(String mobile) {
        for (UserBean contact : mContacts) {
            if (mobile != null && mobile.equals(contact.getMobile()) && contact.getNickname() != null) {
                return contact.getNickname();
            }
        }
        return mobile;
    }

    @Override
    public int getItemCount() {
        // One row per thread; contacts add no rows.
        return mThreads.size();
    }

    static class ThreadHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvContent;
        final TextView tvTime;
        final TextView tvUnread;

        ThreadHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvContent = view.findViewById(R.id.tv_content);
            tvTime = view.findViewById(R.id.tv_time);
            tvUnread = view.findViewById(R.id.tv_unread);
        }
    }
}
