/*
 * Lists shops (type 0) or goods (type 1) loaded through a CompanyPresenter and opens a page for a
 * tapped item. onCreate creates only the presenter that matches the type. The activity itself
 * receives shop results and an anonymous GetGoodsListView receives goods results. Both paths stop
 * the refresh spinner, set isShowPublish and switch between the list and the empty layout. onStart
 * and swipe-to-refresh each request page 1 again with the stored token, and isShowPublish then
 * decides where a tapped item leads.
 */
package com.ralnoren.khbxs.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.base.CommonData;
import com.ralnoren.khbxs.ui.CommonWebActivity;
import com.ralnoren.khbxs.ui.home.CompanyPresenter;
import com.ralnoren.khbxs.ui.home.GetGoodsListView;
import com.ralnoren.khbxs.ui.home.GetShopListView;
import com.ralnoren.khbxs.ui.home.adapter.CompanyShowAdapter;
import com.ralnoren.khbxs.ui.home.bean.UserShopBean;
import com.ralnoren.khbxs.ui.home.bean.UserShopListBean;
import com.ralnoren.khbxs.ui.release.ReleaseActivity;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.ToastUtils;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class CompanyNextActivity extends BaseActivity implements GetShopListView {
    @BindView(R.id.tv_publish)
    TextView mTvPublish;
    @BindView(R.id.header_view)
    HeaderView mHeaderView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.empty_layout)
    LinearLayout mEmptyLayout;

    // 0 店铺列表 1 商品列表
    private int mType;
    /**
     * Reset by each successful result: false only when the result's facticity equals -1000.
     * Because it starts true, taps made before any result arrives open MoreAppDetailsActivity.
     */
    private boolean isShowPublish = true;

    /**
     * Only the presenter matching mType is created. A type other than 0 or 1 leaves both null, and
     * onStart and refresh then make no request.
     */
    private CompanyPresenter mGetShopListPresenter;
    private CompanyPresenter mGetGoodsListPresenter;
    private CompanyShowAdapter mCompanyShowAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_next);
        ButterKnife.bind(this);

        mType = getIntent().getIntExtra("type", 0);
        // Used as the header text; getStringExtra returns null when the extra is absent.
        String s = getIntent().getStringExtra("title");

        if (mType == 0) {
            mGetShopListPresenter = new CompanyPresenter(this);
        } else if (mType == 1) {
            mGetGoodsListPresenter = new CompanyPresenter(new GetGoodsListView() {
                @Override
                public void onGetGoodsListSuccess(UserShopListBean listBean) {
                    // The null check covers a result that arrives after the view fields have been
                    // cleared.
                    if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                        mRefreshLayout.setRefreshing(false);
                    }

                    if (listBean.getFacticity() == -1000) {
                        isShowPublish = false;
                    } else {
                        isShowPublish = true;
                    }
                    // Shows the list before handing the data to the adapter, in the same order as
                    // onGetShopListSuccess.
                    updateLayout(true);
                    mCompanyShowAdapter.udpateCompanyData(listBean);
                    mCompanyShowAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(String msg) {
                    if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                        mRefreshLayout.setRefreshing(false);
                    }

                    ToastUtils.showErrorStatus(CompanyNextActivity.this, msg);
                    // 无数据显示
                    updateLayout(false);
                }
            });
        }

        initView(s);
    }

    private void initView(String s) {
        mHeaderView.setHeader(s).setLeftText(getString(R.string.back_))
                .setRightImage(true).setRightImageRes(R.drawable.jiahao)
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                        // The plus image opens ReleaseActivity. When the user comes back, onStart
                        // reloads the list.
                        startActivity(new Intent(mContext, ReleaseActivity.class));
                    }
                });
        mRefreshLayout.setColorSchemeResources(R.color.mainColor);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The token is read again on each pull, so a token stored since the last load is
                // used.
                String token = SpUtils.getToken(CompanyNextActivity.this);
                if (mType == 0) {
                    mGetShopListPresenter.getShopList(token, 1);
                } else if (mType == 1) {
                    mGetGoodsListPresenter.getGoodsList(token, "WeChat", 1);
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter and its click listener are created once, because initView is called only
        // from onCreate.
        if (mCompanyShowAdapter == null) {
            mCompanyShowAdapter = new CompanyShowAdapter(this);
            mCompanyShowAdapter.setOnCompanyItemClickListener(new CompanyShowAdapter.OnCompanyItemClickListener() {
                @Override
                public void companyItemClick(int position, UserShopBean bean) {
                    // For example, if the last result had facticity -1000, a goods item with
                    // serial g and shop_serial s opens the web page with sid=s&gid=g. A shop item
                    // uses its own serial as sid.
                    if (!isShowPublish) {
                        Intent intent = new Intent(mContext, CommonWebActivity.class);
                        String serial = bean.getSerial();
                        intent.putExtra("header", bean.getName());
                        if (mType == 0) {
                            intent.putExtra("url", CommonData.mainUrl + "/duokelai1/index.html?sid=" + serial);
                        } else {
                            String shop_serial = bean.getShop_serial();
                            intent.putExtra("url", CommonData.mainUrl + "/duokelai1/index.html?sid=" + shop_serial + "&gid=" + serial);
                        }
                        startActivity(intent);
                    } else {
                        // Otherwise the item's name and middle carousel URL are passed to
                        // MoreAppDetailsActivity to display.
                        Intent intent = new Intent(mContext, MoreAppDetailsActivity.class);
                        intent.putExtra("title", bean.getName());
                        intent.putExtra("detail_img", bean.getMiddlecarouselURL());
                        startActivity(intent);
                    }
                }
            });
            mRecyclerView.setAdapter(mCompanyShowAdapter);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible, so the list is fetched again from page 1
        // after a screen opened from here closes.
        String token = SpUtils.getToken(this);
        if (mType == 0) {
            mGetShopListPresenter.getShopList(token, 1);
        } else if (mType == 1) {
            mGetGoodsListPresenter.getGoodsList(token, "WeChat", 1);
        }
    }

    @OnClick(R.id.tv_publish)
    public void onViewClicked() {
        // Opens MoreAppDetailsActivity with a fixed title and image URL rather than item data.
        Intent intent = new Intent(mContext, MoreAppDetailsActivity.class);
        intent.putExtra("title", "我要发布");
        intent.putExtra("detail_img", CommonData.mainUrl + "/carousel/img/IMG201809251616406653.png");
        startActivity(intent);
    }

    @Override
    public void onGetShopListSuccess(UserShopListBean listBean) {
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }

        // Only the exact value -1000 clears the flag. Any other facticity, including 0, sets
        // isShowPublish to true.
        if (listBean.getFacticity() == -1000) {
            isShowPublish = false;
        } else {
            isShowPublish = true;
        }
        updateLayout(true);
        mCompanyShowAdapter.udpateCompanyData(listBean);
        mCompanyShowAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String msg) {
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }

        // On failure the empty layout replaces the list and the publish text is hidden.
        ToastUtils.showErrorStatus(this, msg);
        // 无数据显示
        updateLayout(false);
    }

    /**
     * 更新视图
     *
     * @param isHaveData 是否有数据
     */
    private void updateLayout(boolean isHaveData) {
        // Each call sets all three views, so repeated calls leave a consistent state. The list
        // becomes INVISIBLE, while the empty layout and the publish text use GONE.
        if (isHaveData) {
            mEmptyLayout.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            mTvPublish.setVisibility(View.VISIBLE);
        } else {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.INVISIBLE);
            mTvPublish.setVisibility(View.GONE);
        }
    }
}
