/*
 * Collects a new live's name, start time, two passwords and detail text, then sends them to
 * LivePresenter.createLive. The start time lives in the Calendar mStart, which onCreate seeds and
 * a date dialog followed by a time dialog changes. The detail text is edited in
 * ChangeDetailsActivity and comes back through onActivityResult into mDetail. create() reads all
 * of these when the header's right button is pressed, and onCreateLiveSuccess toasts and closes.
 */
package com.ralnoren.khbxs.ui.conf.live.edit;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.base.BaseBean;
import com.ralnoren.khbxs.presenter.LivePresenter;
import com.ralnoren.khbxs.ui.conf.conf.edit.normal.set.ChangeDetailsActivity;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.MaxTextLengthFilter;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.TextUtils;
import com.ralnoren.khbxs.utils.ToastUtils;
import com.ralnoren.khbxs.view.live.CreateLiveView;
import com.ralnoren.khbxs.widget.Common.HeaderView;
import com.ralnoren.khbxs.widget.Item.NormalItemView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Creates a live (LivePresenter.createLive): name, start time, passwords and details
 * (ChangeDetailsActivity).
 */
public class NewLiveActivity extends BaseActivity implements View.OnClickListener, CreateLiveView {
    /**
     * Request code that onActivityResult matches to recognise the details screen's answer.
     */
    private static final int REQUEST_DETAILS = 1;

    private EditText etLiveName;
    private TextView tvStartTime;
    private EditText etPassword;
    private EditText etMainPassword;
    /**
     * Changed in place by onCreate and the pickers, and create() formats whatever it holds at that
     * moment.
     */
    private final Calendar mStart = Calendar.getInstance();
    /**
     * Starts empty, so a live created without visiting the details screen sends an empty detail.
     */
    private String mDetail = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_live);
        etLiveName = findViewById(R.id.et_live_name);
        tvStartTime = findViewById(R.id.tv_start_time);
        etPassword = findViewById(R.id.et_password);
        etMainPassword = findViewById(R.id.et_main_password);
        etPassword.setFilters(new InputFilter[]{new MaxTextLengthFilter(mContext, 6)});
        etMainPassword.setFilters(new InputFilter[]{new MaxTextLengthFilter(mContext, 6)});
        findViewById(R.id.rl_start_time).setOnClickListener(this);
        findViewById(R.id.ni_live_details).setOnClickListener(this);
        HeaderView headerView = findViewById(R.id.header_view);
        headerView.setHeader(getString(R.string.new_live))
                .setLeftText(getString(R.string.cancel_))
                .setRightText(getString(R.string.complete_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                        create();
                    }
                });
        // Rounds the default start to the next full hour. Opened at 14:37:22 the start becomes
        // 15:00:00, and at 23:10 the hour add rolls it to 00:00 of the next day.
        mStart.add(Calendar.HOUR_OF_DAY, 1);
        mStart.set(Calendar.MINUTE, 0);
        mStart.set(Calendar.SECOND, 0);
        tvStartTime.setText(TextUtils.getLongTime(mStart));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_start_time:
                new DatePickerDialog(mContext, (picker, year, month, day) -> {
                    // Calendar and DatePickerDialog both count months from 0, so month passes
                    // through unchanged. The date is stored at once, but the label only changes
                    // once a time is chosen.
                    mStart.set(year, month, day);
                    new TimePickerDialog(mContext, (timePicker, hour, minute) -> {
                        // Only hour and minute are set, so the seconds stay 0 from onCreate.
                        mStart.set(Calendar.HOUR_OF_DAY, hour);
                        mStart.set(Calendar.MINUTE, minute);
                        tvStartTime.setText(TextUtils.getLongTime(mStart));
                    }, mStart.get(Calendar.HOUR_OF_DAY), mStart.get(Calendar.MINUTE), true).show();
                }, mStart.get(Calendar.YEAR), mStart.get(Calendar.MONTH), mStart.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.ni_live_details:
                // The current detail is sent as "msg" with flag "live", and the answer is read
                // back from the same "msg" key.
                startActivityForResult(new Intent(mContext, ChangeDetailsActivity.class)
                        .putExtra("msg", mDetail).putExtra("flag", "live"), REQUEST_DETAILS);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for this request that carries an Intent is taken, whatever the resultCode is.
        if (requestCode == REQUEST_DETAILS && data != null) {
            mDetail = data.getStringExtra("msg");
            ((NormalItemView) findViewById(R.id.ni_live_details)).setTvSubName(mDetail);
        }
    }

    private void create() {
        String name = etLiveName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(mContext, getString(R.string.live_name_not_null));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        // The start is formatted as yyyy-MM-dd HH:mm:ss, for example ending in 15:00:00 for the
        // default, and the milliseconds in mStart are dropped.
        params.put("start_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(mStart.getTime()));
        params.put("normal_password", etPassword.getText().toString().trim());
        params.put("main_password", etMainPassword.getText().toString().trim());
        params.put("detail", mDetail);
        // A new presenter is made for each create, and its callbacks come back to
        // onCreateLiveSuccess or onError.
        new LivePresenter(this).createLive(SpUtils.getToken(mContext), params);
    }

    @Override
    public void onCreateLiveSuccess(BaseBean baseBean) {
        ToastUtils.showShort(mContext, getString(R.string.create_success));
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showErrorStatus(mContext, msg);
    }
}
