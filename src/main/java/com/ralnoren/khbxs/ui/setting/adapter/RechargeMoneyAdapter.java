package com.ralnoren.khbxs.ui.setting.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnoren.khbxs.R;

import java.util.List;

/**
 * The amounts to top up: one cell for each entry of the list, showing it as it is.
 */
public class RechargeMoneyAdapter extends RecyclerView.Adapter<RechargeMoneyAdapter.ItemViewHolder> {

    private final Context mContext;
    private final List<String> mList;

    public RechargeMoneyAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recharge_amount, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.tvAmount.setText(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView tvAmount;

        ItemViewHolder(View view) {
            super(view);
            tvAmount = (TextView) view.findViewById(R.id.tv_amount);
        }
    }
}
