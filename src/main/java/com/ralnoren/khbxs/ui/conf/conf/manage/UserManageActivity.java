/*
 * Shows a user-management screen whose rows each open an add screen: a contact screen, a member
 * screen flagged "company", or AddITActivity / AddH323Activity with a "flag" and an integer
 * "number" extra. onCreate inflates the layout, binds views through ButterKnife and then sets up
 * the header. Every row click arrives at onViewClicked, which picks the target and extras from the
 * clicked view's id. The slot numbers let one add screen serve several rows: the five niv_it rows
 * send 0 to 4, the two niv_seewo rows send 5 and 6, and the four niv_h323 rows send 0 to 3.
 */
package com.ralnoren.khbxs.ui.conf.conf.manage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.ui.conf.conf.manage.set.AddH323Activity;
import com.ralnoren.khbxs.ui.conf.conf.manage.set.AddITActivity;
import com.ralnoren.khbxs.ui.conf.conf.manage.set.AddMemberActivity;
import com.ralnoren.khbxs.ui.contact.common.AddContactActivity;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.widget.Common.HeaderView;

@Deprecated
public class UserManageActivity extends BaseActivity {

    /**
     * Filled in by ButterKnife.bind and null until then, so nothing may touch it before onCreate
     * has bound the views.
     */
    @BindView(R.id.header_view)
    HeaderView headerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_manage);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout. It also has to come before initView, which dereferences headerView.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        // The setters are chained, so each one returns the HeaderView. Only the left button gets
        // text and a handler here.
        headerView.setHeader(getString(R.string.user_manage)).setLeftText(getString(R.string.back_)).setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                // Back is routed through AppManager's finishActivity rather than a direct finish()
                // call.
                AppManager.getAppManager().finishActivity();
            }
        });


    }

    /**
     * The binder requires every listed id to exist in the layout. An id added here also needs a
     * matching case below, or its click falls through the switch and does nothing.
     */
    @OnClick({R.id.ni_add_friend, R.id.ni_add_company_member, R.id.niv_it_0,
            R.id.niv_it_1, R.id.niv_it_2, R.id.niv_it_3, R.id.niv_it_4, R.id.niv_seewo_0,
            R.id.niv_seewo_1, R.id.niv_h323_0, R.id.niv_h323_1, R.id.niv_h323_2, R.id.niv_h323_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ni_add_friend:
                // Only this row starts its activity from this activity itself, and it sends no
                // extras.
                startActivity(new Intent(mContext, AddContactActivity.class));
                break;
            case R.id.ni_add_company_member:
                /*添加企业成员*/
                Intent intent = new Intent(mContext, AddMemberActivity.class);
                // The company case sends no "number" extra, so the receiver gets only the flag.
                intent.putExtra("flag", "company");
                mContext.startActivity(intent);
                break;
            case R.id.niv_it_1: /*添加IT助手*/
                Intent intent1 = new Intent(mContext, AddITActivity.class);
                intent1.putExtra("flag", "IT");
                intent1.putExtra("number", 1);
                mContext.startActivity(intent1);
                break;
            case R.id.niv_it_2: /*添加IT助手*/
                Intent intent2 = new Intent(mContext, AddITActivity.class);
                intent2.putExtra("flag", "IT");
                intent2.putExtra("number", 2);
                mContext.startActivity(intent2);
                break;
            case R.id.niv_it_3: /*添加IT助手*/
                Intent intent3 = new Intent(mContext, AddITActivity.class);
                intent3.putExtra("flag", "IT");
                intent3.putExtra("number", 3);
                mContext.startActivity(intent3);
                break;
            case R.id.niv_it_4: /*添加IT助手*/
                Intent intent4 = new Intent(mContext, AddITActivity.class);
                intent4.putExtra("flag", "IT");
                intent4.putExtra("number", 4);
                mContext.startActivity(intent4);
                break;
            case R.id.niv_it_0: /*添加IT助手*/
                Intent intent0 = new Intent(mContext, AddITActivity.class);
                intent0.putExtra("flag", "IT");
                intent0.putExtra("number", 0);
                mContext.startActivity(intent0);
                break;
            // Continues the IT numbering past the five niv_it rows: niv_seewo_0 sends flag "IT"
            // with number 5, and niv_seewo_1 sends 6.
            case R.id.niv_seewo_0:
                Intent intent0s = new Intent(mContext, AddITActivity.class);
                intent0s.putExtra("flag", "IT");
                intent0s.putExtra("number", 5);
                mContext.startActivity(intent0s);
                break;
            case R.id.niv_seewo_1:
                Intent intent1s = new Intent(mContext, AddITActivity.class);
                intent1s.putExtra("flag", "IT");
                intent1s.putExtra("number", 6);
                mContext.startActivity(intent1s);
                break;
            // The H.323 rows use their own range, 0 to 3, which overlaps the IT numbers. The
            // target class and the "flag" extra keep the two kinds apart.
            case R.id.niv_h323_1: /*H.323*/
                Intent intent1h = new Intent(mContext, AddH323Activity.class);
                intent1h.putExtra("flag", "H323");
                intent1h.putExtra("number", 1);
                mContext.startActivity(intent1h);
                break;
            case R.id.niv_h323_2: /*H.323*/
                Intent intent2h = new Intent(mContext, AddH323Activity.class);
                intent2h.putExtra("flag", "H323");
                intent2h.putExtra("number", 2);
                mContext.startActivity(intent2h);
                break;
            case R.id.niv_h323_3: /*H.323*/
                Intent intent3h = new Intent(mContext, AddH323Activity.class);
                intent3h.putExtra("flag", "H323");
                intent3h.putExtra("number", 3);
                mContext.startActivity(intent3h);
                break;
            case R.id.niv_h323_0: /*H.323*/
                Intent intent0h = new Intent(mContext, AddH323Activity.class);
                intent0h.putExtra("flag", "H323");
                intent0h.putExtra("number", 0);
                mContext.startActivity(intent0h);
                break;
        }
    }


}
