/*
 * Lists every advert in one featured position, chosen by the finalPosition extra, under a header
 * showing the title extra. Each onStart and each pull to refresh requests the full featured
 * details again. onFeaturedDetailsSuccess keeps only that position's adverts and refills the
 * adapter's list in place. Tapping an item opens its find page in the web view.
 */
package com.ralnoren.khbxs.ui.find.featured;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.adapter.base.CommonAdapter;
import com.ralnoren.khbxs.adapter.find.featured.FeaturedMoreAdapter;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.base.CommonData;
import com.ralnoren.khbxs.bean.find.FeaturedDetailsBean;
import com.ralnoren.khbxs.presenter.FindPresenter;
import com.ralnoren.khbxs.ui.CommonWebActivity;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.ListSpacingItemDecoration;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.ToastUtils;
import com.ralnoren.khbxs.view.find.GetFeaturedDetailsView;
import com.ralnoren.khbxs.widget.Common.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class FeaturedMoreAactivity extends BaseActivity implements GetFeaturedDetailsView {
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.rv_more_list)
    RecyclerView rvMoreList;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    Unbinder unbinder;

    private FeaturedMoreAdapter mFeaturedMoreAdapter;
    /**
     * The adapter holds this list object, so onFeaturedDetailsSuccess clears and refills it rather
     * than replacing it.
     */
    private List<FeaturedDetailsBean.AdvertPosilBean.AdvertAllBean> advertAllBean = new ArrayList<>();
    private FindPresenter mFindPresenter;
    /**
     * Index into the response's advert positions; it is 0 when the extra is missing.
     */
    private int mFinalPosition;
    private String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_featured_more);
        // Binding must come before initView, which uses all three bound views.
        unbinder = ButterKnife.bind(this);
        mTitle = getIntent().getStringExtra("title");
        mFinalPosition = getIntent().getIntExtra("finalPosition", 0);
        mFindPresenter = new FindPresenter(this);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading in onStart rather than onCreate reloads the list each time the activity comes
        // back to the foreground.
        mFindPresenter.featuredDetails(SpUtils.getToken(mContext));
    }

    private void initView() {
        refreshLayout.setColorSchemeResources(R.color.mainColor);
        refreshLayout.setOnRefreshListener(() -> {
            mFindPresenter.featuredDetails(SpUtils.getToken(mContext));
        });
        headerView.setHeader(mTitle)
                .setLeftImage(true)
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        // The back button closes the screen through AppManager instead of calling
                        // finish directly.
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                    }
                });
        mFeaturedMoreAdapter = new FeaturedMoreAdapter(mContext, advertAllBean);
        mFeaturedMoreAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, Object o) {
                // The cast holds as long as the adapter passes back the AdvertAllBean items it was
                // given in advertAllBean.
                FeaturedDetailsBean.AdvertPosilBean.AdvertAllBean bean = (FeaturedDetailsBean.AdvertPosilBean.AdvertAllBean) o;
                Intent intent = new Intent(mContext, CommonWebActivity.class);
                // For serial S the page is mainUrl followed by /find/index.html?cid=S, and the
                // item's main title becomes the web view's header.
                intent.putExtra("url", CommonData.mainUrl + "/find/index.html?cid=" + bean.getSerial());
                intent.putExtra("header", bean.getMain_title());
                mContext.startActivity(intent);
            }
        });

        rvMoreList.setLayoutManager(new LinearLayoutManager(this));
        rvMoreList.setAdapter(mFeaturedMoreAdapter);
        // Item spacing comes from the 15, 10 and 5 dp dimension resources, converted to pixels,
        // plus a final 0.
        rvMoreList.addItemDecoration(new ListSpacingItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_15), getResources().getDimensionPixelOffset(R.dimen.dp_10), getResources().getDimensionPixelOffset(R.dimen.dp_5), 0));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the three bound fields once the activity is destroyed.
        unbinder.unbind();
    }


    @Override
    public void onFeaturedDetailsSuccess(FeaturedDetailsBean featuredDetailsBean) {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        advertAllBean.clear();
        // Picks a single position from the response. For example, finalPosition 2 with three
        // positions takes the third. An index at or past the size of advert_posil throws
        // IndexOutOfBoundsException.
        advertAllBean.addAll(featuredDetailsBean.getAdvert_posil().get(mFinalPosition).getAdvert_all());
        mFeaturedMoreAdapter.notifyDataSetChanged();

    }

    @Override
    public void onError(String reason) {
        // The spinner also stops on failure, and the list keeps its previous items.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        ToastUtils.showErrorStatus(mContext, reason);
    }
}
