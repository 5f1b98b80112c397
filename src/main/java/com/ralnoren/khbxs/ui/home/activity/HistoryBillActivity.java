/*
 * Lists past bills from one of two sources chosen by the "type" extra. A non-zero type asks
 * PayPresenter for the order list with the stored token, and onOrderListSuccess puts the result
 * into the list shown by the adapter. A zero or missing type uses a list passed in the intent as
 * "datas". initView builds the adapter from whichever list is in datas at that point.
 */
package com.ralnoren.khbxs.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.bean.pay.OrderListBean;
import com.ralnoren.khbxs.presenter.PayPresenter;
import com.ralnoren.khbxs.ui.home.adapter.HistoryBillAdapter;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.ToastUtils;
import com.ralnoren.khbxs.view.pay.OrderListView;
import com.ralnoren.khbxs.widget.Common.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史账单
 */

public class HistoryBillActivity extends BaseActivity implements OrderListView {
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.recycle_list)
    RecyclerView recycleList;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    private PayPresenter mOrderListPresenter;

    /**
     * May be replaced by the intent's list in onCreate before initView runs, and it is the list
     * given to HistoryBillAdapter.
     */
    private List<OrderListBean.ListBean> datas=new ArrayList<>();

    private HistoryBillAdapter mHistoryBillAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_bill);
        ButterKnife.bind(this);
        Intent intent=getIntent();
        // getIntExtra defaults to 0, so a missing "type" takes the branch that reads the passed
        // list.
        if (intent.getIntExtra("type",0)!=0){
            mOrderListPresenter=new PayPresenter(this);
            mOrderListPresenter.getOrderList(SpUtils.getToken(mContext));
        }else {
            // The list is replaced before initView, so the adapter is built with the passed bills
            // and not the empty starting list.
            datas= (List<OrderListBean.ListBean>) intent.getSerializableExtra("datas");
        }

        // The header and the list are set up after the data source is chosen, so the adapter gets
        // the final datas reference.
        initHeadView();
        initView();
    }

    private void initView() {
        refreshLayout.setColorSchemeResources(R.color.mainColor);
        // Pull-to-refresh is turned off, so the empty listener below is never reached by a swipe.
        refreshLayout.setEnabled(false);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
            }
        });
        // Leaves scrolling to an enclosing scrolling parent instead of the RecyclerView itself.
        recycleList.setNestedScrollingEnabled(false);
        recycleList.setLayoutManager(new LinearLayoutManager(mContext));
        mHistoryBillAdapter = new HistoryBillAdapter(mContext,datas);
        recycleList.setAdapter(mHistoryBillAdapter);
    }

    private void initHeadView() {
        headerView.setHeader(getString(R.string.history_bill))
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
    public void onError(String error) {
        // Shows errors from the presenter as an error toast.
        ToastUtils.showErrorStatus(mContext,error);
    }

    @Override
    public void onOrderListSuccess(OrderListBean orderListBean) {
        // Clears and refills the list the adapter was built with, instead of assigning a new list,
        // and then notifies the adapter to redraw.
        datas.clear();
        datas.addAll(orderListBean.getList());
        mHistoryBillAdapter.notifyDataSetChanged();
    }
}
