/*
 * Shows a list of price plans in a RecyclerView, one row per plan, and reports taps by position to
 * an optional listener. Rows are inflated from item_order_overview, ButterKnife fills each
 * ViewHolder's fields, and onBindViewHolder copies the plan at that position into them. Selection
 * is not tracked here: the highlighted background follows each plan's isCheck flag when the row is
 * bound, so code that changes those flags must also make the adapter rebind.
 */
package com.ralnoren.khbxs.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.bean.pay.PlanListBean;

import java.util.List;

public class OrderOverviewAdapter extends RecyclerView.Adapter<OrderOverviewAdapter.ViewHolder> {
    private Context context;
    private List<PlanListBean.ListBean.PricePlanBean> datas;
    protected OrderOverviewAdapter.OnItemClickListener onItemClickListener;

    public OrderOverviewAdapter(Context context, List<PlanListBean.ListBean.PricePlanBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public OrderOverviewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_overview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderOverviewAdapter.ViewHolder holder, final int position) {
        PlanListBean.ListBean.PricePlanBean bean = datas.get(position);
        holder.tvWay.setText(bean.getName());
        // Concatenation turns the billing value into a String, so setText shows it as text.
        holder.tvmoney.setText(bean.getMonthBilling() + "");
        // Only a plan whose name equals 年 exactly gets the discount row and its year billing; any
        // other name, null included, hides the row and shows the month billing. For example, a 年
        // plan with yearBilling 360 shows ¥360 followed by the per_year string.
        if ("年".equals(bean.getName())) {
            holder.llYouhui.setVisibility(View.VISIBLE);
            holder.tvMoneyYouhui.setText(bean.getIsYearBilling());
            holder.tvDuctor.setText("¥" + bean.getYearBilling() + context.getString(R.string.per_year));
        } else {
            // Holders are reused, so the row must be hidden here or a row last bound to a 年 plan
            // would keep showing it.
            holder.llYouhui.setVisibility(View.GONE);
            holder.tvDuctor.setText("¥" + bean.getMonthBilling() + context.getString(R.string.per_month));
        }

        // Both branches set a background, so a reused row never keeps the highlight of the plan it
        // showed before.
        if (bean.isCheck()) {
            holder.llRoot.setBackgroundResource(R.drawable.item_plan_select_bg);
        } else {
            holder.llRoot.setBackgroundResource(R.drawable.item_plan_bg);
        }
        // The listener keeps the position from this bind, so it reports the index the row had when
        // last bound; with no listener set, taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position);
                }
            }
        });
    }

    public void setOnItemClickListener(OrderOverviewAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * The constructor binds the annotated fields from the inflated row, so they are usable once it
     * returns.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_way)
        TextView tvWay;
        @BindView(R.id.tv_money)
        TextView tvmoney;
        @BindView(R.id.tv_ductor)
        TextView tvDuctor;
        @BindView(R.id.tv_money_youhui)
        TextView tvMoneyYouhui;
        @BindView(R.id.ll_youhui)
        LinearLayout llYouhui;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }
}
