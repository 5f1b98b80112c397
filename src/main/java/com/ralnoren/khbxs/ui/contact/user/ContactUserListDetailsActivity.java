/*
 * Shows one person passed as the Serializable extra "userBean", and offers a call and, when
 * allowed, adding them as a contact. onCreate fills the header, texts and avatar from that bean
 * and wires both buttons to onClick. The add request goes through ContactPresenter, which reports
 * to onAddContactSuccess or onError.
 */
package com.ralnoren.khbxs.ui.contact.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.bean.common.UserBean;
import com.ralnoren.khbxs.presenter.ContactPresenter;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.KhbAgentManager;
import com.ralnoren.khbxs.utils.PictrueUtils;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.ToastUtils;
import com.ralnoren.khbxs.view.contact.AddContactView;
import com.ralnoren.khbxs.widget.Common.HeaderView;

/**
 * A person (extra "userBean"): face, name, mobile and introduction; a video call into the own
 * meeting room, and, for someone who is not a contact yet (flag other than "self"), adding them.
 */
public class ContactUserListDetailsActivity extends BaseActivity implements View.OnClickListener, AddContactView {
    private UserBean mUserBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_user_details);
        // Callers must pass "userBean", because every line below reads the cast bean without a
        // null check.
        mUserBean = (UserBean) getIntent().getSerializableExtra("userBean");
        HeaderView headerView = findViewById(R.id.header_view);
        headerView.setHeader(mUserBean.getNickname())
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
        ((TextView) findViewById(R.id.tv_name)).setText(mUserBean.getNickname());
        ((TextView) findViewById(R.id.tv_mobile)).setText(mUserBean.getMobile());
        ((TextView) findViewById(R.id.tv_introduction)).setText(mUserBean.getIntroduction());
        ImageView ivHeader = findViewById(R.id.iv_header);
        // PictrueUtils.getImageUrl turns the face value into the address to load, and icon_header
        // shows until the image arrives.
        Glide.with(mContext).load(PictrueUtils.getImageUrl(mUserBean.getFace()))
                .apply(RequestOptions.placeholderOf(R.mipmap.icon_header)).into(ivHeader);
        findViewById(R.id.btn_call).setOnClickListener(this);
        View btnAdd = findViewById(R.id.btn_add_contact);
        // The button is hidden only for the exact flag "self", so a missing flag shows it.
        btnAdd.setVisibility("self".equals(getIntent().getStringExtra("flag")) ? View.GONE : View.VISIBLE);
        btnAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_call:
                // The call is placed through KhbAgentManager with true and the shown bean.
                KhbAgentManager.getInstance().inviteJoinConf(true, mUserBean);
                break;
            case R.id.btn_add_contact:
                // The contact is added by mobile only, with the same fixed "1" and empty strings
                // used in LocalContactListActivity.
                new ContactPresenter(this).addContact(SpUtils.getToken(mContext), "1", mUserBean.getMobile(), "", "");
                break;
            default:
                break;
        }
    }

    @Override
    public void onAddContactSuccess(String msg) {
        ToastUtils.showShort(mContext, getString(R.string.add_contract_success));
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showErrorStatus(mContext, msg);
    }
}
