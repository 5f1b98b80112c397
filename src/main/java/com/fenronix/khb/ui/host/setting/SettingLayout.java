/*
 * Bottom dialog with three switches: local camera on or off, front or back camera, and speaker
 * mute. onCreateView gets the Holder singleton, inflates the layout and wires all three switches
 * to this class's onCheckedChanged. Each switch change flips a matching boolean and forwards it.
 * Camera changes go to the SettingController and speaker changes go to AudioRequest.
 */
package com.fenronix.khb.ui.host.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.fenronix.jni.AudioRequest;
import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.ui.host.SettingController;
import com.fenronix.khb.ui.widget.dialog.base.BottomBaseDialog;

public class SettingLayout extends BottomBaseDialog<SettingLayout> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private View mRootView;
    private Switch mCameraSwitchView;
    private Switch mCameraOrSwitch;
    private Switch mVoiceView;

    /**
     * These flags are flipped on every change instead of being read from isChecked, so they assume
     * each switch starts in the state these defaults describe.
     */
    private boolean isCameraEnable = true;
    private boolean isFront = true;
    private boolean isLouder = true;

    private SettingController mControler;

    private Holder mHolder;

    public SettingLayout(Context context,SettingController controller){
        super(context);
        mControler = controller;
    }

    @Override
    public View onCreateView() {
        mHolder = Holder.getInstance();
        mRootView = LayoutInflater.from(context).inflate(R.layout.setting_layout_item , null);
        widthScale(0.5f);
        initView();
        return mRootView;
    }

    @Override
    public void setUiBeforeShow() {

    }

    private void initView(){
        mCameraSwitchView = (Switch) mRootView.findViewById(R.id.id_camera_sw);
        mCameraOrSwitch = (Switch) mRootView.findViewById(R.id.id_camera_orientation);
        mVoiceView = (Switch) mRootView.findViewById(R.id.id_voice);

        mCameraSwitchView.setOnCheckedChangeListener(this);
        mCameraOrSwitch.setOnCheckedChangeListener(this);
        mVoiceView.setOnCheckedChangeListener(this);

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (compoundButton.getId()){
            case R.id.id_camera_sw:
                // After the flip, the inverse of isCameraEnable is passed on. Starting from true,
                // the first change sets it to false and sends true.
                isCameraEnable = !isCameraEnable;
                mControler.changeCameraEnable(!isCameraEnable);
                break;
            case R.id.id_camera_orientation:
                isFront = !isFront;
                mControler.switchCamera(isFront);
                break;
            case R.id.id_voice:
                isLouder = !isLouder;
                // The mute flag is the inverse of isLouder and is keyed by the current conference
                // id and the user's own id from Holder. The first change makes isLouder false, so
                // it passes true.
                AudioRequest.getInstance().MuteSpeaker(Holder.getInstance().getConf().getId(),Holder.getInstance().getSelf().getId(),!isLouder);
                break;
        }
    }
}
