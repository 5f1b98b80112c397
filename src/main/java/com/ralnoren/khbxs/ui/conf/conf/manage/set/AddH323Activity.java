/*
 * Offers a form with a device name and an IP address. onCreate prefills the name from the
 * h323_device string and the integer extra "number", and wires the header so the right button runs
 * save(). save() checks both trimmed values and sends them with the stored token to addH323Device.
 * onResult then either toasts success and closes, or shows the returned status as an error.
 */
package com.ralnoren.khbxs.ui.conf.conf.manage.set;

import android.os.Bundle;
import android.widget.EditText;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.api.ApiManager;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.base.BaseBean;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.TextUtils;
import com.ralnoren.khbxs.utils.ToastUtils;
import com.ralnoren.khbxs.widget.Common.HeaderView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Adds an H.323 device (flag "H323", device "number") by name and IP address.
 */
public class AddH323Activity extends BaseActivity {
    private EditText etDeviceName;
    private EditText etIp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_h323);
        etDeviceName = findViewById(R.id.et_device_name);
        etIp = findViewById(R.id.et_ip);
        // A missing "number" extra falls back to 0, which is still formatted into the prefilled
        // name.
        etDeviceName.setText(getString(R.string.h323_device, getIntent().getIntExtra("number", 0)));
        HeaderView headerView = findViewById(R.id.header_view);
        headerView.setHeader(getString(R.string.add_h323))
                .setLeftText(getString(R.string.cancel_))
                .setRightText(getString(R.string.save_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                        save();
                    }
                });
    }

    private void save() {
        String name = etDeviceName.getText().toString().trim();
        String ip = etIp.getText().toString().trim();
        // Both values are trimmed first, so a field holding only spaces counts as empty and no
        // request is sent.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(ip)) {
            ToastUtils.showShort(mContext, getString(R.string.not_noll));
            return;
        }
        // The request runs on the io scheduler and its result comes back on the main thread, where
        // onResult and the error lambda show toasts. A transport failure shows the exception's
        // toString().
        ApiManager.getApiService().addH323Device(SpUtils.getToken(mContext), name, ip)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onResult, e -> ToastUtils.showErrorStatus(mContext, e.toString()));
    }

    private void onResult(BaseBean bean) {
        // Only the exact status "ok" counts as success. Any other status, including null, goes to
        // the error toast.
        if ("ok".equals(bean.getStatus())) {
            ToastUtils.showShort(mContext, getString(R.string.add_success));
            AppManager.getAppManager().finishActivity();
        } else {
            ToastUtils.showErrorStatus(mContext, bean.getStatus());
        }
    }
}
