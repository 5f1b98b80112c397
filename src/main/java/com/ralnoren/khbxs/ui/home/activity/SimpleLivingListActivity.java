/*
 * Shows the live-broadcast list and refreshes it from the server. onCreate binds views, creates
 * the LivePresenter and wires the header, pull-to-refresh and adapter; onStart and each pull
 * request the list with the stored token. Results arrive through the GetLiveListBeanView
 * callbacks, which stop the refresh spinner and either replace the shared liveBeans contents or
 * show an error toast. Tapping a row opens its details screen, and its start action enters the
 * conference directly.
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
import com.ralnoren.khbxs.adapter.confList.LiveListAdapter;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.bean.live.LiveBean;
import com.ralnoren.khbxs.bean.live.LiveListBean;
import com.ralnoren.khbxs.presenter.LivePresenter;
import com.ralnoren.khbxs.ui.conf.live.LiveItemDetailsActivity;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.KhbAgentManager;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.ToastUtils;
import com.ralnoren.khbxs.view.live.GetLiveListBeanView;
import com.ralnoren.khbxs.widget.Common.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单直播列表
 */
public class SimpleLivingListActivity extends BaseActivity implements GetLiveListBeanView {
    @BindView(R.id.header_view)
    HeaderView mHeaderView;
    @BindView(R.id.list_conf)
    RecyclerView mListConf;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    private LiveListAdapter mLiveListAdapter;
    /**
     * The adapter keeps this same list object, so updates must clear and refill it rather than
     * assign a new list.
     */
    private List<LiveBean> liveBeans = new ArrayList<>();
    private LivePresenter mGetLiveListPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_living_list);
        ButterKnife.bind(this);
        mGetLiveListPresenter = new LivePresenter(this);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Requesting in onStart reloads the list each time the screen becomes visible again, for
        // example after returning from the details screen.
        mGetLiveListPresenter.getLiveListBeanView(SpUtils.getToken(mContext));
    }

    private void initView() {
        mHeaderView.setHeader(getString(R.string.live_playback))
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
        mRefreshLayout.setColorSchemeResources(R.color.mainColor);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mGetLiveListPresenter.getLiveListBeanView(SpUtils.getToken(mContext));
            }
        });
        mListConf.setLayoutManager(new LinearLayoutManager(this));
        mLiveListAdapter = new LiveListAdapter(SimpleLivingListActivity.this, liveBeans);
        mLiveListAdapter.setOnItemClickListener(new LiveListAdapter.OnItemClickListener() {
            @Override
            public void onClick(LiveBean liveBean, int position) {
                Intent intent = new Intent(SimpleLivingListActivity.this, LiveItemDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The details screen receives the whole LiveBean as a Parcelable under the key
                // item.
                bundle.putParcelable("item", liveBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onStart(LiveBean liveBean, int position) {
                // The cid string is parsed as a long here, so it must hold a decimal number or
                // NumberFormatException is thrown.
                KhbAgentManager.getInstance().enterConf(mContext, Long.parseLong(liveBean.getCid()), liveBean.getNormal_password(), "1");
            }
        });
        mListConf.setAdapter(mLiveListAdapter);
    }

    @Override
    public void onGetLiveListSuccess(LiveListBean liveListBean) {
        // Stops the pull-to-refresh spinner only if it is showing; the same step runs on error.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        // Replacing the contents rather than appending keeps a repeated load from duplicating
        // rows.
        liveBeans.clear();
        liveBeans.addAll(liveListBean.getList());
        mLiveListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String error) {
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        // On error the previous rows stay on screen and only a toast is shown.
        ToastUtils.showErrorStatus(this, error);
    }
}
