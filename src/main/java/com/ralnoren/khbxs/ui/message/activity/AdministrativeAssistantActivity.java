/*
 * Shows a contact list fetched by ContactPresenter for one of several identity codes picked from
 * the launching intent's "type" extra, and opens a detail screen when a contact is tapped.
 * onCreate reads the extras and builds the presenter, then sets up the header and the list.
 * onResume maps mType to an identity code and requests the list, and pull to refresh repeats that
 * request. The presenter answers through onGetAdministrativeAssistantListSuccess or onError, and
 * both stop the refresh spinner. Type 0 uses a single-column list with one adapter; every other
 * type uses a three-column grid with another adapter, and both read userBeanList.
 */
package com.ralnoren.khbxs.ui.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.adapter.base.CommonAdapter;
import com.ralnoren.khbxs.adapter.message.AdministrativeAssistantAdapter;
import com.ralnoren.khbxs.adapter.message.AdministrativeAssistantOtherAdapter;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.bean.common.UserBean;
import com.ralnoren.khbxs.presenter.ContactPresenter;
import com.ralnoren.khbxs.ui.contact.user.ContactUserListDetailsActivity;
import com.ralnoren.khbxs.ui.home.activity.PersonalProfileActivity;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.ToastUtils;
import com.ralnoren.khbxs.view.contact.GetAdministrativeAssistantListView;
import com.ralnoren.khbxs.widget.Common.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class AdministrativeAssistantActivity extends BaseActivity implements GetAdministrativeAssistantListView {

    @BindView(R.id.header_view)
    HeaderView headView;

    @BindView(R.id.recycle_list)
    RecyclerView recycleList;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Backing list for whichever adapter is created; it is cleared and refilled in place so the
     * adapter keeps the same reference.
     */
    private List<UserBean> userBeanList = new ArrayList<>();
    private AdministrativeAssistantAdapter mAdministrativeAssistantAdapter; //行政助理
    /**
     * Only one of the two adapters is created, chosen by mType in initView; the other stays null,
     * so any code that touches an adapter has to branch on mType the same way.
     */
    private AdministrativeAssistantOtherAdapter mAdministrativeAssistantOtherAdapter;
    private ContactPresenter mGetContactListPresenter;

    private String mTitle;
    /**
     * Identity code sent with every list request; it starts as 101 and is set again in onResume
     * before the first request goes out.
     */
    private String identity = "101";
    /**
     * Read from the "type" extra, defaulting to 0; it picks the layout, the adapter, the screen
     * opened on click and the identity code.
     */
    private int mType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_administrative_assistant);
        ButterKnife.bind(this);
        mType = getIntent().getIntExtra("type", 0);
        mTitle = getIntent().getStringExtra("title");
        // The presenter must exist before initView runs, because the refresh listener set up there
        // calls it.
        mGetContactListPresenter = new ContactPresenter(this);

        initHeadView();
        initView();
    }

    private void initView() {

        refreshLayout.setColorSchemeResources(R.color.mainColor);
        // Pull to refresh resends the request with the identity last set in onResume.
        refreshLayout.setOnRefreshListener(() -> {
            mGetContactListPresenter.getAdministrativeAssistantList(SpUtils.getToken(mContext), identity);
        });
        if (mType == 0) {
            recycleList.setLayoutManager(new LinearLayoutManager(mContext));
            mAdministrativeAssistantAdapter = new AdministrativeAssistantAdapter(mContext, userBeanList);
            recycleList.setAdapter(mAdministrativeAssistantAdapter);
            mAdministrativeAssistantAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener<UserBean>() {
                @Override
                public void onClick(int position, UserBean userBean) {
                    Intent intent1 = new Intent(mContext, ContactUserListDetailsActivity.class);
                    Bundle huanxinID1 = new Bundle();
                    // When the bean has no uid, its id is copied into uid before it is passed on;
                    // this changes the bean held in userBeanList itself.
                    if (userBean.getUid() == null) {
                        userBean.setUid(userBean.getId());
                    }
                    huanxinID1.putSerializable("userBean", userBean);
                    intent1.putExtras(huanxinID1);
                    // Only the type 0 path adds the "flag" extra with the value "company"; the
                    // grid path opens PersonalProfileActivity without it.
                    intent1.putExtra("flag", "company");
                    startActivity(intent1);
                }
            });
        } else {
            recycleList.setLayoutManager(new GridLayoutManager(mContext, 3));
            mAdministrativeAssistantOtherAdapter = new AdministrativeAssistantOtherAdapter(mContext, userBeanList);
            recycleList.setAdapter(mAdministrativeAssistantOtherAdapter);
            mAdministrativeAssistantOtherAdapter.setOnItemClickListener(new AdministrativeAssistantOtherAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    // The grid adapter's listener passes only the position, so the bean is looked
                    // up in the shared list.
                    UserBean userBean = userBeanList.get(position);
                    Intent intent1 = new Intent(mContext, PersonalProfileActivity.class);
                    Bundle huanxinID1 = new Bundle();
                    if (userBean.getUid() == null) {
                        userBean.setUid(userBean.getId());
                    }
                    huanxinID1.putSerializable("userBean", userBean);
                    intent1.putExtras(huanxinID1);
                    startActivity(intent1);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: type 2 sends 103, and types 3 and 5 both send 102. A type outside 0 to 5
        // matches no case and keeps the previous identity, which is 101 on the first run.
        switch (mType) {
            case 0:
                identity = "101";
                break;
            case 1:
                identity = "105";
                break;
            case 2:
                identity = "103";
                break;
            case 3:
                identity = "102";
                break;
            case 4:
                identity = "104";
                break;
            case 5:
                identity = "102";
                break;
        }
        // Requesting here reloads the list every time the screen returns to the foreground, not
        // only when it is created.
        mGetContactListPresenter.getAdministrativeAssistantList(SpUtils.getToken(mContext), identity);
    }

    private void initHeadView() {
        headView
                .setHeader(mTitle)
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
    public void onGetAdministrativeAssistantListSuccess(List<UserBean> relationBeanList) {
        // refreshLayout is null once the view binding has been cleared, so this check lets a late
        // result through without touching a missing view.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        userBeanList.clear();
        userBeanList.addAll(relationBeanList);
        // Must match the branch taken in initView, since the adapter of the other branch is null.
        if (mType == 0) {
            mAdministrativeAssistantAdapter.notifyDataSetChanged();
        } else {
            mAdministrativeAssistantOtherAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String errorMsg) {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // On error the list keeps whatever it showed before; only a toast is added.
        ToastUtils.showErrorStatus(mContext, errorMsg);
    }
}
