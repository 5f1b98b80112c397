/*
 * Lets the user pick a recharge amount from a grid and a payment method, then asks PayPresenter
 * for payment info. The activity acts as the presenter's view for both WeChat and Alipay results,
 * so the presenter reports back through the two success callbacks and onError. onCreate creates
 * the presenter before it sets up the views, so the presenter exists before any click can reach
 * onClickView.
 */
package com.ralnoren.khbxs.ui.home.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.bean.pay.PrePayInfo;
import com.ralnoren.khbxs.presenter.PayPresenter;
import com.ralnoren.khbxs.ui.home.adapter.RechargeRateAdapter;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.ToastUtils;
import com.ralnoren.khbxs.view.pay.AliPayInfoView;
import com.ralnoren.khbxs.view.pay.WeChatPayInfoView;
import com.ralnoren.khbxs.widget.Common.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:</br>
 * 充值流量</br>
 */

public class RechargeRateActivity extends BaseActivity implements WeChatPayInfoView, AliPayInfoView {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.recycle_list)
    RecyclerView recycleList;
    @BindView(R.id.iv_weixin_pay)
    ImageView ivWeixinPay;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;

    private RechargeRateAdapter mRechargeRateAdapter;
    private List<String> datas = new ArrayList<>();
    /**
     * Created with this activity as its view; every payment request from this screen goes through
     * it.
     */
    private PayPresenter mPayPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_rate);
        ButterKnife.bind(this);

        mPayPresenter = new PayPresenter(this);

        initHeadView();
        initView();
    }

    private void initView() {
        // Fills the grid with nine placeholder strings, "0" to "8"; with three columns that gives
        // three rows.
        for (int i = 0; i < 9; i++) {
            datas.add(i + "");
        }
        recycleList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRechargeRateAdapter = new RechargeRateAdapter(mContext, datas);
        recycleList.setAdapter(mRechargeRateAdapter);
    }


    private void initHeadView() {
        headerView.setHeader(getString(R.string.buy_traffic))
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


    @OnClick({R.id.tv_go_buy, R.id.rl_weixin, R.id.rl_alipay})
    public void onClickView(View view) {
        // The two payment rows only swap the checked and unchecked icons; the choice lives in the
        // images alone, not in a field.
        switch (view.getId()) {
            case R.id.rl_weixin:
                ivWeixinPay.setImageResource(R.drawable.icon_checked);
                ivAlipay.setImageResource(R.drawable.icon_checked_default);
                break;
            case R.id.rl_alipay:
                ivWeixinPay.setImageResource(R.drawable.icon_checked_default);
                ivAlipay.setImageResource(R.drawable.icon_checked);

                break;
            case R.id.tv_go_buy:
                // The buy button sends an Alipay request with the stored token, two empty strings
                // and two zeros, whichever payment icon is checked.
                mPayPresenter.getAliPayInfo(SpUtils.getToken(mContext), "", "", 0, 0);
                break;
        }
    }

    @Override
    public void onWeChatPayInfoSuccess(PrePayInfo prepayInfo) {

    }

    @Override
    public void onAliPayInfoSuccess(PrePayInfo prepayInfo) {

    }

    @Override
    public void onError(String msg) {
        // Presenter failures are shown to the user as a status toast with the given message.
        ToastUtils.showErrorStatus(mContext, msg);
    }

}
