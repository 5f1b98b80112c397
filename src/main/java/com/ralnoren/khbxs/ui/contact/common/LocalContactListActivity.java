/*
 * Lists the phone's contacts and acts on a tapped one according to the "flag" extra. onCreate sets
 * up a RecyclerView whose anonymous adapter reads the shared mContacts list. It then loads the
 * contacts if READ_CONTACTS is granted, or asks for the permission and loads from
 * onRequestPermissionsResult once granted. loadContacts() refills mContacts from the contacts
 * provider and refreshes the adapter. Each bound row calls onContactClick, which sends an SMS,
 * opens AddMemberActivity, or adds the contact through ContactPresenter, whose result arrives at
 * onAddContactSuccess or onError.
 */
package com.ralnoren.khbxs.ui.contact.common;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.bean.contact.LocalContactBean;
import com.ralnoren.khbxs.presenter.ContactPresenter;
import com.ralnoren.khbxs.ui.conf.conf.manage.set.AddMemberActivity;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.CommonUtils;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.ToastUtils;
import com.ralnoren.khbxs.view.contact.AddContactView;
import com.ralnoren.khbxs.widget.Common.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's contacts. A tap on one, by the extra "flag": "sms" sends it the extra "sms" text by
 * SMS; "self" adds it as a contact; "company" adds it as a company member (AddMemberActivity).
 */
public class LocalContactListActivity extends BaseActivity implements AddContactView {
    /**
     * Request code that ties the permission answer back to this request.
     */
    private static final int READ_CONTACTS_REQUEST = 0x3001;

    /**
     * Shared by the adapter and loadContacts(), and filled only from onCreate and the permission
     * callback.
     */
    private final List<LocalContactBean> mContacts = new ArrayList<>();
    private RecyclerView.Adapter<ContactHolder> mAdapter;
    /**
     * Read once in onCreate. It is null when the extra is missing, and onContactClick then takes
     * its final branch.
     */
    private String mFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_contact_list);
        mFlag = getIntent().getStringExtra("flag");
        HeaderView headerView = findViewById(R.id.header_view);
        headerView.setHeader(getString(R.string.mobile_contact))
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
        RecyclerView recyclerView = findViewById(R.id.rv_local_contact);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new RecyclerView.Adapter<ContactHolder>() {
            @NonNull
            @Override
            public ContactHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ContactHolder(LayoutInflater.from(mContext).inflate(R.layout.item_local_contact, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull ContactHolder holder, int position) {
                final LocalContactBean contact = mContacts.get(position);
                holder.tvName.setText(contact.getNickname());
                holder.tvMobile.setText(contact.getMobile());
                // The listener is reset on each bind, so a recycled row always acts on the contact
                // at its current position.
                holder.itemView.setOnClickListener(v -> onContactClick(contact));
            }

            @Override
            public int getItemCount() {
                return mContacts.size();
            }
        };
        recyclerView.setAdapter(mAdapter);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        } else {
            // If the user refuses, no load happens and the list stays empty with no message.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, READ_CONTACTS_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == READ_CONTACTS_REQUEST && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        }
    }

    private void loadContacts() {
        // Cleared first so a repeated load does not duplicate rows.
        mContacts.clear();
        // The Phone table gives one row per phone number, so a person with two numbers appears
        // twice. Rows come back sorted by display name.
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                LocalContactBean contact = new LocalContactBean();
                contact.setNickname(cursor.getString(0));
                // A null number becomes an empty string. Otherwise whitespace and hyphens are
                // stripped, so "555 123-4567" becomes "5551234567".
                contact.setMobile(cursor.getString(1) == null ? "" : cursor.getString(1).replaceAll("[\\s-]", ""));
                mContacts.add(contact);
            }
            cursor.close();
        }
        // Runs even when the query returned null, so the adapter then shows the cleared, empty
        // list.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * "sms" and "company" are matched exactly. Every other value, including null and "self", adds
     * the number as a contact.
     */
    private void onContactClick(LocalContactBean contact) {
        if ("sms".equals(mFlag)) {
            // The message text is read from the "sms" extra on every tap.
            CommonUtils.sendSms(mContext, contact.getMobile(), getIntent().getStringExtra("sms"));
        } else if ("company".equals(mFlag)) {
            Intent intent = new Intent(mContext, AddMemberActivity.class);
            intent.putExtra("flag", "company");
            intent.putExtra("nickname", contact.getNickname());
            intent.putExtra("mobile", contact.getMobile());
            startActivity(intent);
        } else {
            // Only the mobile is sent, together with a fixed "1" and two empty strings.
            new ContactPresenter(this).addContact(SpUtils.getToken(mContext), "1", contact.getMobile(), "", "");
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

    /**
     * Holder that looks up the two text views once per inflated row.
     */
    static class ContactHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvMobile;

        ContactHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvMobile = view.findViewById(R.id.tv_mobile);
        }
    }
}
