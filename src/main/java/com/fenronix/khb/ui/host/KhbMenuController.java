/*
 * Callbacks the host meeting screen provides, one for each menu action: user list, sharing, camera
 * and microphone toggles, exit confirmation, more and setting panels, view style, recording state,
 * and multilingual meeting start, stop and language choice. BaseKhbActivity implements it and
 * passes itself to MultilingualSettingDialog through setKhbMenuController.
 */
package com.fenronix.khb.ui.host;

import android.view.View;

import com.fenronix.khb.ui.host.share.SharePresenter;

public interface KhbMenuController {

    //显示用户列表
    void openUserLayout();

    //分享
    void ShareMenuClick(SharePresenter.ShareBtnType type);

    //切换摄像头
    void switchCamera(boolean isBackCamera);

    //修改视频传输状态
    void changeCameraEnable(boolean isEnable);


    //修改试听状态 mic
    void setMuteMicrophone(boolean isMute);

    //显示退出会议确认框
    void showExitConfirm();

    //显示更多
    void showMoreLayout();

    //设置
    void openSettingPanel();

    //选择视图类型
    void selectViewStyle();

    //多语言会议
    void showMultiLanguageDialog();

    //会议录制状态改变
    void meetRecordStateChange(int state);

    //语言切换
    void switchLanguage(boolean isLeft);

    //开启或退出多语言会议
    void startOrStopMultiMeeting(boolean isOpen);

    //选择原文语言
    void showOriginalLanguageSelect(View view, boolean isShowAll);

    //选择译文语言
    void showTranslateLanguageSelect(View view, boolean isShowAll);

    //显示多语言会议Dialog
    void showLanguageSetDialog();
}
