/*
 * Shows the plans and the current order for one service type and lets the user pick a plan to view
 * or buy. onCreate turns the int extra type into checkWho, creates two PayPresenter instances, and
 * sets up the header, plan grid and radio group. onResume, and every radio change, request the
 * plan list and current order for checkWho; results come back through the PlanListView and
 * OrderListView callbacks. onPlanListSuccess fills datas, which the grid adapter shares, and
 * vipDatas. Item clicks update isWitch and the check flags, and onClickView reads these lists to
 * start the next screen.
 */
package com.ralnoren.khbxs.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.bean.pay.OrderListBean;
import com.ralnoren.khbxs.bean.pay.PlanListBean;
import com.ralnoren.khbxs.presenter.PayPresenter;
import com.ralnoren.khbxs.ui.home.adapter.EnterpriseSquareAdapter;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.ToastUtils;
import com.ralnoren.khbxs.view.pay.OrderListView;
import com.ralnoren.khbxs.view.pay.PlanListView;
import com.ralnoren.khbxs.widget.Common.HeaderView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 会员服务界面
 */

public class VIPServiceActivity extends BaseActivity implements PlanListView, OrderListView {

    @BindView(R.id.header_view)
    HeaderView mHeaderView;
    @BindView(R.id.rv_plan)
    RecyclerView rvPlan;
    @BindView(R.id.rg)
    RadioGroup mRadioGroup;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_order_empty)
    TextView tvOrderEmpty;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_type_num)
    TextView tvTypeNum;
    private EnterpriseSquareAdapter mEnterpriseSquareAdapter;
    /**
     * Holds the first and last plan of the latest plan list. It is passed on when the first plan
     * is bought or when plans are viewed.
     */
    private List<PlanListBean.ListBean> vipDatas = new ArrayList<>();
    /**
     * Plan list shown by the grid, without the reply's last entry. The adapter holds this same
     * list, so it is cleared and refilled in place, never replaced.
     */
    private List<PlanListBean.ListBean> datas = new ArrayList<>();
    /**
     * Orders from the latest non-empty current-order reply, handed to the history screen.
     */
    private List<OrderListBean.ListBean> orderLists = new ArrayList<>();
    /**
     * The two presenters are of the same class, one per request, and both take this activity as
     * their view.
     */
    private PayPresenter mPlanListPresenter;
    private PayPresenter mOrderListPresenter;
    /**
     * The values "1" to "4" are sent with both requests and also pick the labels in
     * onOrderListSuccess.
     */
    private String checkWho = "1";//当前选择那个类型，默认视频会议
    /**
     * Index into datas of the selected plan. It starts at 1, follows item clicks, and returns to 1
     * when the radio selection changes; onPlanListSuccess checks the plan at this index.
     */
    private int isWitch = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_service);
        ButterKnife.bind(this);

        // A missing extra gives 0, which maps to checkWho "1". Any other value is used as its
        // string, so 3 becomes "3".
        int type = getIntent().getIntExtra("type", 0);
        checkWho = type == 0 ? "1" : type + "";
        mPlanListPresenter = new PayPresenter(this);
        mOrderListPresenter = new PayPresenter(this);
        // Both init methods use the bound views, so they must run after ButterKnife.bind.
        initHeadView(type);
        initView(type);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The requests run on every resume, so the data is reloaded when the user comes back from
        // any screen started in onClickView.
        mPlanListPresenter.getPlanList(SpUtils.getToken(mContext), checkWho);
        mOrderListPresenter.getCurrentOrder(SpUtils.getToken(mContext), checkWho);
    }

    @Override
    public void onError(String error) {
        ToastUtils.showErrorStatus(mContext, error);
    }

    @Override
    public void onOrderListSuccess(OrderListBean bean) {
        // Only the first order of a non-empty reply is shown. An empty reply shows the empty text
        // instead.
        if (bean.getList().size()>0){
            orderLists.clear();
            orderLists.addAll(bean.getList());
            tvOrderEmpty.setVisibility(View.GONE);
            llOrder.setVisibility(View.VISIBLE);
            OrderListBean.ListBean listBean = bean.getList().get(0);
            tvOrderName.setText("当前计划-" + listBean.getPlanName() + ":");
            tvOrderNum.setText(listBean.getParticipant() + "名");
            // A total of exactly 0.00 shows the free label. Otherwise the double is concatenated,
            // so a total of 99 shows as ¥99.0 followed by a slash and the year string.
            tvOrderMoney.setText(listBean.getTotal() == 0.00 ? "免费" : "¥" + listBean.getTotal() + "/" + getString(R.string.year_));
            String type;
            String typeNum;
            int flag;
            // checkWho is first mapped to a flag from 0 to 3, and the flag then picks the two
            // labels. "3" and "4" share the same labels, and any other value sets both to empty.
            switch (checkWho) {
                case "1":
                    flag = 0;
                    break;
                case "2":
                    flag = 1;
                    break;
                case "3":
                    flag = 2;
                    break;
                case "4":
                    flag = 3;
                    break;
                default:
                    flag = -1;
            }

            switch (flag) {
                case 0:
                    type = getString(R.string.attendees);
                    typeNum = getString(R.string.meet_room);
                    break;
                case 1:
                    type = getString(R.string.anchor);
                    typeNum = getString(R.string.audience);
                    break;
                case 2:
                case 3:
                    type = getString(R.string.seat);
                    typeNum = getString(R.string.audience);
                    break;
                default:
                    type = "";
                    typeNum = "";
                    break;
            }

            tvType.setText(type);
            tvTypeNum.setText(typeNum);
        }else {
            tvOrderEmpty.setVisibility(View.VISIBLE);
            // INVISIBLE hides the order row but keeps its space in the layout.
            llOrder.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 计划list
     */
    @Override
    public void onPlanListSuccess(PlanListBean bean) {
        // Worked example: for plans [A, B, C, D] with isWitch 1, vipDatas becomes [A, D], B is
        // checked, and datas becomes [A, B, C]. The reply must hold more than isWitch entries, or
        // get throws.
        vipDatas.clear();
        vipDatas.add(bean.getList().get(0));

        vipDatas.add(bean.getList().get(bean.getList().size() - 1));

        datas.clear();
        // The flag is set on the reply's own objects before they are copied, so the same object in
        // datas shows as checked.
        bean.getList().get(isWitch).setCheck(true);

        List<PlanListBean.ListBean> list = bean.getList();
        // Removes the last plan from the reply's own list, so that plan is kept only in vipDatas.
        list.remove(list.size() - 1);

        datas.addAll(list);
        mEnterpriseSquareAdapter.notifyDataSetChanged();
    }


    private void initView(int type) {
        // The radio group and the view below it appear only when no type was passed in.
        mRadioGroup.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        view.setVisibility(type == 0 ? View.VISIBLE : View.GONE);

        rvPlan.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The adapter receives datas itself, so refills of that list show up after
        // notifyDataSetChanged.
        mEnterpriseSquareAdapter = new EnterpriseSquareAdapter(mContext, datas, "0");
        rvPlan.setAdapter(mEnterpriseSquareAdapter);

        mEnterpriseSquareAdapter.setOnItemClickListener(new EnterpriseSquareAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Single selection: the clicked position becomes isWitch, and only that item keeps
                // its check flag.
                isWitch = position;
                for (int i = 0; i < datas.size(); i++) {
                    if (i == position) {
                        datas.get(i).setCheck(true);
                    } else {
                        datas.get(i).setCheck(false);
                    }
                }
                mEnterpriseSquareAdapter.notifyDataSetChanged();
            }
        });

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A new tab starts again from index 1, so onPlanListSuccess checks the second plan
                // of the new list.
                isWitch = 1;
                // An id not listed here leaves checkWho unchanged, but both requests are still
                // sent.
                switch (checkedId) {
                    case R.id.rb_company_square:
                        checkWho = "4";
                        break;
                    case R.id.rb_video_meeting:
                        checkWho = "1";
                        break;
                    case R.id.rb_video_live:
                        checkWho = "2";
                        break;
                    case R.id.rb_video_customer_service:
                        checkWho = "3";
                        break;
                }
                mPlanListPresenter.getPlanList(SpUtils.getToken(mContext), checkWho);
                mOrderListPresenter.getCurrentOrder(SpUtils.getToken(mContext), checkWho);
            }
        });

    }

    /**
     * 初始化头布局
     */
    private void initHeadView(int type) {
        String head = "";
        // An unknown type leaves the title empty.
        switch (type) {
            case 0:
                head = getString(R.string.member_services);
                break;
            case 1:
                head = getString(R.string.video_meeting);
                break;
            case 2:
                head = getString(R.string.video_live);
                break;
            case 3:
                head = getString(R.string.video_customer_service);
                break;
            case 4:
                head = getString(R.string.company_square);
                break;
            default:
                break;
        }
        mHeaderView.setHeader(head)
                .setLeftText(getString(R.string.back_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        // The left button closes the screen through AppManager rather than calling
                        // finish directly.
                        AppManager.getAppManager().finishActivity();

                    }

                    @Override
                    public void onRightClick() {

                    }
                });
    }



    @OnClick({R.id.tv_history_bill, R.id.tv_recharge_rate, R.id.tv_look_plan, R.id.tv_go_buy})
    public void onClickView(View view) {
        Intent intent;
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tv_history_bill:
                //历史账单
                intent = new Intent(mContext, HistoryBillActivity.class);
                bundle = new Bundle();
                // The list is cast to Serializable so it can travel in the bundle; it is the
                // ArrayList created in this class.
                bundle.putSerializable("datas", (Serializable) orderLists);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_recharge_rate:
                //充值费率
                intent = new Intent(mContext, RechargeRateActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_look_plan:
                //查看计划
                intent = new Intent(mContext, PlanActivity.class);
                intent.putExtra("type", checkWho);
                intent.putExtra("isWitch", isWitch);
                // With no plans loaded yet, this click starts nothing.
                if (datas.size()>0){
                    bundle = new Bundle();
                    bundle.putSerializable("datas", (Serializable) datas);
                    bundle.putSerializable("vipdatas", (Serializable) vipDatas);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.tv_go_buy:
                //购买该计划
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).isCheck() && i != 0) {
                        intent = new Intent(mContext, OrderOverviewActivity.class);
                        bundle = new Bundle();
                        bundle.putSerializable("datas", (Serializable) datas.get(i).getPricePlan());
                        intent.putExtras(bundle);
                        intent.putExtra("name", datas.get(i).getPlanName());
                        intent.putExtra("serial", datas.get(i).getSerial());
                        intent.putExtra("type", checkWho);
                        startActivity(intent);

                    } else if (datas.get(i).isCheck() && i == 0) {
                        intent = new Intent(mContext, VIPActivity.class);
                        bundle = new Bundle();
                        bundle.putSerializable("datas", (Serializable) vipDatas);
                        intent.putExtras(bundle);
                        intent.putExtra("type", checkWho);
                        startActivity(intent);

                    }
                }
                break;
        }
    }

}
