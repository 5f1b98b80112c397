/*
 * Shows past orders in a RecyclerView, one row per order with plan name, participant count, price,
 * creation time, order id, validity period and payment state. The list is held by reference, and
 * every row is rebuilt from its entry in onBindViewHolder. No click handling is attached to the
 * rows.
 */
package com.ralnoren.khbxs.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.bean.pay.OrderListBean;

import java.util.List;

public class HistoryBillAdapter extends RecyclerView.Adapter<HistoryBillAdapter.ViewHolder>{

    private List<OrderListBean.ListBean> datas;
    private Context context;

    public HistoryBillAdapter(Context context, List<OrderListBean.ListBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_history_bill, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderListBean.ListBean listBean = datas.get(position);
        holder.tvPlanName.setText(listBean.getPlanName()+":");
        holder.tvPlanNum.setText(listBean.getParticipant() + "名");
        // A total of 0 shows the fixed free label; otherwise the amount gets a yuan sign in front
        // and a slash plus the year string after it, so 300 gives "¥300/" followed by that string.
        holder.tvMoney.setText(listBean.getTotal() == 0 ? "免费" : "¥" + listBean.getTotal() + "/" + context.getString(R.string.year_));
        holder.tvTime.setText(listBean.getCreateTime());

        String startTime = listBean.getStartTime();
        // Keeps only the date part before the first space and swaps dashes for dots, so
        // "yyyy-MM-dd HH:mm:ss" becomes "yyyy.MM.dd"; the end time is cut the same way, and the
        // period line joins the two as start-end.
        String startDay = startTime.substring(0,startTime.indexOf(" "));
        String startDate = startDay.replace("-",".");
        String endTime = listBean.getEndTime();
        String endDay = endTime.substring(0,endTime.indexOf(" "));
        String endDate = endDay.replace("-",".");
        holder.tvPlanId.setText(context.getString(R.string.bill_num)+": "+listBean.getOrder_id());
        holder.tvValidityPeriod.setText(context.getString(R.string.period_validity)+": "+startDate+"-"+endDate);
        // Order type 0 picks the first state label, 1 the second, and any other value the third.
        holder.tvState.setText(listBean.getOrder_type() == 0 ? "订单未支付" : (listBean.getOrder_type() == 1 ? "取消支付":"支付成功"));

    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_plan_name)
        TextView tvPlanName;
        @BindView(R.id.tv_plan_num)
        TextView tvPlanNum;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_validity_period)
        TextView tvValidityPeriod;
        @BindView(R.id.tv_plan_id)
        TextView tvPlanId;
        @BindView(R.id.tv_state)
        TextView tvState;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

}
