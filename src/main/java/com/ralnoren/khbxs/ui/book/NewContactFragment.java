/*
 * Shows the signed-in user's contacts in a pull-to-refresh list, with links to adding a contact,
 * the phone's contacts and company members. onCreateView builds the views and the
 * ContactPresenter. onResume and each swipe ask the presenter for the list, which answers through
 * onGetContactAllListSuccess or onError; both end the refresh spinner. getInstance keeps a single
 * instance in a static field until that instance is destroyed.
 */
package com.ralnoren.khbxs.ui.book;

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

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.adapter.base.CommonAdapter;
import com.ralnoren.khbxs.adapter.message.AdministrativeAssistantAdapter;
import com.ralnoren.khbxs.base.BaseFragment;
import com.ralnoren.khbxs.bean.common.UserBean;
import com.ralnoren.khbxs.presenter.ContactPresenter;
import com.ralnoren.khbxs.ui.contact.common.AddCompanyUserActivity;
import com.ralnoren.khbxs.ui.contact.common.AddContactActivity;
import com.ralnoren.khbxs.ui.contact.common.LocalContactListActivity;
import com.ralnoren.khbxs.ui.contact.user.ContactUserListDetailsActivity;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.ToastUtils;
import com.ralnoren.khbxs.view.contact.GetContactAllListView;
import com.ralnoren.khbxs.widget.Common.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * The contacts tab: the user's contacts (ContactPresenter), adding a contact, the phone's
 * contacts and the company members.
 */
public class NewContactFragment extends BaseFragment implements GetContactAllListView, View.OnClickListener {
    /**
     * The instance handed out by getInstance; onDestroy clears it so the next call builds a new
     * fragment.
     */
    private static NewContactFragment newContactFragment;

    private SwipeRefreshLayout refreshLayout;
    /**
     * The same list object is passed to the adapter in onCreateView, so results are copied into it
     * rather than replacing it.
     */
    private final List<UserBean> contactList = new ArrayList<>();
    private AdministrativeAssistantAdapter mAdapter;
    private ContactPresenter mContactPresenter;

    /**
     * Creates the fragment on the first call and returns that same object until it is destroyed.
     */
    public static NewContactFragment getInstance() {
        if (newContactFragment == null) {
            newContactFragment = new NewContactFragment();
        }
        return newContactFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_contact, container, false);
        HeaderView headerView = view.findViewById(R.id.header_view);
        headerView.setHeader(getString(R.string.book_))
                .setRightText(getString(R.string.add_contract))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        startActivity(new Intent(mContext, AddContactActivity.class));
                    }
                });
        view.findViewById(R.id.ll_local_contact).setOnClickListener(this);
        view.findViewById(R.id.ll_company_user).setOnClickListener(this);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.mainColor);
        // A swipe reloads the list just as onResume does.
        refreshLayout.setOnRefreshListener(this::getContacts);
        RecyclerView recyclerView = view.findViewById(R.id.rv_contact_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new AdministrativeAssistantAdapter(mContext, contactList);
        mAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener<UserBean>() {
            @Override
            public void onClick(int position, UserBean userBean) {
                // Opens the tapped contact's details, passing the contact under "userBean" and
                // "flag" "self"; the same flag value is sent to LocalContactListActivity.
                Intent intent = new Intent(mContext, ContactUserListDetailsActivity.class);
                intent.putExtra("userBean", userBean);
                intent.putExtra("flag", "self");
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(mAdapter);
        // onResume runs after onCreateView, so this presenter exists by the time getContacts first
        // uses it.
        mContactPresenter = new ContactPresenter(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means a contact added in AddContactActivity shows up when the
        // user comes back.
        getContacts();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the stored instance is cleared, so destroying an older fragment cannot drop a newer
        // one that getInstance has since created.
        if (newContactFragment == this) {
            newContactFragment = null;
        }
    }

    private void getContacts() {
        // Sends the saved login token and the fixed arguments 0 and 1024; the answer arrives in
        // onGetContactAllListSuccess or onError.
        mContactPresenter.getContactAllList(SpUtils.getToken(mContext), 0, 1024);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_local_contact:
                startActivity(new Intent(mContext, LocalContactListActivity.class).putExtra("flag", "self"));
                break;
            case R.id.ll_company_user:
                startActivity(new Intent(mContext, AddCompanyUserActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetContactAllListSuccess(List<UserBean> list) {
        // Stops the spinner whether the load came from a swipe or from onResume.
        refreshLayout.setRefreshing(false);
        contactList.clear();
        contactList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String msg) {
        // The previous list stays on screen; only the spinner stops and the message is shown.
        refreshLayout.setRefreshing(false);
        ToastUtils.showErrorStatus(mContext, msg);
    }
}
