/*
 * Shows the price plans passed in the launching intent as a two-column grid, lets the user pick
 * one, and starts a WeChat payment. The intent's datas list is shared with OrderOverviewAdapter,
 * and the check flag on each plan records the selection; the second plan starts selected. Tapping
 * pay asks PayPresenter for payment info, and the presenter answers through the
 * NewWeChatPayInfoView callbacks. On success a PayReq is built and sent through the WeChat API set
 * up in initView; on failure an error toast is shown.
 */
package com.ralnoren.khbxs.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.base.CommonData;
import com.ralnoren.khbxs.bean.pay.PayInfoBean;
import com.ralnoren.khbxs.bean.pay.PlanListBean;
import com.ralnoren.khbxs.presenter.PayPresenter;
import com.ralnoren.khbxs.ui.home.adapter.OrderOverviewAdapter;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.ToastUtils;
import com.ralnoren.khbxs.view.pay.NewWeChatPayInfoView;
import com.ralnoren.khbxs.widget.Common.HeaderView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class OrderOverviewActivity extends BaseActivity implements NewWeChatPayInfoView {
    @BindView(R.id.header_view)
    HeaderView mHeaderView;
    @BindView(R.id.recycle_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_plan_name)
    TextView tvPlanName;
    @BindView(R.id.tv_final_money)
    TextView tvFinalMoney;
    @BindView(R.id.tv_room_num)
    TextView tvRoomNum;
    @BindView(R.id.tv_room_name)
    TextView tvRoomName;

    /**
     * Replaced in onCreate by the intent's list. The same list object goes to the adapter, so
     * changed check flags show after notifyDataSetChanged.
     */
    private List<PlanListBean.ListBean.PricePlanBean> datas = new ArrayList<>();
    private List<String> destructive = new ArrayList<>();

    private OrderOverviewAdapter mOrderOverviewAdapter;

    private double finalMoney;
    private PayPresenter mPayPresenter;
    private IWXAPI mWxapi;
    private String type;
    private String mSerial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_overview);
        Intent intent = getIntent();
        // The list must hold at least two plans, since get(1) here and in initView throws
        // otherwise; a missing extra throws a NullPointerException.
        datas = (List<PlanListBean.ListBean.PricePlanBean>) intent.getSerializableExtra("datas");
        datas.get(1).setCheck(true);
        String name = intent.getStringExtra("name");
        type = intent.getStringExtra("type");
        mSerial = intent.getStringExtra("serial");
        ButterKnife.bind(this);

        mPayPresenter = new PayPresenter(this);
        initHeadView();
        initView(name);
    }

    private void initView(String name) {
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mOrderOverviewAdapter = new OrderOverviewAdapter(mContext, datas);
        mRecyclerView.setAdapter(mOrderOverviewAdapter);
        // The starting price is the second plan's yearly billing, which matches the check set in
        // onCreate.
        finalMoney = datas.get(1).getYearBilling();
        tvFinalMoney.setText("¥"+finalMoney);
        // A participant count equal to 0x400 shows the fixed label 不限 and hides the room-count
        // view. Any other count is shown followed by the attendees string; for example, 50 gives
        // 50 plus that suffix.
        tvSelect.setText(datas.get(1).getParticipant()== 0x400?"不限":datas.get(1).getParticipant() + getString(R.string.attendees));
        tvRoomNum.setVisibility(datas.get(1).getParticipant()== 0x400? View.GONE:View.VISIBLE);
        // The label depends on both type and count: type "1" with 0x400 gives 参会者/会议室, type "1"
        // otherwise gives 会议室, and any other type gives 观众.
        tvRoomName.setText("1".equals(type)?(datas.get(1).getParticipant()== 0x400?"参会者/会议室":"会议室"):"观众");
        mOrderOverviewAdapter.setOnItemClickListener(new OrderOverviewAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Only the tapped plan is left checked, so the adapter and the months choice in
                // onClickView see a single selection.
                for (int i = 0; i < datas.size(); i++) {
                    if (i == position) {
                        datas.get(i).setCheck(true);
                    } else {
                        datas.get(i).setCheck(false);
                    }
                }
                tvSelect.setText(datas.get(position).getParticipant() + getString(R.string.attendees));
                // Position 0 takes its own total; every other position takes the yearly billing of
                // the plan at index 1.
                if (position == 0) {
                    finalMoney = datas.get(0).getTotal();
                }else {
                    finalMoney = datas.get(1).getYearBilling();
                }
                tvFinalMoney.setText("¥"+finalMoney);
                mOrderOverviewAdapter.notifyDataSetChanged();
            }
        });
        tvName.setText(name);
        // Switching on a null String throws, so the type extra must be present. An unknown type
        // leaves the plan name unset.
        switch (type){
            case "1":
                tvPlanName.setText(getString(R.string.video_meeting)+"-"+name);
                break;
            case "2":
                tvPlanName.setText(getString(R.string.video_live)+"-"+name);
                break;
            case "3":
                tvPlanName.setText(getString(R.string.video_customer_service)+"-"+name);
                break;
            case "4":
                tvPlanName.setText(getString(R.string.company_square)+"-"+name);
                break;
            default:
                break;
        }
        // The API is created without an app id, then registered with CommonData.WX_APPID before
        // onNewWeChatPayInfoSuccess can send requests.
        mWxapi = WXAPIFactory.createWXAPI(mContext, null);
        mWxapi.registerApp(CommonData.WX_APPID);
    }

    private void initHeadView() {
        mHeaderView.setHeader(getString(R.string.order_overview))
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
    }


    @OnClick(R.id.tv_pay)
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                ToastUtils.showShort(mContext, "最终支付" + finalMoney + "元");
                String months;
                // Only the first plan's flag is read; any other selection counts as yearly.
                if (datas.get(0).isCheck()) {
                    months = "1";   //月付传“1”，年付传“2”
                } else {
                    months = "2";
                }
                // The serial is wrapped as a one-element JSON array string, so serial AB12 is sent
                // as ["AB12"]. The token comes from SpUtils.
                mPayPresenter.getWeChatPayInfo(SpUtils.getToken(mContext),"[\"" + mSerial + "\"]" , "3",months);
                break;
            default:
                break;
        }
    }

    @Override
    public void onNewWeChatPayInfoSuccess(PayInfoBean mPayInfoBean) {
        PayInfoBean.DetailBean detail = mPayInfoBean.getDetail();
        // The trade number goes into a static CommonData field, where it outlives this activity.
        CommonData.out_trade_no = mPayInfoBean.getOut_trade_no();
        // Each PayReq field is copied unchanged from the detail block returned by the presenter,
        // and sendReq hands the request to the WeChat app.
        PayReq req = new PayReq();
        req.appId = detail.getAppid();
        req.partnerId = detail.getPartnerid();
        req.prepayId = detail.getPrepayid();
        req.packageValue =detail.getPackageX();
        req.nonceStr = detail.getNoncestr();
        req.timeStamp =detail.getTimestamp();
        req.sign = detail.getSign();
        mWxapi.sendReq(req);
    }

    @Override
    public void onError(String verificationCode) {
        ToastUtils.showErrorStatus(mContext, verificationCode);
    }

}
