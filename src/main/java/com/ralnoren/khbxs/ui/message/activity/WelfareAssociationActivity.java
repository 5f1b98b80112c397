/*
 * Shows the shop list that CompanyPresenter loads with the fixed argument 2, and opens a web page
 * for a shop when its row is tapped. The list is requested in onStart each time the screen becomes
 * visible, and again on pull to refresh. The presenter answers through onGetShopListSuccess or
 * onError. Both callbacks stop the refresh spinner, and updateLayout switches between the list and
 * an empty layout.
 */
package com.ralnoren.khbxs.ui.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.base.CommonData;
import com.ralnoren.khbxs.ui.CommonWebActivity;
import com.ralnoren.khbxs.ui.home.CompanyPresenter;
import com.ralnoren.khbxs.ui.home.GetShopListView;
import com.ralnoren.khbxs.ui.home.bean.UserShopBean;
import com.ralnoren.khbxs.ui.home.bean.UserShopListBean;
import com.ralnoren.khbxs.ui.message.adapter.WelfareAssociationAdapter;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.ToastUtils;
import com.ralnoren.khbxs.widget.Common.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class WelfareAssociationActivity extends BaseActivity implements GetShopListView {

    @BindView(R.id.header_view)
    HeaderView mHeaderView;
    @BindView(R.id.empty_layout)
    LinearLayout mEmptyLayout;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Created in onCreate before initView, so both the refresh listener and onStart find it set.
     */
    private CompanyPresenter mGetShopListPresenter;
    private List<UserShopBean> userShopList = new ArrayList<>();
    private WelfareAssociationAdapter mWelfareAssociationAdapter;
    /**
     * Set from each result's facticity value; its inverse is what gets passed to updateLayout.
     */
    private boolean isShowPublish = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfare_association);
        ButterKnife.bind(this);

        mGetShopListPresenter = new CompanyPresenter(this);
        initView();
    }

    private void initView() {
        mHeaderView.setHeader(getString(R.string.welfare_association)).setLeftText(getString(R.string.back_))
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
                // Same request as onStart, so a pull repeats the initial load.
                mGetShopListPresenter.getShopList(SpUtils.getToken(mContext), 2);
            }
        });
        //RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mWelfareAssociationAdapter = new WelfareAssociationAdapter(this, userShopList);
        mRecyclerView.setAdapter(mWelfareAssociationAdapter);
        mWelfareAssociationAdapter.setOnWelfareAssociationItemClickListener(new WelfareAssociationAdapter.OnWelfareAssociationItemClickListener() {
            @Override
            public void welfareAssociationItemClick(int position, UserShopBean userShopBean) {
                String serial = userShopBean.getSerial();
                Intent intent = new Intent(mContext, CommonWebActivity.class);
                intent.putExtra("header", userShopBean.getName());
                // The page address is CommonData.mainUrl plus a fixed path with the shop's serial
                // as the sid query parameter, and the shop's name becomes the page header.
                intent.putExtra("url", CommonData.mainUrl + "/duokelai1/index.html?sid=" + serial);
                startActivity(intent);
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Loading in onStart means the list is fetched again whenever the screen becomes visible,
        // for example after returning from the web page.
        mGetShopListPresenter.getShopList(SpUtils.getToken(mContext), 2);
    }

    @Override
    public void onGetShopListSuccess(UserShopListBean userShopListBean) {
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        // Trace: a facticity of -1000 sets isShowPublish to false, so updateLayout(true) hides the
        // empty layout and shows the list; any other value sets it to true, so updateLayout(false)
        // shows the empty layout and hides the list.
        if (userShopListBean.getFacticity() == -1000) {
            isShowPublish = false;
        } else {
            isShowPublish = true;
        }
        // The list contents are replaced even when the empty layout ends up visible.
        userShopList.clear();
        userShopList.addAll(userShopListBean.getList());
        updateLayout(!isShowPublish);
        mWelfareAssociationAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String error) {
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        ToastUtils.showErrorStatus(this, error);
        // After an error the empty layout is shown and the list hidden, whatever was loaded
        // before.
        updateLayout(false);
    }

    /**
     * true shows the refresh layout holding the list and hides the empty layout; false does the
     * reverse. The parameter hides the field of the same name inside this method.
     */
    private void updateLayout(boolean isShowPublish) {
        if (isShowPublish) {
            mEmptyLayout.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        } else {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        }
    }
}
