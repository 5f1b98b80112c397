/*
 * Lets the user add a contact either by typing a mobile number or by picking from the phone's
 * contact list. onCreate binds views and creates a ContactPresenter with this activity as its
 * view; the presenter answers through onAddContactSuccess or onError. Tapping ll_search_mobile
 * opens an input dialog, whose confirmed text is checked and sent through the presenter. Tapping
 * ll_mobile_list opens LocalContactListActivity with flag "self".
 */
package com.ralnoren.khbxs.ui.contact.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.presenter.ContactPresenter;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.ToastUtils;
import com.ralnoren.khbxs.view.contact.AddContactView;
import com.ralnoren.khbxs.widget.Common.HeaderView;
import com.ralnoren.khbxs.widget.Dialog.InputPhoneDialog;

public class AddContactActivity extends BaseActivity implements AddContactView {
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.ll_search_mobile)
    LinearLayout llSearchMobile;
    @BindView(R.id.ll_mobile_list)
    LinearLayout llMobileList;
    private ContactPresenter addContactPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_contact);
        ButterKnife.bind(this);
        // Created in onCreate, before any click can reach popuAddContactAlertView, which uses it.
        addContactPresenter = new ContactPresenter(this);
        initView();
    }

    private void initView() {
        headerView.setHeader(getString(R.string.add_contract))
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

    @OnClick({R.id.ll_search_mobile, R.id.ll_mobile_list})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_search_mobile:
                popuAddContactAlertView();
                break;
            case R.id.ll_mobile_list:
                intent = new Intent(mContext, LocalContactListActivity.class);
                intent.putExtra("flag", "self");
                startActivity(intent);
                break;
        }
    }

    private void popuAddContactAlertView() {
        // Declared final so the listener can dismiss the dialog after a valid entry.
        final InputPhoneDialog inputPhoneDialog = new InputPhoneDialog(mContext, R.style.normal_dialog)
                .setHeader(getString(R.string.add_contract));
        inputPhoneDialog.setOnclickListener(new InputPhoneDialog.OnclickListener() {
            @Override
            public void onclick(String searchContent) {
                // The text is trimmed before its length is checked and before it is sent.
                // Digits are not verified.
                if (searchContent.trim().length() != 11) {
                    // For example, " 12345678901 " trims to 11 characters and is sent as
                    // "12345678901", while "1234567890" has 10, shows this toast and leaves the
                    // dialog open.
                    ToastUtils.showShort(mContext, getString(R.string.please_input_mobile_or_account));
                } else {
                    // The token comes from saved preferences. The dialog closes as soon as the
                    // request is handed over; success or failure arrives later in the callbacks
                    // below.
                    addContactPresenter.addContact(SpUtils.getToken(mContext), "1", searchContent.trim(), "", "");
                    inputPhoneDialog.dismiss();
                }
            }
        });
        inputPhoneDialog.show();
    }

    @Override
    public void onAddContactSuccess(String msg) {
        // Shows a fixed success string; the msg passed in by the presenter is not displayed.
        ToastUtils.showShort(mContext, getString(R.string.add_contract_success));
    }

    @Override
    public void onError(String error) {
        ToastUtils.showErrorStatus(mContext, error);
    }
}
