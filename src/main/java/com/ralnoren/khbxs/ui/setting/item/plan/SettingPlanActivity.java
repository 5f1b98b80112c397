/*
 * Shows the account's current meeting plan. onCreate finds the text views and asks PayPresenter
 * for the current order. onOrderListSuccess fills the views from the first entry of the answer, or
 * shows the empty note when the list is null or empty. A failed request only toasts the error.
 */
package com.ralnoren.khbxs.ui.setting.item.plan;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.bean.pay.OrderListBean;
import com.ralnoren.khbxs.presenter.PayPresenter;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.ToastUtils;
import com.ralnoren.khbxs.view.pay.OrderListView;
import com.ralnoren.khbxs.widget.Common.HeaderView;

/**
 * The current meeting plan of the account (PayPresenter.getCurrentOrder, sign "1"): its name,
 * participants, price and period, or a note that there is none.
 */
public class SettingPlanActivity extends BaseActivity implements OrderListView {
    private static final String MEETING_PLAN = "1";

    private TextView tvPlanName;
    private TextView tvPlanMember;
    private TextView tvPlanMoney;
    private TextView tvPlanTime;
    private TextView tvPlanEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_plan);
        HeaderView headerView = findViewById(R.id.header_view);
        headerView.setHeader(getString(R.string.my_plan))
                .setLeftText(getString(R.string.back_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                    }
                });
        tvPlanName = findViewById(R.id.tv_plan_name);
        tvPlanMember = findViewById(R.id.tv_plan_member);
        tvPlanMoney = findViewById(R.id.tv_plan_money);
        tvPlanTime = findViewById(R.id.tv_plan_time);
        tvPlanEmpty = findViewById(R.id.tv_plan_empty);
        new PayPresenter(this).getCurrentOrder(SpUtils.getToken(mContext), MEETING_PLAN);
    }

    @Override
    public void onOrderListSuccess(OrderListBean bean) {
        // On an empty answer the plan views keep their layout text and only the empty note is made
        // visible.
        if (bean.getList() == null || bean.getList().isEmpty()) {
            tvPlanEmpty.setVisibility(View.VISIBLE);
            return;
        }
        // Hidden explicitly so a filled answer never shows the empty note next to the plan.
        tvPlanEmpty.setVisibility(View.GONE);
        // Only the first entry is shown; any further entries are ignored.
        OrderListBean.ListBean plan = bean.getList().get(0);
        tvPlanName.setText(plan.getPlanName());
        // plan_member is a format string that takes the participant count as its argument.
        tvPlanMember.setText(getString(R.string.plan_member, plan.getParticipant()));
        // A total of exactly 0 shows the free_ text. Any other total is shown as "¥" followed by
        // the value as Java prints it.
        tvPlanMoney.setText(plan.getTotal() == 0 ? getString(R.string.free_) : "¥" + plan.getTotal());
        // Start and end are joined as given, for example "A - B", with no date formatting.
        tvPlanTime.setText(plan.getStartTime() + " - " + plan.getEndTime());
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showErrorStatus(mContext, msg);
    }
}
