/*
 * Lists conferences of the category given by the "type" string extra, under the title from the
 * "title" extra, reloading on every onStart and on pull-to-refresh. Both loads call
 * ConfPresenter.getConfList with the same fixed arguments. The presenter answers through
 * onGetConfListSuccess or onError, and each of those stops the refresh spinner. A row callback can
 * enter the conference through KhbAgentManager, open ConfListDetailsActivity, or both.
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
import com.ralnoren.khbxs.bean.common.ConfBean;
import com.ralnoren.khbxs.presenter.ConfPresenter;
import com.ralnoren.khbxs.ui.conf.conf.ConfListDetailsActivity;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.KhbAgentManager;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.ToastUtils;
import com.ralnoren.khbxs.view.conf.GetConfListView;
import com.ralnoren.khbxs.widget.Common.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class SimpleConfListActivity extends BaseActivity implements GetConfListView {
    @BindView(R.id.header_view)
    HeaderView mHeaderView;
    @BindView(R.id.list_conf)
    RecyclerView mListConf;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Refilled in place on each success; this same instance is handed to the adapter's constructor
     * and indexed by position in the detail click.
     */
    private List<ConfBean> confBeanList = new ArrayList<>();
    private SimpleConfListAdapter mConfListAdapter;
    private ConfPresenter mGetConfListPresenter;
    private String type; //会议类型


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_conf_list);
        ButterKnife.bind(this);

        String title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");

        initHeaderView(title);
        mGetConfListPresenter = new ConfPresenter(this);
        initView();
    }

    private void initHeaderView(String title) {
        mHeaderView.setHeader(title).setLeftText(getString(R.string.back_))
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

    private void initView() {
        mRefreshLayout.setColorSchemeResources(R.color.mainColor);
        // Pull-to-refresh repeats the onStart request with identical arguments.
        mRefreshLayout.setOnRefreshListener(() ->
                //下拉刷新
                mGetConfListPresenter.getConfList(SpUtils.getToken(mContext), "list", 0, 1024, 1, type)
        );
        mConfListAdapter = new SimpleConfListAdapter(confBeanList, this);
        mListConf.setLayoutManager(new LinearLayoutManager(this));
        mListConf.setAdapter(mConfListAdapter);

        //进入会议
        mConfListAdapter.setOnItemClickListener((position, cid, isEnter, isDetail) -> {
            if (isEnter) {
                // The type passed to enterConf is remapped: "1" stays "1", "2" becomes "3", and
                // anything else, including null, becomes "4". For type "2", the first test is true
                // and the second picks "3". Long.parseLong throws NumberFormatException if the cid
                // is not a decimal number.
                KhbAgentManager.getInstance().enterConf(SimpleConfListActivity.this, Long.parseLong(cid.getCid()), cid.getNormal_password(), (!"1".equals(type) ? ("2".equals(type) ? "3" : "4") : type));
            }
            // This is not an else branch: when both flags are true, the conference is entered and
            // the details screen is also opened.
            if (isDetail) {
                Intent intent = new Intent(this, ConfListDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The bean is fetched from confBeanList by position, so the list order must match
                // the rows the adapter shows.
                bundle.putParcelable("ConfBean", confBeanList.get(position));
                intent.putExtras(bundle);
                intent.putExtra("type",type);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading in onStart rather than onCreate reloads the list each time the screen becomes
        // visible again, such as after returning from the details screen.
        mGetConfListPresenter.getConfList(SpUtils.getToken(mContext), "list", 0, 1024, 1, type);
    }

    @Override
    public void onGetConfListSuccess(List<ConfBean> confList) {
        if (mRefreshLayout != null) {
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }
        }
        // The list is replaced rather than appended to, so each response must hold the full set of
        // rows.
        confBeanList.clear();
        confBeanList.addAll(confList);
        mConfListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String errorMsg) {
        // On failure, the previous rows stay visible; only the spinner stops and a toast is shown.
        if (mRefreshLayout != null) {
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }
        }
        ToastUtils.showErrorStatus(this, errorMsg);
    }
}
