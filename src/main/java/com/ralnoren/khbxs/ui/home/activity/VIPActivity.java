/*
 * Shows the plans for one product line and starts either a free-plan purchase or a WeChat payment.
 * The plan list and a product type come in through the intent. initView chooses labels and icons
 * for the type, fills a two-column grid of plans and tracks the selected index in isCheckWho.
 * Index 0 is treated as free: the pay button text changes, the price reads free, and a tap calls
 * buyFreePlan. Any other index asks PayPresenter for pay parameters, which
 * onNewWeChatPayInfoSuccess turns into a PayReq sent through the registered IWXAPI.
 */
package com.ralnoren.khbxs.ui.home.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.base.BaseBean;
import com.ralnoren.khbxs.base.CommonData;
import com.ralnoren.khbxs.bean.pay.PayInfoBean;
import com.ralnoren.khbxs.bean.pay.PlanListBean;
import com.ralnoren.khbxs.presenter.PayPresenter;
import com.ralnoren.khbxs.ui.home.adapter.EnterpriseSquareAdapter;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.ToastUtils;
import com.ralnoren.khbxs.view.pay.BuyFreePlanView;
import com.ralnoren.khbxs.view.pay.NewWeChatPayInfoView;
import com.ralnoren.khbxs.widget.Common.HeaderView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe :会员页面
 */
public class VIPActivity extends BaseActivity implements BuyFreePlanView, NewWeChatPayInfoView {

    @BindView(R.id.header_view)
    HeaderView mHeaderView;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_plan_name)
    TextView tvPlanName;
    /**
     * These eight icon and text pairs form two rows of four feature tiles. initView fills them
     * according to type.
     */
    @BindView(R.id.iv_1_1)
    ImageView iv11;
    @BindView(R.id.tv_1_1)
    TextView tv11;
    @BindView(R.id.iv_1_2)
    ImageView iv12;
    @BindView(R.id.tv_1_2)
    TextView tv12;
    @BindView(R.id.iv_1_3)
    ImageView iv13;
    @BindView(R.id.tv_1_3)
    TextView tv13;
    @BindView(R.id.iv_1_4)
    ImageView iv14;
    @BindView(R.id.tv_1_4)
    TextView tv14;
    @BindView(R.id.iv_2_1)
    ImageView iv21;
    @BindView(R.id.tv_2_1)
    TextView tv21;
    @BindView(R.id.iv_2_2)
    ImageView iv22;
    @BindView(R.id.tv_2_2)
    TextView tv22;
    @BindView(R.id.iv_2_3)
    ImageView iv23;
    @BindView(R.id.tv_2_3)
    TextView tv23;
    @BindView(R.id.iv_2_4)
    ImageView iv24;
    @BindView(R.id.tv_2_4)
    TextView tv24;
    /**
     * Shows either the free label or a price taken from the selected plan's price list.
     */
    @BindView(R.id.tv_final_money)
    TextView tvFinalMoney;
    private EnterpriseSquareAdapter mEnterpriseSquareAdapter;
    /**
     * Both presenters report to this activity. This one handles the free plan; mPayPresenter
     * fetches payment parameters.
     */
    private PayPresenter mBuyFreePresenter;
    private PayPresenter mPayPresenter;

    /**
     * The initial empty list is replaced in onCreate by the intent's list. The adapter is given
     * this same list, so setCheck changes appear after notifyDataSetChanged.
     */
    private List<PlanListBean.ListBean> datas = new ArrayList<>();
    /**
     * Product type from the intent. It chooses the switch case in initView and is also passed to
     * the adapter and to buyFreePlan.
     */
    private String type;
    /**
     * Index into datas of the selected plan. 0 means the free plan.
     */
    private int isCheckWho = 0;
    private IWXAPI mWxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        ButterKnife.bind(this);
        mBuyFreePresenter = new PayPresenter(this);
        mPayPresenter = new PayPresenter(this);
        // The intent must carry a non-empty list under "datas", or get(0) throws on the next line.
        datas = (List<PlanListBean.ListBean>) getIntent().getSerializableExtra("datas");
        // Marks the first plan as selected to match the initial isCheckWho of 0.
        datas.get(0).setCheck(true);
        type = getIntent().getStringExtra("type");
        initHeadView();
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        // registerApp with CommonData.WX_APPID must run before sendReq in
        // onNewWeChatPayInfoSuccess can reach WeChat.
        mWxapi = WXAPIFactory.createWXAPI(mContext, null);
        mWxapi.registerApp(CommonData.WX_APPID);
        // The cover image always comes from the second plan, whatever is selected, so the list
        // needs at least two entries.
        Glide.with(mContext).load(datas.get(1).getPlanCoverImg()).into(iv);
        // Uses the right_away text for the free plan and the pay text for any paid plan. The same
        // choice is repeated after every pick.
        tvPay.setText(getString(isCheckWho==0?R.string.right_away:R.string.pay));
        // type must not be null, since switching on a null String throws. A value outside "1" to
        // "4" leaves the tiles and title as the layout set them.
        switch (type) {
            //视频会议
            case "1":
                // The title joins the product name and the selected plan name with "-".
                tvPlanName.setText(getString(R.string.video_meeting)+"-"+datas.get(isCheckWho).getPlanName());
                iv11.setBackgroundResource(R.drawable.icon_participation);
                tv11.setText("允许8人参会");
                iv12.setBackgroundResource(R.drawable.icon_recognition);
                tv12.setText("语音识别");
                iv13.setBackgroundResource(R.drawable.icon_translation);
                tv13.setText("多语言翻译");
                iv14.setBackgroundResource(R.drawable.icon_shorthand);
                tv14.setText("会议速记");
                iv21.setBackgroundResource(R.drawable.shipintonghua);
                tv21.setText("无限制视频通话");
                iv22.setBackgroundResource(R.drawable.lianmai);
                tv22.setText("直播连麦");
                iv23.setBackgroundResource(R.drawable.yi_yi_meeting);
                tv23.setText("支持1v1会议");
                iv24.setBackgroundResource(R.drawable.shishizhibo);
                tv24.setText("实时直播");
                break;
            //视频连麦直播
            case "2":
                tvPlanName.setText(getString(R.string.video_live)+"-"+datas.get(isCheckWho).getPlanName());
                iv11.setBackgroundResource(R.drawable.shujugongxiang);
                tv11.setText("数据快速共享");
                iv12.setBackgroundResource(R.drawable.icon_recognition);
                tv12.setText("语音识别");
                iv13.setBackgroundResource(R.drawable.icon_translation);
                tv13.setText("智能翻译助手");
                iv14.setBackgroundResource(R.drawable.icon_shorthand);
                tv14.setText("会议速记");
                iv21.setBackgroundResource(R.drawable.shipintonghua);
                tv21.setText("无限制视频通话");
                iv22.setBackgroundResource(R.drawable.lianmai);
                tv22.setText("直播连麦");
                iv23.setBackgroundResource(R.drawable.wufengduijie);
                tv23.setText("多终端无缝对接");
                iv24.setBackgroundResource(R.drawable.shishizhibo);
                tv24.setText("实时直播");
                break;
            //视频客服通话
            case "3":
                tvPlanName.setText(getString(R.string.video_customer_service)+"-"+datas.get(isCheckWho).getPlanName());
                iv11.setBackgroundResource(R.drawable.yuyinshibie);
                tv11.setText("实时语音\n识别");
                iv12.setBackgroundResource(R.drawable.icon_24service);
                tv12.setText("全天24小\n时在线服务");
                iv13.setBackgroundResource(R.drawable.icon_sales);
                tv13.setText("在线销售\n成功率提升3倍");
                iv14.setBackgroundResource(R.drawable.icon_like);
                tv14.setText("客户满意\n度上升90%");
                iv21.setBackgroundResource(R.drawable.shipinjiaoliu);
                tv21.setText("实时音视\n频沟通交流");
                iv22.setBackgroundResource(R.drawable.fangwenyonghu);
                tv22.setText("不限观众\n访问数量");
                iv23.setBackgroundResource(R.drawable.icon_interactive);
                tv23.setText("实时互动客户\n转换率提升6倍");
                iv24.setBackgroundResource(R.drawable.zhuanjiashifei);
                tv24.setText("随时邀请\n专家连线");
                break;
            //企业广场
            case "4":
                tvPlanName.setText(getString(R.string.company_square)+"-"+datas.get(isCheckWho).getPlanName());
                iv11.setBackgroundResource(R.drawable.icon_interactive);
                tv11.setText("实时互动客户\n转换率提升6倍");
                iv12.setBackgroundResource(R.drawable.icon_like);
                tv12.setText("客户满意\n度上升90%");
                iv13.setBackgroundResource(R.drawable.icon_sales);
                tv13.setText("在线销售\n成功率提升3倍");
                iv14.setBackgroundResource(R.drawable.icon_24service);
                tv14.setText("全天24小\n时在线服务");
                iv21.setBackgroundResource(R.drawable.shipinjiaoliu);
                tv21.setText("实时音视\n频沟通交流");
                iv22.setBackgroundResource(R.drawable.fangwenyonghu);
                tv22.setText("不限观众\n访问数量");
                iv23.setBackgroundResource(R.drawable.yuyinshibie);
                tv23.setText("实时语音\n识别");
                iv24.setBackgroundResource(R.drawable.zhuanjiashifei);
                tv24.setText("随时邀请\n专家连线");
                break;
        }
        // A paid price is "¥" plus getYearBilling of the second entry in that plan's price list.
        // For example, isCheckWho 2 shows ¥ followed by
        // datas.get(2).getPricePlan().get(1).getYearBilling(). So each plan shown with a price
        // needs at least two price entries.
        tvFinalMoney.setText(isCheckWho==0?"免费":"¥"+datas.get(isCheckWho).getPricePlan().get(1).getYearBilling());
        // Two plan cards per row.
        rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        mEnterpriseSquareAdapter = new EnterpriseSquareAdapter(mContext, datas, type);
        rv.setAdapter(mEnterpriseSquareAdapter);
        mEnterpriseSquareAdapter.setOnItemClickListener(new EnterpriseSquareAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos) {
                // Stores the picked index, then marks only that entry as checked so exactly one
                // plan stays selected.
                isCheckWho = pos;
                for (int i = 0; i < datas.size(); i++) {
                    if (i == pos) {
                        datas.get(i).setCheck(true);
                    } else {
                        datas.get(i).setCheck(false);
                    }
                }
                // The adapter shares datas, so a full refresh is enough to redraw the check
                // states.
                mEnterpriseSquareAdapter.notifyDataSetChanged();
                tvPay.setText(getString(isCheckWho==0?R.string.right_away:R.string.pay));
                // After a pick, the title shows only the plan name, without the product prefix
                // added in initView.
                tvPlanName.setText(datas.get(isCheckWho).getPlanName());
                tvFinalMoney.setText(isCheckWho==0?"免费":"¥"+datas.get(isCheckWho).getPricePlan().get(1).getYearBilling());
            }
        });

    }


    @OnClick({R.id.tv_pay})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                // The free plan skips payment and is bought directly with its serial and the
                // product type.
                if (isCheckWho == 0) {
                    mBuyFreePresenter.buyFreePlan(SpUtils.getToken(mContext), datas.get(isCheckWho).getSerial(), type);
                }else {
                    // The serial is wrapped as a one-element JSON array string; for example,
                    // serial abc is sent as ["abc"]. The "3" and "2" are passed through as they
                    // are.
                    mPayPresenter.getWeChatPayInfo(SpUtils.getToken(mContext), "[\"" + datas.get(isCheckWho).getSerial() + "\"]", "3", "2");
                }
                break;
        }
    }

    @Override
    public void onBuyFreePlanSuccess(BaseBean baseBean) {
        // A successful free purchase closes this screen.
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void onNewWeChatPayInfoSuccess(PayInfoBean payInfoBean) {
        PayInfoBean.DetailBean detail = payInfoBean.getDetail();
        // Saves the order number in static CommonData, overwriting any earlier one, so it stays
        // reachable outside this activity.
        CommonData.out_trade_no = payInfoBean.getOut_trade_no();
        // Each PayReq field is copied one to one from the server's detail object. sendReq then
        // hands the request to WeChat.
        PayReq req = new PayReq();
        req.appId = detail.getAppid();
        req.partnerId = detail.getPartnerid();
        req.prepayId = detail.getPrepayid();
        req.packageValue = detail.getPackageX();
        req.nonceStr = detail.getNoncestr();
        req.timeStamp = detail.getTimestamp();
        req.sign = detail.getSign();
        mWxapi.sendReq(req);
    }

    /**
     * 初始化Head View
     */
    private void initHeadView() {
        mHeaderView.setHeader(getString(R.string.vip_member))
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

    @Override
    public void onError(String msg) {
        // Errors from either presenter end up here and are shown as a toast, leaving the selection
        // unchanged.
        ToastUtils.showErrorStatus(mContext, msg);
    }
}
