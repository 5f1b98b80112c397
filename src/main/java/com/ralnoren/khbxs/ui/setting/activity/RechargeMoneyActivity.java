/*
 * Shows the recharge screen as a three-column grid of amount cells fed by RechargeMoneyAdapter,
 * with a header whose left control closes the screen. onCreate binds views first, then sets up the
 * header, then the grid, because both setup steps use bound fields.
 */
package com.ralnoren.khbxs.ui.setting.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.ui.setting.adapter.RechargeMoneyAdapter;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.widget.Common.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值金额
 */
public class RechargeMoneyActivity extends BaseActivity{
    @BindView(R.id.header_view)
    HeaderView headView;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Backing list handed to the adapter; it is filled before the adapter is created.
     */
    private List<String> datas = new ArrayList<>();
    private RechargeMoneyAdapter mRechargeMoneyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_money);
        ButterKnife.bind(this);
        initHeadView();
        initView();
    }

    private void initView() {
        // Adds six entries, the strings "0" to "5", which the 3-column grid lays out as two rows
        // of three.
        for (int i = 0; i < 6; i++) {
            datas.add(i+"");
        }
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRechargeMoneyAdapter = new RechargeMoneyAdapter(mContext, datas);
        rv.setAdapter(mRechargeMoneyAdapter);
    }

    private void initHeadView() {
        headView.setHeader(getString(R.string.top_up))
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
}
