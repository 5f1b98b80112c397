/*
 * Binds each UserBean to a cell of item_administrative_assistant_other and reports taps through
 * its own OnItemClickListener. The listener gets only the position, so the caller looks the user
 * up in the list it passed in, which is held here by reference and changed and notified by the
 * caller.
 */
package com.ralnoren.khbxs.adapter.message;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.bean.common.UserBean;

import java.util.List;

/**
 * A grid of people: face and nickname in each cell. A tap reports the cell's position.
 */
public class AdministrativeAssistantOtherAdapter extends RecyclerView.Adapter<AdministrativeAssistantOtherAdapter.CellViewHolder> {

    private final Context mContext;
    private final List<UserBean> mUserBeans;
    private OnItemClickListener mOnItemClickListener;

    public AdministrativeAssistantOtherAdapter(Context context, List<UserBean> userBeans) {
        mContext = context;
        mUserBeans = userBeans;
    }

    @NonNull
    @Override
    public CellViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CellViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_administrative_assistant_other, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CellViewHolder holder, int position) {
        UserBean userBean = mUserBeans.get(position);
        // The position is fixed at bind time; if items move without a rebind, a tap reports the
        // old position.
        final int finalPosition = position;
        holder.tvName.setText(userBean.getNickname());
        // icon_header shows while the face loads, and it stays when the face URL is null.
        Glide.with(mContext).load(userBean.getFace()).apply(RequestOptions.placeholderOf(R.mipmap.icon_header)).into(holder.ivFace);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time; with none set, taps do nothing.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(finalPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return mUserBeans == null ? 0 : mUserBeans.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    static class CellViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivFace;
        final TextView tvName;

        CellViewHolder(View view) {
            super(view);
            ivFace = (ImageView) view.findViewById(R.id.iv_user_face);
            tvName = (TextView) view.findViewById(R.id.tv_user_name);
        }
    }
}
