/*
 * Shows two horizontal rows of shops and goods and lets the user search or open a shop or a goods
 * item in a web page. onCreate creates the CompanyPresenter with this activity as its view and
 * sets the header from the "type" extra. initView attaches both adapters to the field lists.
 * onResume asks the presenter for page 1, and onGetShopGoodListSuccess refills those same lists in
 * place and shows or hides each row. The row names it stores are passed on as titles when a "more"
 * link opens CompanyNextActivity.
 */
package com.ralnoren.khbxs.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.base.CommonData;
import com.ralnoren.khbxs.ui.CommonWebActivity;
import com.ralnoren.khbxs.ui.home.CompanyPresenter;
import com.ralnoren.khbxs.ui.home.adapter.CompanySquareAdapter;
import com.ralnoren.khbxs.ui.home.adapter.CompanySquareTwoAdapter;
import com.ralnoren.khbxs.ui.home.bean.UserShopGoodBean;
import com.ralnoren.khbxs.ui.home.widget.GetShopGoodListView;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.widget.Common.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class CompanySquareActivity extends BaseActivity implements GetShopGoodListView, View.OnClickListener {

    @BindView(R.id.header_view)
    HeaderView mHeaderView;
    @BindView(R.id.jump_home)
    TextView mJumpHome;
    @BindView(R.id.rb_left)
    RadioButton mRbLeft;
    @BindView(R.id.rb_right)
    RadioButton mRbRight;
    @BindView(R.id.rg_check)
    RadioGroup mRgCheck;
    @BindView(R.id.tv_find)
    TextView mTvFind;
    @BindView(R.id.jump_find)
    LinearLayout mJumpFind;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.rv_dp)
    RecyclerView rvDp;
    @BindView(R.id.rv_sp)
    RecyclerView rvSp;
    @BindView(R.id.tv_more_one)
    TextView tvMoreOne;
    @BindView(R.id.tv_more_two)
    TextView tvMoreTwo;
    @BindView(R.id.rl_one)
    RelativeLayout rlOne;
    @BindView(R.id.rl_two)
    RelativeLayout rlTwo;
    /**
     * Created once in onCreate before any onResume, so the load in onResume always has a presenter
     * to call.
     */
    private CompanyPresenter mGetShopListPresenter;
    /**
     * Handed to the shop-row adapter in initView, then cleared and refilled by
     * onGetShopGoodListSuccess rather than replaced.
     */
    private List<UserShopGoodBean.ListBean.ShopListBean> mShopListBeansOne = new ArrayList<>();
    /**
     * Handed to the goods-row adapter and refilled in place in the same way as the shop list.
     */
    private List<UserShopGoodBean.ListBean.ShopListBean> mShopListBeansTwo = new ArrayList<>();
    private CompanySquareAdapter mCompanySquareAdapter1;
    private CompanySquareTwoAdapter mCompanySquareAdapter2;
    /**
     * Stays null until the first successful load with a non-empty first group, and keeps its old
     * value when a later load returns that group empty.
     */
    private String mNameOne;
    private String mNameTwo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_square);
        ButterKnife.bind(this);
        // The presenter reports back through this activity's GetShopGoodListView callbacks, so it
        // must exist before onResume triggers the first request.
        mGetShopListPresenter = new CompanyPresenter(this);
        String type = getIntent().getStringExtra("type");
        // Runs after ButterKnife.bind because mHeaderView is only set by the binding.
        initHeadView(type);
        initView();
    }

    private void initHeadView(String title) {
        // The "type" extra picks the header text, and any value other than the two listed keeps
        // this initial value.
        String head = "";
        switch (title) {
            case "enterprise_square":
                head = getString(R.string.company_square);
                break;
            case "develop_business":
                head = getString(R.string.business_);
                break;
        }
        mHeaderView.setHeader(head)
                .setLeftText(getString(R.string.back_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        // Closing is handed to AppManager rather than calling finish() directly.
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {

                    }
                });
    }

    private void initView() {
        // Only changes the hint shown in the search box; the chosen search type is read later from
        // mRbLeft in onViewClicked.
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

        // Each RecyclerView needs its own LayoutManager instance, so the two rows get separate
        // horizontal managers.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvDp.setLayoutManager(layoutManager1);
        mCompanySquareAdapter1 = new CompanySquareAdapter(this, mShopListBeansOne);
        rvDp.setAdapter(mCompanySquareAdapter1);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSp.setLayoutManager(layoutManager2);
        mCompanySquareAdapter2 = new CompanySquareTwoAdapter(this, mShopListBeansTwo);
        rvSp.setAdapter(mCompanySquareAdapter2);

        mCompanySquareAdapter1.setOnCompanySquareItemClickListener(new CompanySquareAdapter.OnCompanySquareItemClickListener() {
            @Override
            public void companySquareItemClick(int position, UserShopGoodBean.ListBean.ShopListBean shopListBean) {
                // For a shop item its own serial becomes the sid query value, so serial "S9" opens
                // mainUrl + "/duokelai1/index.html?sid=S9".
                String sid = shopListBean.getSerial();
                Intent intent = new Intent(mContext, CommonWebActivity.class);
                intent.putExtra("header", shopListBean.getName());
                intent.putExtra("url", CommonData.mainUrl + "/duokelai1/index.html?sid=" + sid);
                startActivity(intent);
            }
        });
        mCompanySquareAdapter2.setOnCompanySquareItemClickListener(new CompanySquareTwoAdapter.OnCompanySquareItemClickListener() {
            @Override
            public void companySquareItemClick(int position, UserShopGoodBean.ListBean.ShopListBean shopListBean) {
                // For a goods item the item serial is the gid and shop_serial is the sid, so
                // serial "G1" with shop_serial "S9" gives "...index.html?sid=S9&gid=G1".
                String gid = shopListBean.getSerial();
                String sid = shopListBean.getShop_serial();
                Intent intent = new Intent(mContext, CommonWebActivity.class);
                intent.putExtra("header", shopListBean.getName());
                intent.putExtra("url", CommonData.mainUrl + "/duokelai1/index.html?sid=" + sid + "&gid=" + gid);
                startActivity(intent);
            }
        });

        // Both "more" links share the onClick below, which tells them apart by view id.
        tvMoreOne.setOnClickListener(this);
        tvMoreTwo.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, not just the first start, so the rows reflect
        // changes made in screens opened from here.
        mGetShopListPresenter.getShopGoodList(SpUtils.getToken(mContext), 1);
    }

    /**
     * Bound by the view binding class, which routes clicks on jump_home and jump_find here.
     */
    @OnClick({R.id.jump_home, R.id.jump_find})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jump_home:
                startActivity(new Intent(mContext, PerfectHomePageActivity.class));
                break;
            case R.id.jump_find:
                Intent intent = new Intent(mContext, SearchActivity.class);
                // Type 1 is sent only when the left button is checked; otherwise, including when
                // neither button is checked, type 2 is sent.
                if (mRbLeft.isChecked()) {
                    intent.putExtra("type", 1);
                } else {
                    intent.putExtra("type", 2);
                }
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onGetShopGoodListSuccess(UserShopGoodBean bean) {
        // Expects the result list to hold at least two groups: index 0 feeds the shop row and
        // index 1 feeds the goods row.
        UserShopGoodBean.ListBean bean1 = bean.getList().get(0);
        UserShopGoodBean.ListBean bean2 = bean.getList().get(1);
        // An empty group only hides its row; the old items and name are left in place, so they
        // show again if a later load fills the group.
        if (bean1.getShop_list().size() > 0) {
            mShopListBeansOne.clear();
            mShopListBeansOne.addAll(bean1.getShop_list());
            // Called after the list is refilled so the adapter redraws from the new contents.
            mCompanySquareAdapter1.notifyDataSetChanged();
            mNameOne = bean1.getName();
            tvOne.setText(mNameOne);
            rlOne.setVisibility(View.VISIBLE);
        } else {
            rlOne.setVisibility(View.GONE);
        }

        if (bean2.getShop_list().size() > 0) {
            mShopListBeansTwo.clear();
            mShopListBeansTwo.addAll(bean2.getShop_list());
            mCompanySquareAdapter2.notifyDataSetChanged();
            mNameTwo = bean2.getName();
            tvTwo.setText(mNameTwo);
            rlTwo.setVisibility(View.VISIBLE);
        } else {
            rlTwo.setVisibility(View.GONE);
        }

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onClick(View v) {
        // One intent is built up front, and the switch only adds extras: type 0 with the first
        // row's name or type 1 with the second's.
        Intent intent = new Intent(mContext, CompanyNextActivity.class);
        switch (v.getId()) {
            case R.id.tv_more_one:
                intent.putExtra("type", 0);
                // Null if no load has yet succeeded with items in the first group.
                intent.putExtra("title", mNameOne);
                break;
            case R.id.tv_more_two:
                intent.putExtra("type", 1);
                intent.putExtra("title", mNameTwo);
                break;
        }
        startActivity(intent);
    }
}
