/*
 * Shows a set of plans as swipeable tabs and sends the user on to buy the plan on screen. onCreate
 * reads the plan type, a starting tab index and two plan lists from the launching Intent.
 * initHeadView then sets the title and tab mode before initView creates the tabs, and MyAdapter
 * builds one PlanDetailFragment per entry of datas. The buy button reads the pager's current
 * position: position 0 opens VIPActivity with vipDatas, and any other position opens
 * OrderOverviewActivity for that plan.
 */
package com.ralnoren.khbxs.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.bean.pay.PlanListBean;
import com.ralnoren.khbxs.ui.home.PlanDetailFragment;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.widget.Common.HeaderView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:</br>
 * 方案</br>
 */

public class PlanActivity extends BaseActivity {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Plan category from the Intent; it picks the header title and tab mode and is passed
     * unchanged to whichever screen the buy button opens.
     */
    private String mType;
    /**
     * Tab labels kept parallel to datas, so title i names page i.
     */
    private List<String> titles = new ArrayList<>();
    private List<PlanListBean.ListBean> datas = new ArrayList<>();
    private List<PlanListBean.ListBean> vipDatas = new ArrayList<>();
    /**
     * Tab index selected on start; isWho starts equal to it but is replaced by the pager position
     * on every buy click.
     */
    private int isWitch;
    private int isWho;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        mType = intent.getStringExtra("type");
        isWho = isWitch = intent.getIntExtra("isWitch", 0);
        // These replace the empty lists declared above, so the Intent must carry "datas" for
        // initView to iterate it.
        datas = (List<PlanListBean.ListBean>) intent.getSerializableExtra("datas");
        vipDatas = (List<PlanListBean.ListBean>) intent.getSerializableExtra("vipdatas");
        initHeadView();
        initView();
    }

    private void initView() {
        for (int i = 0; i < datas.size(); i++) {
            titles.add(datas.get(i).getPlanName());
        }
        mViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        mTabLayout.setupWithViewPager(mViewPager);
        // isWitch must lie between 0 and the plan count minus one, because getTabAt returns null
        // outside that range.
        mTabLayout.getTabAt(isWitch).select();
    }

    @OnClick(R.id.tv_go_buy)
    public void onClickView(View view) {
        isWho = mViewPager.getCurrentItem();
        switch (view.getId()) {

            case R.id.tv_go_buy:
                // Page 0 is treated as the VIP entry; with three plans, page 2 sends the price
                // plan, name and serial of datas.get(2) to the order screen.
                if (isWho != 0) {
                    Intent intent = new Intent(mContext, OrderOverviewActivity.class);
                    Bundle bundle = new Bundle();
                    // The cast throws ClassCastException at runtime unless the price plan object
                    // is Serializable.
                    bundle.putSerializable("datas",(Serializable) datas.get(isWho).getPricePlan());
                    intent.putExtras(bundle);
                    intent.putExtra("name", datas.get(isWho).getPlanName());
                    intent.putExtra("serial", datas.get(isWho).getSerial());
                    intent.putExtra("type", mType);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, VIPActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("datas", (Serializable) vipDatas);
                    intent.putExtras(bundle);
                    intent.putExtra("type", mType);
                    startActivity(intent);
                }

                break;
        }
    }

    private void initHeadView() {
        String type = "";
        // A null type makes this String switch throw; any value other than "1" to "4" leaves the
        // title empty and keeps the layout's tab mode.
        switch (mType) {
            case "1":
                type = getString(R.string.video_meeting);
                // Only type 1 lets its tabs scroll; the other types fit all tabs into the width.
                mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                break;
            case "2":
                type = getString(R.string.video_live);
                mTabLayout.setTabMode(TabLayout.MODE_FIXED);
                break;
            case "3":
                type = getString(R.string.video_customer_service);
                mTabLayout.setTabMode(TabLayout.MODE_FIXED);
                break;
            case "4":
                type = getString(R.string.company_square);
                mTabLayout.setTabMode(TabLayout.MODE_FIXED);
                break;
        }
        headerView.setHeader(type)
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

    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets a new fragment carrying its plan under "listBean";
            // FragmentPagerAdapter calls this only for positions it has not already created.
            Bundle bundle = new Bundle();
            bundle.putSerializable("listBean", datas.get(position));
            PlanDetailFragment f = new PlanDetailFragment();
            f.setArguments(bundle);
            return f;
        }
    }
}
