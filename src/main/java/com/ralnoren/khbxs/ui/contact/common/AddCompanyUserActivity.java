/*
 * Offers three ways to add a member. Tapping ll_arm opens AddMemberActivity, ll_mobile opens
 * LocalContactListActivity with flag "company", and ll_wexin only shows a not-supported toast.
 * onCreate sets the layout, binds views through ButterKnife and sets up the header with a back
 * button.
 */
package com.ralnoren.khbxs.ui.contact.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.ui.conf.conf.manage.set.AddMemberActivity;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.ToastUtils;
import com.ralnoren.khbxs.widget.Common.HeaderView;

public class AddCompanyUserActivity extends BaseActivity {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_company_user);
        ButterKnife.bind(this);
        initHeaderView();
    }

    private void initHeaderView() {
        headerView.setHeader(getString(R.string.add_memeber))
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

    /**
     * All three ids are wired to this one method, so the switch on getId picks the action; an id
     * not listed falls through with nothing done.
     */
    @OnClick({R.id.ll_arm, R.id.ll_mobile, R.id.ll_wexin})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_arm:
                intent = new Intent(mContext, AddMemberActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_mobile:
                intent = new Intent(mContext, LocalContactListActivity.class);
                // LocalContactListActivity receives "company" here and "self" from
                // AddContactActivity, so this extra is what separates the two uses of that screen.
                intent.putExtra("flag", "company");
                startActivity(intent);
                break;
            case R.id.ll_wexin:
                ToastUtils.showShort(mContext,getString(R.string.not_suppert));
                break;
        }
    }
}
