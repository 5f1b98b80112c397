/*
 * Builds the meeting form and sends it to ConfPresenter, either to create a meeting or to edit
 * one. onCreate sets defaults; in edit mode it also asks for the meeting, and onGetConfInfoSuccess
 * then overwrites those defaults. Pickers opened from onViewClicked report back through dialogs or
 * onActivityResult into the fields. The header's right button calls save, which turns start and
 * duration into server time strings and picks create or edit by whether mCid is set. Success
 * closes the screen; an error only shows a message.
 */
package com.ralnoren.khbxs.ui.conf.conf.edit.normal;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.bean.common.CidBean;
import com.ralnoren.khbxs.bean.common.ConfBean;
import com.ralnoren.khbxs.presenter.ConfPresenter;
import com.ralnoren.khbxs.ui.conf.conf.edit.normal.set.AgainActivity;
import com.ralnoren.khbxs.ui.conf.conf.edit.normal.set.ChangeDetailsActivity;
import com.ralnoren.khbxs.ui.conf.conf.edit.normal.set.banner.TextColorPickerActivity;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.MaxTextLengthFilter;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.TextUtils;
import com.ralnoren.khbxs.utils.ToastUtils;
import com.ralnoren.khbxs.view.conf.CreateConfView;
import com.ralnoren.khbxs.view.conf.EditConfView;
import com.ralnoren.khbxs.view.conf.GetConfInfoView;
import com.ralnoren.khbxs.widget.Common.HeaderView;
import com.ralnoren.khbxs.widget.Item.ChooseNormalItemView;
import com.ralnoren.khbxs.widget.Item.NormalItemView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Creates a meeting (flag "create"; the int extra "type" picks the list it goes to) or edits one
 * (flag "details" with its "cid"): name, start time, duration, repeat (AgainActivity), passwords,
 * the six switches, the banner colour (TextColorPickerActivity) and the details
 * (ChangeDetailsActivity).
 */
public class EditNormalConfActivity extends BaseActivity implements CreateConfView, EditConfView, GetConfInfoView {
    /**
     * Let onActivityResult tell the three pickers' results apart.
     */
    private static final int REQUEST_AGAIN = 1;
    private static final int REQUEST_BANNER = 2;
    private static final int REQUEST_DETAILS = 3;
    /**
     * Pattern used by save to format the start and end strings sent to the server.
     */
    private static final String SERVER_TIME = "yyyy-MM-dd HH:mm:ss";
    /** Durations offered, in minutes. */
    private static final int[] DURATIONS = {30, 60, 90, 120, 180, 240};

    @BindView(R.id.rl_item_again)
    RelativeLayout rlItemAgain;
    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R.id.ll_time_long)
    RelativeLayout llTimeLong;
    @BindView(R.id.tv_item_again)
    TextView tvItemAgain;
    @BindView(R.id.tv_conf_time)
    TextView tvConfTime;
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.et_input_content)
    EditText etInputContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.ni_item_banner)
    NormalItemView niItemBanner;
    @BindView(R.id.ni_conf_details)
    NormalItemView niConfDetails;
    @BindView(R.id.cniv_host_video)
    ChooseNormalItemView cnivHostVideo;
    @BindView(R.id.cniv_member_video)
    ChooseNormalItemView cnivMemberVideo;
    @BindView(R.id.cniv_user_only)
    ChooseNormalItemView cnivUserOnly;
    @BindView(R.id.cniv_before_host)
    ChooseNormalItemView cnivBeforeHost;
    @BindView(R.id.cniv_public_conf)
    ChooseNormalItemView cnivPublicConf;
    @BindView(R.id.cniv_live_conf)
    ChooseNormalItemView cnivLiveConf;
    @BindView(R.id.et_main_password)
    EditText etMainPassword;

    private ConfPresenter mConfPresenter;
    private String mCid;
    /**
     * Meeting start. onCreate moves it to the next full hour, onGetConfInfoSuccess replaces it
     * with the stored start, and the date and time dialogs change it in place.
     */
    private final Calendar mStart = Calendar.getInstance();
    /**
     * Meeting length in minutes; the end time is never kept, only computed as start plus this in
     * save.
     */
    private int mDuration = 60;
    /**
     * Index into R.array.repeat_options.
     */
    private int mRepeat;
    private String mDetail = "";
    private String mBannerColor = "#000000";
    /**
     * Never changed on this screen: they stay empty for a new meeting and carry the loaded values
     * back unchanged when editing.
     */
    private String mBannerSize = "";
    private String mBannerBackground = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_normal_conf);
        ButterKnife.bind(this);
        etPassword.setFilters(new InputFilter[]{new MaxTextLengthFilter(mContext, 6)});
        etMainPassword.setFilters(new InputFilter[]{new MaxTextLengthFilter(mContext, 6)});
        mConfPresenter = new ConfPresenter(this);
        // Any flag other than "details", including no flag at all, means create mode, and mCid
        // then stays null.
        boolean create = !"details".equals(getIntent().getStringExtra("flag"));
        headerView.setHeader(getString(create ? R.string.create_conf : R.string.edit_conf))
                .setLeftText(getString(R.string.cancel_))
                .setRightText(getString(R.string.complete_))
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
        // Rounds up to the next full hour: at 14:25, adding an hour gives 15:25, and clearing
        // minutes and seconds gives 15:00:00. At 23:40 the add rolls into the next day and gives
        // 00:00. Milliseconds stay as they are, but the server pattern drops them.
        mStart.add(Calendar.HOUR_OF_DAY, 1);
        mStart.set(Calendar.MINUTE, 0);
        mStart.set(Calendar.SECOND, 0);
        showTimes();
        showRepeat();
        niItemBanner.setTvSubName(mBannerColor);
        if (!create) {
            mCid = getIntent().getStringExtra("cid");
            // The form keeps its defaults until the answer arrives in onGetConfInfoSuccess.
            mConfPresenter.getConfInfo(SpUtils.getToken(mContext), mCid);
        }
    }

    private void showTimes() {
        tvConfTime.setText(TextUtils.getLongTime(mStart));
        tvTime.setText(getString(R.string.minutes_, mDuration));
    }

    private void showRepeat() {
        // mRepeat is used as an array index as it stands; loaded values outside 0 to 4 are reset
        // to 0 first, while AgainActivity's value is used as returned.
        tvItemAgain.setText(getResources().getStringArray(R.array.repeat_options)[mRepeat]);
    }

    /**
     * Switch state as the server string: "1" when checked, "0" otherwise.
     */
    private static String flag(ChooseNormalItemView item) {
        return item.getmTbtn().isChecked() ? "1" : "0";
    }

    private static void setFlag(ChooseNormalItemView item, String value) {
        // Only exactly "1" checks the switch; null, "0" or any other value leaves it unchecked.
        item.getmTbtn().setChecked("1".equals(value));
    }

    @OnClick({R.id.rl_item_again, R.id.rl_start_time, R.id.ll_time_long, R.id.ni_item_banner, R.id.ni_conf_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_item_again:
                // Sends the current choice so the picker can start from it.
                startActivityForResult(new Intent(mContext, AgainActivity.class).putExtra("option", mRepeat), REQUEST_AGAIN);
                break;
            case R.id.rl_start_time:
                new DatePickerDialog(mContext, (picker, year, month, day) -> {
                    // Months are 0-based in both the dialog and Calendar, so the value is copied
                    // as is. The date goes into mStart at once, but the label is refreshed only
                    // when the following 24-hour time dialog sets hour and minute.
                    mStart.set(year, month, day);
                    new TimePickerDialog(mContext, (timePicker, hour, minute) -> {
                        mStart.set(Calendar.HOUR_OF_DAY, hour);
                        mStart.set(Calendar.MINUTE, minute);
                        showTimes();
                    }, mStart.get(Calendar.HOUR_OF_DAY), mStart.get(Calendar.MINUTE), true).show();
                }, mStart.get(Calendar.YEAR), mStart.get(Calendar.MONTH), mStart.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.ll_time_long:
                // Labels are built in DURATIONS order, so the tapped index maps straight back:
                // tapping the third item gives which 2, a duration of 90 minutes.
                String[] items = new String[DURATIONS.length];
                for (int i = 0; i < DURATIONS.length; i++) {
                    items[i] = getString(R.string.minutes_, DURATIONS[i]);
                }
                new AlertDialog.Builder(mContext).setTitle(R.string.conf_duration).setItems(items, (dialog, which) -> {
                    mDuration = DURATIONS[which];
                    showTimes();
                }).show();
                break;
            case R.id.ni_item_banner:
                startActivityForResult(new Intent(mContext, TextColorPickerActivity.class)
                        .putExtra("color", mBannerColor)
                        .putExtra("content", etInputContent.getText().toString().trim()), REQUEST_BANNER);
                break;
            case R.id.ni_conf_details:
                startActivityForResult(new Intent(mContext, ChangeDetailsActivity.class)
                        .putExtra("msg", mDetail).putExtra("flag", "conf"), REQUEST_DETAILS);
                break;
            default:
                break;
        }
    }

    /**
     * AgainActivity and the other pickers return their result code with data only when something
     * was chosen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a result brings null data and changes nothing; the result code
        // itself is not checked.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_AGAIN:
                // Falls back to 0, the first repeat option, if the extra is missing.
                mRepeat = data.getIntExtra("option", 0);
                showRepeat();
                break;
            case REQUEST_BANNER:
                mBannerColor = data.getStringExtra("color");
                niItemBanner.setTvSubName(mBannerColor);
                break;
            case REQUEST_DETAILS:
                mDetail = data.getStringExtra("msg");
                niConfDetails.setTvSubName(mDetail);
                break;
            default:
                break;
        }
    }

    private void save() {
        String name = etInputContent.getText().toString().trim();
        // The name is the only required field; without it nothing is sent.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(mContext, getString(R.string.conf_name_not_null));
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat(SERVER_TIME, Locale.CHINA);
        // The end is computed on a copy, so mStart keeps the start. A 15:00 start with 90 minutes
        // gives strings ending in 15:00:00 and 16:30:00; a meeting that runs past midnight gets
        // the next day's date, because the add carries over.
        Calendar stop = (Calendar) mStart.clone();
        stop.add(Calendar.MINUTE, mDuration);
        String start = format.format(mStart.getTime());
        String end = format.format(stop.getTime());
        String token = SpUtils.getToken(mContext);
        String password = etPassword.getText().toString().trim();
        String mainPassword = etMainPassword.getText().toString().trim();
        if (mCid == null) {
            // type is shifted by one: the default 0 is sent as "1", and 1 as "2".
            String sign = String.valueOf(getIntent().getIntExtra("type", 0) + 1);
            // Arguments must match the presenter's parameter order: the switch flags go host
            // video, member video, before host, user only, public, live, and the name is passed a
            // second time after them.
            mConfPresenter.createConfInfo(token, name, start, end, password, mainPassword, flag(cnivHostVideo),
                    flag(cnivMemberVideo), flag(cnivBeforeHost), flag(cnivUserOnly), flag(cnivPublicConf),
                    flag(cnivLiveConf), name, mBannerColor, mBannerSize, mBannerBackground, mRepeat, mDetail, sign);
        } else {
            mConfPresenter.editConfInfo(token, mCid, name, start, end, password, mainPassword, flag(cnivHostVideo),
                    flag(cnivMemberVideo), flag(cnivBeforeHost), flag(cnivUserOnly), flag(cnivPublicConf),
                    flag(cnivLiveConf), name, mBannerColor, mBannerSize, mBannerBackground, mRepeat, mDetail);
        }
    }

    @Override
    public void onGetConfInfoSuccess(ConfBean confBean) {
        etInputContent.setText(confBean.getName());
        mStart.setTime(TextUtils.normalParseTime(confBean.getStart_time()).getTime());
        // Stored length in whole minutes, rounded down: 10:00 to 11:30 is 5,400,000 ms, and
        // dividing by 60000 gives 90. A stop that is not after the start gives 0 or less and keeps
        // the previous duration, 60 by default. The result need not be one of DURATIONS.
        long minutes = (TextUtils.normalParseTime(confBean.getStop_time()).getTimeInMillis() - mStart.getTimeInMillis()) / 60000;
        if (minutes > 0) {
            mDuration = (int) minutes;
        }
        showTimes();
        // Only repeat values 0 to 4 are kept; anything else becomes 0, so showRepeat gets an index
        // in that range.
        mRepeat = confBean.getRepeat() >= 0 && confBean.getRepeat() < 5 ? confBean.getRepeat() : 0;
        showRepeat();
        etPassword.setText(confBean.getNormal_password());
        etMainPassword.setText(confBean.getMain_password());
        setFlag(cnivHostVideo, confBean.getHost_video());
        setFlag(cnivMemberVideo, confBean.getMember_video());
        setFlag(cnivBeforeHost, confBean.getBefore_host());
        setFlag(cnivUserOnly, confBean.getUser_only());
        setFlag(cnivPublicConf, confBean.getPublic_conf());
        setFlag(cnivLiveConf, confBean.getLive_conf());
        // A missing detail becomes an empty string so that save can send it back.
        mDetail = confBean.getDetail() == null ? "" : confBean.getDetail();
        niConfDetails.setTvSubName(mDetail);
        // A null or empty stored colour keeps the current one, which is black unless it was
        // changed.
        if (!TextUtils.isEmpty(confBean.getBanner_color())) {
            mBannerColor = confBean.getBanner_color();
            niItemBanner.setTvSubName(mBannerColor);
        }
        mBannerSize = confBean.getBanner_size() == null ? "" : confBean.getBanner_size();
        mBannerBackground = confBean.getBanner_background() == null ? "" : confBean.getBanner_background();
    }

    @Override
    public void onCreateConfSuccess(CidBean cidBean) {
        ToastUtils.showShort(mContext, getString(R.string.create_success));
        // Closes the form only after the server confirms; onError leaves it open with the entered
        // values for another try.
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void onEditConfSuccess(String msg) {
        ToastUtils.showShort(mContext, getString(R.string.edit_success));
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showErrorStatus(mContext, msg);
    }
}
