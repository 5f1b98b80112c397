/*
 * Lists the signed-in user's stored conversation threads, named after the user's contacts. Each
 * resume or swipe first loads the contacts through ContactPresenter. On success or error,
 * showThreads reads the threads for the owner's mobile from SqlOperateHelper and hands both lists
 * to ConversationListAdapter. The threads come from the local store; the contacts only supply
 * names.
 */
package com.ralnoren.khbxs.ui.chat.view;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.bean.common.UserBean;
import com.ralnoren.khbxs.presenter.ContactPresenter;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.SqlOperateHelper;
import com.ralnoren.khbxs.utils.ToastUtils;
import com.ralnoren.khbxs.view.contact.GetContactAllListView;
import com.ralnoren.khbxs.widget.Common.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's conversation threads, named after the contacts (ContactPresenter).
 */
public class ConversationListActivity extends BaseActivity implements GetContactAllListView {
    private SwipeRefreshLayout refreshLayout;
    private ConversationListAdapter mAdapter;
    private ContactPresenter mContactPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_list);
        HeaderView headerView = findViewById(R.id.header_view);
        headerView.setHeader(getString(R.string.msg_list))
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
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.mainColor);
        // A swipe reruns the same two-step load as onResume.
        refreshLayout.setOnRefreshListener(this::refresh);
        RecyclerView recyclerView = findViewById(R.id.conversation_list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ConversationListAdapter(mContext);
        recyclerView.setAdapter(mAdapter);
        mContactPresenter = new ContactPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so threads changed while it was hidden are shown
        // again.
        refresh();
    }

    private void refresh() {
        mContactPresenter.getContactAllList(SpUtils.getToken(mContext), 0, 1024);
    }

    @Override
    public void onGetContactAllListSuccess(List<UserBean> list) {
        showThreads(list);
    }

    @Override
    public void onError(String msg) {
        // Threads are still shown when the contact load fails; with an empty contact list, each
        // thread is named by its mobile.
        showThreads(new ArrayList<>());
        ToastUtils.showErrorStatus(mContext, msg);
    }

    /** The stored conversations, named after these contacts where known. */
    private void showThreads(List<UserBean> contacts) {
        // Ends the spinner in both outcomes.
        refreshLayout.setRefreshing(false);
        // Threads are read only after the contact request has answered, using the mobile saved
        // with the user info.
        mAdapter.updateThreadData(SqlOperateHelper.getIThreadDataByOwner(SpUtils.getUserInfo(mContext).getMobile()), contacts);
    }
}
