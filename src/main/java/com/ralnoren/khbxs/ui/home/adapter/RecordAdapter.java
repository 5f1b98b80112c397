/*
 * Lists record items with their name and creation time, deletes one when its delete icon is
 * tapped, and opens RecordDetailActivity when a row is tapped. CommonAdapter drives it through
 * onCommonCreateViewHolder and onCommonBindViewHolder, and the layoutInflater used here comes from
 * that base class. The adapter keeps the same list it hands to the superclass, so removing an item
 * from dateList changes what the base adapter shows as well.
 */
package com.ralnoren.khbxs.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenronix.khb.bean.ConfRecordsItem;
import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.adapter.base.CommonAdapter;
import com.ralnoren.khbxs.ui.home.activity.RecordDetailActivity;
import com.ralnoren.khbxs.utils.DateUtil;
import com.ralnoren.khbxs.utils.KhbAgentManager;

import java.util.List;

public class RecordAdapter extends CommonAdapter<ConfRecordsItem> {
    private Context context;
    private List<ConfRecordsItem> dateList;

    public RecordAdapter(Context context, List<ConfRecordsItem> dateList) {
        super(context, dateList);
        this.context = context;
        this.dateList = dateList;
    }

    @Override
    protected RecyclerView.ViewHolder onCommonCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_record, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    protected void onCommonBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Holders of any other type are left as they are.
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            final ConfRecordsItem confRecordsItem = dateList.get(position);
            // getCreateTime goes to DateUtil.getDateFromMillis, so it is read as milliseconds.
            itemHolder.tvTime.setText(DateUtil.getDateFromMillis(confRecordsItem.getCreateTime()));
            itemHolder.tvTitle.setText(confRecordsItem.getRecordName());
            itemHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The agent deletes the record before it leaves the list. The position was
                    // captured at bind time; notifyDataSetChanged rebinds every row, so the rows
                    // after it get their new, shifted positions before the next tap.
                    KhbAgentManager.getInstance().getKhbAgent().deleteRecords(confRecordsItem);
                    dateList.remove(position);
                    notifyDataSetChanged();
                }
            });

            itemHolder.llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the record name goes to the detail screen, under the extra key "name".
                    Intent intent = new Intent(context, RecordDetailActivity.class);
                    intent.putExtra("name", confRecordsItem.getRecordName());
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Static, so the holder keeps no reference to the adapter; ButterKnife fills its fields in the
     * constructor.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
