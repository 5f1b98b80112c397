/*
 * Shows the message tab: a row of shortcut entries that each open another screen, and a
 * conversation list built from two sources. Each resume or pull-to-refresh asks ContactPresenter
 * for the contact list. Success and failure both go on to read, through SqlOperateHelper, the
 * conversation threads stored for the logged-in user's mobile number. The adapter then receives
 * both the threads and the latest contacts, and the list view is hidden when there are no threads.
 * One instance is shared through a static field that onDestroy clears.
 */
package com.ralnoren.khbxs.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseFragment;
import com.ralnoren.khbxs.base.CommonData;
import com.ralnoren.khbxs.bean.common.UserBean;
import com.ralnoren.khbxs.presenter.ContactPresenter;
import com.ralnoren.khbxs.ui.CommonWebActivity;
import com.ralnoren.khbxs.ui.chat.bean.IThreadColumn;
import com.ralnoren.khbxs.ui.chat.view.ConversationListAdapter;
import com.ralnoren.khbxs.ui.home.activity.CompanySquareActivity;
import com.ralnoren.khbxs.ui.home.activity.MakeCallBackActivity;
import com.ralnoren.khbxs.ui.message.activity.AdministrativeAssistantActivity;
import com.ralnoren.khbxs.ui.message.activity.WelfareAssociationActivity;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.SqlOperateHelper;
import com.ralnoren.khbxs.utils.ToastUtils;
import com.ralnoren.khbxs.view.contact.GetContactAllListView;
import com.ralnoren.khbxs.widget.Common.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment implements View.OnClickListener, GetContactAllListView {
    /**
     * Shared instance handed out by getInstance; it is cleared in onDestroy so the next call
     * builds a fresh fragment.
     */
    private static MessageFragment messageFragment = null;
    private Unbinder unbinder;

    @BindView(R.id.header_view)
    HeaderView mHeaderView;
    @BindView(R.id.ll_welfare_association)
    LinearLayout llWelfareAssociation;
    @BindView(R.id.ll_administrative_assistant)
    LinearLayout llAdministrativeAssistant;
    @BindView(R.id.ll_company_page)
    LinearLayout llCompanyPage;
    @BindView(R.id.ll_enterprise_financial)
    LinearLayout llEnterpriseFinancial;
    @BindView(R.id.ll_school_of_knowledge)
    LinearLayout llSchoolKnowledge;
    @BindView(R.id.conversation_list_view)
    RecyclerView mConversationListView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    //回话列表适配器
    private ConversationListAdapter mConversationListAdapter;
    //会话集合
    private List<IThreadColumn> threadList = new ArrayList<>();
    private ContactPresenter mGetContactAllListPresenter;
    /**
     * Last contact list received from the server. It is not cleared on a failed request, so after
     * an error the threads are shown alongside the previous contacts.
     */
    List<UserBean> contactList = new ArrayList<>();
    /**
     * Created on first call and then reused until it is destroyed, so every caller gets the same
     * fragment and the same list fields.
     */
    public static MessageFragment getInstance() {
        if (messageFragment == null) {
            messageFragment = new MessageFragment();
        }
        return messageFragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        unbinder = ButterKnife.bind(this, view);

        // initView runs before the presenter exists. This works because its refresh listener
        // reaches the presenter only when the user pulls, which happens after onCreateView has
        // returned.
        initView();
        mGetContactAllListPresenter = new ContactPresenter(this);
        return view;
    }

    private void initView() {
        mHeaderView.setHeader(getString(R.string.msg_list));
        llAdministrativeAssistant.setOnClickListener(this);
        llWelfareAssociation.setOnClickListener(this);
        llCompanyPage.setOnClickListener(this);
        llEnterpriseFinancial.setOnClickListener(this);
        llSchoolKnowledge.setOnClickListener(this);

        // Pull-to-refresh repeats the same server request that onResume makes.
        refreshLayout.setColorSchemeResources(R.color.mainColor);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getConversationData();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        mConversationListView.setLayoutManager(linearLayoutManager);

        // The adapter is attached here while empty; data reaches it only through
        // refreshConversationList.
        mConversationListAdapter = new ConversationListAdapter(getActivity());
        mConversationListView.setAdapter(mConversationListAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        getConversationData();
    }

    public void getConversationData() {
        // The token is read at call time, so a token saved after login is picked up on the next
        // resume.
        mGetContactAllListPresenter.getContactAllList(SpUtils.getToken(getActivity()), 0, 1024);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // The static field is cleared only if it still points at this instance, so a newer
        // fragment created by getInstance is not dropped.
        if (messageFragment == this) {
            messageFragment = null;
        }
    }

    /**
     * Each shortcut row opens its own screen. The administrative assistant and company rows pass a
     * title or type extra, and the knowledge row opens a web page whose address begins with
     * CommonData.mainUrl.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_welfare_association:
                startActivity(new Intent(mContext, WelfareAssociationActivity.class));
                break;
            case R.id.ll_administrative_assistant:
                Intent intent1 = new Intent(mContext, AdministrativeAssistantActivity.class);
                intent1.putExtra("title", getString(R.string.administrative_assistant));
                startActivity(intent1);
                break;
            case R.id.ll_company_page:
                Intent intent = new Intent(mContext, CompanySquareActivity.class);
                intent.putExtra("type", "enterprise_square");
                startActivity(intent);
                break;
            case R.id.ll_enterprise_financial:
                startActivity(new Intent(mContext, MakeCallBackActivity.class));
                break;
            case R.id.ll_school_of_knowledge:
                Intent intent2 = new Intent(mContext, CommonWebActivity.class);
                intent2.putExtra("url", CommonData.mainUrl+"/duokelai2/index.html?sid=28693463335&gid=4254103607&from=singlemessage&isappinstalled=0");
                intent2.putExtra("header", getString(R.string.contact_us));
                mContext.startActivity(intent2);
                break;
        }
    }

    @Override
    public void onGetContactAllListSuccess(List<UserBean> userBeanList) {

        // The reply can arrive after the views are unbound or the fragment is detached; in that
        // case nothing is touched.
        if (mConversationListView == null || getActivity() == null) {
            return;
        }
        // Stops the spinner whether the request came from a pull or from onResume.
        if(refreshLayout!=null&&refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(false);
        }
        // The contents are replaced rather than the list object, so the same list instance stays
        // in this field.
        contactList.clear();
        contactList.addAll(userBeanList);
        getConversationDataFromDB();
    }

    @Override
    public void onError(String error) {
        if (refreshLayout == null)
            return;
        if (refreshLayout.isRefreshing())
            refreshLayout.setRefreshing(false);
        // A failed request still falls back to the local threads, so cached conversations stay
        // visible, and a toast reports the failure.
        getConversationDataFromDB();
        ToastUtils.showShort(getActivity(), "消息数据拉取失败");
    }

    private void getConversationDataFromDB() {

        this.threadList.clear();
        // The field is replaced by whatever the query returns for the stored user's mobile number;
        // refreshConversationList treats a null result the same as an empty one.
        this.threadList = SqlOperateHelper.getIThreadDataByOwner(SpUtils.getUserInfo(getActivity()).getMobile());
        refreshConversationList();
    }

    public void refreshConversationList() {
        // When there are no threads, the whole RecyclerView is hidden, not just its rows. It is
        // shown again as soon as a refresh finds at least one thread.
        if (null == threadList || threadList.size() <= 0) {
            mConversationListView.setVisibility(View.GONE);
        } else {
            mConversationListView.setVisibility(View.VISIBLE);
            if (mConversationListAdapter == null) {
                mConversationListAdapter = new ConversationListAdapter(getActivity());
            }
            mConversationListAdapter.updateThreadData(threadList,contactList);
        }
    }
}
