/*
 * Shows the find tab: a featured list whose header row holds a search entry, a two-button type
 * switch and two horizontal strips of shop and goods items. onCreateView binds the views, creates
 * both presenters and calls initView, which wires the adapters and sends both requests. The
 * presenters answer through onFeaturedDetailsSuccess, onGetShopGoodListSuccess or onError, and
 * each of these also stops the pull-to-refresh spinner. The shop and goods response sets
 * isShowPublish, and that flag decides where a tapped strip item opens. A static field caches one
 * instance for getInstance, and onDestroy clears it.
 */
package com.ralnoren.khbxs.ui.find.featured;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.adapter.find.featured.FeaturedDetailsListAdapter;
import com.ralnoren.khbxs.base.BaseFragment;
import com.ralnoren.khbxs.base.CommonData;
import com.ralnoren.khbxs.bean.find.FeaturedDetailsBean;
import com.ralnoren.khbxs.presenter.FindPresenter;
import com.ralnoren.khbxs.ui.CommonWebActivity;
import com.ralnoren.khbxs.ui.home.CompanyPresenter;
import com.ralnoren.khbxs.ui.home.activity.CompanyNextActivity;
import com.ralnoren.khbxs.ui.home.activity.MoreAppDetailsActivity;
import com.ralnoren.khbxs.ui.home.activity.SearchActivity;
import com.ralnoren.khbxs.ui.home.adapter.CompanySquareAdapter;
import com.ralnoren.khbxs.ui.home.adapter.CompanySquareTwoAdapter;
import com.ralnoren.khbxs.ui.home.bean.UserShopGoodBean;
import com.ralnoren.khbxs.ui.home.widget.GetShopGoodListView;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.ToastUtils;
import com.ralnoren.khbxs.view.find.GetFeaturedDetailsView;
import com.ralnoren.khbxs.widget.Common.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class FeaturedListFragment extends BaseFragment implements GetFeaturedDetailsView, GetShopGoodListView, View.OnClickListener {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls the
     * three bound fields once the view is gone.
     */
    Unbinder unbinder;
    @BindView(R.id.rv_featured_list)
    RecyclerView rvFeaturedList;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.header_view)
    HeaderView headerView;
    /**
     * Requests featured details; the result arrives in onFeaturedDetailsSuccess or onError.
     */
    private FindPresenter mFindPresenter;
    /**
     * Requests the shop and goods groups with a page value of 1; the result arrives in
     * onGetShopGoodListSuccess or onError.
     */
    private CompanyPresenter mGetShopListPresenter;
    private FeaturedDetailsListAdapter mFeaturedListAdapter;
    /**
     * The adapter holds this list object, so the callbacks clear and refill it in place rather
     * than replacing it.
     */
    private List<FeaturedDetailsBean.AdvertPosilBean> featuredDetailsBeanList = new ArrayList<>();
    private RadioGroup mRgCheck;
    private RadioButton mRbLeft;
    private RadioButton mRbRight;
    private LinearLayout mLlJumpFind;
    private TextView mTvFind;
    private TextView mTvNameOne;
    private TextView mTvNameTwo;
    private TextView mTvMoreOne;
    private TextView mTvMoreTwo;
    private RecyclerView mRvOne;
    /**
     * Backing lists for the two horizontal strips, refilled in place in the same way as
     * featuredDetailsBeanList.
     */
    private List<UserShopGoodBean.ListBean.ShopListBean> mShopListBeansOne = new ArrayList<>();
    private List<UserShopGoodBean.ListBean.ShopListBean> mShopListBeansTwo = new ArrayList<>();
    private CompanySquareAdapter mCompanySquareAdapter1;
    private CompanySquareTwoAdapter mCompanySquareAdapter2;
    private RecyclerView mRvTwo;
    /**
     * This field is kept across calls until the fragment is destroyed, so getInstance hands back
     * the same fragment while it lives.
     */
    private static FeaturedListFragment mFeaturedListFragment;
    // 是否展示
    private boolean isShowPublish = true;
    /**
     * Containers for the two strips; the code makes them visible only when the response has items
     * for them.
     */
    private RelativeLayout mRlOne;
    private RelativeLayout mRlTwo;

    public FeaturedListFragment() {
    }

    /**
     * Creates the fragment on the first call and returns that same object until it is destroyed.
     */
    public static FeaturedListFragment getInstance() {
        if (mFeaturedListFragment == null) {
            mFeaturedListFragment = new FeaturedListFragment();
        }
        return mFeaturedListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_find_featured, container, false);
        // Must run before initHeaderView and initView, because both use headerView, rvFeaturedList
        // and refreshLayout.
        unbinder = ButterKnife.bind(this, view);
        // Both presenters take this fragment as their view and must exist before initView sends
        // the first requests.
        mFindPresenter = new FindPresenter(this);
        mGetShopListPresenter = new CompanyPresenter(this);

        initHeaderView();
        initView();
        return view;

    }


    @Override
    public void onStart() {
        super.onStart();
    }


    private void initHeaderView() {
        headerView.setHeader(getString(R.string.find_));
    }

    private void initView() {
        // The header is inflated without a parent and becomes the list's leading row through
        // addHeader. ButterKnife does not bind its children, so they are looked up by hand here.
        View headView = LayoutInflater.from(mContext).inflate(R.layout.item_feature_head, null, false);
        mRgCheck = (RadioGroup) headView.findViewById(R.id.rg_check);
        mRbLeft = (RadioButton) headView.findViewById(R.id.rb_left);
        mRbRight = (RadioButton) headView.findViewById(R.id.rb_right);
        mLlJumpFind = (LinearLayout) headView.findViewById(R.id.jump_find);
        mTvFind = (TextView) headView.findViewById(R.id.tv_find);
        mTvNameOne = (TextView) headView.findViewById(R.id.tv_name_one);
        mTvNameTwo = (TextView) headView.findViewById(R.id.tv_name_two);
        mTvMoreOne = (TextView) headView.findViewById(R.id.tv_more_one);
        mTvMoreTwo = (TextView) headView.findViewById(R.id.tv_more_two);
        mRlOne = (RelativeLayout) headView.findViewById(R.id.rl_one);
        mRlTwo = (RelativeLayout) headView.findViewById(R.id.rl_two);


        // All three click targets go to onClick, which switches on the view id.
        mLlJumpFind.setOnClickListener(this);
        mTvMoreOne.setOnClickListener(this);
        mTvMoreTwo.setOnClickListener(this);

        // 公司
        mRvOne = (RecyclerView) headView.findViewById(R.id.rvOne);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Horizontal, so the company items scroll sideways inside the single header row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvOne.setLayoutManager(manager);
        mCompanySquareAdapter1 = new CompanySquareAdapter(mContext, mShopListBeansOne);
        mRvOne.setAdapter(mCompanySquareAdapter1);
        // 商品
        mRvTwo = (RecyclerView) headView.findViewById(R.id.rvTwo);
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvTwo.setLayoutManager(manager1);
        mCompanySquareAdapter2 = new CompanySquareTwoAdapter(mContext, mShopListBeansTwo);
        mRvTwo.setAdapter(mCompanySquareAdapter2);


        mFeaturedListAdapter = new FeaturedDetailsListAdapter(featuredDetailsBeanList, mContext);
        // The header is added before the adapter is attached, so it shows even while
        // featuredDetailsBeanList is still empty.
        mFeaturedListAdapter.addHeader(headView);

        rvFeaturedList.setLayoutManager(new LinearLayoutManager(mContext));
        rvFeaturedList.setAdapter(mFeaturedListAdapter);

        // Both requests go out together and may return in either order; each callback updates only
        // its own part of the screen.
        mFindPresenter.featuredDetails(SpUtils.getToken(mContext));
        // 获取公司商品
        mGetShopListPresenter.getShopGoodList(SpUtils.getToken(mContext), 1);

        refreshLayout.setColorSchemeResources(R.color.mainColor);
        // Pulling repeats the same two requests. The first callback to return clears the spinner,
        // so it can stop before the second answer arrives.
        refreshLayout.setOnRefreshListener(() -> {
            mFindPresenter.featuredDetails(SpUtils.getToken(mContext));
            // 获取公司商品
            mGetShopListPresenter.getShopGoodList(SpUtils.getToken(mContext), 1);
        });
        // Only changes the hint text. onClick reads the checked button later to pick the search
        // type.
        mRgCheck.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_left) {
                    mTvFind.setText(getString(R.string.input_home_name));
                } else if (checkedId == R.id.rb_right) {
                    mTvFind.setText(getString(R.string.input_service_name));
                }
            }
        });
        // 公司列表点击某一项
        mCompanySquareAdapter1.setOnCompanySquareItemClickListener(new CompanySquareAdapter.OnCompanySquareItemClickListener() {
            @Override
            public void companySquareItemClick(int i, UserShopGoodBean.ListBean.ShopListBean shopListBean) {

                // When isShowPublish is false, the shop page opens in the web view, keyed by the
                // item's serial; otherwise the detail screen opens with the name and carousel
                // image. For serial S the URL is mainUrl followed by /duokelai1/index.html?sid=S.
                if (!isShowPublish) {
                    String serial = shopListBean.getSerial();
                    Intent intent = new Intent(mContext, CommonWebActivity.class);
                    intent.putExtra("header", shopListBean.getName());
                    intent.putExtra("url", CommonData.mainUrl + "/duokelai1/index.html?sid=" + serial);
                    startActivity(intent);

                } else {
                    Intent intent1 = new Intent(mContext, MoreAppDetailsActivity.class);
                    intent1.putExtra("title", shopListBean.getName());
                    intent1.putExtra("detail_img", shopListBean.getMiddlecarouselURL());
                    startActivity(intent1);
                }

            }
        });

        // 商品列表
        mCompanySquareAdapter2.setOnCompanySquareItemClickListener(new CompanySquareTwoAdapter.OnCompanySquareItemClickListener() {
            @Override
            public void companySquareItemClick(int i, UserShopGoodBean.ListBean.ShopListBean shopListBean) {
                // Makes the same choice as the company strip, but the web page gets the owning
                // shop's serial as sid and the item's own serial as gid, e.g. ?sid=P&gid=G.
                if (!isShowPublish) {
                    String serial = shopListBean.getSerial();
                    String shop_serial = shopListBean.getShop_serial();

                    Intent intent = new Intent(mContext, CommonWebActivity.class);
                    intent.putExtra("header", shopListBean.getName());
                    intent.putExtra("url", CommonData.mainUrl + "/duokelai1/index.html?sid=" + shop_serial + "&gid=" + serial);
                    startActivity(intent);
                } else {
                    Intent intent1 = new Intent(mContext, MoreAppDetailsActivity.class);
                    intent1.putExtra("title", shopListBean.getName());
                    intent1.putExtra("detail_img", shopListBean.getMiddlecarouselURL());
                    startActivity(intent1);
                }
            }
        });
    }


    @Override
    public void onFeaturedDetailsSuccess(FeaturedDetailsBean featuredDetailsBean) {
        // refreshLayout can be null here, because onDestroyView unbinds the fields while a request
        // may still be pending.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // Replaces every featured row with the response's advert positions; the header row stays
        // as it is.
        featuredDetailsBeanList.clear();
        featuredDetailsBeanList.addAll(featuredDetailsBean.getAdvert_posil());
        mFeaturedListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetShopGoodListSuccess(UserShopGoodBean userShopGoodBean) {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }

        // Only the exact value -1000 switches strip taps to the web page, and any other value
        // restores the detail screen. The click handlers read the flag when tapped, so it follows
        // the latest response.
        if (userShopGoodBean.getFacticity() == -1000) {
            isShowPublish = false;
        }else {
            isShowPublish = true;
        }

        // Expects at least two groups: index 0 feeds the company strip and index 1 the goods
        // strip. With fewer groups, get throws IndexOutOfBoundsException.
        UserShopGoodBean.ListBean firstListBean = userShopGoodBean.getList().get(0);
        UserShopGoodBean.ListBean secondListBean = userShopGoodBean.getList().get(1);
        mTvNameOne.setText(firstListBean.getName());
        mTvNameTwo.setText(secondListBean.getName());

        // When a group is empty, this block is skipped, so that strip keeps its previous
        // visibility and items.
        if (firstListBean.getShop_list().size() > 0) {
            mRlOne.setVisibility(View.VISIBLE);
            mShopListBeansOne.clear();
            mShopListBeansOne.addAll(firstListBean.getShop_list());
            mCompanySquareAdapter1.notifyDataSetChanged();
        }

        if (secondListBean.getShop_list().size() > 0) {
            mRlTwo.setVisibility(View.VISIBLE);
            mShopListBeansTwo.clear();
            mShopListBeansTwo.addAll(secondListBean.getShop_list());
            mCompanySquareAdapter2.notifyDataSetChanged();
        }


    }


    @Override
    public void onError(String reason) {
        // The spinner also stops on failure, and the lists keep whatever content they already had.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        ToastUtils.showErrorStatus(mContext, reason);

    }


    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the three bound fields; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the cache only if it still points at this object, so tearing down an older
        // fragment cannot drop a newer instance made by getInstance.
        if (mFeaturedListFragment == this) {
            mFeaturedListFragment = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jump_find:
                Intent intent = new Intent(mContext, SearchActivity.class);
                // Type 1 when the left button is checked; otherwise type 2, which includes the
                // case where neither button is checked.
                if (mRbLeft.isChecked()) {
                    intent.putExtra("type", 1);
                } else {
                    intent.putExtra("type", 2);
                }
                startActivity(intent);
                break;
            //公司微主页
            case R.id.tv_more_one:
                Intent intent1 = new Intent(mContext, CompanyNextActivity.class);
                // Both more links open the same activity and differ only in the type extra and the
                // title: 0 here and 1 for goods.
                intent1.putExtra("type", 0);
                intent1.putExtra("title","我的微主页");
                startActivity(intent1);

                break;
            //商品
            case R.id.tv_more_two:
                Intent intent2 = new Intent(mContext, CompanyNextActivity.class);
                intent2.putExtra("type", 1);
                intent2.putExtra("title","我的商品");
                startActivity(intent2);
                break;
            default:
                break;
        }

    }
}
