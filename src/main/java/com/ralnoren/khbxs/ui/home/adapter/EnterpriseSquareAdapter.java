/*
 * Lists price plans in a RecyclerView, showing for each its name, a description, a monthly figure
 * or a free label, and a highlighted background when the plan is checked. The type string chosen
 * at construction decides which description field is shown and which unit suffix follows the
 * price. Taps are forwarded by position to an optional listener. Selection state lives in each
 * bean's check flag, so the highlight changes only when that flag changes and the row is bound
 * again.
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

public class EnterpriseSquareAdapter extends RecyclerView.Adapter<EnterpriseSquareAdapter.ViewHolder> {

    /**
     * Held by reference, so changes the caller makes to this list appear once the adapter is
     * notified.
     */
    private List<PlanListBean.ListBean> datas;
    private Context context;
    private String type;

    public EnterpriseSquareAdapter(Context context, List<PlanListBean.ListBean> datas, String type) {
        this.context = context;
        this.datas = datas;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_plan, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final PlanListBean.ListBean bean = datas.get(position);
        // Only the price plan at index 1 of each bean is read, both for the figure and for the
        // free check.
        final PlanListBean.ListBean.PricePlanBean planBean = bean.getPricePlan().get(1);
        holder.tvPlanName.setText(bean.getPlanName());
        // Type "0" shows getPlanDescribe(); any other type, including null, shows
        // getPlanIntroduce().
        holder.tvTroduce.setText("0".equals(type)?bean.getPlanDescribe():bean.getPlanIntroduce());
        // A monthly billing of 0 hides the currency sign and unit views and shows the fixed free
        // label instead of a number.
        if (planBean.getMonthBilling() == 0){
            holder.tvFuHao.setVisibility(View.GONE);
            holder.tvDanWei.setVisibility(View.GONE);
            holder.tvMoney.setText("免费");
        }else {
            holder.tvMoney.setText("" + planBean.getMonthBilling());
            // Both views are made visible again because a recycled holder may still have them
            // hidden from a free plan.
            holder.tvFuHao.setVisibility(View.VISIBLE);
            holder.tvDanWei.setVisibility(View.VISIBLE);
            // Type "1" picks the first suffix, "0" the second, and any other value the last.
            holder.tvDanWei.setText("1".equals(type)?"/人/天":"0".equals(type)?"/月":"/天");
        }
        // Both branches set a background, so a recycled row never keeps the highlight of the plan
        // it showed before.
        if (bean.isCheck()) {
            holder.llRoot.setBackgroundResource(R.drawable.item_plan_select_bg);
        }else {
            holder.llRoot.setBackgroundResource(R.drawable.item_plan_bg);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener is set; the position passed is the one
                // captured at bind time.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    protected OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_plan_name)
        TextView tvPlanName;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_troduce)
        TextView tvTroduce;
        @BindView(R.id.tv_isNow)
        TextView tvIsNow;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        @BindView(R.id.tv_fuhao)
        TextView tvFuHao;
        @BindView(R.id.tv_danwei)
        TextView tvDanWei;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
