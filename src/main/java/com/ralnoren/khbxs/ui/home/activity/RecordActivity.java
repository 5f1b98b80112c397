/*
 * Lists the conference records held by the agent singleton in a vertical RecyclerView. onCreate
 * fetches the list once, after binding the views, and initView hands it to RecordAdapter. The
 * header's back button finishes the activity through AppManager.
 */
package com.ralnoren.khbxs.ui.home.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenronix.khb.bean.ConfRecordsItem;
import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.ui.home.adapter.RecordAdapter;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.KhbAgentManager;
import com.ralnoren.khbxs.widget.Common.HeaderView;

import java.util.List;

public class RecordActivity extends BaseActivity {

    @BindView(R.id.header_view)
    HeaderView mHeaderView;
    @BindView(R.id.recycle_list)
    RecyclerView recycleList;

    private RecordAdapter recordAdapter;
    private List<ConfRecordsItem> confRecordList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        ButterKnife.bind(this);
        // Fetched only here; onResume only calls super and does not fetch the list again.
        confRecordList = KhbAgentManager.getInstance().getKhbAgent().getConfRecordList();
        initHeadView();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        // A LinearLayoutManager built from just a context lays the rows out vertically.
        recycleList.setLayoutManager(new LinearLayoutManager(mContext));
        recordAdapter = new RecordAdapter(mContext, confRecordList);
        recycleList.setAdapter(recordAdapter);
    }

    private void initHeadView() {
        mHeaderView.setHeader(getString(R.string.record_))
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
}
