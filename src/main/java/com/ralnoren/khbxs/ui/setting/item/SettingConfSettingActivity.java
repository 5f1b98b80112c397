/*
 * Shows and edits the account's default meeting options as five switches. onCreate builds the
 * header, creates a ConfPresenter and asks it for the stored configuration. The bean callback sets
 * each switch from the answer. The header's save button sends all five switch states through the
 * same presenter. The String success callback then copies those states into the stored user info
 * and closes the screen. Each switch travels as "1" when checked and "0" otherwise, both ways.
 */
package com.ralnoren.khbxs.ui.setting.item;

import android.os.Bundle;

import com.ralnoren.khbxs.R;
import com.ralnoren.khbxs.bean.common.DefaultConfConfigBean;
import com.ralnoren.khbxs.base.BaseActivity;
import com.ralnoren.khbxs.presenter.ConfPresenter;
import com.ralnoren.khbxs.utils.AppManager;
import com.ralnoren.khbxs.utils.SpUtils;
import com.ralnoren.khbxs.utils.ToastUtils;
import com.ralnoren.khbxs.view.conf.EditDefaultConfConfigView;
import com.ralnoren.khbxs.view.conf.GetDefaultConfConfigView;
import com.ralnoren.khbxs.widget.Common.HeaderView;
import com.ralnoren.khbxs.widget.Item.ChooseNormalItemView;

import java.util.HashMap;

/**
 * The default meeting configuration of the account: audio, mute on entry, camera, meeting
 * duration and beauty camera, read and saved through ConfPresenter.
 */
public class SettingConfSettingActivity extends BaseActivity implements GetDefaultConfConfigView, EditDefaultConfConfigView {
    private ChooseNormalItemView cnivAudioAutoLink;
    private ChooseNormalItemView cnivAutoSilence;
    private ChooseNormalItemView cnivAutoCameraOn;
    private ChooseNormalItemView cnivShowConfDuration;
    private ChooseNormalItemView cnivBeautyCamera;
    /**
     * Assigned only after the header listener is set. A save click uses it safely because clicks
     * can arrive only once onCreate has returned.
     */
    private ConfPresenter mConfPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_conf_setting);
        cnivAudioAutoLink = findViewById(R.id.cniv_audio_auto_link);
        cnivAutoSilence = findViewById(R.id.cniv_auto_silence);
        cnivAutoCameraOn = findViewById(R.id.cniv_auto_camera_on);
        cnivShowConfDuration = findViewById(R.id.cniv_show_conf_duration);
        cnivBeautyCamera = findViewById(R.id.cniv_beauty_camera);
        HeaderView headerView = findViewById(R.id.header_view);
        headerView.setHeader(getString(R.string.conf_setting))
                .setLeftText(getString(R.string.back_))
                .setRightText(getString(R.string.save_))
                .setOnBtnClickListener(new HeaderView.OnBtnClickListener() {
                    @Override
                    public void onLeftClick() {
                        AppManager.getAppManager().finishActivity();
                    }

                    @Override
                    public void onRightClick() {
                        // All five values are read from the switches at click time, so the server
                        // gets whatever is shown, including untouched defaults.
                        mConfPresenter.editDefaultConfConfig(SpUtils.getToken(mContext), value(cnivAudioAutoLink),
                                value(cnivAutoSilence), value(cnivAutoCameraOn), value(cnivShowConfDuration),
                                value(cnivBeautyCamera));
                    }
                });
        mConfPresenter = new ConfPresenter(this);
        // The load starts at once. Until it answers, the switches keep their layout state, and a
        // save sent before then would carry those states.
        mConfPresenter.getDefaultConfConfig(SpUtils.getToken(mContext));
    }

    /**
     * Maps a switch to the flag string the server and the stored user info use: checked gives "1",
     * unchecked gives "0".
     */
    private static String value(ChooseNormalItemView item) {
        return item.getmTbtn().isChecked() ? "1" : "0";
    }

    @Override
    public void onSuccess(DefaultConfConfigBean bean) {
        // Only the exact string "1" checks a switch; "0", null or any other value leaves it
        // unchecked.
        cnivAudioAutoLink.getmTbtn().setChecked("1".equals(bean.getAudio_auto_link()));
        cnivAutoSilence.getmTbtn().setChecked("1".equals(bean.getAuto_silence()));
        cnivAutoCameraOn.getmTbtn().setChecked("1".equals(bean.getAuto_camera_on()));
        cnivShowConfDuration.getmTbtn().setChecked("1".equals(bean.getShow_conf_duration()));
        cnivBeautyCamera.getmTbtn().setChecked("1".equals(bean.getBeauty_camera()));
    }

    @Override
    public void onSuccess(String msg) {
        // Treated as the save's reply. The switches are read again and stored under the same field
        // names the bean uses, so later reads of the user info match what was sent.
        HashMap<String, String> map = new HashMap<>();
        map.put("audio_auto_link", value(cnivAudioAutoLink));
        map.put("auto_silence", value(cnivAutoSilence));
        map.put("auto_camera_on", value(cnivAutoCameraOn));
        map.put("show_conf_duration", value(cnivShowConfDuration));
        map.put("beauty_camera", value(cnivBeautyCamera));
        SpUtils.saveUserInfo(mContext, map);
        ToastUtils.showShort(mContext, getString(R.string.edit_success));
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void onError(String msg) {
        // The screen stays open with the switches as edited, so the user can save again.
        ToastUtils.showErrorStatus(mContext, msg);
    }
}
